/*
 * Holds a protobuf response with an optional header (field 1), an optional ResultCode (field 2), a
 * repeated list of Goods (field 3), an optional int32 count, five optional bools and two optional
 * enums (fields 4 to 11), and encodes it in the protobuf wire format. Each optional field has its
 * own bit in bitField, from 0x1 to 0x200, and writeTo and getSerializedSize test the same bits in
 * the same field order. Many alias getters at the end read these fields under other names, and
 * several aliases share one field. Sizes are cached once computed, so fields must not change
 * afterwards.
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

public final class GoodsListResp extends GeneratedMessage implements ExtendedInfoOrBuilder {
    GoodsListResp(GoodsListRespBuilder builder) {
        super(builder);
    }

    // used only for the default instance
    private GoodsListResp(boolean noInit) {
    }

    /**
     * Default instance; no presence bits are set for it, so every has method on it reports false.
     */
    private static final GoodsListResp defaultInstance = new GoodsListResp(true);

    static {
        // Fills the defaults after construction so the getters on the default instance never
        // return null lists or enums.
        defaultInstance.initFields();
    }

    public static GoodsListResp getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Enum fields default to their UNKNOWN constants and the bools to false; none of these
     * assignments sets a presence bit.
     */
    private void initFields() {
        header = MessageBuilderFactory.getDefaultInstance();
        result = ResultCode.OK;
        extras = Collections.emptyList();
        count = 0;
        enabled = false;
        locked = false;
        visible = false;
        itemType = ItemType.IT_UNKNOWN;
        active = false;
        rarity = ResourceType.RT_UNKNOWN;
        featured = false;
    }

    /**
     * Merges the stream into a fresh builder, then calls buildParsed; stream errors surface as
     * IOException.
     */
    public static GoodsListResp parseFrom(InputStream input)
          throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }

    public static GoodsListRespBuilder newBuilder(GoodsListResp prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static final Descriptor getDescriptor() {
        return ProtoPlayer.goodsListRespDescriptor;
    }

    public static GoodsListRespBuilder newBuilder() {
        return GoodsListRespBuilder.create();
    }

    @Override
    public GoodsListRespBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public GoodsListRespBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The BuilderParent argument is not used, so builders made this way have no enclosing parent.
     */
    protected GoodsListRespBuilder createBuilder(BuilderParent parent) {
        return new GoodsListRespBuilder();
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return createBuilder(parent);
    }

    @Override
    public GoodsListResp getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoPlayer.goodsListRespFieldAccessorTable;
    }

    /**
     * Presence bits: 0x1 header, 0x2 result, 0x4 count, 0x8 enabled, 0x10 locked, 0x20 visible,
     * 0x40 itemType, 0x80 active, 0x100 rarity, 0x200 featured. extras has no bit.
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

            // repeated Goods extras = 3;
            List<Goods> extras;
            /**
             * Returns the stored list itself, which callers such as getGoodsList also receive.
             */
            public List<Goods> getExtrasList() {
              return extras;
            }
            public int getExtrasCount() { return extras.size(); }
            /**
             * Throws IndexOutOfBoundsException when the index is not below getExtrasCount.
             */
            public Goods getExtras(int index) { return extras.get(index); }

            // optional int32 count = 4;
            int count;
            public boolean hasCount() { 
              return ((bitField & 0x00000004) == 0x00000004); 
            }
            public int getCount() { 
              return count; 
            }

            // optional bool enabled = 5;
            boolean enabled;
            public boolean hasEnabled() { 
              return ((bitField & 0x00000008) == 0x00000008); 
            }
            public boolean getEnabled() { 
              return enabled; 
            }

            // optional bool locked = 6;
            boolean locked;
            public boolean hasLocked() { 
              return ((bitField & 0x00000010) == 0x00000010); 
            }
            public boolean getLocked() { 
              return locked; 
            }

            // optional bool visible = 7;
            boolean visible;
            public boolean hasVisible() { 
              return ((bitField & 0x00000020) == 0x00000020); 
            }
            public boolean getVisible() { 
              return visible; 
            }

            // optional ItemType itemType = 8;
            ItemType itemType;
            public boolean hasItemType() { 
              return ((bitField & 0x00000040) == 0x00000040); 
            }
            public ItemType getItemType() { 
              return itemType; 
            }

            // optional bool active = 9;
            boolean active;
            public boolean hasActive() { 
              return ((bitField & 0x00000080) == 0x00000080); 
            }
            public boolean getActive() { 
              return active; 
            }

            // optional ResourceType rarity = 10;
            ResourceType rarity;
            public boolean hasRarity() { 
              return ((bitField & 0x00000100) == 0x00000100); 
            }
            public ResourceType getRarity() { 
              return rarity; 
            }

            // optional bool featured = 11;
            boolean featured;
            public boolean hasFeatured() { 
              return ((bitField & 0x00000200) == 0x00000200); 
            }
            public boolean getFeatured() { 
              return featured; 
            }

    /**
     * No field is required, so the first call stores 1 and every later call returns true from the
     * cache.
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
      // Fills the size caches, including those of nested messages, before any length prefix is
      // written.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) { 
        output.writeMessage(1, header);
      } 
      if (((bitField & 0x00000002) == 0x00000002)) { 
        output.writeEnum(2, result.getNumber());
      } 
      // The repeated extras (field 3) go between result and count so that output stays in
      // field-number order, even though extras has no presence bit.
      for (int i = 0; i < extras.size(); i++) { 
        output.writeMessage(3, extras.get(i));
      } 
      if (((bitField & 0x00000004) == 0x00000004)) { 
        // A negative count is sign-extended and written as a 10-byte varint.
        output.writeInt32(4, count);
      } 
      if (((bitField & 0x00000008) == 0x00000008)) { 
        // Each bool is one tag byte and one value byte, whether it is true or false.
        output.writeBool(5, enabled);
      } 
      if (((bitField & 0x00000010) == 0x00000010)) { 
        output.writeBool(6, locked);
      } 
      if (((bitField & 0x00000020) == 0x00000020)) { 
        output.writeBool(7, visible);
      } 
      // Enums are written by number, so the enum type must supply a number for every constant that
      // can be stored here.
      if (((bitField & 0x00000040) == 0x00000040)) { 
        output.writeEnum(8, itemType.getNumber());
      } 
      if (((bitField & 0x00000080) == 0x00000080)) { 
        output.writeBool(9, active);
      } 
      if (((bitField & 0x00000100) == 0x00000100)) { 
        output.writeEnum(10, rarity.getNumber());
      } 
      if (((bitField & 0x00000200) == 0x00000200)) { 
        output.writeBool(11, featured);
      } 
      // Fields kept from parsing but not declared here are appended last.
      getUnknownFields().writeTo(output);
    }
     
    /**
     * -1 until the first size computation; afterwards it holds the cached total.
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
         for (int i = 0; i < extras.size(); i++) { 
        size += CodedOutputStream.computeMessageSize(3, extras.get(i)); 
      }
          if (((bitField & 0x00000004) == 0x00000004)) { 
        // Tag plus varint: a count of 0 to 127 adds 2 bytes and a negative count adds 11.
        size += CodedOutputStream.computeInt32Size(4, count); 
            }
         if (((bitField & 0x00000008) == 0x00000008)) { 
        // Each set bool adds exactly 2 bytes, so all five set add 10.
        size += CodedOutputStream.computeBoolSize(5, enabled); 
            }
         if (((bitField & 0x00000010) == 0x00000010)) { 
        size += CodedOutputStream.computeBoolSize(6, locked); 
            }
         if (((bitField & 0x00000020) == 0x00000020)) { 
        size += CodedOutputStream.computeBoolSize(7, visible); 
            }
         if (((bitField & 0x00000040) == 0x00000040)) { 
        size += CodedOutputStream.computeEnumSize(8, itemType.getNumber()); 
            }
         if (((bitField & 0x00000080) == 0x00000080)) { 
        size += CodedOutputStream.computeBoolSize(9, active); 
            }
         if (((bitField & 0x00000100) == 0x00000100)) { 
        // The tag for field 10 still fits in one byte, as tags do for every field up to 15, so a
        // small enum number adds 2 bytes.
        size += CodedOutputStream.computeEnumSize(10, rarity.getNumber()); 
            }
         if (((bitField & 0x00000200) == 0x00000200)) { 
        size += CodedOutputStream.computeBoolSize(11, featured); 
            }
          size += getUnknownFields().getSerializedSize();
          // Cached so writeTo's own call to getSerializedSize and any later calls are
          // constant-time.
          memoizedSerializedSize = size;
          return size;
        }

    /**
     * Java serialization replacement is handled wholly by the superclass.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
        
    // Accessors that the reflective FieldAccessorTable and the callers need.
    public int getCurPage() { return count; }
    /**
     * Tests the same 0x4 bit as hasCount with != 0 instead of ==; getCurPage above returns count.
     */
    public boolean hasCurPage() { return (bitField & 0x00000004) != 0; }
    public ResultCode getResultCode() { return getResult(); }
    public java.util.List<Goods> getGoodsList() { return getExtrasList(); }
    /**
     * getPageIndex, getPage and getCursor all return count through getCurPage, while getTotalCount
     * and getGoodsCount return the number of extras, not count.
     */
    public int getPageIndex() { return getCurPage(); }
    public int getTotalCount() { return getExtrasCount(); }
    /**
     * getIsEquipment reads enabled, getIsProps reads locked, getIsResource reads active,
     * getIsTreasure reads visible, getHasMore reads featured and getResourceType reads rarity;
     * none checks the presence bit, so an unset field reads as false or RT_UNKNOWN.
     */
    public boolean getIsEquipment() { return getEnabled(); }
    public boolean getIsProps() { return getLocked(); }
    public boolean getIsResource() { return getActive(); }
    public boolean getIsTreasure() { return getVisible(); }
    public ResourceType getResourceType() { return getRarity(); }
    public int getPage() { return getCurPage(); }
    public boolean getHasMore() { return getFeatured(); }
    public int getGoodsCount() { return getExtrasCount(); }
    public Goods getGoods(int index) { return getExtras(index); }
    public int getCursor() { return getCurPage(); }
    public ResultCode getErrorCode() { return getResult(); }
    /**
     * Parses a byte array through a new builder; malformed input raises the declared
     * InvalidProtocolBufferException.
     */
    public static GoodsListResp parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GoodsListRespBuilder.create().mergeFrom(data).buildParsed();
    }
}
