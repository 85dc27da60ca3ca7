/*
 * Writes slot 0, the command message, and slot 1, the long player id, then builds a PlayerIdMsg by
 * passing itself to the message's package-private constructor. setHeader, in both its forms,
 * forwards to setCmd and so writes slot 0.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of PlayerIdMsg (see CompactBuilder). */
public final class PlayerIdMsgBuilder extends CompactBuilder<PlayerIdMsg, PlayerIdMsgBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.techFieldAccessorTable; }
    public PlayerIdMsg getDefaultInstanceForType() { return PlayerIdMsg.getDefaultInstance(); }
    public PlayerIdMsg buildPartial() { return new PlayerIdMsg(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public PlayerIdMsgBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public PlayerIdMsgBuilder clearCmd() { return c(0); }
    /**
     * The MessageBuilder is built at the call, so a null argument throws NullPointerException.
     */
    public PlayerIdMsgBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public PlayerIdMsgBuilder setPlayerId(long value) { return s(1, value); }
    public PlayerIdMsgBuilder clearPlayerId() { return c(1); }
    /**
     * A second name only; it adds no slot.
     */
    public PlayerIdMsgBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public PlayerIdMsgBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
