/*
 * CounterMessageBuilder collects a header message in slot 0 and a long in slot 1. buildPartial
 * copies them into the CounterMessage's own header, count and bitField fields.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of CounterMessage (see CompactBuilder): build() fills the message's own fields. */
public final class CounterMessageBuilder extends CompactBuilder<CounterMessage, CounterMessageBuilder> {
    /**
     * Package-private static factory, so callers outside this package cannot use it.
     */
    static CounterMessageBuilder create() { return new CounterMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_CounterMessage_fieldAccessorTable; }
    public CounterMessage getDefaultInstanceForType() { return CounterMessage.getDefaultInstance(); }
    public CounterMessage buildPartial() {
        CounterMessage result = new CounterMessage(this);
        // Bit 0x1 marks the header slot and 0x2 the count slot, each set only when h reports that
        // slot; with only slot 1 reported, bitField ends as 0x2.
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        // Slot 1 is exposed by the accessors below as MemberId but is copied into result.count.
        result.count = g(1, 0L);
        if (h(1)) bitField |= 0x00000002;
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public CounterMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public CounterMessageBuilder clearHeader() { return c(0); }
    /**
     * Convenience overload: calls build on the given MessageBuilder and stores the result in slot
     * 0.
     */
    public CounterMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public long getMemberId() { return g(1, 0L); }
    public boolean hasMemberId() { return h(1); }
    public CounterMessageBuilder setMemberId(long value) { return s(1, value); }
    public CounterMessageBuilder clearMemberId() { return c(1); }
}
