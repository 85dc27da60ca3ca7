/*
 * Defines the read side of the alliance events request. Its four slots (header, star level, page
 * number and maximum count) match AllianceEventsRequestBuilder index for index. Filled messages
 * are made only through the package-private constructor that takes that builder. newBuilder,
 * toBuilder and both parseFrom methods start from a fresh builder; toBuilder and
 * newBuilder(prototype) first merge an existing message into it.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message AllianceEventsRequestFactory: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class AllianceEventsRequestFactory extends CompactMessage {
    /**
     * The shared empty instance returned by both default-instance getters.
     */
    private static final AllianceEventsRequestFactory DEFAULT_INSTANCE = new AllianceEventsRequestFactory();

    private AllianceEventsRequestFactory() {
    }

    /**
     * Package-private, so AllianceEventsRequestBuilder.buildPartial is the way filled instances
     * are created.
     */
    AllianceEventsRequestFactory(AllianceEventsRequestBuilder builder) {
        super(builder);
    }

    public static AllianceEventsRequestFactory getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AllianceEventsRequestFactory getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AllianceEventsRequestFactory_fieldAccessorTable; }
    public static AllianceEventsRequestBuilder newBuilder() { return new AllianceEventsRequestBuilder(); }
    public static AllianceEventsRequestBuilder newBuilder(AllianceEventsRequestFactory prototype) { return newBuilder().mergeFrom(prototype); }
    public AllianceEventsRequestBuilder newBuilderForType() { return newBuilder(); }
    public AllianceEventsRequestBuilder toBuilder() { return newBuilder(this); }
    /**
     * There is no try block, so errors raised by mergeFrom or buildParsed propagate to the caller.
     */
    public static AllianceEventsRequestFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static AllianceEventsRequestFactory parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * AES_UNKNOWN is the fallback for slot 1, the same as in the builder.
     */
    public StarLevel getXstar() { return g(1, StarLevel.AES_UNKNOWN); }
    public boolean hasXstar() { return h(1); }
    /**
     * Page number and maximum count both fall back to 0, matching the builder.
     */
    public int getPageNo() { return g(2, 0); }
    public boolean hasPageNo() { return h(2); }
    public int getMaxCount() { return g(3, 0); }
    public boolean hasMaxCount() { return h(3); }
}
