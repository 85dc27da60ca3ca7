/*
 * Holds one repeated field, slot 0, made of ResourceEntry values and read through a list view, a
 * single index or a count. newBuilder(prototype) and toBuilder copy an existing message by merging
 * it into a fresh StatsBuilder. Both parseFrom overloads merge bytes or a stream into a fresh
 * builder and then finish with buildParsed, raising the exceptions their signatures declare.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message Stats: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Stats extends CompactMessage {
    /**
     * A shared empty instance made by the private constructor. getDefaultInstance and
     * getDefaultInstanceForType both return this same object.
     */
    private static final Stats DEFAULT_INSTANCE = new Stats();

    private Stats() {
    }

    Stats(StatsBuilder builder) {
        super(builder);
    }

    public static Stats getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Stats getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Stats_fieldAccessorTable; }
    public static StatsBuilder newBuilder() { return new StatsBuilder(); }
    public static StatsBuilder newBuilder(Stats prototype) { return newBuilder().mergeFrom(prototype); }
    public StatsBuilder newBuilderForType() { return newBuilder(); }
    public StatsBuilder toBuilder() { return newBuilder(this); }
    public static Stats parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Stats parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public List<ResourceEntry> getResAmountList() { return l(0); }
    /**
     * The index must lie in 0..getResAmountCount()-1, or List.get throws
     * IndexOutOfBoundsException.
     */
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(0).size(); }
    /**
     * Returns the very list that getResAmountList returns, under a second name.
     */
    public java.util.List<ResourceEntry> getItems() { return getResAmountList(); }
}
