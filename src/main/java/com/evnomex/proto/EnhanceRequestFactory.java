/*
 * Read side of the enhance request: it carries the same six fields as EnhanceRequestBuilder at the
 * same indexes 0 to 5, with getters and has-checks only. New messages come from three places: the
 * builder through the package-private constructor, parseFrom through a fresh builder's mergeFrom
 * and buildParsed, or, for the empty case, the shared DEFAULT_INSTANCE. Its accessor table,
 * enhanceRequestFactoryFieldAccessorTable in ProtoPlayer, is the same one the builder returns.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message EnhanceRequestFactory: a compact message (see CompactMessage) over the descriptor of SelectPurchaseScheme in ProtoPlayer. */
public final class EnhanceRequestFactory extends CompactMessage {
    /**
     * Made once at class load by the private constructor and returned by both default-instance
     * methods.
     */
    private static final EnhanceRequestFactory DEFAULT_INSTANCE = new EnhanceRequestFactory();

    private EnhanceRequestFactory() {
    }

    EnhanceRequestFactory(EnhanceRequestBuilder builder) {
        super(builder);
    }

    public static EnhanceRequestFactory getDefaultInstance() { return DEFAULT_INSTANCE; }
    public EnhanceRequestFactory getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.enhanceRequestFactoryFieldAccessorTable; }
    public static EnhanceRequestBuilder newBuilder() { return new EnhanceRequestBuilder(); }
    /**
     * Starts from an empty builder and merges the prototype into it; toBuilder passes this message
     * here.
     */
    public static EnhanceRequestBuilder newBuilder(EnhanceRequestFactory prototype) { return newBuilder().mergeFrom(prototype); }
    public EnhanceRequestBuilder newBuilderForType() { return newBuilder(); }
    public EnhanceRequestBuilder toBuilder() { return newBuilder(this); }
    /**
     * Bad input reaches the caller as InvalidProtocolBufferException for bytes and as IOException
     * for streams, as the signatures declare.
     */
    public static EnhanceRequestFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static EnhanceRequestFactory parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResourceType getResType() { return g(1, ResourceType.RT_UNKNOWN); }
    public boolean hasResType() { return h(1); }
    public long getTaskId() { return g(2, 0L); }
    public boolean hasTaskId() { return h(2); }
    public int getSelectedSchemeId() { return g(3, 0); }
    public boolean hasSelectedSchemeId() { return h(3); }
    public long getCityId() { return g(4, 0L); }
    public boolean hasCityId() { return h(4); }
    public boolean getWillSpendGold() { return g(5, false); }
    public boolean hasWillSpendGold() { return h(5); }
    /**
     * The only alias here returns the header at index 0; the builder's scheme, owner and
     * buy-number setters have no matching getters on this class.
     */
    public MessageBuilderFactory getHeader() { return getCmd(); }
}
