/*
 * Holds a protobuf request with an optional header message (field 1) and an optional TaskType enum
 * (field 2), and encodes it in the protobuf wire format. Bits 0x1 and 0x2 of bitField record which
 * fields are present, and writeTo and getSerializedSize check those bits. Instances come from
 * TypeReqBBuilder or the two parseFrom overloads, and ProtoPlayer supplies the descriptor and
 * reflection table. The size is computed once and cached, so the fields must not change after it
 * is first read.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TypeReqB extends GeneratedMessage implements TargetedRequestOrBuilder {
    TypeReqB(TypeReqBBuilder builder) {
        super(builder);
    }

    // used only for the default instance
    private TypeReqB(boolean noInit) {
    }

    /**
     * Shared empty request; with no presence bits set, hasHeader and hasTargetType report false
     * for it.
     */
    private static final TypeReqB defaultInstance = new TypeReqB(true);

    static {
        // Fills the defaults so the default instance's getters return the default header and
        // JT_ANY rather than null.
        defaultInstance.initFields();
    }

    public static TypeReqB getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return ProtoPlayer.typeReqBDescriptor;
    }

    public static TypeReqBBuilder newBuilder() {
        return TypeReqBBuilder.create();
    }

    public static TypeReqBBuilder newBuilder(TypeReqB prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Only the values are set here, so an unset targetType reads as JT_ANY and hasTargetType is
     * the only way to tell it was not sent.
     */
    private void initFields() {
        header = MessageBuilderFactory.getDefaultInstance();
        targetType = TaskType.JT_ANY;
    }

    /**
     * The parent argument is not used, so the new builder has no enclosing builder.
     */
    protected TypeReqBBuilder createBuilder(BuilderParent parent) {
        return new TypeReqBBuilder();
    }

    @Override
    public TypeReqBBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public TypeReqBBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return createBuilder(parent);
    }

    @Override
    public TypeReqB getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.typeReqBFieldAccessorTable;
    }

    /**
     * Presence bits: 0x1 header, 0x2 targetType.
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

            // optional TaskType targetType = 2;
            TaskType targetType;
            public boolean hasTargetType() { 
              return ((bitField & 0x00000002) == 0x00000002); 
            }
            public TaskType getTargetType() { 
              return targetType; 
            }

    /**
     * No required fields, so this cache ends at 1 and isInitialized always returns true.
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
      // Called so the header's cached size is ready before its length prefix is written.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) { 
        output.writeMessage(1, header);
      } 
      if (((bitField & 0x00000002) == 0x00000002)) { 
        // The enum goes out as its number, so only the number is kept on the wire.
        output.writeEnum(2, targetType.getNumber());
      } 
      // Unknown fields kept from a parse follow the declared ones.
      getUnknownFields().writeTo(output);
    }
     
    /**
     * -1 until the first computation.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) { 
        // An empty default header adds 1 tag byte and a 1-byte zero length, 2 bytes in all.
        size += CodedOutputStream.computeMessageSize(1, header); 
            }
         if (((bitField & 0x00000002) == 0x00000002)) { 
        // targetType adds a tag byte plus its number's varint, 2 bytes for numbers 0 to 127, so a
        // request with an empty header and a small enum number is 4 bytes.
        size += CodedOutputStream.computeEnumSize(2, targetType.getNumber()); 
            }
          size += getUnknownFields().getSerializedSize();
          // Cached for reuse by writeTo and later callers.
          memoizedSerializedSize = size;
          return size;
        }

    /**
     * The superclass decides the object used in Java serialization.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
        
    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static TypeReqB parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Byte-array parse; malformed data raises the declared InvalidProtocolBufferException.
        return TypeReqBBuilder.create().mergeFrom(data).buildParsed();
    }
    public static TypeReqB parseFrom(java.io.InputStream input) throws java.io.IOException {
        // Stream parse through the same builder path, declaring IOException for read errors.
        return TypeReqBBuilder.create().mergeFrom(input).buildParsed();
    }
}
