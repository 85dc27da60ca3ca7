/*
 * Assembles an ActionResult3 from four indexed slots: a position header at slot 0, a result code
 * at slot 1, and two lists of long ids at slots 2 and 3. Every setter, adder and clearer passes
 * its slot number through to the inherited helpers, and buildPartial copies the four slots into a
 * new ActionResult3 together with a presence mask. Several methods are second names for the same
 * slot: addIds and addOtherIds reach slots 2 and 3 just as addAcceptees and addRejectees do, and
 * setHeader reaches slot 0 like setPosition.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ActionResult3 (see CompactBuilder): build() fills the message's own fields. */
public final class AcceptListRespBuilder extends CompactBuilder<ActionResult3, AcceptListRespBuilder> {
    /**
     * Package-level factory that gives the same result as the constructor: a builder with no slot
     * set.
     */
    static AcceptListRespBuilder create() { return new AcceptListRespBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.actionResult3FieldAccessorTable; }
    public ActionResult3 getDefaultInstanceForType() { return ActionResult3.getDefaultInstance(); }
    /**
     * Only slots 0 and 1 get a bit in the mask; the lists at slots 2 and 3 carry none. For
     * example, with a code set but no position, h(0) is false and h(1) true, so bitField ends as
     * 0x2; with both set it ends as 0x3.
     */
    public ActionResult3 buildPartial() {
        ActionResult3 result = new ActionResult3(this);
        int bitField = 0;
        result.position = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.code = g(1, ResultCode.OK);
        if (h(1)) bitField |= 0x00000002;
        result.ids = l(2);
        result.values = l(3);
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getPosition() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasPosition() { return h(0); }
    public AcceptListRespBuilder setPosition(MessageBuilderFactory value) { return s(0, value); }
    public AcceptListRespBuilder clearPosition() { return c(0); }
    /**
     * Stores the result of value.build() in slot 0, so a null MessageBuilder throws
     * NullPointerException here before anything is stored.
     */
    public AcceptListRespBuilder setPosition(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getCode() { return g(1, ResultCode.OK); }
    public boolean hasCode() { return h(1); }
    public AcceptListRespBuilder setCode(ResultCode value) { return s(1, value); }
    public AcceptListRespBuilder clearCode() { return c(1); }
    public List<Long> getAccepteesList() { return l(2); }
    /**
     * The index must lie from 0 to getAccepteesCount() minus one, as List.get requires;
     * getRejectees has the same range over slot 3.
     */
    public long getAcceptees(int index) { return getAccepteesList().get(index); }
    public int getAccepteesCount() { return l(2).size(); }
    public AcceptListRespBuilder setAcceptees(int index, long value) { return a(2, index, value); }
    public AcceptListRespBuilder addAcceptees(long value) { return a(2, value); }
    public AcceptListRespBuilder clearAcceptees() { return c(2); }
    public List<Long> getRejecteesList() { return l(3); }
    public long getRejectees(int index) { return getRejecteesList().get(index); }
    public int getRejecteesCount() { return l(3).size(); }
    public AcceptListRespBuilder setRejectees(int index, long value) { return a(3, index, value); }
    public AcceptListRespBuilder addRejectees(long value) { return a(3, value); }
    public AcceptListRespBuilder clearRejectees() { return c(3); }
    public AcceptListRespBuilder addIds(long value) { return addAcceptees(value); }
    public AcceptListRespBuilder addOtherIds(long value) { return addRejectees(value); }
    /**
     * The Iterable overloads hand a whole collection to slot 2 or 3 in one call, while the
     * single-value addIds and addOtherIds route through addAcceptees and addRejectees.
     */
    public AcceptListRespBuilder addIds(Iterable<? extends Long> values) { return aa(2, values); }
    public AcceptListRespBuilder addOtherIds(Iterable<? extends Long> values) { return aa(3, values); }
    public AcceptListRespBuilder setHeader(MessageBuilderFactory value) { return setPosition(value); }
    public AcceptListRespBuilder setHeader(MessageBuilder value) { return setPosition(value); }
}
