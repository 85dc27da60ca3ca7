/*
 * Holds a protobuf message with an optional header message (field 1) and an optional nested
 * BuildItem (field 2), and encodes it in the protobuf wire format. Both fields are
 * length-delimited messages, present only when bits 0x1 and 0x2 of bitField are set, and writeTo
 * and getSerializedSize follow the same checks. Instances come from WhereReqBuilder or the two
 * parseFrom overloads, and ProtoPlayer provides the descriptor and reflection table. The size is
 * cached once computed, so the fields must stay fixed after that.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class WhereReq extends GeneratedMessage implements DetailResponseOrBuilder {
    WhereReq(WhereReqBuilder builder) {
        super(builder);
    }

    // used only for the default instance
    private WhereReq(boolean noInit) {
    }

    /**
     * Shared empty instance; no presence bit is set, so hasHeader and hasDetail are false for it.
     */
    private static final WhereReq defaultInstance = new WhereReq(true);

    static {
        // Fills in default header and detail messages so getters on the default instance never
        // return null.
        defaultInstance.initFields();
    }

    public static WhereReq getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return ProtoPlayer.whereReqDescriptor;
    }

    public static WhereReqBuilder newBuilder() {
        return WhereReqBuilder.create();
    }

    public static WhereReqBuilder newBuilder(WhereReq prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * No bits are set here, so getDetail returns an empty BuildItem when detail was never sent;
     * hasDetail tells the difference.
     */
    private void initFields() {
        header = MessageBuilderFactory.getDefaultInstance();
        detail = BuildItem.getDefaultInstance();
    }

    /**
     * The parent is ignored, so the returned builder stands on its own.
     */
    protected WhereReqBuilder createBuilder(BuilderParent parent) {
        return new WhereReqBuilder();
    }

    @Override
    public WhereReqBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public WhereReqBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return createBuilder(parent);
    }

    @Override
    public WhereReq getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.whereReqFieldAccessorTable;
    }

    /**
     * Presence bits: 0x1 header, 0x2 detail.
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

            // optional BuildItem detail = 2;
            BuildItem detail;
            public boolean hasDetail() { 
              return ((bitField & 0x00000002) == 0x00000002); 
            }
            public BuildItem getDetail() { 
              return detail; 
            }

    /**
     * No field is required, so after the first call this cache holds 1.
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
      // Fills the nested size caches that both length-prefixed writes below rely on.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) { 
        output.writeMessage(1, header);
      } 
      if (((bitField & 0x00000002) == 0x00000002)) { 
        // detail is written as a nested message with tag 2 and a length prefix.
        output.writeMessage(2, detail);
      } 
      // Unknown fields from parsing are appended after the declared fields.
      getUnknownFields().writeTo(output);
    }
     
    /**
     * -1 means the size has not been computed yet.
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
        // A 30-byte detail adds 1 tag byte + 1 length byte + 30 = 32 bytes; a length of 128 or
        // more needs a 2-byte length varint.
        size += CodedOutputStream.computeMessageSize(2, detail); 
            }
          size += getUnknownFields().getSerializedSize();
          // Cached for writeTo and any later callers.
          memoizedSerializedSize = size;
          return size;
        }

    /**
     * Java serialization replacement is delegated to GeneratedMessage.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
        
    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static WhereReq parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Byte-array parse through a new builder; bad bytes raise the declared
        // InvalidProtocolBufferException.
        return WhereReqBuilder.create().mergeFrom(data).buildParsed();
    }
    public static WhereReq parseFrom(java.io.InputStream input) throws java.io.IOException {
        // Same builder path for a stream, declaring IOException for read failures.
        return WhereReqBuilder.create().mergeFrom(input).buildParsed();
    }
}
