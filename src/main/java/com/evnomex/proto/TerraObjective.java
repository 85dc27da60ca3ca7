/*
 * Describes an objective as a cost at position 0, a repeated list of ResourceEntry at position 1
 * and a seller name at position 2. These are held in an immutable CompactMessage over the
 * TerraObjective accessor table held by BattleStateProto. New values are built with
 * TerraObjectiveBuilder, which uses the same positions, and parseFrom merges input into a fresh
 * builder before buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message TerraObjective: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class TerraObjective extends CompactMessage {
    /**
     * Shared empty instance from the private constructor, returned by both default-instance
     * getters.
     */
    private static final TerraObjective DEFAULT_INSTANCE = new TerraObjective();

    private TerraObjective() {
    }

    TerraObjective(TerraObjectiveBuilder builder) {
        super(builder);
    }

    public static TerraObjective getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TerraObjective getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TerraObjective_fieldAccessorTable; }
    public static TerraObjectiveBuilder newBuilder() { return new TerraObjectiveBuilder(); }
    /**
     * Merges the prototype into an empty builder; toBuilder uses this for the current message.
     */
    public static TerraObjectiveBuilder newBuilder(TerraObjective prototype) { return newBuilder().mergeFrom(prototype); }
    public TerraObjectiveBuilder newBuilderForType() { return newBuilder(); }
    public TerraObjectiveBuilder toBuilder() { return newBuilder(this); }
    /**
     * Bytes that cannot be parsed surface as InvalidProtocolBufferException; the stream form
     * declares IOException.
     */
    public static TerraObjective parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TerraObjective parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getCost() { return g(0, 0); }
    public boolean hasCost() { return h(0); }
    public List<ResourceEntry> getResList() { return l(1); }
    /**
     * Indexes the list from position 1 with List.get, so an index below zero or at least
     * getResCount() throws IndexOutOfBoundsException.
     */
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    /**
     * Counts through l(1) directly rather than through getResList, which reads the same position.
     */
    public int getResCount() { return l(1).size(); }
    public String getSeller() { return g(2, ""); }
    public boolean hasSeller() { return h(2); }
}
