/*
 * Read-only message for a resource transfer request, holding a command header, a source city id, a
 * destination city id and a repeated list of ResourceEntry amounts. Instances come from
 * ResTransferReqBuilder. parseFrom runs mergeFrom on a fresh builder and finishes with
 * buildParsed, and toBuilder goes the other way by merging this message into a new builder. Every
 * getter passes a slot number from 0 to 3 and a default to the inherited g, h or l, using the same
 * numbering as the builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ResTransferReq: a compact message (see CompactMessage) over the descriptor of TransportResReq in ProtoPlayer. */
public final class ResTransferReq extends CompactMessage {
    /**
     * Shared instance returned by both default-instance getters; it is made with the private
     * no-argument constructor, not from a builder.
     */
    private static final ResTransferReq DEFAULT_INSTANCE = new ResTransferReq();

    private ResTransferReq() {
    }

    ResTransferReq(ResTransferReqBuilder builder) {
        super(builder);
    }

    public static ResTransferReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ResTransferReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.resTransferReqFieldAccessorTable; }
    public static ResTransferReqBuilder newBuilder() { return new ResTransferReqBuilder(); }
    public static ResTransferReqBuilder newBuilder(ResTransferReq prototype) { return newBuilder().mergeFrom(prototype); }
    public ResTransferReqBuilder newBuilderForType() { return newBuilder(); }
    public ResTransferReqBuilder toBuilder() { return newBuilder(this); }
    public static ResTransferReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ResTransferReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getFromCity() { return g(1, 0L); }
    public boolean hasFromCity() { return h(1); }
    public long getToCity() { return g(2, 0L); }
    public boolean hasToCity() { return h(2); }
    public List<ResourceEntry> getResAmountList() { return l(3); }
    /**
     * Indexes the list from getResAmountList, so an index outside 0 to getResAmountCount() - 1
     * throws IndexOutOfBoundsException from List.get.
     */
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(3).size(); }
}
