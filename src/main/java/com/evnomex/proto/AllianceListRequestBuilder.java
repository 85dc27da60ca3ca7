/*
 * Fills an AllianceListRequestFactory request with three slots: the command header at 0, the page
 * number at 1 and the maximum count at 2, both ints falling back to 0. buildPartial hands the
 * builder to the message constructor. setPage forwards to setPageNo, and both setMessage and
 * setHeader forward to setCmd, so every header write lands in slot 0.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of AllianceListRequestFactory (see CompactBuilder). */
public final class AllianceListRequestBuilder extends CompactBuilder<AllianceListRequestFactory, AllianceListRequestBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AllianceListRequestFactory_fieldAccessorTable; }
    public AllianceListRequestFactory getDefaultInstanceForType() { return AllianceListRequestFactory.getDefaultInstance(); }
    /**
     * No fields are copied here; the message constructor receives this builder.
     */
    public AllianceListRequestFactory buildPartial() { return new AllianceListRequestFactory(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public AllianceListRequestBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public AllianceListRequestBuilder clearCmd() { return c(0); }
    public AllianceListRequestBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    /**
     * The page number and maximum count are stored as passed, with no range check in this class.
     */
    public int getPageNo() { return g(1, 0); }
    public boolean hasPageNo() { return h(1); }
    public AllianceListRequestBuilder setPageNo(int value) { return s(1, value); }
    public AllianceListRequestBuilder clearPageNo() { return c(1); }
    public int getMaxCount() { return g(2, 0); }
    public boolean hasMaxCount() { return h(2); }
    public AllianceListRequestBuilder setMaxCount(int value) { return s(2, value); }
    public AllianceListRequestBuilder clearMaxCount() { return c(2); }
    public AllianceListRequestBuilder setPage(int value) { return setPageNo(value); }
    public AllianceListRequestBuilder setMessage(MessageBuilderFactory value) { return setCmd(value); }
    public AllianceListRequestBuilder setMessage(MessageBuilder value) { return setCmd(value); }
    /**
     * Despite its name, this forwards to setCmd; this builder has no separate header slot.
     */
    public AllianceListRequestBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public AllianceListRequestBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
