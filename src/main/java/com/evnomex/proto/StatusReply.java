/*
 * Encodes a protobuf reply of an optional header (field 1), an optional ResultCode status (field
 * 2, default OK) and an optional 32-bit code (field 3). Presence bits 0x1, 0x2 and 0x4 decide
 * which fields getSerializedSize counts and writeTo emits, and both walk the fields in the same
 * order. The computed size is cached on first use. getResult and getErrorCode both return the
 * status, and getContribution returns the code.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;

public final class StatusReply extends GeneratedMessage implements
		StatusReplyOrBuilder {
    // Use StatusReply.newBuilder() to construct.
    StatusReply(StatusReplyBuilder builder) {
    	super(builder);
    }
    private StatusReply(boolean noInit) {}
    
    private static final StatusReply defaultInstance;
    public static StatusReply getDefaultInstance() {
      return defaultInstance;
    }
    
    /**
     * Bit 0x1 is header, 0x2 status and 0x4 code. For example, 0x6 writes status and code but no
     * header.
     */
    int bitField;
    MessageBuilderFactory header;
    // optional ResultCode status = 2 [default = OK];
    ResultCode status;
    // optional int32 code = 3;
    int code;
    public static StatusReplyBuilder newBuilder() { return StatusReplyBuilder.create(); }
    /**
     * Copies the prototype's fields into a fresh builder through mergeFrom, giving an editable
     * copy.
     */
    public static StatusReplyBuilder newBuilder(StatusReply prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public static StatusReply parseFrom(InputStream input) throws java.io.IOException {
        // Reads the stream into a new builder and finishes with build().
        return newBuilder().mergeFrom(input).build();
    }
     
    public static final Descriptors.Descriptor
        getDescriptor() {
      return BattleStateProto.internal_static_pb_StatusReply_descriptor;
    }
    
    private void initFields() {
        header = MessageBuilderFactory.getDefaultInstance();
        // With bit 0x2 clear, getStatus still returns OK, so only hasStatus tells an OK that was
        // sent from one that was absent.
        status = ResultCode.OK;
        code = 0;
      }
      public boolean hasHeader() {
          return ((bitField & 0x00000001) == 0x00000001);
       }
      public MessageBuilderFactory getHeader() {
          return header;
       }

    protected StatusReplyBuilder newBuilder(BuilderParent parent) {
        return new StatusReplyBuilder();
    }
    @Override
    public StatusReply getDefaultInstanceForType() {
          return defaultInstance;
    }
    public boolean hasStatus() {
          return ((bitField & 0x00000002) == 0x00000002);
    }
    public ResultCode getStatus() {
          return status;
    }
    @Override
    public int getSerializedSize() {
          // -1 means not yet computed. After the first call the stored total is reused, so fields
          // must stay fixed.
          int size = memoizedSerializedSize;
          if (size != -1) return size;
        
              size = 0;
              if (((bitField & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                  .computeMessageSize(1, header);
              }
              // The status enum is sized by its numeric value, the same number writeTo emits.
              if (((bitField & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                  .computeEnumSize(2, status.getNumber());
              }
              // code is an int32 varint, so a negative code takes ten bytes and a code from 0 to
              // 127 takes one.
              if (((bitField & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                  .computeInt32Size(3, code);
              }
              // Unknown fields kept from parsing are counted so they are written back unchanged.
              size += getUnknownFields().getSerializedSize();
              memoizedSerializedSize = size;
              return size;
    }
    
    public boolean hasCode() {
        return ((bitField & 0x00000004) == 0x00000004);
    }
    public int getCode() {
        return code;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return BattleStateProto.internal_static_pb_StatusReply_fieldAccessorTable;
    }
    /**
     * Cache flag where -1 means not yet checked. Nothing is required, so the first call stores 1.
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
    public StatusReplyBuilder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    public StatusReplyBuilder toBuilder() { return newBuilder(this); }
    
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
          // Fills the size cache before writing; the returned value is discarded.
          getSerializedSize();
          if (((bitField & 0x00000001) == 0x00000001)) {
        	    output.writeMessage(1, header);
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeEnum(2, status.getNumber());
          }
          if (((bitField & 0x00000004) == 0x00000004)) {
              output.writeInt32(3, code);
          }
          getUnknownFields().writeTo(output);
    }
    
    static {
        // Default instance: the default header, status OK and code 0, with every presence bit
        // clear.
        defaultInstance = new StatusReply(true);
        defaultInstance.initFields();
      }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public ResultCode getResult() { return getStatus(); }
    /**
     * Neither this nor getResult and getErrorCode checks presence bits, so unset fields yield OK
     * and 0.
     */
    public int getContribution() { return getCode(); }
    public ResultCode getErrorCode() { return getStatus(); }
    /**
     * Parses through a new builder; malformed bytes surface as InvalidProtocolBufferException.
     */
    public static StatusReply parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return StatusReplyBuilder.create().mergeFrom(data).buildParsed();
    }
}
