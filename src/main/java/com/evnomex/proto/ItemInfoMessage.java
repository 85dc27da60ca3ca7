/*
 * Encodes a protobuf message of five optional fields, numbered 1 to 5: a nested header, a 64-bit
 * version, an ItemType enum, and two 32-bit integers, count and level. Each field has its own
 * presence bit in bitField, from 0x1 for header up to 0x10 for level, and only fields whose bit is
 * set are sized or written. getSerializedSize and writeTo visit the fields in the same order and
 * test the same bits, so the cached size matches what is written. The default instance leaves
 * every bit clear, with type at IT_UNKNOWN and the numbers at zero.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;

public final class ItemInfoMessage extends GeneratedMessage implements
		ItemInfoMessageOrBuilder {
    ItemInfoMessage(ItemInfoMessageBuilder builder){
        super(builder);
    }
    private ItemInfoMessage(boolean noInit) {}
    
    private static final ItemInfoMessage defaultInstance;
    public static ItemInfoMessage getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Example: 0x0D (0x1 + 0x4 + 0x8) means header, type and count are written while version and
     * level are skipped.
     */
    int bitField;
    MessageBuilderFactory header;
    long version;
    /**
     * Set to IT_UNKNOWN by initFields. Sizing and writing call type.getNumber() whenever bit 0x4
     * is set, so type must not be null then.
     */
    ItemType type;
    int count;
    int level;

    /**
     * Copies the prototype's fields into a fresh builder through mergeFrom, giving an editable
     * copy.
     */
    public static ItemInfoMessageBuilder newBuilder(ItemInfoMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
  	  return BattleStateProto.internal_static_pb_ItemInfoMessage_descriptor;
    }
    public static ItemInfoMessageBuilder newBuilder() { return ItemInfoMessageBuilder.create(); }
    
    private void initFields() {
        header = MessageBuilderFactory.getDefaultInstance();
        version = 0;
        type = ItemType.IT_UNKNOWN;
        count = 0;
        level = 0;
      }
      
    protected ItemInfoMessageBuilder newBuilder(BuilderParent parent){
        return new ItemInfoMessageBuilder();
    }
    
    @Override
    public ItemInfoMessage getDefaultInstanceForType() {
          return defaultInstance;
    }
    
    public boolean hasHeader() {
        return ((bitField & 0x00000001) == 0x00000001);
    }
    public MessageBuilderFactory getHeader() {
        return header;
    }
    // optional int64 version = 2;
    public boolean hasVersion() {
        return ((bitField & 0x00000002) == 0x00000002);
    }
    public long getVersion() {
        return version;
    }
    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. After the first call, the stored total is returned without
      // rechecking fields, so fields must stay fixed from then on.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, header);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, version);
      }
      // The enum is encoded by its numeric value as a varint, not by its name.
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeEnumSize(3, type.getNumber());
      }
      // count and level are int32 varints, so a negative value is sign-extended and takes ten
      // bytes, while 0 to 127 take one.
      if (((bitField & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
            .computeInt32Size(4, count);
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream
            .computeInt32Size(5, level);
      }
      // Unknown fields kept from parsing are counted so they are written back unchanged.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    // optional ItemType type = 3 [default = IT_UNKNOWN];
    public boolean hasType() {
        return ((bitField & 0x00000004) == 0x00000004);
    }
    public ItemType getType() {
        return type;
    }
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_ItemInfoMessage_fieldAccessorTable;
    }

    /**
     * Cache flag where -1 means not yet checked. Nothing is required, so the first call stores 1
     * and returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
    }

    // optional int32 count = 4;
    public boolean hasCount() {
        return ((bitField & 0x00000008) == 0x00000008);
    }
    public int getCount() {
        return count;
    }
    // optional int32 level = 5;
    public boolean hasLevel() {
        return ((bitField & 0x00000010) == 0x00000010);
    }
    public int getLevel() {
        return level;
    }
    
    @Override
    protected Message.Builder newBuilderForType(
            BuilderParent parent) {
          Message.Builder builder = newBuilder(parent);
          return builder;
    }
    @Override
    public ItemInfoMessageBuilder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    public ItemInfoMessageBuilder toBuilder() { return newBuilder(this); }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
          // Called only to fill the size cache, which nested sizing relies on; the returned value
          // is discarded.
          getSerializedSize();
          if (((bitField & 0x00000001) == 0x00000001)) {
	    	  output.writeMessage(1, header);
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
        	  output.writeInt64(2, version);
          }
          // Writes the same enum number that computeEnumSize measured, keeping the size and the
          // output in step.
          if (((bitField & 0x00000004) == 0x00000004)) {
        	  output.writeEnum(3, type.getNumber());
          }
          if (((bitField & 0x00000008) == 0x00000008)) {
              output.writeInt32(4, count);
          }
          if (((bitField & 0x00000010) == 0x00000010)) {
              output.writeInt32(5, level);
          }
          getUnknownFields().writeTo(output);
    }

    static {
        // Default instance built without builder state: every presence bit is clear, and the
        // getters return the defaults set in initFields.
        defaultInstance = new ItemInfoMessage(true);
        defaultInstance.initFields();
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public int getCfgNo() { return count; }
    /**
     * Like getCfgNo above, which returns count, this tests bit 0x8, the same bit hasCount tests.
     */
    public boolean hasCfgNo() { return (bitField & 0x00000008) != 0; }
    /**
     * Parses through a new builder; malformed bytes surface as InvalidProtocolBufferException.
     */
    public static ItemInfoMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return ItemInfoMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static ItemInfoMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return ItemInfoMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
