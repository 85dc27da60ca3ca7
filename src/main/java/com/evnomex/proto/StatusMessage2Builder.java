/*
 * Builds StatusMessage2 values with three fields: a MessageBuilderFactory header in slot 0, a
 * ResultCode status whose fallback is OK in slot 1, and a detail string whose fallback is empty in
 * slot 2. buildPartial also packs which fields were set into a presence mask stored on the
 * message. create() gives package code a fresh builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of StatusMessage2 (see CompactBuilder): build() fills the message's own fields. */
public final class StatusMessage2Builder extends CompactBuilder<StatusMessage2, StatusMessage2Builder> {
    static StatusMessage2Builder create() { return new StatusMessage2Builder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.bindingConfirmAnsFieldAccessorTable; }
    public StatusMessage2 getDefaultInstanceForType() { return StatusMessage2.getDefaultInstance(); }
    public StatusMessage2 buildPartial() {
        StatusMessage2 result = new StatusMessage2(this);
        // Bit 0x1 marks header, 0x2 marks status and 0x4 marks detail. Each value is assigned
        // whether or not it was set, so only the mask records presence. With status and detail set
        // but no header, presenceBits ends as 0x2|0x4 = 0x6.
        int presenceBits = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) presenceBits |= 0x1;
        result.status = g(1, ResultCode.OK);
        if (h(1)) presenceBits |= 0x2;
        result.detail = g(2, "");
        if (h(2)) presenceBits |= 0x4;
        result.presenceBits = presenceBits;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public StatusMessage2Builder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public StatusMessage2Builder clearHeader() { return c(0); }
    public StatusMessage2Builder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getStatus() { return g(1, ResultCode.OK); }
    public boolean hasStatus() { return h(1); }
    public StatusMessage2Builder setStatus(ResultCode value) { return s(1, value); }
    public StatusMessage2Builder clearStatus() { return c(1); }
    public String getDetail() { return g(2, ""); }
    public boolean hasDetail() { return h(2); }
    public StatusMessage2Builder setDetail(String value) { return s(2, value); }
    public StatusMessage2Builder clearDetail() { return c(2); }
}
