/*
 * Builder for UnionInviteRequests with cmd at index 0, inviteeId at 1 and inviteeName at 2, each
 * with get, has, set and clear. setPlayerName and both setHeader overloads are other names that
 * forward to setInviteeName and setCmd, so they write the same indexes. buildPartial hands the
 * builder to the message's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of UnionInviteRequests (see CompactBuilder). */
public final class UnionInviteBuilder extends CompactBuilder<UnionInviteRequests, UnionInviteBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_UnionInviteRequests_fieldAccessorTable; }
    public UnionInviteRequests getDefaultInstanceForType() { return UnionInviteRequests.getDefaultInstance(); }
    public UnionInviteRequests buildPartial() { return new UnionInviteRequests(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public UnionInviteBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public UnionInviteBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder immediately and stores the result at index 0.
     */
    public UnionInviteBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getInviteeId() { return g(1, 0L); }
    public boolean hasInviteeId() { return h(1); }
    public UnionInviteBuilder setInviteeId(long value) { return s(1, value); }
    public UnionInviteBuilder clearInviteeId() { return c(1); }
    public String getInviteeName() { return g(2, ""); }
    public boolean hasInviteeName() { return h(2); }
    public UnionInviteBuilder setInviteeName(String value) { return s(2, value); }
    public UnionInviteBuilder clearInviteeName() { return c(2); }
    /**
     * setPlayerName writes index 2, the invitee name; it does not add a separate field.
     */
    public UnionInviteBuilder setPlayerName(String value) { return setInviteeName(value); }
    /**
     * Both setHeader overloads write the cmd field at index 0.
     */
    public UnionInviteBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public UnionInviteBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
