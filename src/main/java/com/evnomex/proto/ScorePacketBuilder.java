/*
 * Builds ScorePacket values. The header and result code use index-based get, has, set and clear
 * calls. The TerritoryInfo list at index 2 is changed through a and c, and read through l. Indexes
 * and second arguments match ScorePacket, and buildPartial passes this builder to the ScorePacket
 * constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ScorePacket (see CompactBuilder). */
public final class ScorePacketBuilder extends CompactBuilder<ScorePacket, ScorePacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ScorePacket_fieldAccessorTable; }
    public ScorePacket getDefaultInstanceForType() { return ScorePacket.getDefaultInstance(); }
    public ScorePacket buildPartial() { return new ScorePacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ScorePacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ScorePacketBuilder clearCmd() { return c(0); }
    /**
     * Calls value.build() before storing at index 0, so a null builder throws
     * NullPointerException.
     */
    public ScorePacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public ScorePacketBuilder setErrCode(ResultCode value) { return s(1, value); }
    public ScorePacketBuilder clearErrCode() { return c(1); }
    /**
     * Returns the list held at index 2, the same index that setTerris, addTerris and clearTerris
     * touch.
     */
    public List<TerritoryInfo> getTerrisList() { return l(2); }
    public TerritoryInfo getTerris(int index) { return getTerrisList().get(index); }
    public int getTerrisCount() { return l(2).size(); }
    /**
     * Passes a position to a, while addTerris uses the two-argument form of a without one.
     */
    public ScorePacketBuilder setTerris(int index, TerritoryInfo value) { return a(2, index, value); }
    public ScorePacketBuilder addTerris(TerritoryInfo value) { return a(2, value); }
    /**
     * Clears the list with c, the same call the scalar fields use.
     */
    public ScorePacketBuilder clearTerris() { return c(2); }
}
