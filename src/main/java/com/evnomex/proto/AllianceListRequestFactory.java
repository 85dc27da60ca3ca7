/*
 * Defines the read side of the alliance list request: the header at slot 0, the page number at
 * slot 1 and the maximum count at slot 2, matching AllianceListRequestBuilder. Filled instances
 * come from that builder's buildPartial through the package-private constructor. newBuilder,
 * toBuilder and both parseFrom methods start from a fresh builder, and toBuilder merges this
 * message into it first.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message AllianceListRequestFactory: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class AllianceListRequestFactory extends CompactMessage {
    /**
     * The shared empty instance returned by both default-instance getters.
     */
    private static final AllianceListRequestFactory DEFAULT_INSTANCE = new AllianceListRequestFactory();

    private AllianceListRequestFactory() {
    }

    /**
     * Package-private, so AllianceListRequestBuilder.buildPartial is the path for creating filled
     * messages.
     */
    AllianceListRequestFactory(AllianceListRequestBuilder builder) {
        super(builder);
    }

    public static AllianceListRequestFactory getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AllianceListRequestFactory getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AllianceListRequestFactory_fieldAccessorTable; }
    public static AllianceListRequestBuilder newBuilder() { return new AllianceListRequestBuilder(); }
    public static AllianceListRequestBuilder newBuilder(AllianceListRequestFactory prototype) { return newBuilder().mergeFrom(prototype); }
    public AllianceListRequestBuilder newBuilderForType() { return newBuilder(); }
    public AllianceListRequestBuilder toBuilder() { return newBuilder(this); }
    /**
     * There is no exception handling here, so errors from mergeFrom or buildParsed pass straight
     * to the caller.
     */
    public static AllianceListRequestFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static AllianceListRequestFactory parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Both ints fall back to 0, the same as in the builder.
     */
    public int getPageNo() { return g(1, 0); }
    public boolean hasPageNo() { return h(1); }
    public int getMaxCount() { return g(2, 0); }
    public boolean hasMaxCount() { return h(2); }
}
