/*
 * Builds RequestMessage values over five slots: header, status, name, label and payload. Unlike
 * builders that hand themselves to the message constructor and stop there, buildPartial also
 * copies each slot into the message's own fields and records in a bit mask which slots were set.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of RequestMessage (see CompactBuilder): build() fills the message's own fields. */
public final class RequestMessageBuilder extends CompactBuilder<RequestMessage, RequestMessageBuilder> {
    static RequestMessageBuilder create() { return new RequestMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.authenticationFieldAccessorTable; }
    public RequestMessage getDefaultInstanceForType() { return RequestMessage.getDefaultInstance(); }
    /**
     * Example: with only header and name set, presenceBits becomes 0x1 | 0x4 = 0x5, while status
     * still gets ResultCode.OK as its default and label gets the empty string.
     */
    public RequestMessage buildPartial() {
        RequestMessage result = new RequestMessage(this);
        // Bit n stands for slot n, from 0x1 for header up to 0x10 for payload. The bits come from
        // h, but each field's value is copied whether or not its bit ends up set.
        int presenceBits = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) presenceBits |= 0x1;
        result.status = g(1, ResultCode.OK);
        if (h(1)) presenceBits |= 0x2;
        result.name = g(2, "");
        if (h(2)) presenceBits |= 0x4;
        result.label = g(3, "");
        if (h(3)) presenceBits |= 0x8;
        result.payload = g(4, LoginInfo.getDefaultInstance());
        if (h(4)) presenceBits |= 0x10;
        // Stored last, after all five fields are copied, so the mask describes the values just
        // written.
        result.presenceBits = presenceBits;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public RequestMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public RequestMessageBuilder clearHeader() { return c(0); }
    public RequestMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getStatus() { return g(1, ResultCode.OK); }
    public boolean hasStatus() { return h(1); }
    public RequestMessageBuilder setStatus(ResultCode value) { return s(1, value); }
    public RequestMessageBuilder clearStatus() { return c(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public RequestMessageBuilder setName(String value) { return s(2, value); }
    public RequestMessageBuilder clearName() { return c(2); }
    public String getLabel() { return g(3, ""); }
    public boolean hasLabel() { return h(3); }
    public RequestMessageBuilder setLabel(String value) { return s(3, value); }
    public RequestMessageBuilder clearLabel() { return c(3); }
    public LoginInfo getPayload() { return g(4, LoginInfo.getDefaultInstance()); }
    public boolean hasPayload() { return h(4); }
    public RequestMessageBuilder setPayload(LoginInfo value) { return s(4, value); }
    public RequestMessageBuilder clearPayload() { return c(4); }
}
