/*
 * Encodes a protobuf message of an optional header (field 1), an optional 64-bit version (field 2)
 * and an optional string value (field 3). It uses AllianceInfoBuilder and BattleStateProto's
 * AllianceInfo descriptor and accessor table. The value field holds either a String or a
 * ByteString and is converted lazily in both directions: reading it as text decodes and caches a
 * String, while sizing or writing encodes and caches the UTF-8 bytes. Presence bits 0x1, 0x2 and
 * 0x4 decide which fields are counted and written, and the total size is cached on first use.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;

import java.io.IOException;

public final class StringValueMessage extends GeneratedMessage implements
	StringValueMessageOrBuilder {
    StringValueMessage(AllianceInfoBuilder builder) {
    	super(builder);
    }
    private StringValueMessage(boolean noInit) {}
    
    private static final StringValueMessage defaultInstance;
    public static StringValueMessage getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Bit 0x1 is header, 0x2 version and 0x4 value. For example, 0x5 writes header and value but
     * not version.
     */
    int bitField;
    MessageBuilderFactory header;
    long version;
    /**
     * Holds either a String or a ByteString; any other type would fail the casts in getValue and
     * getValueBytes.
     */
    Object value;
    
    /**
     * Copies the prototype's fields into a fresh AllianceInfoBuilder through mergeFrom.
     */
    public static AllianceInfoBuilder newBuilder(StringValueMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static final Descriptors.Descriptor
    getDescriptor() {
  	  return BattleStateProto.internal_static_pb_AllianceInfo_descriptor;
    }
    public static AllianceInfoBuilder newBuilder() { return AllianceInfoBuilder.create(); }
    private ByteString
    getValueBytes() {
      // A String is encoded once and the field is replaced by the bytes, so later calls skip
      // encoding. For example, "héllo" becomes 6 bytes, since é takes two in UTF-8.
      Object ref = value;
      if (ref instanceof String) {
    	  ByteString b = 
              ByteString.copyFromUtf8((String) ref);
        value = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    private void initFields() {
       header = MessageBuilderFactory.getDefaultInstance();
       version = 0;
       value = "";
      }
      
    protected AllianceInfoBuilder newBuilder(BuilderParent parent){
        return new AllianceInfoBuilder();
    }
    
    @Override
    public StringValueMessage getDefaultInstanceForType() {
          return defaultInstance;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_AllianceInfo_fieldAccessorTable;
    }
    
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
    // optional int64 version = 2;
    public boolean hasVersion() {
        return ((bitField & 0x00000002) == 0x00000002);
    }
    public long getVersion() {
        return version;
    }
    // optional string value = 3;
    public boolean hasValue() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public String getValue() {
        // Returns a cached String directly; otherwise decodes the stored bytes as UTF-8.
        Object ref = value;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          // Caches the String only when the bytes are valid UTF-8. Otherwise the field keeps the
          // original ByteString, so writing reproduces the received bytes rather than a
          // re-encoding of the decoded text.
          if (Internal.isValidUtf8(bs)) {
            value = s;
          }
          return s;
        }
      }
    @Override
    public AllianceInfoBuilder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    public AllianceInfoBuilder toBuilder() { return newBuilder(this); }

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
          // Fills the size cache before writing; the returned size is discarded.
          getSerializedSize();
          if (((bitField & 0x00000001) == 0x00000001)) {
	    	  output.writeMessage(1, header);
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
        	  output.writeInt64(2, version);
          }
          if (((bitField & 0x00000004) == 0x00000004)) {
            // Writes the UTF-8 bytes with a length prefix; this may switch the field from String
            // to ByteString.
            output.writeBytes(3, getValueBytes());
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
      if (((bitField & 0x00000004) == 0x00000004)) {
        // Sized from the same bytes writeTo emits, so multi-byte characters are counted by their
        // encoded length.
        size += CodedOutputStream
          .computeBytesSize(3, getValueBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    static {
        // Default instance: the default header, version 0 and the String form of value, with no
        // bits set.
        defaultInstance = new StringValueMessage(true);
        defaultInstance.initFields();
    }


    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static StringValueMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses through a new AllianceInfoBuilder; malformed bytes surface as
        // InvalidProtocolBufferException.
        return AllianceInfoBuilder.create().mergeFrom(data).buildParsed();
    }
    public static StringValueMessage parseFrom(java.io.InputStream input) throws java.io.IOException {
        return AllianceInfoBuilder.create().mergeFrom(input).buildParsed();
    }
}
