/*
 * Writes the five slots of AllianceEventsResponse: the header at 0, the error code at 1 with
 * fallback OK, the BattleState list at 2, the current page at 3 and the total pages at 4.
 * buildPartial hands the whole builder to the message constructor. The getters here use the same
 * slot numbers and fallbacks as the message, so a built response reads back what was set.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of AllianceEventsResponse (see CompactBuilder). */
public final class AllianceEventsResponseBuilder extends CompactBuilder<AllianceEventsResponse, AllianceEventsResponseBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AllianceEventsResponse_fieldAccessorTable; }
    public AllianceEventsResponse getDefaultInstanceForType() { return AllianceEventsResponse.getDefaultInstance(); }
    /**
     * No presence mask or field copy is made here; the AllianceEventsResponse constructor receives
     * this builder.
     */
    public AllianceEventsResponse buildPartial() { return new AllianceEventsResponse(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public AllianceEventsResponseBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public AllianceEventsResponseBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the MessageBuilder before storing it in slot 0, so a null argument throws
     * before the slot changes.
     */
    public AllianceEventsResponseBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public AllianceEventsResponseBuilder setErrCode(ResultCode value) { return s(1, value); }
    public AllianceEventsResponseBuilder clearErrCode() { return c(1); }
    public List<BattleState> getAllyEventsList() { return l(2); }
    public BattleState getAllyEvents(int index) { return getAllyEventsList().get(index); }
    public int getAllyEventsCount() { return l(2).size(); }
    /**
     * setAllyEvents passes an index to replace a position in slot 2, while addAllyEvents passes no
     * index and adds to the same slot.
     */
    public AllianceEventsResponseBuilder setAllyEvents(int index, BattleState value) { return a(2, index, value); }
    public AllianceEventsResponseBuilder addAllyEvents(BattleState value) { return a(2, value); }
    public AllianceEventsResponseBuilder clearAllyEvents() { return c(2); }
    public int getCurPage() { return g(3, 0); }
    public boolean hasCurPage() { return h(3); }
    /**
     * This class does not check the current page against the total pages; both are stored as
     * passed.
     */
    public AllianceEventsResponseBuilder setCurPage(int value) { return s(3, value); }
    public AllianceEventsResponseBuilder clearCurPage() { return c(3); }
    public int getTotalPages() { return g(4, 0); }
    public boolean hasTotalPages() { return h(4); }
    public AllianceEventsResponseBuilder setTotalPages(int value) { return s(4, value); }
    public AllianceEventsResponseBuilder clearTotalPages() { return c(4); }
}
