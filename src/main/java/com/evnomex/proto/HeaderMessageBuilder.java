/*
 * Builds a HeaderMessage from two slots, 0 a header message and 1 a LoginInfo payload, using
 * LoginProto's accountReq accessor table. buildPartial copies both into result and records their
 * has-checks in presenceBits.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of HeaderMessage (see CompactBuilder): build() fills the message's own fields. */
public final class HeaderMessageBuilder extends CompactBuilder<HeaderMessage, HeaderMessageBuilder> {
    /**
     * Package-private shortcut for the implicit public constructor.
     */
    static HeaderMessageBuilder create() { return new HeaderMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.accountReqFieldAccessorTable; }
    public HeaderMessage getDefaultInstanceForType() { return HeaderMessage.getDefaultInstance(); }
    public HeaderMessage buildPartial() {
        HeaderMessage result = new HeaderMessage(this);
        int presenceBits = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) presenceBits |= 0x1;
        result.payload = g(1, LoginInfo.getDefaultInstance());
        if (h(1)) presenceBits |= 0x2;
        // presenceBits ranges from 0 to 3: a header alone gives 0x1, a payload alone 0x2, and both
        // 0x3.
        result.presenceBits = presenceBits;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public HeaderMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public HeaderMessageBuilder clearHeader() { return c(0); }
    /**
     * Calls build() first, so a null builder throws NullPointerException.
     */
    public HeaderMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public LoginInfo getPayload() { return g(1, LoginInfo.getDefaultInstance()); }
    public boolean hasPayload() { return h(1); }
    public HeaderMessageBuilder setPayload(LoginInfo value) { return s(1, value); }
    public HeaderMessageBuilder clearPayload() { return c(1); }
    /**
     * Same pattern for the payload: the LoginInfoBuilder is built before being stored in slot 1,
     * and a null argument throws NullPointerException.
     */
    public HeaderMessageBuilder setPayload(LoginInfoBuilder value) { return s(1, value.build()); }
}
