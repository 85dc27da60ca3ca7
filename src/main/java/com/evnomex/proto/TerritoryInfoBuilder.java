/*
 * Assembles TerritoryInfo values over the BattleStateProto TerritoryInfo accessor table, using the
 * message's ten positions from territory id at 0 to player state at 9. Each field has a getter, a
 * presence test, a setter and a clear, and setters and clears return this builder so calls chain.
 * buildPartial passes the builder to the TerritoryInfo constructor. Nested values such as the
 * BuildItem and the Amount are taken as built messages, not as builders.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TerritoryInfo (see CompactBuilder). */
public final class TerritoryInfoBuilder extends CompactBuilder<TerritoryInfo, TerritoryInfoBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TerritoryInfo_fieldAccessorTable; }
    public TerritoryInfo getDefaultInstanceForType() { return TerritoryInfo.getDefaultInstance(); }
    /**
     * Passes this builder to the package-level TerritoryInfo constructor; the result is the type
     * TerraInfoPacketBuilder.setTerra accepts.
     */
    public TerritoryInfo buildPartial() { return new TerritoryInfo(this); }

    public long getTerritoryId() { return g(0, 0L); }
    public boolean hasTerritoryId() { return h(0); }
    public TerritoryInfoBuilder setTerritoryId(long value) { return s(0, value); }
    public TerritoryInfoBuilder clearTerritoryId() { return c(0); }
    /**
     * The second argument is BuildItem's shared default instance, matching
     * TerritoryInfo.getTerritory for the same position.
     */
    public BuildItem getTerritory() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasTerritory() { return h(1); }
    public TerritoryInfoBuilder setTerritory(BuildItem value) { return s(1, value); }
    public TerritoryInfoBuilder clearTerritory() { return c(1); }
    /**
     * The second argument is Amount's shared default instance, matching TerritoryInfo.getCorps for
     * position 2.
     */
    public Amount getCorps() { return g(2, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(2); }
    public TerritoryInfoBuilder setCorps(Amount value) { return s(2, value); }
    public TerritoryInfoBuilder clearCorps() { return c(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    public TerritoryInfoBuilder setLevel(int value) { return s(3, value); }
    public TerritoryInfoBuilder clearLevel() { return c(3); }
    public int getReputationYeild() { return g(4, 0); }
    public boolean hasReputationYeild() { return h(4); }
    public TerritoryInfoBuilder setReputationYeild(int value) { return s(4, value); }
    public TerritoryInfoBuilder clearReputationYeild() { return c(4); }
    public long getTreasureId() { return g(5, 0L); }
    public boolean hasTreasureId() { return h(5); }
    public TerritoryInfoBuilder setTreasureId(long value) { return s(5, value); }
    public TerritoryInfoBuilder clearTreasureId() { return c(5); }
    public int getTreasureYeild() { return g(6, 0); }
    public boolean hasTreasureYeild() { return h(6); }
    public TerritoryInfoBuilder setTreasureYeild(int value) { return s(6, value); }
    public TerritoryInfoBuilder clearTreasureYeild() { return c(6); }
    public long getAllianceId() { return g(7, 0L); }
    public boolean hasAllianceId() { return h(7); }
    public TerritoryInfoBuilder setAllianceId(long value) { return s(7, value); }
    public TerritoryInfoBuilder clearAllianceId() { return c(7); }
    public String getAllianceName() { return g(8, ""); }
    public boolean hasAllianceName() { return h(8); }
    public TerritoryInfoBuilder setAllianceName(String value) { return s(8, value); }
    public TerritoryInfoBuilder clearAllianceName() { return c(8); }
    /**
     * PlayerState.PEACEFUL as the second argument matches TerritoryInfo.getState, so message and
     * builder agree on position 9.
     */
    public PlayerState getState() { return g(9, PlayerState.PEACEFUL); }
    public boolean hasState() { return h(9); }
    /**
     * Position 9 written here is the one read by both TerritoryInfo.getState and its alias
     * getErrorCode.
     */
    public TerritoryInfoBuilder setState(PlayerState value) { return s(9, value); }
    public TerritoryInfoBuilder clearState() { return c(9); }
}
