/*
 * Notice message holding a command header, an inviter id and name, and an alliance id and name at
 * indices 0 to 4. Long fields pass 0L and string fields pass the empty string as their defaults,
 * and each getter has a has method on the same index. It is produced by InviteNoticePacketBuilder
 * through newBuilder, toBuilder or parseFrom, and its accessor table comes from BattleStateProto.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message InviteNoticePacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class InviteNoticePacket extends CompactMessage {
    /**
     * Shared instance returned by both default getters and by
     * InviteNoticePacketBuilder.getDefaultInstanceForType.
     */
    private static final InviteNoticePacket DEFAULT_INSTANCE = new InviteNoticePacket();

    private InviteNoticePacket() {
    }

    /**
     * Reached from InviteNoticePacketBuilder.buildPartial, which passes itself in.
     */
    InviteNoticePacket(InviteNoticePacketBuilder builder) {
        super(builder);
    }

    public static InviteNoticePacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public InviteNoticePacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_InviteNoticePacket_fieldAccessorTable; }
    public static InviteNoticePacketBuilder newBuilder() { return new InviteNoticePacketBuilder(); }
    public static InviteNoticePacketBuilder newBuilder(InviteNoticePacket prototype) { return newBuilder().mergeFrom(prototype); }
    public InviteNoticePacketBuilder newBuilderForType() { return newBuilder(); }
    public InviteNoticePacketBuilder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a fresh builder and then calls buildParsed, so an exception from
     * either step reaches the caller.
     */
    public static InviteNoticePacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static InviteNoticePacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getInviterId() { return g(1, 0L); }
    public boolean hasInviterId() { return h(1); }
    public String getInviterName() { return g(2, ""); }
    public boolean hasInviterName() { return h(2); }
    /**
     * The alliance fields start at index 3, after the command slot and the two inviter slots.
     */
    public long getAllianceId() { return g(3, 0L); }
    public boolean hasAllianceId() { return h(3); }
    public String getAllianceName() { return g(4, ""); }
    public boolean hasAllianceName() { return h(4); }
}
