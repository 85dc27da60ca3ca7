/*
 * Assembles TerraInfoPacket values over the same BattleStateProto accessor table and the same four
 * positions the message reads: command 0, result code 1, territory 2 and info 3. Every setter and
 * clear returns this builder so calls chain. buildPartial passes the builder to the
 * TerraInfoPacket constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TerraInfoPacket (see CompactBuilder). */
public final class TerraInfoPacketBuilder extends CompactBuilder<TerraInfoPacket, TerraInfoPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TerraInfoPacket_fieldAccessorTable; }
    public TerraInfoPacket getDefaultInstanceForType() { return TerraInfoPacket.getDefaultInstance(); }
    public TerraInfoPacket buildPartial() { return new TerraInfoPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public TerraInfoPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public TerraInfoPacketBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder, then stores the result at position 0 like the other setCmd;
     * a null argument throws NullPointerException from value.build().
     */
    public TerraInfoPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public TerraInfoPacketBuilder setErrCode(ResultCode value) { return s(1, value); }
    public TerraInfoPacketBuilder clearErrCode() { return c(1); }
    public TerritoryInfo getTerra() { return g(2, TerritoryInfo.getDefaultInstance()); }
    public boolean hasTerra() { return h(2); }
    /**
     * Takes an already built TerritoryInfo, so a TerritoryInfoBuilder has to be built before it is
     * passed here.
     */
    public TerraInfoPacketBuilder setTerra(TerritoryInfo value) { return s(2, value); }
    public TerraInfoPacketBuilder clearTerra() { return c(2); }
    public String getInfo() { return g(3, ""); }
    public boolean hasInfo() { return h(3); }
    public TerraInfoPacketBuilder setInfo(String value) { return s(3, value); }
    public TerraInfoPacketBuilder clearInfo() { return c(3); }
}
