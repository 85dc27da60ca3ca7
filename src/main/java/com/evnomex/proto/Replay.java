/*
 * Read side of a two-string record, with slot 0 for the expeller and slot 1 for the expellee, each
 * read through g with an empty-string default. Instances come from ReplayBuilder via newBuilder,
 * toBuilder or parseFrom, which merge into a fresh builder and then build.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Replay: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Replay extends CompactMessage {
    /**
     * Shared instance made by the private constructor, with no builder state.
     */
    private static final Replay DEFAULT_INSTANCE = new Replay();

    private Replay() {
    }

    Replay(ReplayBuilder builder) {
        super(builder);
    }

    public static Replay getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Replay getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Replay_fieldAccessorTable; }
    public static ReplayBuilder newBuilder() { return new ReplayBuilder(); }
    public static ReplayBuilder newBuilder(Replay prototype) { return newBuilder().mergeFrom(prototype); }
    public ReplayBuilder newBuilderForType() { return newBuilder(); }
    public ReplayBuilder toBuilder() { return newBuilder(this); }
    public static Replay parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Replay parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public String getExpeller() { return g(0, ""); }
    public boolean hasExpeller() { return h(0); }
    public String getExpellee() { return g(1, ""); }
    public boolean hasExpellee() { return h(1); }
    /**
     * Alias over slot 1: getLevel returns the expellee string, not a separate level field.
     */
    public String getLevel() { return getExpellee(); }
    /**
     * Alias over slot 0: getValue returns the expeller string.
     */
    public String getValue() { return getExpeller(); }
}
