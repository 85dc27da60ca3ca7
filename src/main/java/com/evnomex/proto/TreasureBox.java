/*
 * A container with only repeated fields, in slots 0 to 4: treasures as TreasureInfo, equips as
 * EquipInfo, res as ResourceEntry, chests as TreasureItem and items as ItemInfo. There are no
 * scalar fields or has-methods; each list is read whole, by index or by count. The nested Builder
 * changes the lists with set, add and clear methods, then buildPartial passes itself to the
 * package-private constructor; parseFrom goes through a new Builder and buildParsed. Chests are
 * TreasureItem messages that carry TreasureInfo, EquipInfo and ResourceEntry lists of their own,
 * so a box nests lists two levels deep.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message TreasureBox: a compact message (see CompactMessage) over the descriptor of Knapsack in ProtoPlayer. */
public final class TreasureBox extends CompactMessage {
    /**
     * Shared empty instance, also returned by the Builder's getDefaultInstanceForType.
     */
    private static final TreasureBox DEFAULT_INSTANCE = new TreasureBox();

    private TreasureBox() {
    }

    /**
     * Package-private, so populated boxes come only through Builder.buildPartial or parseFrom.
     */
    TreasureBox(TreasureBox.Builder builder) {
        super(builder);
    }

    public static TreasureBox getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TreasureBox getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.treasureBoxFieldAccessorTable; }
    public static TreasureBox.Builder newBuilder() { return new TreasureBox.Builder(); }
    public static TreasureBox.Builder newBuilder(TreasureBox prototype) { return newBuilder().mergeFrom(prototype); }
    public TreasureBox.Builder newBuilderForType() { return newBuilder(); }
    public TreasureBox.Builder toBuilder() { return newBuilder(this); }
    public static TreasureBox parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TreasureBox parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public List<TreasureInfo> getTreasureList() { return l(0); }
    /**
     * Each index getter calls its list getter and then List.get, so an index below 0 or at least
     * the count raises IndexOutOfBoundsException; the count getters call l directly.
     */
    public TreasureInfo getTreasure(int index) { return getTreasureList().get(index); }
    public int getTreasureCount() { return l(0).size(); }
    public List<EquipInfo> getEquipsList() { return l(1); }
    public EquipInfo getEquips(int index) { return getEquipsList().get(index); }
    public int getEquipsCount() { return l(1).size(); }
    public List<ResourceEntry> getResList() { return l(2); }
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(2).size(); }
    /**
     * The chest list holds TreasureItem, not TreasureInfo, so getChest and getTreasure return
     * different message types.
     */
    public List<TreasureItem> getChestList() { return l(3); }
    public TreasureItem getChest(int index) { return getChestList().get(index); }
    public int getChestCount() { return l(3).size(); }
    /**
     * The items list in slot 4 holds ItemInfo, the fifth element type.
     */
    public List<ItemInfo> getItemsList() { return l(4); }
    public ItemInfo getItems(int index) { return getItemsList().get(index); }
    public int getItemsCount() { return l(4).size(); }

    /**
     * Every list here has three readers and three writers, and the slot numbers match the
     * message's getters one for one, 0 to 4.
     */
    public static final class Builder extends CompactBuilder<TreasureBox, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.treasureBoxFieldAccessorTable; }
        public TreasureBox getDefaultInstanceForType() { return TreasureBox.getDefaultInstance(); }
        public TreasureBox buildPartial() { return new TreasureBox(this); }

        public List<TreasureInfo> getTreasureList() { return l(0); }
        public TreasureInfo getTreasure(int index) { return getTreasureList().get(index); }
        public int getTreasureCount() { return l(0).size(); }
        /**
         * setTreasure passes both an index and the value to a, while addTreasure passes only the
         * value; each list below has the same pair.
         */
        public Builder setTreasure(int index, TreasureInfo value) { return a(0, index, value); }
        public Builder addTreasure(TreasureInfo value) { return a(0, value); }
        /**
         * Each clear method passes just its own slot to c.
         */
        public Builder clearTreasure() { return c(0); }
        public List<EquipInfo> getEquipsList() { return l(1); }
        public EquipInfo getEquips(int index) { return getEquipsList().get(index); }
        public int getEquipsCount() { return l(1).size(); }
        public Builder setEquips(int index, EquipInfo value) { return a(1, index, value); }
        public Builder addEquips(EquipInfo value) { return a(1, value); }
        public Builder clearEquips() { return c(1); }
        public List<ResourceEntry> getResList() { return l(2); }
        public ResourceEntry getRes(int index) { return getResList().get(index); }
        public int getResCount() { return l(2).size(); }
        public Builder setRes(int index, ResourceEntry value) { return a(2, index, value); }
        public Builder addRes(ResourceEntry value) { return a(2, value); }
        public Builder clearRes() { return c(2); }
        public List<TreasureItem> getChestList() { return l(3); }
        public TreasureItem getChest(int index) { return getChestList().get(index); }
        public int getChestCount() { return l(3).size(); }
        /**
         * setChest and addChest take TreasureItem, matching the message's chest getters.
         */
        public Builder setChest(int index, TreasureItem value) { return a(3, index, value); }
        public Builder addChest(TreasureItem value) { return a(3, value); }
        public Builder clearChest() { return c(3); }
        /**
         * The items list in slot 4 is the last; adding a list means adding readers to both the
         * message and this Builder.
         */
        public List<ItemInfo> getItemsList() { return l(4); }
        public ItemInfo getItems(int index) { return getItemsList().get(index); }
        public int getItemsCount() { return l(4).size(); }
        public Builder setItems(int index, ItemInfo value) { return a(4, index, value); }
        public Builder addItems(ItemInfo value) { return a(4, value); }
        public Builder clearItems() { return c(4); }
    }
}
