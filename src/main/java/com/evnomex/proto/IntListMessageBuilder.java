/*
 * Builds IntListMessage from a header at index 0 and a repeated int list at index 1. Its
 * buildPartial also copies the header, the list and a presence mask into fields of the new
 * message. create() is the package-level way to get a fresh builder. The accessor table comes from
 * BattleStateProto.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of IntListMessage (see CompactBuilder): build() fills the message's own fields. */
public final class IntListMessageBuilder extends CompactBuilder<IntListMessage, IntListMessageBuilder> {
    static IntListMessageBuilder create() { return new IntListMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_IntListMessage_fieldAccessorTable; }
    public IntListMessage getDefaultInstanceForType() { return IntListMessage.getDefaultInstance(); }
    public IntListMessage buildPartial() {
        IntListMessage result = new IntListMessage(this);
        // Presence mask: bit 0x1 is set only when h(0) is true, so a set header gives bitField 1
        // and an unset one gives 0. The repeated list gets no bit.
        int bitField = 0;
        // The header is assigned whether or not h(0) is true; only the mask records the result of
        // h(0).
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        // The message gets the list that l(1) returns, and no copy is made at this step.
        result.values = l(1);
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public IntListMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public IntListMessageBuilder clearHeader() { return c(0); }
    public IntListMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public List<Integer> getValuesList() { return l(1); }
    /**
     * The Integer from the list is unboxed into an int, and an index past getValuesCount() - 1
     * throws IndexOutOfBoundsException.
     */
    public int getValues(int index) { return getValuesList().get(index); }
    public int getValuesCount() { return l(1).size(); }
    public IntListMessageBuilder setValues(int index, int value) { return a(1, index, value); }
    public IntListMessageBuilder addValues(int value) { return a(1, value); }
    public IntListMessageBuilder clearValues() { return c(1); }
}
