/*
 * Read side of the request built by ChestOpenRequestBuilder. An instance comes either from a
 * builder through the package-private constructor or from parsing bytes or a stream. Its getters
 * pass the same indices 0 to 4 that the builder uses for the same field names. To change a value,
 * toBuilder merges this message into a fresh builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ChestOpenRequests: a compact message (see CompactMessage) over the descriptor of SkillApply in ProtoPlayer. */
public final class ChestOpenRequests extends CompactMessage {
    /**
     * Single shared instance created with the private constructor; getDefaultInstance,
     * getDefaultInstanceForType and the builder's getDefaultInstanceForType all return it.
     */
    private static final ChestOpenRequests DEFAULT_INSTANCE = new ChestOpenRequests();

    private ChestOpenRequests() {
    }

    ChestOpenRequests(ChestOpenRequestBuilder builder) {
        super(builder);
    }

    public static ChestOpenRequests getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ChestOpenRequests getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.chestOpenRequestsFieldAccessorTable; }
    public static ChestOpenRequestBuilder newBuilder() { return new ChestOpenRequestBuilder(); }
    public static ChestOpenRequestBuilder newBuilder(ChestOpenRequests prototype) { return newBuilder().mergeFrom(prototype); }
    public ChestOpenRequestBuilder newBuilderForType() { return newBuilder(); }
    public ChestOpenRequestBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each parse starts from a new builder, merges the input and finishes with buildParsed, so two
     * parses never share a builder.
     */
    public static ChestOpenRequests parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ChestOpenRequests parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getCasterId() { return g(1, 0L); }
    public boolean hasCasterId() { return h(1); }
    public ChestAbility getSkill() { return g(2, ChestAbility.OPEN_TREASURE_CHEST); }
    public boolean hasSkill() { return h(2); }
    public long getTargetId() { return g(3, 0L); }
    public boolean hasTargetId() { return h(3); }
    public long getCurCityId() { return g(4, 0L); }
    public boolean hasCurCityId() { return h(4); }
    /**
     * getHeader is another name for getCmd and reads index 0.
     */
    public MessageBuilderFactory getHeader() { return getCmd(); }
}
