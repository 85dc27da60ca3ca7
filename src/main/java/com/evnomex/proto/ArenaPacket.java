/*
 * Holds twelve fields: command header, result code, owner id and name, level, loyalty, two
 * repeated resource lists, a corps stored as an Amount, a repeated list of BuildInfo defences, and
 * a destination position and terrain type. The message reads these fields. The nested Builder
 * repeats every getter and adds set and clear methods, and for list fields it also adds
 * set-at-index and add methods. Parsing runs through newBuilder().mergeFrom(...).buildParsed().
 * Both sides use ProtoPlayer.arenaPacketFieldAccessorTable, so indices 0 to 11 must match between
 * message and Builder. The trailing getArmy, getBuildings, getResources and getErrorCode methods
 * are read-only second names with no Builder setters.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ArenaPacket: a compact message (see CompactMessage) over the descriptor of ScoutReport in ProtoPlayer. */
public final class ArenaPacket extends CompactMessage {
    /**
     * The single shared instance returned by both default-instance methods. It is built through
     * the private constructor, which receives no builder.
     */
    private static final ArenaPacket DEFAULT_INSTANCE = new ArenaPacket();

    private ArenaPacket() {
    }

    /**
     * Package-private; Builder.buildPartial is the caller shown, handing over the Builder whose
     * fields the new message reads.
     */
    ArenaPacket(ArenaPacket.Builder builder) {
        super(builder);
    }

    public static ArenaPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ArenaPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.arenaPacketFieldAccessorTable; }
    public static ArenaPacket.Builder newBuilder() { return new ArenaPacket.Builder(); }
    /**
     * Merges the prototype into a fresh Builder; toBuilder uses this with the current message as
     * the prototype.
     */
    public static ArenaPacket.Builder newBuilder(ArenaPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public ArenaPacket.Builder newBuilderForType() { return newBuilder(); }
    public ArenaPacket.Builder toBuilder() { return newBuilder(this); }
    public static ArenaPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * Reads the stream through the same builder path as the byte-array form; any IOException from
     * the stream reaches the caller.
     */
    public static ArenaPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public long getOwnerId() { return g(2, 0L); }
    public boolean hasOwnerId() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    /**
     * Index 4 holds ResourceEntry items and is separate from the ResourceEntry2 list at index 5;
     * getResources and getResourcesCount below read this index-4 list, not the index-5 one.
     */
    public List<ResourceEntry> getReservedList() { return l(4); }
    public ResourceEntry getReserved(int index) { return getReservedList().get(index); }
    public int getReservedCount() { return l(4).size(); }
    public List<ResourceEntry2> getResProductList() { return l(5); }
    public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
    public int getResProductCount() { return l(5).size(); }
    /**
     * The value is a whole Amount, so an id and a Troop list travel inside this message; getArmy
     * returns this same value.
     */
    public Amount getCorps() { return g(6, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(6); }
    public List<BuildInfo> getDefencesList() { return l(7); }
    public BuildInfo getDefences(int index) { return getDefencesList().get(index); }
    public int getDefencesCount() { return l(7).size(); }
    public String getOwnerName() { return g(8, ""); }
    public boolean hasOwnerName() { return h(8); }
    public BuildItem getDestPos() { return g(9, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(9); }
    /**
     * TerrainType.NIHIL is the value passed with index 10 here and in the Builder's getDestType;
     * keep both in step if it changes.
     */
    public TerrainType getDestType() { return g(10, TerrainType.NIHIL); }
    public boolean hasDestType() { return h(10); }
    public int getLoyalty() { return g(11, 0); }
    public boolean hasLoyalty() { return h(11); }
    public Amount getArmy() { return getCorps(); }
    /**
     * Alias of getDefences: it reads the same index-7 list and throws the same
     * IndexOutOfBoundsException for a bad index.
     */
    public BuildInfo getBuildings(int index) { return getDefences(index); }
    public int getBuildingsCount() { return getDefencesCount(); }
    public ResourceEntry getResources(int index) { return getReserved(index); }
    public int getResourcesCount() { return getReservedCount(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Every setter and clearer returns a Builder, so calls can be chained, for example
     * newBuilder().setOwnerId(7L).setLevel(3).buildPartial().
     */
    public static final class Builder extends CompactBuilder<ArenaPacket, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.arenaPacketFieldAccessorTable; }
        public ArenaPacket getDefaultInstanceForType() { return ArenaPacket.getDefaultInstance(); }
        public ArenaPacket buildPartial() { return new ArenaPacket(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls value.build() first, so a null MessageBuilder throws NullPointerException before
         * index 0 is touched.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public long getOwnerId() { return g(2, 0L); }
        public boolean hasOwnerId() { return h(2); }
        public Builder setOwnerId(long value) { return s(2, value); }
        public Builder clearOwnerId() { return c(2); }
        public int getLevel() { return g(3, 0); }
        public boolean hasLevel() { return h(3); }
        public Builder setLevel(int value) { return s(3, value); }
        public Builder clearLevel() { return c(3); }
        public List<ResourceEntry> getReservedList() { return l(4); }
        public ResourceEntry getReserved(int index) { return getReservedList().get(index); }
        public int getReservedCount() { return l(4).size(); }
        public Builder setReserved(int index, ResourceEntry value) { return a(4, index, value); }
        public Builder addReserved(ResourceEntry value) { return a(4, value); }
        public Builder clearReserved() { return c(4); }
        public List<ResourceEntry2> getResProductList() { return l(5); }
        public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
        public int getResProductCount() { return l(5).size(); }
        public Builder setResProduct(int index, ResourceEntry2 value) { return a(5, index, value); }
        public Builder addResProduct(ResourceEntry2 value) { return a(5, value); }
        public Builder clearResProduct() { return c(5); }
        public Amount getCorps() { return g(6, Amount.getDefaultInstance()); }
        public boolean hasCorps() { return h(6); }
        /**
         * Takes only a built Amount. Unlike setCmd, there is no overload that accepts a builder,
         * so callers must build from a ForceInfoBuilder first.
         */
        public Builder setCorps(Amount value) { return s(6, value); }
        public Builder clearCorps() { return c(6); }
        public List<BuildInfo> getDefencesList() { return l(7); }
        public BuildInfo getDefences(int index) { return getDefencesList().get(index); }
        public int getDefencesCount() { return l(7).size(); }
        public Builder setDefences(int index, BuildInfo value) { return a(7, index, value); }
        public Builder addDefences(BuildInfo value) { return a(7, value); }
        public Builder clearDefences() { return c(7); }
        public String getOwnerName() { return g(8, ""); }
        public boolean hasOwnerName() { return h(8); }
        public Builder setOwnerName(String value) { return s(8, value); }
        public Builder clearOwnerName() { return c(8); }
        public BuildItem getDestPos() { return g(9, BuildItem.getDefaultInstance()); }
        public boolean hasDestPos() { return h(9); }
        public Builder setDestPos(BuildItem value) { return s(9, value); }
        public Builder clearDestPos() { return c(9); }
        public TerrainType getDestType() { return g(10, TerrainType.NIHIL); }
        public boolean hasDestType() { return h(10); }
        public Builder setDestType(TerrainType value) { return s(10, value); }
        public Builder clearDestType() { return c(10); }
        public int getLoyalty() { return g(11, 0); }
        public boolean hasLoyalty() { return h(11); }
        public Builder setLoyalty(int value) { return s(11, value); }
        public Builder clearLoyalty() { return c(11); }
    }
}
