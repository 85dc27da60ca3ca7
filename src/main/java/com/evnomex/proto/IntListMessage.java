/*
 * Encodes a protobuf message with an optional header (field 1) and a repeated list of 32-bit
 * integers (field 2). Each integer is written as its own tagged varint rather than as one packed
 * block. The header is guarded by presence bit 0x1; the list has no bit, and an empty list writes
 * nothing. getSerializedSize adds the varint length of every value plus one tag byte per value and
 * caches the total, and writeTo fills that cache before writing.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class IntListMessage extends GeneratedMessage implements
		IntListMessageOrBuilder {
    IntListMessage(IntListMessageBuilder builder){
        super(builder);
    }
    
    private IntListMessage(boolean noInit) {}
    private static final IntListMessage defaultInstance;
    public static IntListMessage getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Only bit 0x1, for header, is used; values carries no presence bit.
     */
    int bitField;
    MessageBuilderFactory header;
    /**
     * Holds boxed Integers that are unboxed when sized and written, so a null element fails there
     * with a NullPointerException.
     */
    List<Integer> values;
    
    public static IntListMessageBuilder newBuilder(IntListMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
  	  return BattleStateProto.internal_static_pb_IntListMessage_descriptor;
    }
    public static IntListMessageBuilder newBuilder() { return IntListMessageBuilder.create(); }
    private void initFields() {
        header = MessageBuilderFactory.getDefaultInstance();
        values = Collections.emptyList();
      }
      
    protected IntListMessageBuilder newBuilder(BuilderParent parent){
        return new IntListMessageBuilder();
    }
    
    @Override
    public IntListMessage getDefaultInstanceForType() {
          return defaultInstance;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_IntListMessage_fieldAccessorTable;
    }
    
    /**
     * Cache flag where -1 means not yet checked. The first call stores 1, since no field is
     * required.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasHeader() {
        return ((bitField & 0x00000001) == 0x00000001);
    }
    public MessageBuilderFactory getHeader() {
        return header;
    }
    // repeated int32 values = 2;
    public List<Integer>
      getValuesList() {
        return values;
      }

    @Override
    public IntListMessageBuilder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    public IntListMessageBuilder toBuilder() { return newBuilder(this); }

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
          getSerializedSize();
          if (((bitField & 0x00000001) == 0x00000001)) {
	    	  output.writeMessage(1, header);
          }
          // Writes one tag plus one varint per element, matching the per-element tag byte counted
          // in getSerializedSize.
          for (int i = 0; i < values.size(); i++) {
        	  output.writeInt32(2, values.get(i));
          }
          getUnknownFields().writeTo(output);
    }
    
    @Override
    public int getSerializedSize() {
    	int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, header);
      }
      {
          // Sums only the varint payloads; the tags are added just below.
          int dataSize = 0;
          for (int i = 0; i < values.size(); i++) {
        	  // A negative int32 is sign-extended to 64 bits, so a value such as -1 takes ten
        	  // bytes here.
        	  dataSize += CodedOutputStream
              .computeInt32SizeNoTag(values.get(i));
      	}
          size += dataSize;
          // Field 2 with varint wire type has a one-byte tag, so each element costs one extra
          // byte. For values [1, 300], dataSize is 1 + 2 = 3, this line adds 2, and the total is
          // 5.
          size += 1 * getValuesList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    static {
        // Default instance: the default header and an empty, immutable values list, with bit 0x1
        // clear.
        defaultInstance = new IntListMessage(true);
        defaultInstance.initFields();
    }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public int getValues(int index) { return values.get(index); }
    /**
     * Both this and getValues above read the stored list; getValues unboxes the element. An index
     * outside 0 to getValuesCount() - 1 throws.
     */
    public int getValuesCount() { return values.size(); }
    /**
     * Parses through a new builder; malformed bytes surface as InvalidProtocolBufferException.
     */
    public static IntListMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return IntListMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static IntListMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return IntListMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
