/*
 * Collects a header message, a ResultCode and two lists of long ids into slots 0 to 3, and
 * buildPartial copies them into a new PairListMessage's own fields. The two scalar slots also set
 * presence bits in bitField0, while the two list slots carry no bit. The getters, setters and
 * adders below use the same slot numbers that buildPartial reads, so renumbering a slot means
 * changing both places together.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of PairListMessage (see CompactBuilder): build() fills the message's own fields. */
public final class PairListMessageBuilder extends CompactBuilder<PairListMessage, PairListMessageBuilder> {
    /**
     * Package-level factory; it simply calls the implicit constructor.
     */
    static PairListMessageBuilder create() { return new PairListMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_PairListMessage_fieldAccessorTable; }
    public PairListMessage getDefaultInstanceForType() { return PairListMessage.getDefaultInstance(); }
    public PairListMessage buildPartial() {
        PairListMessage result = new PairListMessage(this);
        // Bits are gathered in a local and written to result only at the end; for example, header
        // set and result unset gives 0x1, and both set give 0x3.
        int bitField0 = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        result.result = g(1, ResultCode.OK);
        if (h(1)) bitField0 |= 0x2;
        // Only the scalar slots get a bit; the two id lists are assigned with no presence flag.
        result.ids = l(2);
        result.otherIds = l(3);
        result.bitField0 = bitField0;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public PairListMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public PairListMessageBuilder clearHeader() { return c(0); }
    public PairListMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getResult() { return g(1, ResultCode.OK); }
    public boolean hasResult() { return h(1); }
    public PairListMessageBuilder setResult(ResultCode value) { return s(1, value); }
    public PairListMessageBuilder clearResult() { return c(1); }
    public List<Long> getIdsList() { return l(2); }
    /**
     * Unboxes the Long taken from the list; an index outside 0 to getIdsCount()-1 throws
     * IndexOutOfBoundsException under the List contract.
     */
    public long getIds(int index) { return getIdsList().get(index); }
    public int getIdsCount() { return l(2).size(); }
    public PairListMessageBuilder setIds(int index, long value) { return a(2, index, value); }
    public PairListMessageBuilder addIds(long value) { return a(2, value); }
    public PairListMessageBuilder clearIds() { return c(2); }
    public List<Long> getOtherIdsList() { return l(3); }
    public long getOtherIds(int index) { return getOtherIdsList().get(index); }
    public int getOtherIdsCount() { return l(3).size(); }
    public PairListMessageBuilder setOtherIds(int index, long value) { return a(3, index, value); }
    public PairListMessageBuilder addOtherIds(long value) { return a(3, value); }
    public PairListMessageBuilder clearOtherIds() { return c(3); }
    /**
     * The Iterable overload goes through aa rather than a, and differs from addIds(long) only by
     * its parameter type.
     */
    public PairListMessageBuilder addIds(Iterable<? extends Long> values) { return aa(2, values); }
    public PairListMessageBuilder addOtherIds(Iterable<? extends Long> values) { return aa(3, values); }
}
