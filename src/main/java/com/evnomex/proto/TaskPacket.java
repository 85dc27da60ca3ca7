/*
 * Carries an alliance audit notice: a MessageBuilderFactory command in slot 0, a long ally id in
 * slot 1, an ally name string in slot 2, and an ApplyResult in slot 3 with fallback AR_UNKNOWN.
 * The message only reads. TaskPacketBuilder builds it, and copies and both parseFrom overloads go
 * through a fresh builder before buildParsed. Three alias getters at the end return the same slots
 * under other names.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TaskPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class TaskPacket extends CompactMessage {
    /**
     * A shared empty packet that both default-instance getters return.
     */
    private static final TaskPacket DEFAULT_INSTANCE = new TaskPacket();

    private TaskPacket() {
    }

    TaskPacket(TaskPacketBuilder builder) {
        super(builder);
    }

    public static TaskPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TaskPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TaskPacket_fieldAccessorTable; }
    public static TaskPacketBuilder newBuilder() { return new TaskPacketBuilder(); }
    public static TaskPacketBuilder newBuilder(TaskPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public TaskPacketBuilder newBuilderForType() { return newBuilder(); }
    public TaskPacketBuilder toBuilder() { return newBuilder(this); }
    public static TaskPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TaskPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getAllyId() { return g(1, 0L); }
    public boolean hasAllyId() { return h(1); }
    public String getAllyName() { return g(2, ""); }
    public boolean hasAllyName() { return h(2); }
    /**
     * An unset result reads as AR_UNKNOWN, and hasAuditResult tells it apart from an explicit
     * AR_UNKNOWN.
     */
    public ApplyResult getAuditResult() { return g(3, ApplyResult.AR_UNKNOWN); }
    public boolean hasAuditResult() { return h(3); }
    /**
     * getAllianceId, getAllianceName and getResult forward to getAllyId, getAllyName and
     * getAuditResult. They return the same values and fallbacks, with no has-checks of their own.
     */
    public long getAllianceId() { return getAllyId(); }
    public String getAllianceName() { return getAllyName(); }
    public ApplyResult getResult() { return getAuditResult(); }
}
