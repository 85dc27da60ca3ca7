/*
 * Holds an immutable three-field protobuf message: a nested header at field 1, a ResultCode status
 * at field 2 and a detail text at field 3, each gated by a bit in presenceBits. The detail value
 * is kept as either a String or a ByteString and converted lazily in each direction.
 * getSerializedSize memoizes the encoded length and writeTo calls it first. Instances come from
 * StatusMessage2Builder, directly or through parseFrom.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.ObjectStreamException;

public  final class StatusMessage2 extends GeneratedMessage
  implements StatusMessageOrBuilder
{
  private static final StatusMessage2 defaultInstance = new StatusMessage2(true);
  /**
   * Bits are 0x1 header, 0x2 status and 0x4 detail; 6 means status and detail are written but
   * header is not.
   */
  int presenceBits;
  MessageBuilderFactory header;
  ResultCode status;
  Object detail;
  private byte initState = -1;

  private int memoizedSize = -1;

  static {
    // Populates the default instance after construction, since the private constructor leaves
    // every field unset.
    defaultInstance.initFields();
  }

  StatusMessage2(StatusMessage2Builder paramStatusMessage2Builder)
  {
    super(paramStatusMessage2Builder);
  }

  private StatusMessage2(boolean paramBoolean)
  {
  }

  public static StatusMessage2 getDefaultInstance() {
    return defaultInstance; } 
  public static StatusMessage2Builder newBuilder(StatusMessage2 paramStatusMessage2) {
    return newBuilder().mergeFrom(paramStatusMessage2);
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return LoginProto.bindingConfirmAnsDescriptor;
  }

  public static StatusMessage2Builder newBuilder() {
    return StatusMessage2Builder.create();
  }

  /**
   * Converts a String detail to UTF-8 bytes once and stores them, so the size and write passes
   * share one encoding.
   */
  private ByteString getDetailBytes() {
    Object localObject = this.detail;
    if ((localObject instanceof String)) {
      ByteString bs = ByteString.copyFromUtf8((String)localObject);
      this.detail = bs;
      return bs;
    }
    return (ByteString)localObject;
  }

  private void initFields() {
    this.header = MessageBuilderFactory.getDefaultInstance();
    // Status defaults to OK, but it is only written when bit 0x2 is set.
    this.status = ResultCode.OK;
    this.detail = "";
  }

  protected StatusMessage2Builder createBuilder(GeneratedMessage.BuilderParent paramBuilderParent) {
    return new StatusMessage2Builder();
  }

  @Override
  public StatusMessage2 getDefaultInstanceForType() {
    return defaultInstance;
  }

  public boolean hasHeader() {
    return (this.presenceBits & 0x1) == 1;
  }

  public MessageBuilderFactory getHeader() {
    return this.header;
  }

  public boolean hasStatus() {
    return (this.presenceBits & 0x2) == 2;
  }

  public ResultCode getStatus() {
    return this.status;
  }

  @Override
  public int getSerializedSize()
  {
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.presenceBits & 0x1) == 1) {
      i += CodedOutputStream.computeMessageSize(1, this.header);
    }
    if ((this.presenceBits & 0x2) == 2) {
      // The enum contributes its number as a varint, not its name.
      i += CodedOutputStream.computeEnumSize(2, this.status.getNumber());
    }
    if ((this.presenceBits & 0x4) == 4) {
      // An empty detail with bit 0x4 set still costs 2 bytes: the tag and a zero length.
      i += CodedOutputStream.computeBytesSize(3, getDetailBytes());
    }
    i += getUnknownFields().getSerializedSize();
    this.memoizedSize = i;
    return i;
  }

  public boolean hasDetail() {
    return (this.presenceBits & 0x4) == 4;
  }
  /**
   * Keeps the bytes and decodes them on each call when they are not valid UTF-8; valid text is
   * cached as a String.
   */
  public String getDetail() {
    Object localObject = this.detail;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString bs = (ByteString)localObject;
    String s = bs.toStringUtf8();
    if (Internal.isValidUtf8(bs)) {
      this.detail = s;
    }
    return s;
  }
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return LoginProto.bindingConfirmAnsFieldAccessorTable;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.initState;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // Nothing is required here, so the first call stores 1 and every call returns true.
    this.initState = 1;
    return true;
  }

  @Override
  public StatusMessage2Builder newBuilderForType() {
    return newBuilder();
  }
  @Override
  public StatusMessage2Builder toBuilder() {
    return newBuilder(this);
  }
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
    // The parent argument is dropped by createBuilder.
    return createBuilder(paramBuilderParent);
  }

  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((this.presenceBits & 0x1) == 1) {
      output.writeMessage(1, this.header);
    }
    if ((this.presenceBits & 0x2) == 2) {
      output.writeEnum(2, this.status.getNumber());
    }
    if ((this.presenceBits & 0x4) == 4) {
      output.writeBytes(3, getDetailBytes());
    }
    getUnknownFields().writeTo(output);
  }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public ResultCode getErrorCode() { return getStatus(); }
    /**
     * Parsing goes through a new builder on each call; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static StatusMessage2 parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return StatusMessage2Builder.create().mergeFrom(data).buildParsed();
    }
    public static StatusMessage2 parseFrom(java.io.InputStream input) throws java.io.IOException {
        return StatusMessage2Builder.create().mergeFrom(input).buildParsed();
    }
}
