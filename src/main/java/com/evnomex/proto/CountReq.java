/*
 * CountReq holds two slots: Cmd at index 0 and Count at index 1. Each is read by passing its
 * index, with a fallback, to g and h. It has no builder named after itself. newBuilder, toBuilder
 * and both parseFrom overloads go through BlindSeekReqBuilder, and parseFrom merges the input and
 * calls buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CountReq: a compact message (see CompactMessage) over the descriptor of SeekBlindly in ProtoPlayer. */
public final class CountReq extends CompactMessage {
    private static final CountReq DEFAULT_INSTANCE = new CountReq();

    private CountReq() {
    }

    /**
     * Takes a BlindSeekReqBuilder, the same type newBuilder returns, and hands it to
     * CompactMessage.
     */
    CountReq(BlindSeekReqBuilder builder) {
        super(builder);
    }

    public static CountReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CountReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.countReqFieldAccessorTable; }
    public static BlindSeekReqBuilder newBuilder() { return new BlindSeekReqBuilder(); }
    public static BlindSeekReqBuilder newBuilder(CountReq prototype) { return newBuilder().mergeFrom(prototype); }
    public BlindSeekReqBuilder newBuilderForType() { return newBuilder(); }
    public BlindSeekReqBuilder toBuilder() { return newBuilder(this); }
    public static CountReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CountReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Count is an int slot whose fallback is 0.
     */
    public int getCount() { return g(1, 0); }
    public boolean hasCount() { return h(1); }
}
