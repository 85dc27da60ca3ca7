/*
 * A protobuf message with three optional fields: a roster message as field 1, a ResultCode status
 * as field 2 that defaults to OK, and an ExtraInfo message as field 3. The bits 0x1, 0x2 and 0x4
 * of bitField0 record presence, and the has-methods, writeTo and getSerializedSize all read them,
 * so a field whose bit is clear is neither reported nor written. Instances come from
 * ResultMessageBuilder, through newBuilder or parseFrom. The shared default instance gets its
 * field values in the static block, and the serialized size is computed once and then cached.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class StatusMessage
  extends GeneratedMessage
  implements StatusMessageOrBuilder
{
  /**
   * Built with the no-init constructor, so its fields stay null until the static block at the end
   * calls initFields.
   */
  private static final StatusMessage defaultInstance = new StatusMessage(true);
  
  StatusMessage(ResultMessageBuilder builder) {
    super(builder);
  }
  
  /**
   * The flag only selects this overload; it skips the builder path used for normal instances.
   */
  private StatusMessage(boolean noInit) {}
  
  public static StatusMessage getDefaultInstance() { return defaultInstance; }
  
  @Override
  public StatusMessage getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return BattleStateProto.internal_static_pb_ResultMessage_descriptor;
  }
  
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return BattleStateProto.internal_static_pb_ResultMessage_fieldAccessorTable;
  }
  
  /**
   * Presence bits: 0x1 is roster, 0x2 is status and 0x4 is extra, so a value of 6 means status and
   * extra are present and roster is not. These fields are package-private, so the builder in this
   * package can read and write them.
   */
  int bitField0;
  MessageBuilderFactory roster;
  ResultCode status;
  ExtraInfo extra;
  
  public boolean hasRoster() {
    return (this.bitField0 & 0x1) == 1;
  }
  
  public MessageBuilderFactory getRoster() {
    return this.roster;
  }
  
  public boolean hasStatus() {
    return (this.bitField0 & 0x2) == 2;
  }
  
  public ResultCode getStatus() {
    return this.status;
  }
  
  public boolean hasExtra() {
    return (this.bitField0 & 0x4) == 4;
  }
  
  public ExtraInfo getExtra() {
    return this.extra;
  }
  
  private void initFields() {
    this.roster = MessageBuilderFactory.getDefaultInstance();
    this.status = ResultCode.OK;
    this.extra = ExtraInfo.getDefaultInstance();
  }
  
  /**
   * Cache of the initialization check: -1 means not yet computed and 1 means initialized.
   */
  private byte memoizedInitialized = -1;
  
  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No field is required, so the check always succeeds and stores 1 for later calls.
    this.memoizedInitialized = 1;
    return true;
  }
  
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Called first so the size cache is filled before any field is written.
    getSerializedSize();
    if ((this.bitField0 & 0x1) == 1) {
      output.writeMessage(1, this.roster);
    }
    if ((this.bitField0 & 0x2) == 2) {
      output.writeEnum(2, this.status.getNumber());
    }
    if ((this.bitField0 & 0x4) == 4) {
      output.writeMessage(3, this.extra);
    }
    // Unknown fields kept from parsing are written after the three known fields.
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSize = -1;
  
  @Override
  public int getSerializedSize() {
    // A cached value other than -1 is returned directly, without recomputing.
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    
    size = 0;
    if ((this.bitField0 & 0x1) == 1) {
      size += CodedOutputStream.computeMessageSize(1, this.roster);
    }
    if ((this.bitField0 & 0x2) == 2) {
      size += CodedOutputStream.computeEnumSize(2, this.status.getNumber());
    }
    if ((this.bitField0 & 0x4) == 4) {
      size += CodedOutputStream.computeMessageSize(3, this.extra);
    }
    size += getUnknownFields().getSerializedSize();
    // For example, with only status set to a wire number below 128, the size is 1 tag byte plus 1
    // varint byte, so 2, plus the size of any unknown fields.
    this.memoizedSize = size;
    return size;
  }
  
  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }
  
  public static StatusMessage parseFrom(InputStream ins)
    throws IOException
  {
    // Reads the whole stream into a new builder and then finishes it with buildParsed; read and
    // parse errors propagate as IOException.
    return ((ResultMessageBuilder)newBuilder().mergeFrom(ins)).buildParsed();
  }
  
  public static ResultMessageBuilder newBuilder() { return ResultMessageBuilder.create(); }
  @Override
  public ResultMessageBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from an empty builder and merges the prototype's fields into it; toBuilder uses this
   * path.
   */
  public static ResultMessageBuilder newBuilder(StatusMessage prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public ResultMessageBuilder toBuilder() { return newBuilder(this); }
  
  protected ResultMessageBuilder newBuilder(GeneratedMessage.BuilderParent parent) {
    return new ResultMessageBuilder();
  }
  
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return newBuilder(parent);
  }
  
  static
  {
    // Runs after defaultInstance is assigned, giving it the default roster and extra instances and
    // the status OK.
    defaultInstance.initFields();
  }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public ResultCode getResult() { return getStatus(); }
    /**
     * getResult and getErrorCode both return status, and getExtraInfo and getInfo both return
     * extra; none of them checks the presence bit.
     */
    public ExtraInfo getExtraInfo() { return getExtra(); }
    public ResultCode getErrorCode() { return getStatus(); }
    public ExtraInfo getInfo() { return getExtra(); }
    /**
     * Works like the stream overload but reads from a byte array; malformed data raises
     * InvalidProtocolBufferException.
     */
    public static StatusMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return ResultMessageBuilder.create().mergeFrom(data).buildParsed();
    }
}
