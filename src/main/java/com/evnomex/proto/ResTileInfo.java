/*
 * Describes a map tile and its occupant across eighteen slots numbered 0 to 17: tile id, position,
 * terrain, produced resources, corps, owner id, held resources, loyalty, owner name, level, city
 * id and name, alliance id and name, an avoid-war flag, owner city name, player state and owner
 * peerage. Slots 3 and 6 are lists read through l; the rest are single values read through g with
 * a typed default and checked through h. The nested Builder writes the same slot numbers, and
 * messages come from it through newBuilder, toBuilder or parseFrom. The block of aliases near the
 * end renames existing slots instead of adding new ones.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ResTileInfo: a compact message (see CompactMessage) over the descriptor of Tile in ProtoPlayer. */
public final class ResTileInfo extends CompactMessage {
    /**
     * Shared instance from the private constructor, returned by both getDefaultInstance methods.
     */
    private static final ResTileInfo DEFAULT_INSTANCE = new ResTileInfo();

    private ResTileInfo() {
    }

    ResTileInfo(ResTileInfo.Builder builder) {
        super(builder);
    }

    public static ResTileInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ResTileInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * The nested Builder returns this same table, so both sides agree on the slot layout.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipAmountFieldAccessorTable; }
    public static ResTileInfo.Builder newBuilder() { return new ResTileInfo.Builder(); }
    public static ResTileInfo.Builder newBuilder(ResTileInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public ResTileInfo.Builder newBuilderForType() { return newBuilder(); }
    public ResTileInfo.Builder toBuilder() { return newBuilder(this); }
    public static ResTileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ResTileInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getId() { return g(0, 0); }
    public boolean hasId() { return h(0); }
    public BuildItem getPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasPos() { return h(1); }
    /**
     * Slot 2 is given TerrainType.NIHIL as its default, and getTerrainType reads the same slot.
     */
    public TerrainType getType() { return g(2, TerrainType.NIHIL); }
    public boolean hasType() { return h(2); }
    /**
     * Produced resources are ResourceEntry2 values, a different element type from the
     * ResourceEntry list in slot 6.
     */
    public List<ResourceEntry2> getResProductList() { return l(3); }
    /**
     * The index must lie between 0 and getResProductCount() - 1, or List.get throws
     * IndexOutOfBoundsException.
     */
    public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
    public int getResProductCount() { return l(3).size(); }
    public Amount getCorps() { return g(4, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(4); }
    /**
     * Owner id is a long slot that getCreateTime also returns.
     */
    public long getOwnerId() { return g(5, 0L); }
    public boolean hasOwnerId() { return h(5); }
    public List<ResourceEntry> getResList() { return l(6); }
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(6).size(); }
    public int getLoyalty() { return g(7, 0); }
    public boolean hasLoyalty() { return h(7); }
    public String getOwnerName() { return g(8, ""); }
    public boolean hasOwnerName() { return h(8); }
    public int getLevel() { return g(9, 0); }
    public boolean hasLevel() { return h(9); }
    /**
     * City id is a long on this message, while ReinforceRequestFactory keeps its city id as an
     * int.
     */
    public long getCityId() { return g(10, 0L); }
    public boolean hasCityId() { return h(10); }
    public String getCityName() { return g(11, ""); }
    public boolean hasCityName() { return h(11); }
    public long getAllianceId() { return g(12, 0L); }
    public boolean hasAllianceId() { return h(12); }
    public String getAllianceName() { return g(13, ""); }
    public boolean hasAllianceName() { return h(13); }
    /**
     * Boolean slot with false passed as its default; getOpen returns the same value.
     */
    public boolean getDuringAvoidWar() { return g(14, false); }
    public boolean hasDuringAvoidWar() { return h(14); }
    public String getOwnerCityName() { return g(15, ""); }
    public boolean hasOwnerCityName() { return h(15); }
    /**
     * PlayerState.PEACEFUL is the default passed for slot 16, and getRank returns this slot.
     */
    public PlayerState getState() { return g(16, PlayerState.PEACEFUL); }
    public boolean hasState() { return h(16); }
    public int getOwnerPeerage() { return g(17, 0); }
    public boolean hasOwnerPeerage() { return h(17); }
    /**
     * The aliases from here down add no storage: each calls an accessor above and returns its slot
     * unchanged, so every alias shares its value with the primary getter it calls.
     */
    public BuildItem getLocation() { return getPos(); }
    /**
     * Bonus entries are the produced-resource list in slot 3, and the index rules follow
     * getResProduct.
     */
    public ResourceEntry2 getBonus(int index) { return getResProduct(index); }
    /**
     * getBonusCount and getMemberCount both return the size of slot 3, so for a tile with two
     * produced resources each returns 2.
     */
    public int getBonusCount() { return getResProductCount(); }
    public String getCode() { return getOwnerCityName(); }
    /**
     * Create time is the owner id in slot 5, so a tile with owner id 1001 reports a create time of
     * 1001.
     */
    public long getCreateTime() { return getOwnerId(); }
    /**
     * Description returns the owner name in slot 8, and getLeaderName below returns the city name
     * in slot 11.
     */
    public String getDescription() { return getOwnerName(); }
    /**
     * End time is the alliance id in slot 12.
     */
    public long getEndTime() { return getAllianceId(); }
    /**
     * Kind is the int tile id in slot 0.
     */
    public int getKind() { return getId(); }
    public String getLeaderName() { return getCityName(); }
    public int getMemberCount() { return getResProductCount(); }
    public boolean getOpen() { return getDuringAvoidWar(); }
    public PlayerState getRank() { return getState(); }
    public Amount getRewards() { return getCorps(); }
    /**
     * Score is the long city id in slot 10, not a separate counter.
     */
    public long getScore() { return getCityId(); }
    public TerrainType getTerrainType() { return getType(); }
    public String getUnionName() { return getAllianceName(); }

    /**
     * Builder for ResTileInfo whose slots mirror the message's getters one for one. It has none of
     * the aliases, so callers write through the primary names such as setOwnerId or setCityId.
     */
    public static final class Builder extends CompactBuilder<ResTileInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipAmountFieldAccessorTable; }
        public ResTileInfo getDefaultInstanceForType() { return ResTileInfo.getDefaultInstance(); }
        public ResTileInfo buildPartial() { return new ResTileInfo(this); }

        public int getId() { return g(0, 0); }
        public boolean hasId() { return h(0); }
        public Builder setId(int value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public BuildItem getPos() { return g(1, BuildItem.getDefaultInstance()); }
        public boolean hasPos() { return h(1); }
        public Builder setPos(BuildItem value) { return s(1, value); }
        public Builder clearPos() { return c(1); }
        public TerrainType getType() { return g(2, TerrainType.NIHIL); }
        public boolean hasType() { return h(2); }
        public Builder setType(TerrainType value) { return s(2, value); }
        public Builder clearType() { return c(2); }
        /**
         * For list slot 3, setResProduct passes a an index along with the value, addResProduct
         * passes only the value, and clearResProduct goes through c like a scalar slot.
         */
        public List<ResourceEntry2> getResProductList() { return l(3); }
        public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
        public int getResProductCount() { return l(3).size(); }
        public Builder setResProduct(int index, ResourceEntry2 value) { return a(3, index, value); }
        public Builder addResProduct(ResourceEntry2 value) { return a(3, value); }
        public Builder clearResProduct() { return c(3); }
        public Amount getCorps() { return g(4, Amount.getDefaultInstance()); }
        public boolean hasCorps() { return h(4); }
        public Builder setCorps(Amount value) { return s(4, value); }
        public Builder clearCorps() { return c(4); }
        public long getOwnerId() { return g(5, 0L); }
        public boolean hasOwnerId() { return h(5); }
        public Builder setOwnerId(long value) { return s(5, value); }
        public Builder clearOwnerId() { return c(5); }
        /**
         * List slot 6 holds ResourceEntry values and is edited the same way as slot 3.
         */
        public List<ResourceEntry> getResList() { return l(6); }
        public ResourceEntry getRes(int index) { return getResList().get(index); }
        public int getResCount() { return l(6).size(); }
        public Builder setRes(int index, ResourceEntry value) { return a(6, index, value); }
        public Builder addRes(ResourceEntry value) { return a(6, value); }
        public Builder clearRes() { return c(6); }
        public int getLoyalty() { return g(7, 0); }
        public boolean hasLoyalty() { return h(7); }
        public Builder setLoyalty(int value) { return s(7, value); }
        public Builder clearLoyalty() { return c(7); }
        public String getOwnerName() { return g(8, ""); }
        public boolean hasOwnerName() { return h(8); }
        public Builder setOwnerName(String value) { return s(8, value); }
        public Builder clearOwnerName() { return c(8); }
        public int getLevel() { return g(9, 0); }
        public boolean hasLevel() { return h(9); }
        public Builder setLevel(int value) { return s(9, value); }
        public Builder clearLevel() { return c(9); }
        public long getCityId() { return g(10, 0L); }
        public boolean hasCityId() { return h(10); }
        /**
         * Takes a long, matching getCityId and the getScore alias on the message.
         */
        public Builder setCityId(long value) { return s(10, value); }
        public Builder clearCityId() { return c(10); }
        public String getCityName() { return g(11, ""); }
        public boolean hasCityName() { return h(11); }
        public Builder setCityName(String value) { return s(11, value); }
        public Builder clearCityName() { return c(11); }
        public long getAllianceId() { return g(12, 0L); }
        public boolean hasAllianceId() { return h(12); }
        /**
         * Slot 12 is also what ResTileInfo.getEndTime reads.
         */
        public Builder setAllianceId(long value) { return s(12, value); }
        public Builder clearAllianceId() { return c(12); }
        public String getAllianceName() { return g(13, ""); }
        public boolean hasAllianceName() { return h(13); }
        public Builder setAllianceName(String value) { return s(13, value); }
        public Builder clearAllianceName() { return c(13); }
        public boolean getDuringAvoidWar() { return g(14, false); }
        public boolean hasDuringAvoidWar() { return h(14); }
        /**
         * Slot 14 is also what ResTileInfo.getOpen reads.
         */
        public Builder setDuringAvoidWar(boolean value) { return s(14, value); }
        public Builder clearDuringAvoidWar() { return c(14); }
        public String getOwnerCityName() { return g(15, ""); }
        public boolean hasOwnerCityName() { return h(15); }
        public Builder setOwnerCityName(String value) { return s(15, value); }
        public Builder clearOwnerCityName() { return c(15); }
        public PlayerState getState() { return g(16, PlayerState.PEACEFUL); }
        public boolean hasState() { return h(16); }
        public Builder setState(PlayerState value) { return s(16, value); }
        public Builder clearState() { return c(16); }
        public int getOwnerPeerage() { return g(17, 0); }
        public boolean hasOwnerPeerage() { return h(17); }
        /**
         * Slot 17 is the highest in use, both here and in the message getters.
         */
        public Builder setOwnerPeerage(int value) { return s(17, value); }
        public Builder clearOwnerPeerage() { return c(17); }
    }
}
