/*
 * Holds a protobuf response with an optional header message (field 1), an optional ResultCode
 * (field 2) and a repeated list of SchemeInfo records (field 3), and encodes it in the protobuf
 * wire format. Instances come from SchemeListRespBuilder, from either parseFrom overload or from
 * the shared default instance, and ProtoPlayer supplies the descriptor and reflection table. Bits
 * 0x1 and 0x2 of bitField mark the optional fields as present, and both writeTo and
 * getSerializedSize read them. The size is cached after the first computation, so the fields must
 * stay fixed once it is taken.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class SchemeListResp extends GeneratedMessage implements RecordListResponseOrBuilder {
    SchemeListResp(SchemeListRespBuilder builder) {
        super(builder);
    }

    // used only for the default instance
    private SchemeListResp(boolean noInit) {
    }

    /**
     * Shared empty message; no presence bit is set for it, so only defaults are visible through
     * it.
     */
    private static final SchemeListResp defaultInstance = new SchemeListResp(true);

    static {
        // Gives the default instance a default header, OK and an empty records list instead of
        // nulls.
        defaultInstance.initFields();
    }

    public static SchemeListResp getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return ProtoPlayer.schemeListRespDescriptor;
    }

    public static SchemeListRespBuilder newBuilder() {
        return SchemeListRespBuilder.create();
    }

    public static SchemeListRespBuilder newBuilder(SchemeListResp prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * No presence bit is set here, so hasResult stays false even though getResult returns OK.
     */
    private void initFields() {
        header = MessageBuilderFactory.getDefaultInstance();
        result = ResultCode.OK;
        records = Collections.emptyList();
    }

    /**
     * The parent is dropped, so the builder is not attached to any outer builder.
     */
    protected SchemeListRespBuilder createBuilder(BuilderParent parent) {
        return new SchemeListRespBuilder();
    }

    @Override
    public SchemeListRespBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public SchemeListRespBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return createBuilder(parent);
    }

    @Override
    public SchemeListResp getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.schemeListRespFieldAccessorTable;
    }

    /**
     * Presence bits: 0x1 header, 0x2 result; the repeated records field is present when its list
     * is non-empty.
     */
    int bitField;
            // optional MessageBuilderFactory header = 1;
            MessageBuilderFactory header;
            public boolean hasHeader() { 
              return ((bitField & 0x00000001) == 0x00000001); 
            }
            public MessageBuilderFactory getHeader() { 
              return header; 
            }

            // optional ResultCode result = 2;
            ResultCode result;
            public boolean hasResult() { 
              return ((bitField & 0x00000002) == 0x00000002); 
            }
            public ResultCode getResult() { 
              return result; 
            }

            // repeated SchemeInfo records = 3;
            List<SchemeInfo> records;

    /**
     * Starts at -1 and becomes 1 on the first check, since nothing is required.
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
    public void writeTo(CodedOutputStream output) throws IOException { 
      // Run first to cache nested sizes before their length-prefixed writes.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) { 
        output.writeMessage(1, header);
      } 
      if (((bitField & 0x00000002) == 0x00000002)) { 
        output.writeEnum(2, result.getNumber());
      } 
      // Each record is written as its own length-prefixed message with tag 3, after the optional
      // fields.
      for (int i = 0; i < records.size(); i++) { 
        output.writeMessage(3, records.get(i));
      } 
      // Unknown fields from parsing are written last so they are not lost on re-encoding.
      getUnknownFields().writeTo(output);
    }
     
    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) { 
        size += CodedOutputStream.computeMessageSize(1, header); 
            }
         if (((bitField & 0x00000002) == 0x00000002)) { 
        // Tag byte plus the varint of the enum number: 2 bytes for any number from 0 to 127.
        size += CodedOutputStream.computeEnumSize(2, result.getNumber()); 
            }
         for (int i = 0; i < records.size(); i++) { 
        // Two records of 20 bytes each add 2 × (1 + 1 + 20) = 44 bytes; an empty list adds none.
        size += CodedOutputStream.computeMessageSize(3, records.get(i)); 
      }
          size += getUnknownFields().getSerializedSize();
          // Cached for writeTo and repeated callers.
          memoizedSerializedSize = size;
          return size;
        }

    /**
     * Defers the Java serialization replacement to GeneratedMessage.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
        
    // Accessors that the reflective FieldAccessorTable and the callers need.
    public java.util.List<SchemeInfo> getSchemesList() { return records; }
    /**
     * Indexes records directly, so an out-of-range index throws IndexOutOfBoundsException;
     * getErrorCode returns result without checking hasResult.
     */
    public SchemeInfo getSchemes(int index) { return records.get(index); }
    public int getSchemesCount() { return records.size(); }
    public ResultCode getErrorCode() { return getResult(); }
    /**
     * Both parse overloads merge into a builder from SchemeListRespBuilder.create and finish with
     * buildParsed.
     */
    public static SchemeListResp parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return SchemeListRespBuilder.create().mergeFrom(data).buildParsed();
    }
    /**
     * The stream form declares IOException for read failures as well as bad data.
     */
    public static SchemeListResp parseFrom(java.io.InputStream input) throws java.io.IOException {
        return SchemeListRespBuilder.create().mergeFrom(input).buildParsed();
    }
}
