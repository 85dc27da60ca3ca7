/*
 * Holds a long id at index 0, a BattleArray at index 1 and a SkillLevel at index 2, with a nested
 * Builder that writes the same indexes. Both classes use
 * ProtoPlayer.soldierInfoFieldAccessorTable. getIndex and getState read the type and level slots
 * again under other names.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message SoldierInfo: a compact message (see CompactMessage) over the descriptor of BattleArray in ProtoPlayer. */
public final class SoldierInfo extends CompactMessage {
    /**
     * One shared empty instance, returned by both default-instance getters.
     */
    private static final SoldierInfo DEFAULT_INSTANCE = new SoldierInfo();

    private SoldierInfo() {
    }

    /**
     * Reached from the nested Builder's buildPartial.
     */
    SoldierInfo(SoldierInfo.Builder builder) {
        super(builder);
    }

    public static SoldierInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public SoldierInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.soldierInfoFieldAccessorTable; }
    public static SoldierInfo.Builder newBuilder() { return new SoldierInfo.Builder(); }
    public static SoldierInfo.Builder newBuilder(SoldierInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public SoldierInfo.Builder newBuilderForType() { return newBuilder(); }
    public SoldierInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a new Builder, then calls buildParsed; a malformed encoding raises
     * InvalidProtocolBufferException.
     */
    public static SoldierInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static SoldierInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    /**
     * Index 1 with BA_NONE as the second argument, the same pair the nested Builder uses.
     */
    public BattleArray getType() { return g(1, BattleArray.BA_NONE); }
    public boolean hasType() { return h(1); }
    /**
     * Index 2 with UNLEARNED as the second argument; the level is an enum here, not an int as in
     * SkillInfo.
     */
    public SkillLevel getLevel() { return g(2, SkillLevel.UNLEARNED); }
    public boolean hasLevel() { return h(2); }
    /**
     * Reads the BattleArray slot at index 1 rather than any numeric position.
     */
    public BattleArray getIndex() { return getType(); }
    /**
     * Same slot as getLevel, at index 2.
     */
    public SkillLevel getState() { return getLevel(); }

    /**
     * Nested builder whose get, has, set and clear calls use the same indexes and second arguments
     * as the outer getters. buildPartial wraps this builder in a new SoldierInfo.
     */
    public static final class Builder extends CompactBuilder<SoldierInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.soldierInfoFieldAccessorTable; }
        public SoldierInfo getDefaultInstanceForType() { return SoldierInfo.getDefaultInstance(); }
        /**
         * Creates the message from current state; no checks run here.
         */
        public SoldierInfo buildPartial() { return new SoldierInfo(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public BattleArray getType() { return g(1, BattleArray.BA_NONE); }
        public boolean hasType() { return h(1); }
        public Builder setType(BattleArray value) { return s(1, value); }
        public Builder clearType() { return c(1); }
        public SkillLevel getLevel() { return g(2, SkillLevel.UNLEARNED); }
        public boolean hasLevel() { return h(2); }
        public Builder setLevel(SkillLevel value) { return s(2, value); }
        public Builder clearLevel() { return c(2); }
    }
}
