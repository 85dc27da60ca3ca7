/*
 * Carries a request naming one task: a command at position 0 and a task id at position 1, held in
 * an immutable CompactMessage that uses ProtoPlayer.taskReqFieldAccessorTable. New values are made
 * through the separate TaskReqBuilder class, whose buildPartial calls the package-level
 * constructor. parseFrom merges input into a fresh TaskReqBuilder before calling buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TaskReq: a compact message (see CompactMessage) over the descriptor of EndTask in ProtoPlayer. */
public final class TaskReq extends CompactMessage {
    /**
     * Shared empty instance, built once through the private constructor and returned by both
     * default-instance getters.
     */
    private static final TaskReq DEFAULT_INSTANCE = new TaskReq();

    private TaskReq() {
    }

    TaskReq(TaskReqBuilder builder) {
        super(builder);
    }

    public static TaskReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TaskReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.taskReqFieldAccessorTable; }
    public static TaskReqBuilder newBuilder() { return new TaskReqBuilder(); }
    /**
     * Copies a prototype by merging it into a new, empty builder; toBuilder relies on this with
     * the current message.
     */
    public static TaskReqBuilder newBuilder(TaskReq prototype) { return newBuilder().mergeFrom(prototype); }
    public TaskReqBuilder newBuilderForType() { return newBuilder(); }
    public TaskReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Byte input that cannot be parsed surfaces as InvalidProtocolBufferException, while the
     * stream form below declares IOException instead.
     */
    public static TaskReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TaskReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getTaskId() { return g(1, 0L); }
    public boolean hasTaskId() { return h(1); }
}
