/*
 * Defines a reply message with five slots: a command header at 0, a ResultCode at 1, two BuildItem
 * values at 2 and 3, and a repeated ResTileInfo list at 4. Getters pass a slot number to the
 * inherited g, h and l. The nested Builder writes the same slots through s, a and c. Messages come
 * from Builder.buildPartial, which hands the builder to the package-private constructor, or from
 * parseFrom, which merges input into a fresh builder and ends with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message CityInfoReply: a compact message (see CompactMessage) over the descriptor of TilesAnswer in ProtoPlayer. */
public final class CityInfoReply extends CompactMessage {
    /**
     * Built once at class load from the empty constructor; both default-instance methods return
     * this one shared object.
     */
    private static final CityInfoReply DEFAULT_INSTANCE = new CityInfoReply();

    private CityInfoReply() {
    }

    /**
     * Package-private, so only code in this package, such as Builder.buildPartial, can call it;
     * the builder goes straight to the superclass.
     */
    CityInfoReply(CityInfoReply.Builder builder) {
        super(builder);
    }

    public static CityInfoReply getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CityInfoReply getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityInfoReplyFieldAccessorTable; }
    public static CityInfoReply.Builder newBuilder() { return new CityInfoReply.Builder(); }
    /**
     * Merges the prototype into an empty builder; toBuilder relies on this to start from the
     * current message.
     */
    public static CityInfoReply.Builder newBuilder(CityInfoReply prototype) { return newBuilder().mergeFrom(prototype); }
    public CityInfoReply.Builder newBuilderForType() { return newBuilder(); }
    public CityInfoReply.Builder toBuilder() { return newBuilder(this); }
    /**
     * Errors are not caught here: malformed bytes surface as InvalidProtocolBufferException, and
     * the stream overload also passes on IOException.
     */
    public static CityInfoReply parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CityInfoReply parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public BuildItem getMin() { return g(2, BuildItem.getDefaultInstance()); }
    public boolean hasMin() { return h(2); }
    public BuildItem getMax() { return g(3, BuildItem.getDefaultInstance()); }
    public boolean hasMax() { return h(3); }
    public List<ResTileInfo> getTilesList() { return l(4); }
    /**
     * Calls List.get on the slot 4 list, so an index outside 0 to getTilesCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public ResTileInfo getTiles(int index) { return getTilesList().get(index); }
    public int getTilesCount() { return l(4).size(); }
    /**
     * These are alternate names only: getMapOffset and getMaxPos read slot 3, getMinPos and
     * getScreenSize read slot 2, the tile and city accessors read slot 4, and getResult and
     * getErrorCode read slot 1.
     */
    public BuildItem getMapOffset() { return getMax(); }
    public BuildItem getMaxPos() { return getMax(); }
    public BuildItem getMinPos() { return getMin(); }
    public ResultCode getResult() { return getErrCode(); }
    public BuildItem getScreenSize() { return getMin(); }
    public ResTileInfo getTile(int index) { return getTiles(index); }
    public int getTileCount() { return getTilesCount(); }
    public ResTileInfo getCityAt(int index) { return getTiles(index); }
    public int getCityCount() { return getTilesCount(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<CityInfoReply, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityInfoReplyFieldAccessorTable; }
        public CityInfoReply getDefaultInstanceForType() { return CityInfoReply.getDefaultInstance(); }
        public CityInfoReply buildPartial() { return new CityInfoReply(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build() on the argument before storing, so a null argument throws
         * NullPointerException and slot 0 is left as it was.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public BuildItem getMin() { return g(2, BuildItem.getDefaultInstance()); }
        public boolean hasMin() { return h(2); }
        public Builder setMin(BuildItem value) { return s(2, value); }
        public Builder clearMin() { return c(2); }
        public BuildItem getMax() { return g(3, BuildItem.getDefaultInstance()); }
        public boolean hasMax() { return h(3); }
        public Builder setMax(BuildItem value) { return s(3, value); }
        public Builder clearMax() { return c(3); }
        public List<ResTileInfo> getTilesList() { return l(4); }
        public ResTileInfo getTiles(int index) { return getTilesList().get(index); }
        public int getTilesCount() { return l(4).size(); }
        public Builder setTiles(int index, ResTileInfo value) { return a(4, index, value); }
        public Builder addTiles(ResTileInfo value) { return a(4, value); }
        public Builder clearTiles() { return c(4); }
    }
}
