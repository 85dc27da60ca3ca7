/*
 * Builds IntValueMessage from a header at index 0 and an int at index 1. Its buildPartial
 * constructs the message and also copies both values and a two-bit presence mask into the
 * message's own fields. create() returns a fresh builder, and the accessor table comes from
 * BattleStateProto.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of IntValueMessage (see CompactBuilder): build() fills the message's own fields. */
public final class IntValueMessageBuilder extends CompactBuilder<IntValueMessage, IntValueMessageBuilder> {
    static IntValueMessageBuilder create() { return new IntValueMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_IntValueMessage_fieldAccessorTable; }
    public IntValueMessage getDefaultInstanceForType() { return IntValueMessage.getDefaultInstance(); }
    public IntValueMessage buildPartial() {
        IntValueMessage result = new IntValueMessage(this);
        // Two-bit mask: 0x1 follows h(0) for the header and 0x2 follows h(1) for the value, so
        // both true gives 3, only the value gives 2, and neither gives 0.
        int bitField0 = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        // This assignment runs whatever h(1) returns, so the mask, not the number, records whether
        // the value was present.
        result.value = g(1, 0);
        if (h(1)) bitField0 |= 0x2;
        result.bitField0 = bitField0;
        return result;
    }

    /**
     * The getters pass the same indices and defaults as the copy in buildPartial, so they show the
     * values it would write.
     */
    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public IntValueMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public IntValueMessageBuilder clearHeader() { return c(0); }
    public IntValueMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public int getValue() { return g(1, 0); }
    public boolean hasValue() { return h(1); }
    public IntValueMessageBuilder setValue(int value) { return s(1, value); }
    public IntValueMessageBuilder clearValue() { return c(1); }
}
