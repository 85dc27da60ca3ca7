/*
 * Holds a request with eight fields at indexes 0 to 7: a command header, an UpgradeTarget, two
 * long ids, and ResearchType, BattleArray, ChestAbility and BuildingType choices. Each field has a
 * getter through g and a presence check through h. SetupReqBuilder writes the same indexes with
 * the same second arguments. The getters at the end read these slots again under other names, and
 * one of them narrows a long to int.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message SetupReq: a compact message (see CompactMessage) over the descriptor of UpgradeReq in ProtoPlayer. */
public final class SetupReq extends CompactMessage {
    /**
     * One empty instance built at class initialization and shared by both default-instance
     * getters.
     */
    private static final SetupReq DEFAULT_INSTANCE = new SetupReq();

    private SetupReq() {
    }

    /**
     * Reached through SetupReqBuilder.buildPartial.
     */
    SetupReq(SetupReqBuilder builder) {
        super(builder);
    }

    public static SetupReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public SetupReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.setupReqFieldAccessorTable; }
    public static SetupReqBuilder newBuilder() { return new SetupReqBuilder(); }
    public static SetupReqBuilder newBuilder(SetupReq prototype) { return newBuilder().mergeFrom(prototype); }
    public SetupReqBuilder newBuilderForType() { return newBuilder(); }
    public SetupReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a fresh builder, then calls buildParsed; a bad encoding raises
     * InvalidProtocolBufferException.
     */
    public static SetupReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static SetupReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Index 1 with UT_UNKNOWN as the second argument, matching the builder.
     */
    public UpgradeTarget getWhich() { return g(1, UpgradeTarget.UT_UNKNOWN); }
    public boolean hasWhich() { return h(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public long getId() { return g(3, 0L); }
    public boolean hasId() { return h(3); }
    public ResearchType getTech() { return g(4, ResearchType.LUMBER_HARVESTING); }
    public boolean hasTech() { return h(4); }
    public BattleArray getBattleArray() { return g(5, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(5); }
    public ChestAbility getSkillType() { return g(6, ChestAbility.OPEN_TREASURE_CHEST); }
    public boolean hasSkillType() { return h(6); }
    public BuildingType getBuildingType() { return g(7, BuildingType.MANSION); }
    public boolean hasBuildingType() { return h(7); }
    /**
     * Reads the city id slot at index 2 and casts it to int, keeping the low 32 bits. A stored
     * 5000000000L reads back as 705032704, while values within int range come back unchanged.
     */
    public int getLevel() { return (int) getCityId(); }
    /**
     * getTarget and getTargetType both return getWhich, so all three agree.
     */
    public UpgradeTarget getTarget() { return getWhich(); }
    /**
     * Same slot as getId, at index 3.
     */
    public long getBuildingId() { return getId(); }
    public BattleArray getArrayType() { return getBattleArray(); }
    public ResearchType getTechType() { return getTech(); }
    public UpgradeTarget getTargetType() { return getWhich(); }
}
