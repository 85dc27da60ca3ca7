/*
 * Requests an action on one task by its long id, with a MessageBuilderFactory command header in
 * slot 0 and the task id in slot 1, whose fallback is 0. The message only reads. TaskIdReqBuilder
 * writes both fields and passes itself to the constructor in buildPartial. Copies and both
 * parseFrom overloads go through a fresh builder, the parsers finishing with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TaskIdReq: a compact message (see CompactMessage) over the descriptor of CancelTask in ProtoPlayer. */
public final class TaskIdReq extends CompactMessage {
    /**
     * A shared empty request that both default-instance getters return.
     */
    private static final TaskIdReq DEFAULT_INSTANCE = new TaskIdReq();

    private TaskIdReq() {
    }

    TaskIdReq(TaskIdReqBuilder builder) {
        super(builder);
    }

    public static TaskIdReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TaskIdReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.taskIdReqFieldAccessorTable; }
    public static TaskIdReqBuilder newBuilder() { return new TaskIdReqBuilder(); }
    public static TaskIdReqBuilder newBuilder(TaskIdReq prototype) { return newBuilder().mergeFrom(prototype); }
    public TaskIdReqBuilder newBuilderForType() { return newBuilder(); }
    public TaskIdReqBuilder toBuilder() { return newBuilder(this); }
    public static TaskIdReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TaskIdReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * A task id of 0 and an absent id read alike, and only hasTaskId distinguishes them.
     */
    public long getTaskId() { return g(1, 0L); }
    public boolean hasTaskId() { return h(1); }
}
