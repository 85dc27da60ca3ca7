/*
 * Read side of a reinforce request, holding the same fourteen slots as ReinforceRequestBuilder and
 * reading them through g and h with the same defaults. newBuilder, toBuilder and parseFrom all
 * start from a fresh ReinforceRequestBuilder, fill it by merging a prototype or input, and then
 * build. Two read-only aliases at the end reinterpret existing slots.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ReinforceRequestFactory: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class ReinforceRequestFactory extends CompactMessage {
    /**
     * Shared instance returned by both getDefaultInstance methods and by the builder's
     * getDefaultInstanceForType. It is made with the no-argument constructor, so it has no builder
     * behind it.
     */
    private static final ReinforceRequestFactory DEFAULT_INSTANCE = new ReinforceRequestFactory();

    private ReinforceRequestFactory() {
    }

    /**
     * Package-private; ReinforceRequestBuilder.buildPartial calls it with itself.
     */
    ReinforceRequestFactory(ReinforceRequestBuilder builder) {
        super(builder);
    }

    public static ReinforceRequestFactory getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ReinforceRequestFactory getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ReinforceRequestFactory_fieldAccessorTable; }
    public static ReinforceRequestBuilder newBuilder() { return new ReinforceRequestBuilder(); }
    public static ReinforceRequestBuilder newBuilder(ReinforceRequestFactory prototype) { return newBuilder().mergeFrom(prototype); }
    public ReinforceRequestBuilder newBuilderForType() { return newBuilder(); }
    public ReinforceRequestBuilder toBuilder() { return newBuilder(this); }
    /**
     * Parsing merges the bytes into a new builder and finishes with buildParsed. Malformed input
     * surfaces as the declared InvalidProtocolBufferException, and the stream overload can also
     * throw IOException.
     */
    public static ReinforceRequestFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ReinforceRequestFactory parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public BuildItem getDestPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(1); }
    public long getAllianceId() { return g(2, 0L); }
    public boolean hasAllianceId() { return h(2); }
    public Amount getCorps() { return g(3, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(3); }
    public BattleArray getBattleArray() { return g(4, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(4); }
    public String getAllianceName() { return g(5, ""); }
    public boolean hasAllianceName() { return h(5); }
    public String getLandName() { return g(6, ""); }
    public boolean hasLandName() { return h(6); }
    public String getDescription() { return g(7, ""); }
    public boolean hasDescription() { return h(7); }
    public int getCityId() { return g(8, 0); }
    public boolean hasCityId() { return h(8); }
    public long getUnitId() { return g(9, 0L); }
    public boolean hasUnitId() { return h(9); }
    public long getTaskId() { return g(10, 0L); }
    public boolean hasTaskId() { return h(10); }
    public int getTaskType() { return g(11, 0); }
    public boolean hasTaskType() { return h(11); }
    public long getDuration() { return g(12, 0L); }
    public boolean hasDuration() { return h(12); }
    public long getStartTime() { return g(13, 0L); }
    public boolean hasStartTime() { return h(13); }
    /**
     * Alias that returns battle array slot 4 under another name.
     */
    public BattleArray getQueueType() { return getBattleArray(); }
    /**
     * Narrows the 64-bit alliance id with a plain cast, which keeps only the low 32 bits. For
     * example, 4294967297 (2^32 + 1) reads as 1, and 2147483648 reads as -2147483648.
     */
    public int getUnionId() { return (int) getAllianceId(); }
}
