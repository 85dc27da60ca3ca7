/*
 * Holds an immutable five-field protobuf message: a nested header, a ResultCode status, two text
 * fields name and label, and a nested LoginInfo payload. Each field is gated by its own bit in
 * presenceBits. The text fields are stored as Object so each can hold either a String or a
 * ByteString, and they convert lazily in whichever direction a caller needs, caching the result.
 * getSerializedSize memoizes the encoded length, and writeTo emits the set fields in field-number
 * order followed by retained unknown fields. Instances come from RequestMessageBuilder, directly
 * or through parseFrom.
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

public  final class RequestMessage extends GeneratedMessage
  implements RequestMessageOrBuilder
{
  private static final RequestMessage defaultInstance = new RequestMessage(true);
  /**
   * Bits are 0x1 header, 0x2 status, 0x4 name, 0x8 label and 0x10 payload; 0x0C means only name
   * and label are written.
   */
  int presenceBits;
  MessageBuilderFactory header;
  ResultCode status;
  /**
   * Holds a String or a ByteString; getName and getNameBytes swap the cached form.
   */
  Object name;
  Object label;
  LoginInfo payload;
  private byte initState = -1;

  private int memoizedSize = -1;

  static {
    defaultInstance.initFields();
  }

  RequestMessage(RequestMessageBuilder paramRequestMessageBuilder)
  {
    super(paramRequestMessageBuilder);
  }

  private RequestMessage(boolean paramBoolean)
  {
  }

  public static RequestMessage getDefaultInstance()
  {
    return defaultInstance;
  }

  public static RequestMessageBuilder newBuilder(RequestMessage paramRequestMessage) {
    return newBuilder().mergeFrom(paramRequestMessage);
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return LoginProto.authenticationDescriptor;
  }

  public static RequestMessageBuilder newBuilder() {
    return RequestMessageBuilder.create();
  }

  /**
   * Encodes a String value to UTF-8 once and stores the ByteString back, so later size and write
   * calls skip re-encoding; the cast assumes the field holds one of the two types.
   */
  private ByteString getNameBytes() {
    Object localObject = this.name;
    if ((localObject instanceof String)) {
      ByteString bs = ByteString.copyFromUtf8((String)localObject);
      this.name = bs;
      return bs;
    }
    return (ByteString)localObject;
  }

  private ByteString getLabelBytes() {
    Object localObject = this.label;
    if ((localObject instanceof String)) {
      ByteString bs = ByteString.copyFromUtf8((String)localObject);
      this.label = bs;
      return bs;
    }
    return (ByteString)localObject;
  }

  private void initFields() {
    this.header = MessageBuilderFactory.getDefaultInstance();
    this.status = ResultCode.OK;
    // Empty-string defaults are never written while presenceBits stays 0.
    this.name = "";
    this.label = "";
    this.payload = LoginInfo.getDefaultInstance();
  }

  protected RequestMessageBuilder createBuilder(GeneratedMessage.BuilderParent paramBuilderParent) {
    return new RequestMessageBuilder();
  }

  @Override
  public RequestMessage getDefaultInstanceForType() {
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
      // The enum is encoded by its number as a varint after the tag.
      i += CodedOutputStream.computeEnumSize(2, this.status.getNumber());
    }
    if ((this.presenceBits & 0x4) == 4) {
      // For a name of "ab" this adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
      i += CodedOutputStream.computeBytesSize(3, getNameBytes());
    }
    if ((this.presenceBits & 0x8) == 8) {
      i += CodedOutputStream.computeBytesSize(4, getLabelBytes());
    }
    if ((this.presenceBits & 0x10) == 16) {
      i += CodedOutputStream.computeMessageSize(5, this.payload);
    }
    i += getUnknownFields().getSerializedSize();
    this.memoizedSize = i;
    return i;
  }

  public boolean hasName() {
    return (this.presenceBits & 0x4) == 4;
  }
  /**
   * Decodes the bytes on every call until they prove valid UTF-8, and only then caches the String;
   * invalid input stays as bytes and keeps its exact wire form for writeTo.
   */
  public String getName() {
    Object localObject = this.name;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString bs = (ByteString)localObject;
    String s = bs.toStringUtf8();
    if (Internal.isValidUtf8(bs)) {
      this.name = s;
    }
    return s;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return LoginProto.authenticationFieldAccessorTable;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.initState;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No required fields are checked, so the first call records 1 and every call returns true.
    this.initState = 1;
    return true;
  }

  public boolean hasLabel() {
    return (this.presenceBits & 0x8) == 8;
  }
  public String getLabel() {
    Object localObject = this.label;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString bs = (ByteString)localObject;
    String s = bs.toStringUtf8();
    if (Internal.isValidUtf8(bs)) {
      this.label = s;
    }
    return s;
  }
  public boolean hasPayload() {
    return (this.presenceBits & 0x10) == 16;
  }
  public LoginInfo getPayload() {
    return this.payload;
  }

  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
    // The parent is not passed on, because createBuilder ignores it.
    return createBuilder(paramBuilderParent);
  }
  @Override
  public RequestMessageBuilder newBuilderForType() {
    return newBuilder();
  }
  @Override
  public RequestMessageBuilder toBuilder() {
    return newBuilder(this);
  }
  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fills memoizedSize and, through the byte getters, converts String fields before anything is
    // written.
    getSerializedSize();
    if ((this.presenceBits & 0x1) == 1) {
      output.writeMessage(1, this.header);
    }
    if ((this.presenceBits & 0x2) == 2) {
      output.writeEnum(2, this.status.getNumber());
    }
    if ((this.presenceBits & 0x4) == 4) {
      output.writeBytes(3, getNameBytes());
    }
    if ((this.presenceBits & 0x8) == 8) {
      output.writeBytes(4, getLabelBytes());
    }
    if ((this.presenceBits & 0x10) == 16) {
      output.writeMessage(5, this.payload);
    }
    getUnknownFields().writeTo(output);
  }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public ResultCode getErrorCode() { return getStatus(); }
    /**
     * Parses through a fresh builder; malformed data surfaces as InvalidProtocolBufferException
     * from mergeFrom.
     */
    public static RequestMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return RequestMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static RequestMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return RequestMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
