/*
 * Holds an immutable protobuf reply with a header, a ResultCode status, text fields message,
 * detail, note and extra, an int code, a boolean ready and a repeated list of GameServer items.
 * Each singular field has its own bit in presenceBits, while items has no bit and is written once
 * per element. Text fields hold a String or a ByteString and convert lazily on demand.
 * getSerializedSize memoizes the encoded length that writeTo relies on. The trailing accessors add
 * aliases such as getAccountId for code and getLoginToken for detail.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public  final class ResponseMessage extends GeneratedMessage
  implements ResponseMessageOrBuilder
{
  private static final ResponseMessage defaultInstance = new ResponseMessage(true);
  /**
   * Bits are 0x1 header, 0x2 status, 0x4 message, 0x8 code, 0x10 detail, 0x20 ready, 0x40 note and
   * 0x80 extra. A value of 0x2A (2 + 8 + 32) writes only status, code and ready.
   */
  int presenceBits;
  MessageBuilderFactory header;
  ResultCode status;
  Object message;
  int code;
  Object detail;
  boolean ready;
  /**
   * Repeated field 7 whose presence is its size, so an empty list writes nothing; the default
   * Collections.emptyList() cannot be modified.
   */
  List<GameServer> items;
  Object note;
  Object extra;
  private byte initState = -1;

  private int memoizedSize = -1;

  static {
    defaultInstance.initFields();
  }

  ResponseMessage(ResponseMessageBuilder paramResponseMessageBuilder)
  {
    super(paramResponseMessageBuilder);
  }

  private ResponseMessage(boolean paramBoolean)
  {
  }

  /**
   * Encodes a String to UTF-8 once and caches the ByteString so repeated size and write calls
   * reuse it; the three byte getters below follow the same pattern.
   */
  private ByteString getMessageBytes()
  {
    Object localObject = this.message;
    if ((localObject instanceof String)) {
      ByteString bs = ByteString.copyFromUtf8((String)localObject);
      this.message = bs;
      return bs;
    }
    return (ByteString)localObject;
  }

  private ByteString getDetailBytes() {
    Object localObject = this.detail;
    if ((localObject instanceof String)) {
      ByteString bs = ByteString.copyFromUtf8((String)localObject);
      this.detail = bs;
      return bs;
    }
    return (ByteString)localObject;
  }

  private ByteString getNoteBytes() {
    Object localObject = this.note;
    if ((localObject instanceof String)) {
      ByteString bs = ByteString.copyFromUtf8((String)localObject);
      this.note = bs;
      return bs;
    }
    return (ByteString)localObject;
  }

  private ByteString getExtraBytes() {
    Object localObject = this.extra;
    if ((localObject instanceof String)) {
      ByteString bs = ByteString.copyFromUtf8((String)localObject);
      this.extra = bs;
      return bs;
    }
    return (ByteString)localObject;
  }

  private void initFields() {
    this.header = MessageBuilderFactory.getDefaultInstance();
    this.status = ResultCode.OK;
    this.message = "";
    this.code = 0;
    this.detail = "";
    this.ready = false;
    this.items = Collections.emptyList();
    this.note = "";
    this.extra = "";
  }
  public static ResponseMessage getDefaultInstance() {
    return defaultInstance; } 
  public static ResponseMessage parseFrom(InputStream paramInputStream) throws java.io.IOException {
    // The cast narrows the mergeFrom result so that buildParsed can be called on it.
    return ((ResponseMessageBuilder)newBuilder().mergeFrom(paramInputStream)).buildParsed(); } 
  public static ResponseMessageBuilder newBuilder(ResponseMessage paramResponseMessage) {
    return newBuilder().mergeFrom(paramResponseMessage);
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return LoginProto.accountAnswerDescriptor;
  }

  public static ResponseMessageBuilder newBuilder() {
    return ResponseMessageBuilder.create();
  }

  protected ResponseMessageBuilder createBuilder(GeneratedMessage.BuilderParent paramBuilderParent) {
    return new ResponseMessageBuilder();
  }

  @Override
  public ResponseMessage getDefaultInstanceForType() {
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
  public int getSerializedSize() {
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.presenceBits & 0x1) == 1) {
      i += CodedOutputStream.computeMessageSize(1, this.header);
    }
    if ((this.presenceBits & 0x2) == 2) {
      i += CodedOutputStream.computeEnumSize(2, this.status.getNumber());
    }
    if ((this.presenceBits & 0x4) == 4) {
      i += CodedOutputStream.computeBytesSize(3, getMessageBytes());
    }
    if ((this.presenceBits & 0x8) == 8) {
      // int32 uses a varint: 300 costs 1 tag byte plus 2 value bytes, and any negative value takes
      // 10 value bytes.
      i += CodedOutputStream.computeInt32Size(4, this.code);
    }
    if ((this.presenceBits & 0x10) == 16) {
      i += CodedOutputStream.computeBytesSize(5, getDetailBytes());
    }
    if ((this.presenceBits & 0x20) == 32) {
      // A bool always costs 2 bytes: the tag plus one value byte.
      i += CodedOutputStream.computeBoolSize(6, this.ready);
    }
    // Each element adds its own tag, length prefix and size; 3 items of 10 bytes each add 3 × 12 =
    // 36.
    for (int j = 0; j < this.items.size(); ++j) {
      i += CodedOutputStream.computeMessageSize(7, this.items.get(j));
    }
    if ((this.presenceBits & 0x40) == 64) {
      i += CodedOutputStream.computeBytesSize(9, getNoteBytes());
    }
    if ((this.presenceBits & 0x80) == 128) {
      i += CodedOutputStream.computeBytesSize(10, getExtraBytes());
    }
    i += getUnknownFields().getSerializedSize();
    this.memoizedSize = i;
    return i;
  }

  public boolean hasMessage() {
    return (this.presenceBits & 0x4) == 4;
  }

  /**
   * Caches the decoded String only when the bytes are valid UTF-8; otherwise it decodes on every
   * call and keeps the original bytes for writing.
   */
  public String getMessage() {
    Object localObject = this.message;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString bs = (ByteString)localObject;
    String s = bs.toStringUtf8();
    if (Internal.isValidUtf8(bs)) {
      this.message = s;
    }
    return s;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return LoginProto.accountAnswerFieldAccessorTable;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.initState;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No field is required, so this always settles on 1 and returns true.
    this.initState = 1;
    return true;
  }

  public boolean hasCode() {
    return (this.presenceBits & 0x8) == 8;
  }

  public int getCode() {
    return this.code;
  }

  public boolean hasDetail() {
    return (this.presenceBits & 0x10) == 16;
  }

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

  public boolean hasReady() {
    return (this.presenceBits & 0x20) == 32;
  }

  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
    return createBuilder(paramBuilderParent);
  }
  /**
   * Returns false when unset, since initFields defaults ready to false.
   */
  public boolean isReady() {
    return this.ready; } 
  /**
   * Returns the stored list itself; for the default instance this is the immutable empty list.
   */
  public List<GameServer> getItemsList() {
    return this.items;
  }
  public int getItemsCount() {
    return this.items.size();
  }
  public boolean hasNote() {
    return (this.presenceBits & 0x40) == 64;
  }
  public String getNote() {
    Object localObject = this.note;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString bs = (ByteString)localObject;
    String s = bs.toStringUtf8();
    if (Internal.isValidUtf8(bs)) {
      this.note = s;
    }
    return s;
  }
  public boolean hasExtra() {
    return (this.presenceBits & 0x80) == 128;
  }
  public String getExtra() {
    Object localObject = this.extra;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString bs = (ByteString)localObject;
    String s = bs.toStringUtf8();
    if (Internal.isValidUtf8(bs)) {
      this.extra = s;
    }
    return s;
  }
  @Override
  public ResponseMessageBuilder newBuilderForType() {
    return newBuilder();
  }
  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Memoizes sizes and converts String fields to bytes before anything is written.
    getSerializedSize();
    if ((this.presenceBits & 0x1) == 1) {
      output.writeMessage(1, this.header);
    }
    if ((this.presenceBits & 0x2) == 2) {
      output.writeEnum(2, this.status.getNumber());
    }
    if ((this.presenceBits & 0x4) == 4) {
      output.writeBytes(3, getMessageBytes());
    }
    if ((this.presenceBits & 0x8) == 8) {
      output.writeInt32(4, this.code);
    }
    if ((this.presenceBits & 0x10) == 16) {
      output.writeBytes(5, getDetailBytes());
    }
    if ((this.presenceBits & 0x20) == 32) {
      output.writeBool(6, this.ready);
    }
    // Items are written between ready (field 6) and note (field 9), which keeps the output in
    // field-number order and matches getSerializedSize.
    for (int i = 0; i < this.items.size(); ++i) {
      output.writeMessage(7, this.items.get(i));
    }
    if ((this.presenceBits & 0x40) == 64) {
      output.writeBytes(9, getNoteBytes());
    }
    if ((this.presenceBits & 0x80) == 128) {
      output.writeBytes(10, getExtraBytes());
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public ResponseMessageBuilder toBuilder() {
    return newBuilder(this);
  }


    // Accessors that the reflective FieldAccessorTable and the callers need.
    public boolean getIsDebut() { return ready; }
    /**
     * Tests the same 0x20 bit as hasReady, just as getIsDebut returns the same ready value as
     * isReady.
     */
    public boolean hasIsDebut() { return (presenceBits & 0x20) != 0; }
    /**
     * List.get throws IndexOutOfBoundsException for any index outside 0 to getItemsCount() - 1.
     */
    public GameServer getItems(int index) { return items.get(index); }
    /**
     * Alias of getCode; returns 0 when code is unset.
     */
    public int getAccountId() { return getCode(); }
    /**
     * Alias of getDetail, with the same UTF-8 caching behavior.
     */
    public String getLoginToken() { return getDetail(); }
    public ResultCode getErrorCode() { return getStatus(); }
    /**
     * Byte-array counterpart of the InputStream parseFrom; both start from
     * ResponseMessageBuilder.create().
     */
    public static ResponseMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return ResponseMessageBuilder.create().mergeFrom(data).buildParsed();
    }
}
