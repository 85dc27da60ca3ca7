/*
 * Builder for TextNumberMessage holding a header (slot 0), a long number (slot 1) and a text
 * string (slot 2), with several alias setters that forward to these three. Its buildPartial does
 * more than pass itself to the constructor: it also copies each slot into the message's own fields
 * and records which slots were present in a bit mask. Fields resolve through BattleStateProto's
 * JoinUnionRequest accessor table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TextNumberMessage (see CompactBuilder): build() fills the message's own fields. */
public final class JoinUnionRequestBuilder extends CompactBuilder<TextNumberMessage, JoinUnionRequestBuilder> {
    /**
     * Package-private factory equal to calling the constructor directly.
     */
    static JoinUnionRequestBuilder create() { return new JoinUnionRequestBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_JoinUnionRequest_fieldAccessorTable; }
    public TextNumberMessage getDefaultInstanceForType() { return TextNumberMessage.getDefaultInstance(); }
    public TextNumberMessage buildPartial() {
        TextNumberMessage result = new TextNumberMessage(this);
        // Presence bits: 0x1 for header, 0x2 for number, 0x4 for text; with header and text set
        // but not number, the mask ends as 0x1 | 0x4 = 0x5.
        int bitField0 = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        // Each field is copied whether or not its slot is present; only the mask tells a set 0L
        // number apart from one never set.
        result.number = g(1, 0L);
        if (h(1)) bitField0 |= 0x2;
        result.text = g(2, "");
        if (h(2)) bitField0 |= 0x4;
        // The mask is stored after all three copies, and adding a slot means adding both its copy
        // and its bit here.
        result.bitField0 = bitField0;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public JoinUnionRequestBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public JoinUnionRequestBuilder clearHeader() { return c(0); }
    public JoinUnionRequestBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public long getNumber() { return g(1, 0L); }
    public boolean hasNumber() { return h(1); }
    public JoinUnionRequestBuilder setNumber(long value) { return s(1, value); }
    public JoinUnionRequestBuilder clearNumber() { return c(1); }
    public String getText() { return g(2, ""); }
    public boolean hasText() { return h(2); }
    public JoinUnionRequestBuilder setText(String value) { return s(2, value); }
    public JoinUnionRequestBuilder clearText() { return c(2); }
    /**
     * Aliases: setAllianceId writes number, setCmd and setMessage write header, and setName and
     * setUnionId write text.
     */
    public JoinUnionRequestBuilder setAllianceId(long value) { return setNumber(value); }
    public JoinUnionRequestBuilder setCmd(MessageBuilderFactory value) { return setHeader(value); }
    public JoinUnionRequestBuilder setCmd(MessageBuilder value) { return setHeader(value); }
    public JoinUnionRequestBuilder setMessage(MessageBuilderFactory value) { return setHeader(value); }
    public JoinUnionRequestBuilder setMessage(MessageBuilder value) { return setHeader(value); }
    public JoinUnionRequestBuilder setName(String value) { return setText(value); }
    public JoinUnionRequestBuilder setUnionId(String value) { return setText(value); }
}
