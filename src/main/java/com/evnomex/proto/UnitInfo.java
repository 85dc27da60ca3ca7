/*
 * Builds and encodes a unit info message in protobuf wire format: an optional header, row and
 * column indices, a position message and a kind enum. Each field's presence is one bit of
 * bitField, 0x1 to 0x10 in declaration order, matching field numbers 1 to 5. getSerializedSize and
 * writeTo test the same bits. writeTo caches the size first, then writes each set field followed
 * by unknown fields. ChapterReqBuilder creates instances and parses bytes or streams through
 * mergeFrom and buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

import java.io.IOException;

public final class UnitInfo extends GeneratedMessage
    implements UnitInfoOrBuilder {
  // Use UnitInfo.newBuilder() to construct.
  UnitInfo(ChapterReqBuilder builder) {
    super(builder);
  }
  /**
   * Used only by the static block to make the default instance. bitField stays 0, so every has
   * method returns false on it.
   */
  private UnitInfo(boolean noInit) {}
  
  private static final UnitInfo defaultInstance;
  public static UnitInfo getDefaultInstance() {
    return defaultInstance;
  }
  
  public UnitInfo getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final Descriptor getDescriptor() {
    return ProtoPlayer.unitInfoDescriptor;
  }
  
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ProtoPlayer.unitInfoFieldAccessorTable;
  }
  
  // Presence bits of the optional fields.
  int bitField;
  MessageBuilderFactory header_;
  public boolean hasHeader() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public MessageBuilderFactory getHeader() { return header_; }
  
  /**
   * Written as int32 field 2 only when bit 0x2 is set. A value of 0 with the bit set is still
   * written.
   */
  int rowIndex_;
  public boolean hasRowIndex() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public int getRowIndex() { return rowIndex_; }
  
  int columnIndex_;
  public boolean hasColumnIndex() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public int getColumnIndex() { return columnIndex_; }
  
  Amount position_;
  public boolean hasPosition() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public Amount getPosition() { return position_; }
  
  BattleArray kind_;
  public boolean hasKind() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public BattleArray getKind() { return kind_; }
  
  private void initFields() {
    header_ = MessageBuilderFactory.getDefaultInstance();
    rowIndex_ = 0;
    columnIndex_ = 0;
    position_ = Amount.getDefaultInstance();
    kind_ = BattleArray.BA_NONE;
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    // There are no required fields, so the first call caches 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computing the size first caches the sizes of the header and position messages before
    // writeMessage needs them.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, header_);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, rowIndex_);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, columnIndex_);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, position_);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      // The enum goes on the wire as its getNumber value.
      output.writeEnum(5, kind_.getNumber());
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
      // For example, a rowIndex_ of 3 costs one tag byte (16) plus one value byte, 2 bytes. A
      // negative int32 is sign-extended to a 10-byte varint, so -1 costs 11.
      size += CodedOutputStream
        .computeInt32Size(2, rowIndex_);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeInt32Size(3, columnIndex_);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeMessageSize(4, position_);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeEnumSize(5, kind_.getNumber());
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
  
  public static ChapterReqBuilder newBuilder() { return ChapterReqBuilder.create(); }
  public ChapterReqBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Starts a fresh ChapterReqBuilder and merges the prototype into it. toBuilder uses this with
   * the current message.
   */
  public static ChapterReqBuilder newBuilder(UnitInfo prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ChapterReqBuilder toBuilder() { return newBuilder(this); }
  
  @java.lang.Override
  protected ChapterReqBuilder newBuilderForType(
      BuilderParent parent) {
    return new ChapterReqBuilder();
  }
  
  static {
    defaultInstance = new UnitInfo(true);
    defaultInstance.initFields();
  }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static UnitInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses through a fresh builder; malformed bytes surface as
        // InvalidProtocolBufferException.
        return ChapterReqBuilder.create().mergeFrom(data).buildParsed();
    }
    public static UnitInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
        return ChapterReqBuilder.create().mergeFrom(input).buildParsed();
    }
}
