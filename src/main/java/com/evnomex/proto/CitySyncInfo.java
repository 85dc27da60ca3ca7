/*
 * Defines a request message with a command header in slot 0, a long in slot 1, six boolean slots
 * from 2 to 7 and four repeated lists in slots 8 to 11 of BattleArray, ChestAbility, ResearchType
 * and Long. Getters pass the slot number to the inherited g, h or l. Writing is done by the
 * separate CitySyncInfoBuilder class, whose buildPartial calls the package-private constructor.
 * parseFrom merges input into a fresh builder and finishes with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message CitySyncInfo: a compact message (see CompactMessage) over the descriptor of VarDatPackReq in ProtoPlayer. */
public final class CitySyncInfo extends CompactMessage {
    /**
     * One shared empty instance, returned by both default-instance methods.
     */
    private static final CitySyncInfo DEFAULT_INSTANCE = new CitySyncInfo();

    private CitySyncInfo() {
    }

    CitySyncInfo(CitySyncInfoBuilder builder) {
        super(builder);
    }

    public static CitySyncInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CitySyncInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.citySyncInfoFieldAccessorTable; }
    public static CitySyncInfoBuilder newBuilder() { return new CitySyncInfoBuilder(); }
    public static CitySyncInfoBuilder newBuilder(CitySyncInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public CitySyncInfoBuilder newBuilderForType() { return newBuilder(); }
    public CitySyncInfoBuilder toBuilder() { return newBuilder(this); }
    /**
     * Parse errors are not caught; they propagate as InvalidProtocolBufferException or, for the
     * stream form, IOException.
     */
    public static CitySyncInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CitySyncInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    /**
     * Each boolean slot from 2 to 7 passes false as the fallback to g, and its has method asks h
     * about the same slot.
     */
    public boolean getSyncRes() { return g(2, false); }
    public boolean hasSyncRes() { return h(2); }
    public boolean getSyncProd() { return g(3, false); }
    public boolean hasSyncProd() { return h(3); }
    public boolean getSyncQueue() { return g(4, false); }
    public boolean hasSyncQueue() { return h(4); }
    public boolean getSyncReputation() { return g(5, false); }
    public boolean hasSyncReputation() { return h(5); }
    public boolean getSyncPlayerLevel() { return g(6, false); }
    public boolean hasSyncPlayerLevel() { return h(6); }
    public boolean getSyncCorps() { return g(7, false); }
    public boolean hasSyncCorps() { return h(7); }
    public List<BattleArray> getSyncBattleArrayList() { return l(8); }
    /**
     * The indexed list getters from here use List.get, so an index outside 0 to the matching count
     * minus 1 throws IndexOutOfBoundsException.
     */
    public BattleArray getSyncBattleArray(int index) { return getSyncBattleArrayList().get(index); }
    public int getSyncBattleArrayCount() { return l(8).size(); }
    public List<ChestAbility> getSyncSkillList() { return l(9); }
    public ChestAbility getSyncSkill(int index) { return getSyncSkillList().get(index); }
    public int getSyncSkillCount() { return l(9).size(); }
    public List<ResearchType> getSyncTechList() { return l(10); }
    public ResearchType getSyncTech(int index) { return getSyncTechList().get(index); }
    public int getSyncTechCount() { return l(10).size(); }
    public List<Long> getSyncBuildingIdsList() { return l(11); }
    /**
     * Unboxes the Long element of slot 11 to a primitive long.
     */
    public long getSyncBuildingIds(int index) { return getSyncBuildingIdsList().get(index); }
    public int getSyncBuildingIdsCount() { return l(11).size(); }
}
