/*
 * Builder of StatusMessage over the ResultMessage accessor table in BattleStateProto, holding a
 * roster header, a ResultCode and an ExtraInfo in slots 0 to 2. buildPartial copies each slot into
 * a named message field and records which were present in bitField0. create() is the
 * package-private factory.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of StatusMessage (see CompactBuilder): build() fills the message's own fields. */
public final class ResultMessageBuilder extends CompactBuilder<StatusMessage, ResultMessageBuilder> {
    static ResultMessageBuilder create() { return new ResultMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ResultMessage_fieldAccessorTable; }
    public StatusMessage getDefaultInstanceForType() { return StatusMessage.getDefaultInstance(); }
    /**
     * Copies the three slots into StatusMessage fields and sets 0x1, 0x2 and 0x4 for each slot
     * whose h check is true. For example, with only status and extra present, bitField0 ends as
     * 0x6.
     */
    public StatusMessage buildPartial() {
        StatusMessage result = new StatusMessage(this);
        int bitField0 = 0;
        result.roster = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        result.status = g(1, ResultCode.OK);
        if (h(1)) bitField0 |= 0x2;
        result.extra = g(2, ExtraInfo.getDefaultInstance());
        if (h(2)) bitField0 |= 0x4;
        result.bitField0 = bitField0;
        return result;
    }

    public MessageBuilderFactory getRoster() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasRoster() { return h(0); }
    public ResultMessageBuilder setRoster(MessageBuilderFactory value) { return s(0, value); }
    public ResultMessageBuilder clearRoster() { return c(0); }
    /**
     * Builds the given MessageBuilder before storing it in slot 0; a null argument throws
     * NullPointerException at value.build().
     */
    public ResultMessageBuilder setRoster(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getStatus() { return g(1, ResultCode.OK); }
    public boolean hasStatus() { return h(1); }
    public ResultMessageBuilder setStatus(ResultCode value) { return s(1, value); }
    public ResultMessageBuilder clearStatus() { return c(1); }
    public ExtraInfo getExtra() { return g(2, ExtraInfo.getDefaultInstance()); }
    public boolean hasExtra() { return h(2); }
    public ResultMessageBuilder setExtra(ExtraInfo value) { return s(2, value); }
    public ResultMessageBuilder clearExtra() { return c(2); }
}
