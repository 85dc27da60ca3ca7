/*
 * Represents a task's progress as an immutable CompactMessage whose seven fields are read by
 * position 0 to 6: task id, remaining time, phase, and four payloads for upgrade, training, build
 * and attack data. Instances come from three sources: the nested Builder through buildPartial,
 * parseFrom, or the shared default instance. parseFrom merges input into a fresh Builder and then
 * calls buildParsed. Message and Builder both take their accessor table from
 * ProtoPlayer.taskProgressFieldAccessorTable and use the same position for each field, so a
 * position must change in both places together. The getters at the end of the message are extra
 * names that delegate to the positional ones.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TaskProgress: a compact message (see CompactMessage) over the descriptor of Queue.Descriptor in ProtoPlayer. */
public final class TaskProgress extends CompactMessage {
    /**
     * Shared empty instance returned by both default-instance getters and created once through the
     * private constructor.
     */
    private static final TaskProgress DEFAULT_INSTANCE = new TaskProgress();

    /**
     * Only reachable from inside this class, where it creates DEFAULT_INSTANCE; every other
     * instance is made by the constructor that takes a Builder.
     */
    private TaskProgress() {
    }

    /**
     * Hands the builder to the CompactMessage constructor; in this file Builder.buildPartial is
     * the caller.
     */
    TaskProgress(TaskProgress.Builder builder) {
        super(builder);
    }

    public static TaskProgress getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TaskProgress getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.taskProgressFieldAccessorTable; }
    public static TaskProgress.Builder newBuilder() { return new TaskProgress.Builder(); }
    /**
     * Starts from an empty Builder and merges the prototype into it; toBuilder is this call
     * applied to the current message.
     */
    public static TaskProgress.Builder newBuilder(TaskProgress prototype) { return newBuilder().mergeFrom(prototype); }
    public TaskProgress.Builder newBuilderForType() { return newBuilder(); }
    public TaskProgress.Builder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a new Builder and finishes with buildParsed; bytes that cannot be
     * parsed surface as InvalidProtocolBufferException.
     */
    public static TaskProgress parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * Stream form of the byte parser; read or parse failures surface as IOException.
     */
    public static TaskProgress parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getTaskId() { return g(0, 0L); }
    public boolean hasTaskId() { return h(0); }
    public long getRemainTime() { return g(1, 0L); }
    public boolean hasRemainTime() { return h(1); }
    public int getPhase() { return g(2, 0); }
    public boolean hasPhase() { return h(2); }
    public SetupReq getUpgDat() { return g(3, SetupReq.getDefaultInstance()); }
    public boolean hasUpgDat() { return h(3); }
    public BarrackReq getTrainDat() { return g(4, BarrackReq.getDefaultInstance()); }
    public boolean hasTrainDat() { return h(4); }
    public BuildOpReq getBuildDat() { return g(5, BuildOpReq.getDefaultInstance()); }
    public boolean hasBuildDat() { return h(5); }
    public AttackReq getAtkDat() { return g(6, AttackReq.getDefaultInstance()); }
    public boolean hasAtkDat() { return h(6); }
    /**
     * The getters from here on are alternative names. getId returns the task id, getStage the
     * phase, getTraining the training data and getUpgrade the upgrade data. getMoveOrder and
     * getMilitary both return the same attack data from position 6.
     */
    public long getId() { return getTaskId(); }
    public AttackReq getMoveOrder() { return getAtkDat(); }
    public int getStage() { return getPhase(); }
    public BarrackReq getTraining() { return getTrainDat(); }
    public SetupReq getUpgrade() { return getUpgDat(); }
    public AttackReq getMilitary() { return getAtkDat(); }

    /**
     * Mutable counterpart of TaskProgress; each setter and clear returns this same Builder so
     * calls chain, and buildPartial turns it into a message. Its positions 0 to 6 mirror the
     * message getters above field for field.
     */
    public static final class Builder extends CompactBuilder<TaskProgress, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.taskProgressFieldAccessorTable; }
        public TaskProgress getDefaultInstanceForType() { return TaskProgress.getDefaultInstance(); }
        public TaskProgress buildPartial() { return new TaskProgress(this); }

        public long getTaskId() { return g(0, 0L); }
        public boolean hasTaskId() { return h(0); }
        public Builder setTaskId(long value) { return s(0, value); }
        public Builder clearTaskId() { return c(0); }
        public long getRemainTime() { return g(1, 0L); }
        public boolean hasRemainTime() { return h(1); }
        public Builder setRemainTime(long value) { return s(1, value); }
        public Builder clearRemainTime() { return c(1); }
        public int getPhase() { return g(2, 0); }
        public boolean hasPhase() { return h(2); }
        public Builder setPhase(int value) { return s(2, value); }
        public Builder clearPhase() { return c(2); }
        public SetupReq getUpgDat() { return g(3, SetupReq.getDefaultInstance()); }
        public boolean hasUpgDat() { return h(3); }
        /**
         * Stores the SetupReq at position 3, the position that the message's getUpgDat and its
         * alias getUpgrade both read.
         */
        public Builder setUpgDat(SetupReq value) { return s(3, value); }
        public Builder clearUpgDat() { return c(3); }
        public BarrackReq getTrainDat() { return g(4, BarrackReq.getDefaultInstance()); }
        public boolean hasTrainDat() { return h(4); }
        public Builder setTrainDat(BarrackReq value) { return s(4, value); }
        public Builder clearTrainDat() { return c(4); }
        public BuildOpReq getBuildDat() { return g(5, BuildOpReq.getDefaultInstance()); }
        public boolean hasBuildDat() { return h(5); }
        public Builder setBuildDat(BuildOpReq value) { return s(5, value); }
        public Builder clearBuildDat() { return c(5); }
        public AttackReq getAtkDat() { return g(6, AttackReq.getDefaultInstance()); }
        public boolean hasAtkDat() { return h(6); }
        /**
         * Attack data at position 6 is the one payload the message exposes under three names:
         * getAtkDat, getMoveOrder and getMilitary.
         */
        public Builder setAtkDat(AttackReq value) { return s(6, value); }
        public Builder clearAtkDat() { return c(6); }
    }
}
