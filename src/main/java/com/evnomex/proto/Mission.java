/*
 * Holds two strings, commander in slot 0 and retiree in slot 1, each read through g with an empty
 * string as second argument. MissionBuilder sets them and builds through the package-private
 * constructor; parseFrom reads via a fresh MissionBuilder and toBuilder merges this message into a
 * new one.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Mission: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Mission extends CompactMessage {
    /**
     * Single shared instance made by the private no-arg constructor and returned by both
     * default-instance getters.
     */
    private static final Mission DEFAULT_INSTANCE = new Mission();

    private Mission() {
    }

    Mission(MissionBuilder builder) {
        super(builder);
    }

    public static Mission getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Mission getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Mission_fieldAccessorTable; }
    public static MissionBuilder newBuilder() { return new MissionBuilder(); }
    public static MissionBuilder newBuilder(Mission prototype) { return newBuilder().mergeFrom(prototype); }
    public MissionBuilder newBuilderForType() { return newBuilder(); }
    public MissionBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each call starts a new builder; the byte form declares InvalidProtocolBufferException and
     * the stream form IOException.
     */
    public static Mission parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Mission parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public String getCommander() { return g(0, ""); }
    public boolean hasCommander() { return h(0); }
    public String getRetiree() { return g(1, ""); }
    public boolean hasRetiree() { return h(1); }
    /**
     * getLevel returns the commander string and getValue the retiree string; they are alternate
     * names, not further fields.
     */
    public String getLevel() { return getCommander(); }
    public String getValue() { return getRetiree(); }
}
