/*
 * Read-only message over five indexed fields that mirror ActionRequestBuilder's slots 0 to 4, with
 * the default instance of MessageBuilderFactory or Goods passed for the nested slots and zero for
 * the numeric ones. It is created either by the builder, which passes itself to the
 * package-private constructor, or by parseFrom, which merges bytes or a stream into a fresh
 * builder before buildParsed. Only the builder has second names; here each slot has exactly one
 * getter and one has-method.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ActionRequests: a compact message (see CompactMessage) over the descriptor of Buy in ProtoPlayer. */
public final class ActionRequests extends CompactMessage {
    private static final ActionRequests DEFAULT_INSTANCE = new ActionRequests();

    private ActionRequests() {
    }

    ActionRequests(ActionRequestBuilder builder) {
        super(builder);
    }

    /**
     * Same object on every call, built through the private constructor without a builder.
     */
    public static ActionRequests getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ActionRequests getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.actionRequestsFieldAccessorTable; }
    public static ActionRequestBuilder newBuilder() { return new ActionRequestBuilder(); }
    public static ActionRequestBuilder newBuilder(ActionRequests prototype) { return newBuilder().mergeFrom(prototype); }
    public ActionRequestBuilder newBuilderForType() { return newBuilder(); }
    public ActionRequestBuilder toBuilder() { return newBuilder(this); }
    public static ActionRequests parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ActionRequests parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getTransactionId() { return g(1, 0L); }
    public boolean hasTransactionId() { return h(1); }
    public Goods getGoods() { return g(2, Goods.getDefaultInstance()); }
    public boolean hasGoods() { return h(2); }
    public int getQuantity() { return g(3, 0); }
    public boolean hasQuantity() { return h(3); }
    public long getBuyerCityId() { return g(4, 0L); }
    public boolean hasBuyerCityId() { return h(4); }
}
