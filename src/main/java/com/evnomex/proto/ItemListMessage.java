/*
 * Encodes a protobuf message of an optional header (field 1), an optional 64-bit version (field 2)
 * and a repeated list of Troop messages (field 3). The two optional fields are guarded by presence
 * bits 0x1 and 0x2. Each list element is written as its own length-prefixed field-3 record
 * whatever the bits hold. getSerializedSize caches the total the first time it runs, and writeTo
 * fills that cache before emitting fields in field-number order. The force accessors read the
 * items list.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends GeneratedMessage implements
	ItemListMessageOrBuilder {
	// Use ItemListMessage.newBuilder() to construct.
    ItemListMessage(ItemListMessageBuilder builder){
        super(builder);
    }
    private ItemListMessage(boolean noInit) {}
    
    private static final ItemListMessage defaultInstance;
    public static ItemListMessage getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Bit 0x1 is header and bit 0x2 is version; for example 0x2 writes version and the items but
     * no header.
     */
    int bitField;
    MessageBuilderFactory header;
    long version;
    /**
     * Has no presence bit; an empty list simply contributes nothing to size or output.
     */
    List<Troop> items;
    
    public static ItemListMessageBuilder newBuilder(ItemListMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
  	  return BattleStateProto.internal_static_pb_ItemListMessage_descriptor;
    }
    public static ItemListMessageBuilder newBuilder() { return ItemListMessageBuilder.create(); }
    
    private void initFields() {
    	header = MessageBuilderFactory.getDefaultInstance();
    	version = 0;
    	// Collections.emptyList is immutable, so the default instance's list cannot be added to.
    	items = Collections.emptyList();
    }
      
    protected ItemListMessageBuilder newBuilder(BuilderParent parent){
        return new ItemListMessageBuilder();
    }
    
    @Override
    public ItemListMessage getDefaultInstanceForType() {
          return defaultInstance;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_ItemListMessage_fieldAccessorTable;
    }
    
    /**
     * Cache flag where -1 means not yet checked. No field is required, so the answer is always
     * true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public ItemListMessageBuilder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    public ItemListMessageBuilder toBuilder() { return newBuilder(this); }

    @Override
    protected Message.Builder newBuilderForType(
            BuilderParent parent) {
          Message.Builder builder = newBuilder(parent);
          return builder;
    }
    
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the returned size is not used here.
        getSerializedSize();
        if (((bitField & 0x00000001) == 0x00000001)) {
	    	output.writeMessage(1, header);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
        	output.writeInt64(2, version);
        }
        // Writes items in list order after the optional fields, following field-number order.
        for (int i = 0; i < items.size(); i++) {
      	  output.writeMessage(3, items.get(i));
        }
        getUnknownFields().writeTo(output);
    }
    
    @Override
    public int getSerializedSize() {
      // -1 means not yet computed; later calls reuse the stored total, so fields must not change
      // after the first call.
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
      // Each Troop is sized with its tag and length prefix; two items add two computeMessageSize
      // results.
      for (int i = 0; i < items.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, items.get(i));
      }
      // Unknown fields kept from parsing are counted so they are written back unchanged.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public boolean hasHeader() {
        return ((bitField & 0x00000001) == 0x00000001);
    }
    public MessageBuilderFactory getHeader() {
        return header;
    }
    public boolean hasVersion() {
        return ((bitField & 0x00000002) == 0x00000002);
    }
    public long getVersion() {
        return version;
    }
    
    static {
        // Default instance: the default header, version 0 and an empty items list, with no bits
        // set.
        defaultInstance = new ItemListMessage(true);
        defaultInstance.initFields();
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public java.util.List<Troop> getForceList() { return items; }
    /**
     * getForceList above returns the stored items list itself. getForce throws for an index
     * outside 0 to getForceCount() - 1.
     */
    public Troop getForce(int index) { return items.get(index); }
    public int getForceCount() { return items.size(); }
    /**
     * Parses through a new builder; malformed bytes surface as InvalidProtocolBufferException.
     */
    public static ItemListMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return ItemListMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static ItemListMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return ItemListMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
