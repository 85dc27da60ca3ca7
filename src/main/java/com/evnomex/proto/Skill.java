/*
 * Holds four fields: a string at index 0, a BuildItem at index 1, an int at index 2 and a string
 * at index 3. SkillBuilder writes the same indexes, and parseFrom decodes through it. getLevel and
 * getValue are second names for getTerraLevel and getLoser.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Skill: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Skill extends CompactMessage {
    /**
     * One shared empty instance, returned by both default-instance getters.
     */
    private static final Skill DEFAULT_INSTANCE = new Skill();

    private Skill() {
    }

    /**
     * Called from SkillBuilder.buildPartial.
     */
    Skill(SkillBuilder builder) {
        super(builder);
    }

    public static Skill getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Skill getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Skill_fieldAccessorTable; }
    public static SkillBuilder newBuilder() { return new SkillBuilder(); }
    public static SkillBuilder newBuilder(Skill prototype) { return newBuilder().mergeFrom(prototype); }
    public SkillBuilder newBuilderForType() { return newBuilder(); }
    public SkillBuilder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a new builder, then calls buildParsed; malformed data raises
     * InvalidProtocolBufferException.
     */
    public static Skill parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Skill parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public String getLoser() { return g(0, ""); }
    public boolean hasLoser() { return h(0); }
    /**
     * Index 1 with BuildItem.getDefaultInstance() as the second argument, matching
     * SkillBuilder.getWhere.
     */
    public BuildItem getWhere() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasWhere() { return h(1); }
    public int getTerraLevel() { return g(2, 0); }
    public boolean hasTerraLevel() { return h(2); }
    public String getTerraName() { return g(3, ""); }
    public boolean hasTerraName() { return h(3); }
    /**
     * Same slot as getTerraLevel, at index 2.
     */
    public int getLevel() { return getTerraLevel(); }
    /**
     * Same slot as getLoser, at index 0.
     */
    public String getValue() { return getLoser(); }
}
