/*
 * Holds a protobuf response with an optional header message (field 1), an optional ResultCode
 * (field 2), an optional int64 timestamp (field 3) and a repeated list of ItemInfo (field 4), and
 * encodes it in the protobuf wire format. Builders of type ItemIdRespBuilder create and parse it,
 * and ProtoPlayer supplies the descriptor and reflection table. Bits 0x1, 0x2 and 0x4 of bitField
 * record which optional fields are present, and writeTo and getSerializedSize both depend on them.
 * The computed size is cached, so the fields must stay unchanged once it has been read.
 */
package com.evnomex.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class BagPacket extends GeneratedMessage implements ItemListResponseOrBuilder {
    BagPacket(ItemIdRespBuilder builder) {
        super(builder);
    }

    // used only for the default instance
    private BagPacket(boolean noInit) {
    }

    /**
     * Empty shared instance; no presence bit is set for it, so its timestamp reads 0 and
     * hasTimestamp is false.
     */
    private static final BagPacket defaultInstance = new BagPacket(true);

    static {
        // Gives the default instance non-null header, result and items values before any caller
        // can reach it.
        defaultInstance.initFields();
    }

    public static BagPacket getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return ProtoPlayer.bagPacketDescriptor;
    }

    public static ItemIdRespBuilder newBuilder() {
        return ItemIdRespBuilder.create();
    }

    public static ItemIdRespBuilder newBuilder(BagPacket prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Sets values only, with no presence bits, so a timestamp of 0 cannot be told apart from an
     * absent one except through hasTimestamp.
     */
    private void initFields() {
        header = MessageBuilderFactory.getDefaultInstance();
        result = ResultCode.OK;
        timestamp = 0L;
        items = Collections.emptyList();
    }

    /**
     * Feeds the stream through a new builder and returns the result of buildParsed; IOException
     * from reading propagates.
     */
    public static BagPacket parseFrom(InputStream input)
          throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }

    protected ItemIdRespBuilder createBuilder(BuilderParent parent) {
        return new ItemIdRespBuilder();
    }

    @Override
    public ItemIdRespBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public ItemIdRespBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return createBuilder(parent);
    }

    @Override
    public BagPacket getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.bagPacketFieldAccessorTable;
    }

    /**
     * Presence bits: 0x1 header, 0x2 result, 0x4 timestamp; the repeated items field has none.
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

            // optional int64 timestamp = 3;
            long timestamp;
            public boolean hasTimestamp() { 
              return ((bitField & 0x00000004) == 0x00000004); 
            }
            public long getTimestamp() { 
              return timestamp; 
            }

            // repeated ItemInfo items = 4;
            List<ItemInfo> items;
            /**
             * Indexes the items list directly and throws IndexOutOfBoundsException for a bad
             * index.
             */
            public ItemInfo getItems(int index) { return items.get(index); }

    /**
     * Ends at 1 on the first call because no field is required, so isInitialized always returns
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
    public void writeTo(CodedOutputStream output) throws IOException { 
      // Called for its side effect: it fills the size caches that the nested header and item
      // writes depend on.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) { 
        output.writeMessage(1, header);
      } 
      if (((bitField & 0x00000002) == 0x00000002)) { 
        output.writeEnum(2, result.getNumber());
      } 
      // The int64 is written as a plain varint, so a negative timestamp takes the full 10 varint
      // bytes.
      if (((bitField & 0x00000004) == 0x00000004)) { 
        output.writeInt64(3, timestamp);
      } 
      // Repeated elements are written one by one with tag 4, after all the optional fields,
      // matching field-number order.
      for (int i = 0; i < items.size(); i++) { 
        output.writeMessage(4, items.get(i));
      } 
      // Unknown fields from a parse are written back after the declared fields.
      getUnknownFields().writeTo(output);
    }
     
    /**
     * Size cache, holding -1 until the first call to getSerializedSize.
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
        size += CodedOutputStream.computeEnumSize(2, result.getNumber()); 
            }
         if (((bitField & 0x00000004) == 0x00000004)) { 
        // Tag byte plus varint: a timestamp of 0 adds 2 bytes and any negative value adds 1 + 10 =
        // 11 bytes.
        size += CodedOutputStream.computeInt64Size(3, timestamp); 
            }
         for (int i = 0; i < items.size(); i++) { 
        // Each item adds 1 tag byte, a varint length and its own size; an empty list adds 0.
        size += CodedOutputStream.computeMessageSize(4, items.get(i)); 
      }
          size += getUnknownFields().getSerializedSize();
          // Stored so writeTo and later callers reuse it without walking the fields again.
          memoizedSerializedSize = size;
          return size;
        }

    /**
     * Leaves the Java serialization replacement object to GeneratedMessage.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
        
    // Accessors that the reflective FieldAccessorTable and the callers need.
    public java.util.List<ItemInfo> getItemsList() { return items; }
    /**
     * getItemsCount gives the size of the same list that getItemsList returns, and getErrorCode
     * returns result without a presence check.
     */
    public int getItemsCount() { return items.size(); }
    public ResultCode getErrorCode() { return getResult(); }
    /**
     * Byte-array form of the stream parse, built through ItemIdRespBuilder.create.
     */
    public static BagPacket parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return ItemIdRespBuilder.create().mergeFrom(data).buildParsed();
    }
}
