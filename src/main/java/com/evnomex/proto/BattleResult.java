/*
 * Builds and encodes a battle result message: an optional header, result code, count and total,
 * plus a list of item entries, all in protobuf wire format. Each optional field's presence is one
 * bit of bitField, and getSerializedSize and writeTo must test the same bits in the same order.
 * writeTo first computes and caches the size, then writes each set field in ascending field-number
 * order, followed by unknown fields. ActivityItemsRespBuilder creates instances, and parsing runs
 * through that builder's mergeFrom and buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class BattleResult extends GeneratedMessage
    implements BattleResultOrBuilder {
  // Use BattleResult.newBuilder() to construct.
  BattleResult(ActivityItemsRespBuilder builder) {
    super(builder);
  }
  /**
   * Used only by the static block to make the default instance without a builder. Its fields stay
   * null until initFields runs, and bitField stays 0, so every has method on it returns false.
   */
  private BattleResult(boolean noInit) {}
  
  private static final BattleResult defaultInstance;
  public static BattleResult getDefaultInstance() {
    return defaultInstance;
  }
  
  public BattleResult getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final Descriptor getDescriptor() {
    return ProtoPlayer.battleResultDescriptor;
  }
  
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ProtoPlayer.battleResultFieldAccessorTable;
  }
  
  // Presence bits of the optional fields.
  int bitField;
  MessageBuilderFactory header_;
  public boolean hasHeader() {
    // Bit 0x1 marks the header as set. Result, count and total use 0x2, 0x4 and 0x8 in declaration
    // order.
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public MessageBuilderFactory getHeader() { return header_; }
  
  ResultCode result_;
  public boolean hasResult() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public ResultCode getResult() { return result_; }
  
  /**
   * Repeated field 5 has no presence bit. An empty list writes nothing, and each element is
   * written as its own length-delimited record in list order.
   */
  List<ItemInfo> entries_;
  
  int count_;
  public boolean hasCount() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public int getCount() { return count_; }
  
  int total_;
  public boolean hasTotal() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public int getTotal() { return total_; }
  
  private void initFields() {
    header_ = MessageBuilderFactory.getDefaultInstance();
    result_ = ResultCode.OK;
    entries_ = Collections.emptyList();
    count_ = 0;
    total_ = 0;
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    // There are no required fields to check, so the first call caches 1 and every call returns
    // true.
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computing the size first also caches the sizes of nested messages before writeMessage needs
    // them.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, header_);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, result_.getNumber());
    }
    for (int i = 0; i < entries_.size(); i++) {
      output.writeMessage(5, entries_.get(i));
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeInt32(6, count_);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeInt32(7, total_);
    }
    getUnknownFields().writeTo(output);
  }
  
  /**
   * A value of -1 means the size is not yet computed. Once set, it is never recomputed, so fields
   * must not change after the first call.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, header_);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeEnumSize(2, result_.getNumber());
    }
    for (int i = 0; i < entries_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(5, entries_.get(i));
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      // For example, a count_ of 300 costs one tag byte for field 6 plus a two-byte varint, 3
      // bytes in all.
      size += CodedOutputStream
        .computeInt32Size(6, count_);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeInt32Size(7, total_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }
  
  @java.lang.Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  public static ActivityItemsRespBuilder newBuilder() { return ActivityItemsRespBuilder.create(); }
  public ActivityItemsRespBuilder newBuilderForType() { return newBuilder(); }
  public static ActivityItemsRespBuilder newBuilder(BattleResult prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ActivityItemsRespBuilder toBuilder() { return newBuilder(this); }
  
  @java.lang.Override
  protected ActivityItemsRespBuilder newBuilderForType(
      BuilderParent parent) {
    return new ActivityItemsRespBuilder();
  }
  
  static {
    defaultInstance = new BattleResult(true);
    defaultInstance.initFields();
  }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public java.util.List<ItemInfo> getItemsList() { return entries_; }
    public ItemInfo getItems(int index) { return entries_.get(index); }
    public int getItemsCount() { return entries_.size(); }
    /**
     * getReputation and hasReputation read the same count_ field and bit 0x4 as getCount and
     * hasCount, so both names see one value.
     */
    public int getReputation() { return count_; }
    public boolean hasReputation() { return (bitField & 0x00000004) != 0; }
    public ResultCode getErrorCode() { return getResult(); }
    /**
     * Parses through a fresh builder; malformed bytes surface as the declared
     * InvalidProtocolBufferException.
     */
    public static BattleResult parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return ActivityItemsRespBuilder.create().mergeFrom(data).buildParsed();
    }
    public static BattleResult parseFrom(java.io.InputStream input) throws java.io.IOException {
        return ActivityItemsRespBuilder.create().mergeFrom(input).buildParsed();
    }
}
