/*
 * Mutable builder for InviteNoticePacket covering the same five indices: 0 command, 1 and 2
 * inviter id and name, 3 and 4 alliance id and name. Each setter and clearer returns the builder
 * for chaining. buildPartial passes the builder to the message's package-private constructor, and
 * both types use the same BattleStateProto accessor table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of InviteNoticePacket (see CompactBuilder). */
public final class InviteNoticePacketBuilder extends CompactBuilder<InviteNoticePacket, InviteNoticePacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_InviteNoticePacket_fieldAccessorTable; }
    public InviteNoticePacket getDefaultInstanceForType() { return InviteNoticePacket.getDefaultInstance(); }
    public InviteNoticePacket buildPartial() { return new InviteNoticePacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public InviteNoticePacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public InviteNoticePacketBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder immediately and stores the result at index 0, the slot the
     * factory overload writes.
     */
    public InviteNoticePacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getInviterId() { return g(1, 0L); }
    public boolean hasInviterId() { return h(1); }
    /**
     * The inviter id and name live in separate slots, 1 and 2, so setting or clearing one leaves
     * the other as it was.
     */
    public InviteNoticePacketBuilder setInviterId(long value) { return s(1, value); }
    public InviteNoticePacketBuilder clearInviterId() { return c(1); }
    public String getInviterName() { return g(2, ""); }
    public boolean hasInviterName() { return h(2); }
    public InviteNoticePacketBuilder setInviterName(String value) { return s(2, value); }
    public InviteNoticePacketBuilder clearInviterName() { return c(2); }
    /**
     * The alliance pair at indices 3 and 4 follows the same get, has, set and clear pattern as the
     * inviter pair.
     */
    public long getAllianceId() { return g(3, 0L); }
    public boolean hasAllianceId() { return h(3); }
    public InviteNoticePacketBuilder setAllianceId(long value) { return s(3, value); }
    public InviteNoticePacketBuilder clearAllianceId() { return c(3); }
    public String getAllianceName() { return g(4, ""); }
    public boolean hasAllianceName() { return h(4); }
    /**
     * Takes the String as given and passes it to s for index 4.
     */
    public InviteNoticePacketBuilder setAllianceName(String value) { return s(4, value); }
    public InviteNoticePacketBuilder clearAllianceName() { return c(4); }
}
