/*
 * Message with an int value in slot 0 and a repeated list of ResourceEntry items in slot 1. It
 * uses an accessor table held by BattleStateProto. Unlike the other messages in this package
 * listing, it carries no command header. The nested Builder fills the int through setValue and the
 * list through setEntries and addEntries, then passes itself to the package-private constructor in
 * buildPartial. parseFrom goes through a fresh builder's mergeFrom and buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message Objective: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Objective extends CompactMessage {
    /**
     * Shared default, created at class load by the private constructor.
     */
    private static final Objective DEFAULT_INSTANCE = new Objective();

    private Objective() {
    }

    Objective(Objective.Builder builder) {
        super(builder);
    }

    public static Objective getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Objective getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Objective_fieldAccessorTable; }
    public static Objective.Builder newBuilder() { return new Objective.Builder(); }
    public static Objective.Builder newBuilder(Objective prototype) { return newBuilder().mergeFrom(prototype); }
    public Objective.Builder newBuilderForType() { return newBuilder(); }
    public Objective.Builder toBuilder() { return newBuilder(this); }
    public static Objective parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Objective parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getValue() { return g(0, 0); }
    public boolean hasValue() { return h(0); }
    public List<ResourceEntry> getEntriesList() { return l(1); }
    /**
     * Indexes into the list from l(1) with List.get, so an index below 0, or at or above
     * getEntriesCount, throws IndexOutOfBoundsException.
     */
    public ResourceEntry getEntries(int index) { return getEntriesList().get(index); }
    public int getEntriesCount() { return l(1).size(); }
    /**
     * No-argument alias for getEntriesList, distinct from the indexed getEntries(int) above.
     */
    public java.util.List<ResourceEntry> getEntries() { return getEntriesList(); }

    public static final class Builder extends CompactBuilder<Objective, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Objective_fieldAccessorTable; }
        public Objective getDefaultInstanceForType() { return Objective.getDefaultInstance(); }
        public Objective buildPartial() { return new Objective(this); }

        public int getValue() { return g(0, 0); }
        public boolean hasValue() { return h(0); }
        public Builder setValue(int value) { return s(0, value); }
        public Builder clearValue() { return c(0); }
        public List<ResourceEntry> getEntriesList() { return l(1); }
        public ResourceEntry getEntries(int index) { return getEntriesList().get(index); }
        public int getEntriesCount() { return l(1).size(); }
        /**
         * setEntries passes both the index and the entry to a, while addEntries below passes only
         * the entry; both use slot 1.
         */
        public Builder setEntries(int index, ResourceEntry value) { return a(1, index, value); }
        public Builder addEntries(ResourceEntry value) { return a(1, value); }
        public Builder clearEntries() { return c(1); }
    }
}
