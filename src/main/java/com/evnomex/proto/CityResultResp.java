/*
 * Defines a result message with eight slots: a command header at 0, a ResultCode at 1, repeated
 * ResourceEntry, ResourceEntry2 and BuildInfo lists at 2 to 4, a repeated int list at 5, a long at
 * 6 and a repeated CityResultItem list at 7. Message getters pass the slot to the inherited g, h
 * or l. The nested Builder edits the same slots with s, a and c before buildPartial hands it to
 * the package-private constructor. parseFrom merges input into a fresh builder and ends with
 * buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message CityResultResp: a compact message (see CompactMessage) over the descriptor of Trophy in ProtoPlayer. */
public final class CityResultResp extends CompactMessage {
    /**
     * Created once by the private constructor and returned by both default-instance methods.
     */
    private static final CityResultResp DEFAULT_INSTANCE = new CityResultResp();

    private CityResultResp() {
    }

    /**
     * Package-private entry used by Builder.buildPartial; outside code obtains messages via
     * newBuilder, parseFrom or getDefaultInstance.
     */
    CityResultResp(CityResultResp.Builder builder) {
        super(builder);
    }

    public static CityResultResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CityResultResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityResultRespFieldAccessorTable; }
    public static CityResultResp.Builder newBuilder() { return new CityResultResp.Builder(); }
    /**
     * Merges the prototype into an empty builder, which toBuilder uses to start from this message.
     */
    public static CityResultResp.Builder newBuilder(CityResultResp prototype) { return newBuilder().mergeFrom(prototype); }
    public CityResultResp.Builder newBuilderForType() { return newBuilder(); }
    public CityResultResp.Builder toBuilder() { return newBuilder(this); }
    /**
     * The three steps run in order; a malformed buffer surfaces as InvalidProtocolBufferException
     * and nothing is returned.
     */
    public static CityResultResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CityResultResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<ResourceEntry> getResList() { return l(2); }
    /**
     * Each indexed getter calls List.get on its slot's list, so getRes(2) on a list of size 2
     * throws IndexOutOfBoundsException; valid indices run from 0 to the count minus 1.
     */
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(2).size(); }
    public List<ResourceEntry2> getResProductList() { return l(3); }
    public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
    public int getResProductCount() { return l(3).size(); }
    public List<BuildInfo> getDestroyedList() { return l(4); }
    public BuildInfo getDestroyed(int index) { return getDestroyedList().get(index); }
    public int getDestroyedCount() { return l(4).size(); }
    public List<Integer> getCfgNoList() { return l(5); }
    /**
     * Reads slot 5 as a List<Integer> and unboxes the element at index to int; getTreasureId below
     * reads the same entries.
     */
    public int getCfgNo(int index) { return getCfgNoList().get(index); }
    public int getCfgNoCount() { return l(5).size(); }
    /**
     * 0L is the fallback passed with slot 6; hasOccupiedId asks h about that slot, and getNumber
     * below returns the same value.
     */
    public long getOccupiedId() { return g(6, 0L); }
    public boolean hasOccupiedId() { return h(6); }
    public List<CityResultItem> getItemsList() { return l(7); }
    public CityResultItem getItems(int index) { return getItemsList().get(index); }
    public int getItemsCount() { return l(7).size(); }
    /**
     * These alternate names have no logic of their own: getResource uses slot 2, the item and
     * reward-item accessors use slot 7, the treasure ones use slot 5, getNumber uses slot 6 and
     * getErrorCode uses slot 1.
     */
    public ResourceEntry getResource(int index) { return getRes(index); }
    public int getResourceCount() { return getResCount(); }
    public java.util.List<CityResultItem> getItemList() { return getItemsList(); }
    public int getRewardItemCount() { return getItemsCount(); }
    public java.util.List<CityResultItem> getRewardItemList() { return getItemsList(); }
    public int getTreasureCount() { return getCfgNoCount(); }
    public int getTreasureId(int index) { return getCfgNo(index); }
    public long getNumber() { return getOccupiedId(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<CityResultResp, Builder> {
        /**
         * Returns the same table object as the message's internalGetFieldAccessorTable.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityResultRespFieldAccessorTable; }
        public CityResultResp getDefaultInstanceForType() { return CityResultResp.getDefaultInstance(); }
        public CityResultResp buildPartial() { return new CityResultResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build() on the argument before s, so a null argument throws NullPointerException
         * and slot 0 is unchanged.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<ResourceEntry> getResList() { return l(2); }
        public ResourceEntry getRes(int index) { return getResList().get(index); }
        public int getResCount() { return l(2).size(); }
        /**
         * For every repeated slot, the indexed setter and the add form both call a and differ only
         * in the position argument.
         */
        public Builder setRes(int index, ResourceEntry value) { return a(2, index, value); }
        public Builder addRes(ResourceEntry value) { return a(2, value); }
        public Builder clearRes() { return c(2); }
        public List<ResourceEntry2> getResProductList() { return l(3); }
        public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
        public int getResProductCount() { return l(3).size(); }
        public Builder setResProduct(int index, ResourceEntry2 value) { return a(3, index, value); }
        public Builder addResProduct(ResourceEntry2 value) { return a(3, value); }
        public Builder clearResProduct() { return c(3); }
        public List<BuildInfo> getDestroyedList() { return l(4); }
        public BuildInfo getDestroyed(int index) { return getDestroyedList().get(index); }
        public int getDestroyedCount() { return l(4).size(); }
        public Builder setDestroyed(int index, BuildInfo value) { return a(4, index, value); }
        public Builder addDestroyed(BuildInfo value) { return a(4, value); }
        public Builder clearDestroyed() { return c(4); }
        public List<Integer> getCfgNoList() { return l(5); }
        public int getCfgNo(int index) { return getCfgNoList().get(index); }
        public int getCfgNoCount() { return l(5).size(); }
        public Builder setCfgNo(int index, int value) { return a(5, index, value); }
        public Builder addCfgNo(int value) { return a(5, value); }
        public Builder clearCfgNo() { return c(5); }
        /**
         * The slot 6 getter uses the same 0L fallback as the message getter.
         */
        public long getOccupiedId() { return g(6, 0L); }
        public boolean hasOccupiedId() { return h(6); }
        public Builder setOccupiedId(long value) { return s(6, value); }
        public Builder clearOccupiedId() { return c(6); }
        public List<CityResultItem> getItemsList() { return l(7); }
        public CityResultItem getItems(int index) { return getItemsList().get(index); }
        public int getItemsCount() { return l(7).size(); }
        public Builder setItems(int index, CityResultItem value) { return a(7, index, value); }
        public Builder addItems(CityResultItem value) { return a(7, value); }
        public Builder clearItems() { return c(7); }
    }
}
