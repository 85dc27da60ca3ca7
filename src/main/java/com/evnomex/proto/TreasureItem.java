/*
 * A chest message that mixes scalar fields with three repeated lists across ten slots: the cmd
 * header in 0, id and level in 1 and 2, TreasureInfo, EquipInfo and ResourceEntry lists in 3 to 5,
 * then iconUrl, placeTime, cfgNo and sellPrice in 6 to 9. TreasureItemBuilder fills it, and
 * parseFrom merges input into a fresh builder before buildParsed. TreasureBox holds these in its
 * chest list, so each chest carries its own contents.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message TreasureItem: a compact message (see CompactMessage) over the descriptor of TreasureChest in ProtoPlayer. */
public final class TreasureItem extends CompactMessage {
    /**
     * Shared empty instance returned by both default-instance methods.
     */
    private static final TreasureItem DEFAULT_INSTANCE = new TreasureItem();

    private TreasureItem() {
    }

    /**
     * Package-private, so populated chests come only through TreasureItemBuilder.buildPartial or
     * parseFrom.
     */
    TreasureItem(TreasureItemBuilder builder) {
        super(builder);
    }

    public static TreasureItem getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TreasureItem getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.treasureItemFieldAccessorTable; }
    public static TreasureItemBuilder newBuilder() { return new TreasureItemBuilder(); }
    public static TreasureItemBuilder newBuilder(TreasureItem prototype) { return newBuilder().mergeFrom(prototype); }
    public TreasureItemBuilder newBuilderForType() { return newBuilder(); }
    public TreasureItemBuilder toBuilder() { return newBuilder(this); }
    public static TreasureItem parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TreasureItem parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * The cmd slot defaults to the MessageBuilderFactory default instance, the same header type
     * that TileNameReq keeps in its slot 0.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getId() { return g(1, 0L); }
    public boolean hasId() { return h(1); }
    public int getLevel() { return g(2, 0); }
    public boolean hasLevel() { return h(2); }
    /**
     * Slots 3 to 5 are lists, so they have count and index getters in place of has-methods; the
     * index getters use List.get and raise IndexOutOfBoundsException outside 0 to count minus 1.
     */
    public List<TreasureInfo> getTreasureList() { return l(3); }
    public TreasureInfo getTreasure(int index) { return getTreasureList().get(index); }
    public int getTreasureCount() { return l(3).size(); }
    public List<EquipInfo> getEquipsList() { return l(4); }
    public EquipInfo getEquips(int index) { return getEquipsList().get(index); }
    public int getEquipsCount() { return l(4).size(); }
    public List<ResourceEntry> getResList() { return l(5); }
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(5).size(); }
    /**
     * From slot 6 on, the layout differs from TreasureInfo: iconUrl and placeTime share slots 6
     * and 7, but cfgNo and sellPrice sit at 8 and 9 here and at 9 and 10 there.
     */
    public String getIconUrl() { return g(6, ""); }
    public boolean hasIconUrl() { return h(6); }
    public long getPlaceTime() { return g(7, 0L); }
    public boolean hasPlaceTime() { return h(7); }
    public int getCfgNo() { return g(8, 0); }
    public boolean hasCfgNo() { return h(8); }
    public int getSellPrice() { return g(9, 0); }
    public boolean hasSellPrice() { return h(9); }
}
