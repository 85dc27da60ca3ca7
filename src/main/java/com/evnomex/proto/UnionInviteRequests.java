/*
 * Protocol message that reads the three fields UnionInviteBuilder writes: cmd at index 0,
 * inviteeId at 1 and inviteeName at 2. New messages come from the builder's buildPartial through
 * the package-private constructor, from the shared default instance, or from parseFrom, which
 * merges input into a fresh builder and calls buildParsed. Message and builder return the same
 * BattleStateProto accessor table, so their getters must stay in step.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message UnionInviteRequests: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class UnionInviteRequests extends CompactMessage {
    /**
     * Shared empty instance built once by the private constructor and returned by both
     * default-instance methods.
     */
    private static final UnionInviteRequests DEFAULT_INSTANCE = new UnionInviteRequests();

    private UnionInviteRequests() {
    }

    UnionInviteRequests(UnionInviteBuilder builder) {
        super(builder);
    }

    public static UnionInviteRequests getDefaultInstance() { return DEFAULT_INSTANCE; }
    public UnionInviteRequests getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_UnionInviteRequests_fieldAccessorTable; }
    public static UnionInviteBuilder newBuilder() { return new UnionInviteBuilder(); }
    /**
     * Copies a message by merging it into an empty builder; toBuilder passes this message.
     */
    public static UnionInviteBuilder newBuilder(UnionInviteRequests prototype) { return newBuilder().mergeFrom(prototype); }
    public UnionInviteBuilder newBuilderForType() { return newBuilder(); }
    public UnionInviteBuilder toBuilder() { return newBuilder(this); }
    /**
     * The byte array parse declares InvalidProtocolBufferException; the stream parse below
     * declares the wider IOException.
     */
    public static UnionInviteRequests parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static UnionInviteRequests parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * inviteeId passes long 0L and inviteeName an empty string as default arguments, the same
     * values UnionInviteBuilder uses.
     */
    public long getInviteeId() { return g(1, 0L); }
    public boolean hasInviteeId() { return h(1); }
    public String getInviteeName() { return g(2, ""); }
    public boolean hasInviteeName() { return h(2); }
}
