/*
 * Holds one int, slot 0, under ProtoPlayer's peerageInfoFieldAccessorTable, with its builder
 * nested here as PeerageInfo.Builder. The Builder's buildPartial passes itself to the
 * package-private constructor. parseFrom starts a fresh Builder, merges bytes or a stream into it
 * and finishes with buildParsed. getRank is a second name for getPeerage and reads the same slot,
 * so the message carries one value under two names.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message PeerageInfo: a compact message (see CompactMessage) over the descriptor of ParamForNewPeerage in ProtoPlayer. */
public final class PeerageInfo extends CompactMessage {
    private static final PeerageInfo DEFAULT_INSTANCE = new PeerageInfo();

    private PeerageInfo() {
    }

    /**
     * Callable only from this package, here by the nested Builder's buildPartial.
     */
    PeerageInfo(PeerageInfo.Builder builder) {
        super(builder);
    }

    public static PeerageInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public PeerageInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.peerageInfoFieldAccessorTable; }
    public static PeerageInfo.Builder newBuilder() { return new PeerageInfo.Builder(); }
    public static PeerageInfo.Builder newBuilder(PeerageInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public PeerageInfo.Builder newBuilderForType() { return newBuilder(); }
    public PeerageInfo.Builder toBuilder() { return newBuilder(this); }
    public static PeerageInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static PeerageInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getPeerage() { return g(0, 0); }
    public boolean hasPeerage() { return h(0); }
    /**
     * Has no slot of its own; changing getPeerage's slot number changes what getRank returns as
     * well.
     */
    public int getRank() { return getPeerage(); }

    /**
     * Mirrors the message, with the same accessor table and the same slot 0, so the message class
     * and this Builder must be edited together.
     */
    public static final class Builder extends CompactBuilder<PeerageInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.peerageInfoFieldAccessorTable; }
        public PeerageInfo getDefaultInstanceForType() { return PeerageInfo.getDefaultInstance(); }
        public PeerageInfo buildPartial() { return new PeerageInfo(this); }

        public int getPeerage() { return g(0, 0); }
        public boolean hasPeerage() { return h(0); }
        /**
         * Returns this Builder type so setter calls can be chained.
         */
        public Builder setPeerage(int value) { return s(0, value); }
        public Builder clearPeerage() { return c(0); }
    }
}
