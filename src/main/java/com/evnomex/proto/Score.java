/*
 * Holds one string field at index 0, which getWho reads and getValue reads again under another
 * name. ScoreBuilder sets the field, and parseFrom fills a new ScoreBuilder then calls
 * buildParsed. Score and ScoreBuilder both use BattleStateProto's Score accessor table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Score: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Score extends CompactMessage {
    /**
     * One empty instance made at class initialization and shared by both default-instance getters.
     */
    private static final Score DEFAULT_INSTANCE = new Score();

    private Score() {
    }

    /**
     * Reached from ScoreBuilder.buildPartial, which passes itself to CompactMessage.
     */
    Score(ScoreBuilder builder) {
        super(builder);
    }

    public static Score getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Score getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Score_fieldAccessorTable; }
    public static ScoreBuilder newBuilder() { return new ScoreBuilder(); }
    public static ScoreBuilder newBuilder(Score prototype) { return newBuilder().mergeFrom(prototype); }
    public ScoreBuilder newBuilderForType() { return newBuilder(); }
    public ScoreBuilder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a new builder, then calls buildParsed. A malformed encoding ends in
     * InvalidProtocolBufferException.
     */
    public static Score parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Score parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Index 0 with "" as the second argument, matching ScoreBuilder.getWho.
     */
    public String getWho() { return g(0, ""); }
    public boolean hasWho() { return h(0); }
    /**
     * Reads the same index as getWho, so the two always return the same string.
     */
    public String getValue() { return getWho(); }
}
