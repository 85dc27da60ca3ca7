/*
 * DestPosReq carries two slots: Cmd at index 0 and DestPos at index 1. Each is read by passing its
 * index and a fallback to g and h. It is made through DestPosReqBuilder. newBuilder starts empty,
 * newBuilder(prototype) and toBuilder merge a message in, and the parseFrom overloads merge wire
 * input and call buildParsed. Message and builder share ProtoPlayer.destPosReqFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message DestPosReq: a compact message (see CompactMessage) over the descriptor of ScoutReq in ProtoPlayer. */
public final class DestPosReq extends CompactMessage {
    /**
     * Shared instance made by the private constructor; both default-instance methods return it.
     */
    private static final DestPosReq DEFAULT_INSTANCE = new DestPosReq();

    private DestPosReq() {
    }

    DestPosReq(DestPosReqBuilder builder) {
        super(builder);
    }

    public static DestPosReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public DestPosReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.destPosReqFieldAccessorTable; }
    public static DestPosReqBuilder newBuilder() { return new DestPosReqBuilder(); }
    public static DestPosReqBuilder newBuilder(DestPosReq prototype) { return newBuilder().mergeFrom(prototype); }
    public DestPosReqBuilder newBuilderForType() { return newBuilder(); }
    public DestPosReqBuilder toBuilder() { return newBuilder(this); }
    public static DestPosReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static DestPosReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * DestPos's fallback is BuildItem's default instance rather than null.
     */
    public BuildItem getDestPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(1); }
}
