/*
 * Fills an AllianceEventsRequestFactory request with four slots. Slot 0 holds the command header,
 * slot 1 the star level with fallback AES_UNKNOWN, slot 2 the page number and slot 3 the maximum
 * count, both falling back to 0. buildPartial passes the builder itself to the message constructor
 * instead of copying fields. setMessage and setStarLevel are second names that forward to setCmd
 * and setXstar, so they write the same slots.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of AllianceEventsRequestFactory (see CompactBuilder). */
public final class AllianceEventsRequestBuilder extends CompactBuilder<AllianceEventsRequestFactory, AllianceEventsRequestBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AllianceEventsRequestFactory_fieldAccessorTable; }
    public AllianceEventsRequestFactory getDefaultInstanceForType() { return AllianceEventsRequestFactory.getDefaultInstance(); }
    /**
     * Each slot value reaches the message through the constructor, which receives this builder; no
     * presence mask is computed in this class.
     */
    public AllianceEventsRequestFactory buildPartial() { return new AllianceEventsRequestFactory(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public AllianceEventsRequestBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public AllianceEventsRequestBuilder clearCmd() { return c(0); }
    public AllianceEventsRequestBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    /**
     * AES_UNKNOWN is the fallback for slot 1, matching the message's getXstar.
     */
    public StarLevel getXstar() { return g(1, StarLevel.AES_UNKNOWN); }
    public boolean hasXstar() { return h(1); }
    public AllianceEventsRequestBuilder setXstar(StarLevel value) { return s(1, value); }
    public AllianceEventsRequestBuilder clearXstar() { return c(1); }
    /**
     * This class does not check the range of the page number or the maximum count; any int passed
     * is handed to s as given.
     */
    public int getPageNo() { return g(2, 0); }
    public boolean hasPageNo() { return h(2); }
    public AllianceEventsRequestBuilder setPageNo(int value) { return s(2, value); }
    public AllianceEventsRequestBuilder clearPageNo() { return c(2); }
    public int getMaxCount() { return g(3, 0); }
    public boolean hasMaxCount() { return h(3); }
    public AllianceEventsRequestBuilder setMaxCount(int value) { return s(3, value); }
    public AllianceEventsRequestBuilder clearMaxCount() { return c(3); }
    public AllianceEventsRequestBuilder setMessage(MessageBuilderFactory value) { return setCmd(value); }
    /**
     * Forwards to the MessageBuilder overload of setCmd, which builds the argument before storing
     * it in slot 0.
     */
    public AllianceEventsRequestBuilder setMessage(MessageBuilder value) { return setCmd(value); }
    public AllianceEventsRequestBuilder setStarLevel(StarLevel value) { return setXstar(value); }
}
