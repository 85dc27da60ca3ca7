/*
 * Builds StatusReply messages that carry a MessageBuilderFactory header in slot 0, a ResultCode
 * status whose fallback is OK in slot 1, and an int code whose fallback is 0 in slot 2. Each field
 * has get, has, set and clear accessors. buildPartial constructs the reply from the builder, then
 * writes the three values and a mask of which fields were set directly onto it.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of StatusReply (see CompactBuilder): build() fills the message's own fields. */
public final class StatusReplyBuilder extends CompactBuilder<StatusReply, StatusReplyBuilder> {
    static StatusReplyBuilder create() { return new StatusReplyBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_StatusReply_fieldAccessorTable; }
    public StatusReply getDefaultInstanceForType() { return StatusReply.getDefaultInstance(); }
    public StatusReply buildPartial() {
        StatusReply result = new StatusReply(this);
        // Mask bits are 0x00000001 for header, 0x00000002 for status and 0x00000004 for code. A
        // reply with only code set gets bitField 0x00000004. Header and status are still assigned,
        // so their absence shows only in the mask.
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.status = g(1, ResultCode.OK);
        if (h(1)) bitField |= 0x00000002;
        result.code = g(2, 0);
        if (h(2)) bitField |= 0x00000004;
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public StatusReplyBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public StatusReplyBuilder clearHeader() { return c(0); }
    public StatusReplyBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getStatus() { return g(1, ResultCode.OK); }
    public boolean hasStatus() { return h(1); }
    public StatusReplyBuilder setStatus(ResultCode value) { return s(1, value); }
    public StatusReplyBuilder clearStatus() { return c(1); }
    public int getCode() { return g(2, 0); }
    public boolean hasCode() { return h(2); }
    public StatusReplyBuilder setCode(int value) { return s(2, value); }
    public StatusReplyBuilder clearCode() { return c(2); }
}
