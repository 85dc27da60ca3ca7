/*
 * Describes a task slot by two fields, task id at position 0 and remaining time at position 1, as
 * an immutable CompactMessage with a nested Builder. Both classes use
 * ProtoPlayer.taskSlotInfoFieldAccessorTable and the same positions, so changing one position
 * means changing it in both. Messages come from three sources: Builder.buildPartial, parseFrom, or
 * the shared default instance. parseFrom merges input into a new Builder and then calls
 * buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TaskSlotInfo: a compact message (see CompactMessage) over the descriptor of VarDatPackAnswer.TaskSimple in ProtoPlayer. */
public final class TaskSlotInfo extends CompactMessage {
    /**
     * Empty instance shared by getDefaultInstance and getDefaultInstanceForType, made once through
     * the private constructor.
     */
    private static final TaskSlotInfo DEFAULT_INSTANCE = new TaskSlotInfo();

    private TaskSlotInfo() {
    }

    TaskSlotInfo(TaskSlotInfo.Builder builder) {
        super(builder);
    }

    public static TaskSlotInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TaskSlotInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.taskSlotInfoFieldAccessorTable; }
    public static TaskSlotInfo.Builder newBuilder() { return new TaskSlotInfo.Builder(); }
    /**
     * Merges the prototype into a new, empty Builder; toBuilder passes the current message here.
     */
    public static TaskSlotInfo.Builder newBuilder(TaskSlotInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public TaskSlotInfo.Builder newBuilderForType() { return newBuilder(); }
    public TaskSlotInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * Parse failures on bytes come out as InvalidProtocolBufferException, and failures on a stream
     * as IOException.
     */
    public static TaskSlotInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TaskSlotInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getTaskId() { return g(0, 0L); }
    public boolean hasTaskId() { return h(0); }
    public long getRemainTime() { return g(1, 0L); }
    public boolean hasRemainTime() { return h(1); }

    /**
     * Mutable counterpart of TaskSlotInfo; setters and clears return this Builder for chaining,
     * and buildPartial passes it to the package-level message constructor.
     */
    public static final class Builder extends CompactBuilder<TaskSlotInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.taskSlotInfoFieldAccessorTable; }
        public TaskSlotInfo getDefaultInstanceForType() { return TaskSlotInfo.getDefaultInstance(); }
        public TaskSlotInfo buildPartial() { return new TaskSlotInfo(this); }

        public long getTaskId() { return g(0, 0L); }
        public boolean hasTaskId() { return h(0); }
        public Builder setTaskId(long value) { return s(0, value); }
        public Builder clearTaskId() { return c(0); }
        /**
         * Remaining time uses position 1, the same one TaskSlotInfo.getRemainTime reads.
         */
        public long getRemainTime() { return g(1, 0L); }
        public boolean hasRemainTime() { return h(1); }
        public Builder setRemainTime(long value) { return s(1, value); }
        public Builder clearRemainTime() { return c(1); }
    }
}
