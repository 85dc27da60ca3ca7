/*
 * Describes one task record in ten numbered slots. Slot 0 is an int id, 1 a name string, 2 an
 * Amount detail, 3 an int kind, 4 an int count, 5 a repeated list of long ids, 6 an int state, 7 a
 * long start time, 8 a description string and 9 a SkillLevel with fallback UNLEARNED. The message
 * only reads these. The nested Builder writes them, and its buildPartial hands itself to the
 * package-private constructor. newBuilder(prototype) and toBuilder copy by merging into a new
 * Builder, and parseFrom merges bytes or a stream before buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message TaskData (an alliance city's troop task, read by TaskManager.load): a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class TaskData extends CompactMessage {
    /**
     * A shared empty record that getDefaultInstance, getDefaultInstanceForType and
     * Builder.getDefaultInstanceForType all return.
     */
    private static final TaskData DEFAULT_INSTANCE = new TaskData();

    private TaskData() {
    }

    TaskData(TaskData.Builder builder) {
        super(builder);
    }

    public static TaskData getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TaskData getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TaskData_fieldAccessorTable; }
    public static TaskData.Builder newBuilder() { return new TaskData.Builder(); }
    public static TaskData.Builder newBuilder(TaskData prototype) { return newBuilder().mergeFrom(prototype); }
    public TaskData.Builder newBuilderForType() { return newBuilder(); }
    public TaskData.Builder toBuilder() { return newBuilder(this); }
    /**
     * Decoding goes through a fresh Builder, so a record parsed from bytes reads through the same
     * slots a hand-built one uses. Malformed input surfaces as InvalidProtocolBufferException.
     */
    public static TaskData parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TaskData parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getId() { return g(0, 0); }
    public boolean hasId() { return h(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    /**
     * Amount.getDefaultInstance() is the fallback for slot 2, so use hasDetail to learn whether a
     * detail was sent.
     */
    public Amount getDetail() { return g(2, Amount.getDefaultInstance()); }
    public boolean hasDetail() { return h(2); }
    public int getKind() { return g(3, 0); }
    public boolean hasKind() { return h(3); }
    public int getCount() { return g(4, 0); }
    public boolean hasCount() { return h(4); }
    /**
     * The list is the only view of slot 5. It has no has-check, so an absent list and an empty one
     * both show as a count of zero.
     */
    public List<Long> getIdsList() { return l(5); }
    /**
     * Unboxes the Long at the index. An index outside 0..getIdsCount()-1 makes List.get throw
     * IndexOutOfBoundsException.
     */
    public long getIds(int index) { return getIdsList().get(index); }
    public int getIdsCount() { return l(5).size(); }
    public int getState() { return g(6, 0); }
    public boolean hasState() { return h(6); }
    public long getStartTime() { return g(7, 0L); }
    public boolean hasStartTime() { return h(7); }
    public String getDescription() { return g(8, ""); }
    public boolean hasDescription() { return h(8); }
    /**
     * A record with no level reads as SkillLevel.UNLEARNED, and hasLevel separates that from an
     * explicit UNLEARNED.
     */
    public SkillLevel getLevel() { return g(9, SkillLevel.UNLEARNED); }
    public boolean hasLevel() { return h(9); }

    /**
     * Keeps the slot numbers 0 to 9 of the outer readers for every field, so a setter here and the
     * same-named getter on the built record meet at one slot. The repeated slot 5 uses setIds,
     * addIds and clearIds rather than a has-check.
     */
    public static final class Builder extends CompactBuilder<TaskData, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TaskData_fieldAccessorTable; }
        public TaskData getDefaultInstanceForType() { return TaskData.getDefaultInstance(); }
        public TaskData buildPartial() { return new TaskData(this); }

        public int getId() { return g(0, 0); }
        public boolean hasId() { return h(0); }
        public Builder setId(int value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public String getName() { return g(1, ""); }
        public boolean hasName() { return h(1); }
        public Builder setName(String value) { return s(1, value); }
        public Builder clearName() { return c(1); }
        public Amount getDetail() { return g(2, Amount.getDefaultInstance()); }
        public boolean hasDetail() { return h(2); }
        public Builder setDetail(Amount value) { return s(2, value); }
        public Builder clearDetail() { return c(2); }
        public int getKind() { return g(3, 0); }
        public boolean hasKind() { return h(3); }
        public Builder setKind(int value) { return s(3, value); }
        public Builder clearKind() { return c(3); }
        public int getCount() { return g(4, 0); }
        public boolean hasCount() { return h(4); }
        public Builder setCount(int value) { return s(4, value); }
        public Builder clearCount() { return c(4); }
        public List<Long> getIdsList() { return l(5); }
        /**
         * Unboxes the stored Long, and the index must be below getIdsCount().
         */
        public long getIds(int index) { return getIdsList().get(index); }
        public int getIdsCount() { return l(5).size(); }
        /**
         * The long is boxed into the slot 5 list at the given position. Appending is done with
         * addIds.
         */
        public Builder setIds(int index, long value) { return a(5, index, value); }
        public Builder addIds(long value) { return a(5, value); }
        public Builder clearIds() { return c(5); }
        public int getState() { return g(6, 0); }
        public boolean hasState() { return h(6); }
        public Builder setState(int value) { return s(6, value); }
        public Builder clearState() { return c(6); }
        public long getStartTime() { return g(7, 0L); }
        public boolean hasStartTime() { return h(7); }
        public Builder setStartTime(long value) { return s(7, value); }
        public Builder clearStartTime() { return c(7); }
        public String getDescription() { return g(8, ""); }
        public boolean hasDescription() { return h(8); }
        public Builder setDescription(String value) { return s(8, value); }
        public Builder clearDescription() { return c(8); }
        /**
         * The getter's fallback is UNLEARNED, so after clearLevel it reads UNLEARNED and hasLevel
         * is false.
         */
        public SkillLevel getLevel() { return g(9, SkillLevel.UNLEARNED); }
        public boolean hasLevel() { return h(9); }
        public Builder setLevel(SkillLevel value) { return s(9, value); }
        public Builder clearLevel() { return c(9); }
    }
}
