/*
 * Carries a command message in slot 0 and a long player id in slot 1, under
 * ProtoPlayer.techFieldAccessorTable, the same table PlayerIdMsgBuilder returns. Messages come
 * from the builder's buildPartial through the package-private constructor, from the shared
 * default, or from parseFrom. parseFrom merges bytes or a stream into a fresh builder and finishes
 * with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message PlayerIdMsg: a compact message (see CompactMessage) over the descriptor of PlayerInfoReq in ProtoPlayer. */
public final class PlayerIdMsg extends CompactMessage {
    private static final PlayerIdMsg DEFAULT_INSTANCE = new PlayerIdMsg();

    private PlayerIdMsg() {
    }

    PlayerIdMsg(PlayerIdMsgBuilder builder) {
        super(builder);
    }

    public static PlayerIdMsg getDefaultInstance() { return DEFAULT_INSTANCE; }
    public PlayerIdMsg getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Must stay the same table as PlayerIdMsgBuilder's, since both address slots 0 and 1 under it.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.techFieldAccessorTable; }
    public static PlayerIdMsgBuilder newBuilder() { return new PlayerIdMsgBuilder(); }
    public static PlayerIdMsgBuilder newBuilder(PlayerIdMsg prototype) { return newBuilder().mergeFrom(prototype); }
    public PlayerIdMsgBuilder newBuilderForType() { return newBuilder(); }
    public PlayerIdMsgBuilder toBuilder() { return newBuilder(this); }
    public static PlayerIdMsg parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static PlayerIdMsg parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The literal 0L passed with slot 1 matches the long return type.
     */
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
}
