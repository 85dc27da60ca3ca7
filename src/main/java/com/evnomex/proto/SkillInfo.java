/*
 * Holds a long id at index 0, a ChestAbility at index 1 and an int level at index 2. The builder
 * is nested here as SkillInfo.Builder rather than kept in a separate class. The message and the
 * builder both read ProtoPlayer.skillInfoFieldAccessorTable. parseFrom fills a new Builder and
 * finishes with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message SkillInfo: a compact message (see CompactMessage) over the descriptor of Skill in ProtoPlayer. */
public final class SkillInfo extends CompactMessage {
    /**
     * One empty instance created at class initialization and shared by both default-instance
     * getters.
     */
    private static final SkillInfo DEFAULT_INSTANCE = new SkillInfo();

    private SkillInfo() {
    }

    /**
     * Takes the nested Builder; the shown caller is Builder.buildPartial.
     */
    SkillInfo(SkillInfo.Builder builder) {
        super(builder);
    }

    public static SkillInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public SkillInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.skillInfoFieldAccessorTable; }
    public static SkillInfo.Builder newBuilder() { return new SkillInfo.Builder(); }
    public static SkillInfo.Builder newBuilder(SkillInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public SkillInfo.Builder newBuilderForType() { return newBuilder(); }
    public SkillInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a new Builder, then calls buildParsed; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static SkillInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static SkillInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    /**
     * Index 1 with OPEN_TREASURE_CHEST as the second argument; Builder.getType passes the same
     * pair.
     */
    public ChestAbility getType() { return g(1, ChestAbility.OPEN_TREASURE_CHEST); }
    public boolean hasType() { return h(1); }
    public int getLevel() { return g(2, 0); }
    public boolean hasLevel() { return h(2); }

    /**
     * Nested builder. Each field has get, has, set and clear calls with the same indexes and
     * second arguments as the outer getters, and buildPartial returns a new SkillInfo wrapping
     * this builder.
     */
    public static final class Builder extends CompactBuilder<SkillInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.skillInfoFieldAccessorTable; }
        public SkillInfo getDefaultInstanceForType() { return SkillInfo.getDefaultInstance(); }
        /**
         * Builds from the current state with no checks in this method.
         */
        public SkillInfo buildPartial() { return new SkillInfo(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public ChestAbility getType() { return g(1, ChestAbility.OPEN_TREASURE_CHEST); }
        public boolean hasType() { return h(1); }
        public Builder setType(ChestAbility value) { return s(1, value); }
        public Builder clearType() { return c(1); }
        public int getLevel() { return g(2, 0); }
        public boolean hasLevel() { return h(2); }
        public Builder setLevel(int value) { return s(2, value); }
        public Builder clearLevel() { return c(2); }
    }
}
