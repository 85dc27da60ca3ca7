/*
 * Carries an UpgradeState status in slot 0, with fallback US_NULL, and a long remaining time in
 * slot 1, with fallback 0. Its builder is the nested Builder class. The outer class only reads
 * these fields, while Builder adds setters and clear methods, and Builder's buildPartial passes
 * itself to the package-private constructor. newBuilder(prototype) and toBuilder copy a message by
 * merging it into a new Builder. The parseFrom overloads merge bytes or a stream and finish with
 * buildParsed, failing with the exceptions they declare.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message StatusResp: a compact message (see CompactMessage) over the descriptor of UpgradeStatus in ProtoPlayer. */
public final class StatusResp extends CompactMessage {
    /**
     * A single shared empty message from the private constructor. getDefaultInstance,
     * getDefaultInstanceForType and Builder.getDefaultInstanceForType all return it.
     */
    private static final StatusResp DEFAULT_INSTANCE = new StatusResp();

    private StatusResp() {
    }

    StatusResp(StatusResp.Builder builder) {
        super(builder);
    }

    public static StatusResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public StatusResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.statusRespFieldAccessorTable; }
    public static StatusResp.Builder newBuilder() { return new StatusResp.Builder(); }
    public static StatusResp.Builder newBuilder(StatusResp prototype) { return newBuilder().mergeFrom(prototype); }
    public StatusResp.Builder newBuilderForType() { return newBuilder(); }
    public StatusResp.Builder toBuilder() { return newBuilder(this); }
    public static StatusResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static StatusResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * The has-check is the way to tell a status that was never set apart from one that reads as
     * US_NULL.
     */
    public UpgradeState getStatus() { return g(0, UpgradeState.US_NULL); }
    public boolean hasStatus() { return h(0); }
    public long getRemainTime() { return g(1, 0L); }
    public boolean hasRemainTime() { return h(1); }

    /**
     * Shares the accessor table and the slot numbers 0 and 1 with the outer class's readers, so
     * values set here appear under the same getters on the built message.
     */
    public static final class Builder extends CompactBuilder<StatusResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.statusRespFieldAccessorTable; }
        public StatusResp getDefaultInstanceForType() { return StatusResp.getDefaultInstance(); }
        public StatusResp buildPartial() { return new StatusResp(this); }

        public UpgradeState getStatus() { return g(0, UpgradeState.US_NULL); }
        public boolean hasStatus() { return h(0); }
        public Builder setStatus(UpgradeState value) { return s(0, value); }
        public Builder clearStatus() { return c(0); }
        public long getRemainTime() { return g(1, 0L); }
        public boolean hasRemainTime() { return h(1); }
        public Builder setRemainTime(long value) { return s(1, value); }
        public Builder clearRemainTime() { return c(1); }
    }
}
