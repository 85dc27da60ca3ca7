/*
 * Describes one territory through ten fields at positions 0 to 9: id, a BuildItem, an Amount for
 * corps, level, reputation yield, treasure id and yield, alliance id and name, and a PlayerState.
 * It is an immutable CompactMessage over the TerritoryInfo accessor table held by
 * BattleStateProto. Values are built with TerritoryInfoBuilder, which uses the same positions, or
 * parsed by merging input into a fresh builder and calling buildParsed. getErrorCode at the end
 * returns the PlayerState from position 9, not a ResultCode.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TerritoryInfo: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class TerritoryInfo extends CompactMessage {
    /**
     * Shared empty instance; TerraInfoPacket.getTerra and TerraInfoPacketBuilder.getTerra pass it
     * as their second argument.
     */
    private static final TerritoryInfo DEFAULT_INSTANCE = new TerritoryInfo();

    private TerritoryInfo() {
    }

    TerritoryInfo(TerritoryInfoBuilder builder) {
        super(builder);
    }

    public static TerritoryInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TerritoryInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TerritoryInfo_fieldAccessorTable; }
    public static TerritoryInfoBuilder newBuilder() { return new TerritoryInfoBuilder(); }
    /**
     * Merges the prototype into an empty builder; toBuilder uses this with the current message.
     */
    public static TerritoryInfoBuilder newBuilder(TerritoryInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public TerritoryInfoBuilder newBuilderForType() { return newBuilder(); }
    public TerritoryInfoBuilder toBuilder() { return newBuilder(this); }
    /**
     * Bytes that cannot be parsed surface as InvalidProtocolBufferException; the stream form
     * declares IOException.
     */
    public static TerritoryInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TerritoryInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getTerritoryId() { return g(0, 0L); }
    public boolean hasTerritoryId() { return h(0); }
    public BuildItem getTerritory() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasTerritory() { return h(1); }
    public Amount getCorps() { return g(2, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    public int getReputationYeild() { return g(4, 0); }
    public boolean hasReputationYeild() { return h(4); }
    public long getTreasureId() { return g(5, 0L); }
    public boolean hasTreasureId() { return h(5); }
    public int getTreasureYeild() { return g(6, 0); }
    public boolean hasTreasureYeild() { return h(6); }
    public long getAllianceId() { return g(7, 0L); }
    public boolean hasAllianceId() { return h(7); }
    public String getAllianceName() { return g(8, ""); }
    public boolean hasAllianceName() { return h(8); }
    /**
     * PlayerState.PEACEFUL is the second argument here and in TerritoryInfoBuilder.getState; keep
     * both the same.
     */
    public PlayerState getState() { return g(9, PlayerState.PEACEFUL); }
    public boolean hasState() { return h(9); }
    /**
     * Returns the same value as getState, a PlayerState read from position 9.
     */
    public PlayerState getErrorCode() { return getState(); }
}
