/*
 * Assembles a LongValueMessage from a header at index 0 and a long number at index 1. buildPartial
 * copies both values onto the new message and records which were set in a two-bit mask. The
 * accessors and buildPartial must use the same indices and second arguments.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of LongValueMessage (see CompactBuilder): build() fills the message's own fields. */
public final class LongValueMessageBuilder extends CompactBuilder<LongValueMessage, LongValueMessageBuilder> {
    /**
     * Package-private factory, so only code in com.evnomex.proto obtains a builder this way.
     */
    static LongValueMessageBuilder create() { return new LongValueMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_LongValueMessage_fieldAccessorTable; }
    public LongValueMessage getDefaultInstanceForType() { return LongValueMessage.getDefaultInstance(); }
    /**
     * With only the number set, bitField0 is 0x2. With both values set it is 0x1 | 0x2 = 0x3. With
     * neither set it is 0, and the message still receives whatever g returns for the header
     * default instance and 0L.
     */
    public LongValueMessage buildPartial() {
        LongValueMessage result = new LongValueMessage(this);
        int bitField0 = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        result.number = g(1, 0L);
        if (h(1)) bitField0 |= 0x2;
        result.bitField0 = bitField0;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public LongValueMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public LongValueMessageBuilder clearHeader() { return c(0); }
    /**
     * build() runs on the argument at once, so a null builder throws NullPointerException.
     */
    public LongValueMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public long getNumber() { return g(1, 0L); }
    public boolean hasNumber() { return h(1); }
    public LongValueMessageBuilder setNumber(long value) { return s(1, value); }
    public LongValueMessageBuilder clearNumber() { return c(1); }
}
