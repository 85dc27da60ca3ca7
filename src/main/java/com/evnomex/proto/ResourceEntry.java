/*
 * Read-only pair of a ResourceType in slot 0 and an int amount in slot 1, used as the element type
 * of ResTransferReq's repeated resAmount list. Its builder class is ResourceItemBuilder, whose
 * buildPartial calls the package-private constructor. parseFrom and toBuilder both route through
 * that builder's mergeFrom.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ResourceEntry: a compact message (see CompactMessage) over the descriptor of ResAmount in ProtoBasis. */
public final class ResourceEntry extends CompactMessage {
    /**
     * Shared instance returned by both default-instance getters, made with the private
     * constructor.
     */
    private static final ResourceEntry DEFAULT_INSTANCE = new ResourceEntry();

    private ResourceEntry() {
    }

    ResourceEntry(ResourceItemBuilder builder) {
        super(builder);
    }

    public static ResourceEntry getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ResourceEntry getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_ResAmount_fieldAccessorTable; }
    public static ResourceItemBuilder newBuilder() { return new ResourceItemBuilder(); }
    public static ResourceItemBuilder newBuilder(ResourceEntry prototype) { return newBuilder().mergeFrom(prototype); }
    public ResourceItemBuilder newBuilderForType() { return newBuilder(); }
    public ResourceItemBuilder toBuilder() { return newBuilder(this); }
    public static ResourceEntry parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ResourceEntry parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public ResourceType getType() { return g(0, ResourceType.RT_UNKNOWN); }
    public boolean hasType() { return h(0); }
    public int getAmount() { return g(1, 0); }
    public boolean hasAmount() { return h(1); }
    /**
     * getValue and getCount are further names for the slot 1 amount, so all three getters return
     * the same int.
     */
    public int getValue() { return getAmount(); }
    public int getCount() { return getAmount(); }
}
