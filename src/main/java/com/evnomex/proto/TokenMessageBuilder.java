/*
 * Builds TokenMessage values with a header, a token and a secret in slots 0 to 2. Unlike the other
 * builders here, buildPartial does more than call the constructor: it assigns what g gives for
 * each slot to the message's own fields and packs the result of h for each slot into a bit mask.
 * The accessor table comes from LoginProto.bindingConfirmFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of TokenMessage (see CompactBuilder): build() fills the message's own fields. */
public final class TokenMessageBuilder extends CompactBuilder<TokenMessage, TokenMessageBuilder> {
    /**
     * Package-private factory that does the same as the implicit constructor.
     */
    static TokenMessageBuilder create() { return new TokenMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.bindingConfirmFieldAccessorTable; }
    public TokenMessage getDefaultInstanceForType() { return TokenMessage.getDefaultInstance(); }
    public TokenMessage buildPartial() {
        TokenMessage result = new TokenMessage(this);
        // Bit 0x1 stands for the header, 0x2 for the token and 0x4 for the secret; when h reports
        // slots 1 and 2 but not 0, the mask is 0x2 | 0x4 = 0x6.
        int presenceBits = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) presenceBits |= 0x1;
        result.token = g(1, "");
        if (h(1)) presenceBits |= 0x2;
        result.secret = g(2, "");
        if (h(2)) presenceBits |= 0x4;
        // Stored only after all three checks, so the mask matches the builder's state at this
        // call.
        result.presenceBits = presenceBits;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public TokenMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public TokenMessageBuilder clearHeader() { return c(0); }
    /**
     * Calls value.build() before storing, so a null value raises NullPointerException here.
     */
    public TokenMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public String getToken() { return g(1, ""); }
    public boolean hasToken() { return h(1); }
    public TokenMessageBuilder setToken(String value) { return s(1, value); }
    public TokenMessageBuilder clearToken() { return c(1); }
    public String getSecret() { return g(2, ""); }
    public boolean hasSecret() { return h(2); }
    public TokenMessageBuilder setSecret(String value) { return s(2, value); }
    public TokenMessageBuilder clearSecret() { return c(2); }
}
