/*
 * Builder for CommanderLuckyEvent holding two strings at descriptor indexes 0 and 1 like the other
 * compact builders; buildPartial also copies them into the message's commander_, luckyGuy_ and
 * bitField0_ fields.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of CommanderLuckyEvent (see CompactBuilder): build() fills the message's own fields. */
public final class CommanderLuckyEventBuilder extends CompactBuilder<CommanderLuckyEvent, CommanderLuckyEventBuilder> {
    static CommanderLuckyEventBuilder create() { return new CommanderLuckyEventBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_CommanderLuckyEvent_fieldAccessorTable; }
    public CommanderLuckyEvent getDefaultInstanceForType() { return CommanderLuckyEvent.getDefaultInstance(); }
    public CommanderLuckyEvent buildPartial() {
        CommanderLuckyEvent result = new CommanderLuckyEvent(this);
        // Presence bits: 0x1 when commander is set, 0x2 when luckyGuy is set.
        int bitField0_ = 0;
        // Unset fields are written as the empty string, so with only luckyGuy set commander_ is ""
        // and bitField0_ ends as 0x2.
        result.commander_ = g(0, "");
        if (h(0)) bitField0_ |= 0x00000001;
        result.luckyGuy_ = g(1, "");
        if (h(1)) bitField0_ |= 0x00000002;
        // Assigned after both checks so the message's mask matches exactly the fields that hold
        // values.
        result.bitField0_ = bitField0_;
        return result;
    }

    public String getCommander() { return g(0, ""); }
    public boolean hasCommander() { return h(0); }
    public CommanderLuckyEventBuilder setCommander(String value) { return s(0, value); }
    public CommanderLuckyEventBuilder clearCommander() { return c(0); }
    public String getLuckyGuy() { return g(1, ""); }
    public boolean hasLuckyGuy() { return h(1); }
    public CommanderLuckyEventBuilder setLuckyGuy(String value) { return s(1, value); }
    public CommanderLuckyEventBuilder clearLuckyGuy() { return c(1); }
}
