/*
 * Encodes a protobuf message made of an optional header (field 1), a repeated list of
 * ResourceEntry messages (field 2) and an optional 64-bit version (field 3). Presence bits guard
 * the two optional fields. The list has no bit and is written element by element, with nothing
 * written when it is empty. Size computation and writing walk the fields in the same field-number
 * order, and the computed size is cached on first use. Builders create instances, parseFrom reads
 * them, and toBuilder turns one back into an editable copy.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class GroupListMessage extends GeneratedMessage implements
		GroupListMessageOrBuilder {
    // Use GroupListMessage.newBuilder() to construct.
    GroupListMessage(GroupListMessageBuilder builder) {
    	super(builder);
    }
    private GroupListMessage(boolean noInit) {}
    
    private static final GroupListMessage defaultInstance;
    public static GroupListMessage getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Bit 0x1 is header and bit 0x2 is version. Bits count optional fields, not field numbers,
     * which is why version (field 3) uses 0x2.
     */
    int bitField;
    MessageBuilderFactory header;
    /**
     * Each element becomes its own length-prefixed field-2 record on the wire, and an empty list
     * adds zero bytes.
     */
    List<ResourceEntry> groups;
    long version;

    public static GroupListMessageBuilder newBuilder(GroupListMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static final Descriptors.Descriptor
    getDescriptor() {
  	  return BattleStateProto.internal_static_pb_GroupListMessage_descriptor;
    }
    public static GroupListMessageBuilder newBuilder() { return GroupListMessageBuilder.create(); }
    
    private void initFields() {
       header = MessageBuilderFactory.getDefaultInstance();
       // Collections.emptyList is immutable, so the default instance's list cannot be appended to.
       groups=Collections.emptyList();
       version = 0;
      }
    protected GroupListMessageBuilder newBuilder(BuilderParent parent){
        return new GroupListMessageBuilder();
    }
    @Override
    public GroupListMessage getDefaultInstanceForType() {
          return defaultInstance;
    }

    public boolean hasHeader() {
        return ((bitField & 0x00000001) == 0x00000001);
    }
    
    public MessageBuilderFactory getHeader(){
        return header;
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
      // Every element is sized separately, including its tag and length prefix. For three entries,
      // the loop adds three computeMessageSize results.
      for (int i = 0; i < groups.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, groups.get(i));
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeInt64Size(3, version);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    public GroupListMessageBuilder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_GroupListMessage_fieldAccessorTable;
    }

    /**
     * Cache flag where -1 means not yet checked and 1 means initialized. With no required fields,
     * the answer is always true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
    }

    // optional int64 version = 3;
    public boolean hasVersion() {
        return ((bitField & 0x00000002) == 0x00000002);
    }
    public long getVersion() {
        return version;
    }
    @Override
    public GroupListMessageBuilder toBuilder() { return newBuilder(this); }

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
          // Entries are written in list order, so a parser rebuilds the list in the same order.
          for (int i = 0; i < groups.size(); i++) {
        	  output.writeMessage(2, groups.get(i));
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
        	  output.writeInt64(3, version);
          }
          getUnknownFields().writeTo(output);
    }
    
    static {
        // Default instance: the default header, an empty groups list and version 0, with no
        // presence bits set.
        defaultInstance = new GroupListMessage(true);
        defaultInstance.initFields();
    }


    // Accessors that the reflective FieldAccessorTable and the callers need.
    public java.util.List<ResourceEntry> getResAmountList() { return groups; }
    /**
     * Like getResAmountList above, this reads the stored groups list directly. An index outside 0
     * to getResAmountCount() - 1 throws IndexOutOfBoundsException.
     */
    public ResourceEntry getResAmount(int index) { return groups.get(index); }
    public int getResAmountCount() { return groups.size(); }
    /**
     * Parses through a new builder; malformed bytes surface as InvalidProtocolBufferException.
     */
    public static GroupListMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GroupListMessageBuilder.create().mergeFrom(data).buildParsed();
    }
    public static GroupListMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return GroupListMessageBuilder.create().mergeFrom(input).buildParsed();
    }
}
