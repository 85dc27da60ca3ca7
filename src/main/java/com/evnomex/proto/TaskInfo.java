/*
 * Reports one task: a long task id in slot 0, a long remaining time in slot 1, an int phase in
 * slot 2, and three message fields, AttackReq in slot 3, SetupReq in slot 4 and BarrackReq in slot
 * 5. The message only reads. TaskInfoBuilder writes the fields and passes itself to the
 * constructor. Copies and both parseFrom overloads go through a fresh builder, with buildParsed
 * ending the parse.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TaskInfo: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class TaskInfo extends CompactMessage {
    /**
     * A shared empty instance that both default-instance getters return.
     */
    private static final TaskInfo DEFAULT_INSTANCE = new TaskInfo();

    private TaskInfo() {
    }

    TaskInfo(TaskInfoBuilder builder) {
        super(builder);
    }

    public static TaskInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TaskInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TaskInfo_fieldAccessorTable; }
    public static TaskInfoBuilder newBuilder() { return new TaskInfoBuilder(); }
    public static TaskInfoBuilder newBuilder(TaskInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public TaskInfoBuilder newBuilderForType() { return newBuilder(); }
    public TaskInfoBuilder toBuilder() { return newBuilder(this); }
    public static TaskInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TaskInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getTaskId() { return g(0, 0L); }
    public boolean hasTaskId() { return h(0); }
    public long getRemainTime() { return g(1, 0L); }
    public boolean hasRemainTime() { return h(1); }
    public int getPhase() { return g(2, 0); }
    public boolean hasPhase() { return h(2); }
    /**
     * Each of the three message getters is given its type's default instance as the fallback. Use
     * hasAtkDat, hasUpgDat and hasTrainDat to learn which payloads were really sent.
     */
    public AttackReq getAtkDat() { return g(3, AttackReq.getDefaultInstance()); }
    public boolean hasAtkDat() { return h(3); }
    public SetupReq getUpgDat() { return g(4, SetupReq.getDefaultInstance()); }
    public boolean hasUpgDat() { return h(4); }
    public BarrackReq getTrainDat() { return g(5, BarrackReq.getDefaultInstance()); }
    public boolean hasTrainDat() { return h(5); }
}
