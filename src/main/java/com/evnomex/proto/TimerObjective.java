/*
 * A message with a cost in slot 0, a repeated list of Troop entries called force in slot 1 and a
 * save time in slot 2. It is built by TimerObjectiveBuilder, and parseFrom goes through that
 * builder with buildParsed. The repeated field has no has-method; it is read as a whole list, by
 * index or by count instead.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message TimerObjective: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class TimerObjective extends CompactMessage {
    private static final TimerObjective DEFAULT_INSTANCE = new TimerObjective();

    private TimerObjective() {
    }

    TimerObjective(TimerObjectiveBuilder builder) {
        super(builder);
    }

    public static TimerObjective getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TimerObjective getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TimerObjective_fieldAccessorTable; }
    public static TimerObjectiveBuilder newBuilder() { return new TimerObjectiveBuilder(); }
    public static TimerObjectiveBuilder newBuilder(TimerObjective prototype) { return newBuilder().mergeFrom(prototype); }
    public TimerObjectiveBuilder newBuilderForType() { return newBuilder(); }
    public TimerObjectiveBuilder toBuilder() { return newBuilder(this); }
    public static TimerObjective parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TimerObjective parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getCost() { return g(0, 0); }
    public boolean hasCost() { return h(0); }
    public List<Troop> getForceList() { return l(1); }
    /**
     * Looks up the list by position, so an index below 0 or at least getForceCount() raises
     * IndexOutOfBoundsException under the List contract.
     */
    public Troop getForce(int index) { return getForceList().get(index); }
    /**
     * Calls l again instead of reusing getForceList; both read slot 1.
     */
    public int getForceCount() { return l(1).size(); }
    /**
     * The save time is a long with default 0L, unlike cost, which is an int.
     */
    public long getSaveTime() { return g(2, 0L); }
    public boolean hasSaveTime() { return h(2); }
}
