/*
 * Pairs a nested command message in slot 0 with a repeated HeroInfo member list in slot 1, using
 * BattleStateProto's MemberListMessage accessor table. Building goes through the separate
 * MemberListMessageBuilder, whose buildPartial calls the package-private constructor; parseFrom
 * and toBuilder route through that builder's mergeFrom.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message MemberListMessage: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class MemberListMessage extends CompactMessage {
    /**
     * Single shared instance made by the private no-arg constructor, given out by both
     * default-instance getters.
     */
    private static final MemberListMessage DEFAULT_INSTANCE = new MemberListMessage();

    private MemberListMessage() {
    }

    /**
     * Package-private so MemberListMessageBuilder, in the same package, can construct messages
     * from its state.
     */
    MemberListMessage(MemberListMessageBuilder builder) {
        super(builder);
    }

    public static MemberListMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MemberListMessage getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_MemberListMessage_fieldAccessorTable; }
    public static MemberListMessageBuilder newBuilder() { return new MemberListMessageBuilder(); }
    public static MemberListMessageBuilder newBuilder(MemberListMessage prototype) { return newBuilder().mergeFrom(prototype); }
    public MemberListMessageBuilder newBuilderForType() { return newBuilder(); }
    public MemberListMessageBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each call uses a fresh builder; the byte form declares InvalidProtocolBufferException and
     * the stream form IOException.
     */
    public static MemberListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MemberListMessage parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public List<HeroInfo> getMembersList() { return l(1); }
    /**
     * List.get throws IndexOutOfBoundsException for indexes outside 0 to getMembersCount() minus
     * one.
     */
    public HeroInfo getMembers(int index) { return getMembersList().get(index); }
    public int getMembersCount() { return l(1).size(); }
}
