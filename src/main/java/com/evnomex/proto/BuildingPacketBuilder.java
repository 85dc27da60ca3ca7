/*
 * Collects the five BuildingPacket fields by the same indexes the message reads, then turns itself
 * into a packet through buildPartial. It names the same BattleStateProto accessor table as the
 * message. It has no alias setters, so the packet's alias getters have no matching setters here.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of BuildingPacket (see CompactBuilder). */
public final class BuildingPacketBuilder extends CompactBuilder<BuildingPacket, BuildingPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_BuildingPacket_fieldAccessorTable; }
    public BuildingPacket getDefaultInstanceForType() { return BuildingPacket.getDefaultInstance(); }
    public BuildingPacket buildPartial() { return new BuildingPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public BuildingPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public BuildingPacketBuilder clearCmd() { return c(0); }
    /**
     * Calls build on the given header builder and stores that result at index 0; a null argument
     * throws NullPointerException.
     */
    public BuildingPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public BuildingPacketBuilder setErrCode(ResultCode value) { return s(1, value); }
    public BuildingPacketBuilder clearErrCode() { return c(1); }
    public List<ExtraInfo> getAllyListList() { return l(2); }
    public ExtraInfo getAllyList(int index) { return getAllyListList().get(index); }
    public int getAllyListCount() { return l(2).size(); }
    /**
     * setAllyList passes a position with index 2, while addAllyList passes only the value; both
     * feed the list that getAllyListList and the packet's getItemsList read.
     */
    public BuildingPacketBuilder setAllyList(int index, ExtraInfo value) { return a(2, index, value); }
    public BuildingPacketBuilder addAllyList(ExtraInfo value) { return a(2, value); }
    public BuildingPacketBuilder clearAllyList() { return c(2); }
    public int getCurPage() { return g(3, 0); }
    public boolean hasCurPage() { return h(3); }
    /**
     * The current page and the page total are separate ints at indexes 3 and 4.
     */
    public BuildingPacketBuilder setCurPage(int value) { return s(3, value); }
    public BuildingPacketBuilder clearCurPage() { return c(3); }
    public int getTotalPages() { return g(4, 0); }
    public boolean hasTotalPages() { return h(4); }
    public BuildingPacketBuilder setTotalPages(int value) { return s(4, value); }
    public BuildingPacketBuilder clearTotalPages() { return c(4); }
}
