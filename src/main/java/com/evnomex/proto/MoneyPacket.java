/*
 * Pairs a nested command message in slot 0 with an int money amount in slot 1. MoneyPacketBuilder
 * sets them and builds through the package-private constructor; parseFrom runs bytes or a stream
 * through a fresh builder, and toBuilder merges this message into a new one.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message MoneyPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class MoneyPacket extends CompactMessage {
    /**
     * Single shared instance made by the private no-arg constructor and used by both
     * default-instance getters.
     */
    private static final MoneyPacket DEFAULT_INSTANCE = new MoneyPacket();

    private MoneyPacket() {
    }

    MoneyPacket(MoneyPacketBuilder builder) {
        super(builder);
    }

    public static MoneyPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MoneyPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_MoneyPacket_fieldAccessorTable; }
    public static MoneyPacketBuilder newBuilder() { return new MoneyPacketBuilder(); }
    public static MoneyPacketBuilder newBuilder(MoneyPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public MoneyPacketBuilder newBuilderForType() { return newBuilder(); }
    public MoneyPacketBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each call starts from a new builder; the byte form declares InvalidProtocolBufferException
     * and the stream form IOException.
     */
    public static MoneyPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MoneyPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Money is an int read with 0 as g's second argument; hasMoney asks h about the same slot.
     */
    public int getMoney() { return g(1, 0); }
    public boolean hasMoney() { return h(1); }
}
