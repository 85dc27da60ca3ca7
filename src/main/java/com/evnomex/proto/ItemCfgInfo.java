/*
 * Item configuration record with nineteen indexed slots: indices 0 to 16 hold single values (an
 * ItemType, strings, ints, two doubles and a boolean), and indices 17 and 18 are repeated
 * ConfigValue lists. The message getters and the nested Builder's accessors use matching indices
 * and defaults, and each single value has a has method on the same index. Builder.buildPartial
 * passes itself to the package-private constructor. newBuilder, toBuilder and parseFrom all return
 * or fill a Builder, and parseFrom finishes with buildParsed. Both types share the ProtoPlayer
 * accessor table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ItemCfgInfo: a compact message (see CompactMessage) over the descriptor of GeneralItem.Attribute in ProtoPlayer. */
public final class ItemCfgInfo extends CompactMessage {
    /**
     * Shared instance returned by both default getters and by Builder.getDefaultInstanceForType.
     */
    private static final ItemCfgInfo DEFAULT_INSTANCE = new ItemCfgInfo();

    private ItemCfgInfo() {
    }

    /**
     * Called by Builder.buildPartial, which passes itself in.
     */
    ItemCfgInfo(ItemCfgInfo.Builder builder) {
        super(builder);
    }

    public static ItemCfgInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ItemCfgInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemCfgInfoFieldAccessorTable; }
    public static ItemCfgInfo.Builder newBuilder() { return new ItemCfgInfo.Builder(); }
    /**
     * Merges the prototype into a fresh Builder, which is how toBuilder gets an editable copy of
     * this message.
     */
    public static ItemCfgInfo.Builder newBuilder(ItemCfgInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public ItemCfgInfo.Builder newBuilderForType() { return newBuilder(); }
    public ItemCfgInfo.Builder toBuilder() { return newBuilder(this); }
    public static ItemCfgInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * The stream overload declares IOException because reading from the stream can fail as well as
     * the parse.
     */
    public static ItemCfgInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * IT_UNKNOWN is passed as the default for index 0, and hasType checks the same index through
     * h.
     */
    public ItemType getType() { return g(0, ItemType.IT_UNKNOWN); }
    public boolean hasType() { return h(0); }
    /**
     * The three string slots (index 1 name, 5 icon url, 6 desc) all pass the empty string as their
     * default.
     */
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    /**
     * Indices 2, 3 and 4 are plain ints that pass 0 as the default, the same as the sell price and
     * the four stat slots at 10 to 13.
     */
    public int getMaxPile() { return g(2, 0); }
    public boolean hasMaxPile() { return h(2); }
    public int getUseLevel() { return g(3, 0); }
    public boolean hasUseLevel() { return h(3); }
    public int getPeerageLimit() { return g(4, 0); }
    public boolean hasPeerageLimit() { return h(4); }
    public String getIconUrl() { return g(5, ""); }
    public boolean hasIconUrl() { return h(5); }
    public String getDesc() { return g(6, ""); }
    public boolean hasDesc() { return h(6); }
    /**
     * Index 7 is an int, while the two consign prices at 8 and 9 are doubles; a caller comparing
     * them needs to convert the int.
     */
    public int getSellPrice() { return g(7, 0); }
    public boolean hasSellPrice() { return h(7); }
    /**
     * The double slots pass 0D, so the min and max prices each have their own default and their
     * own has method.
     */
    public double getMinConsignPrice() { return g(8, 0D); }
    public boolean hasMinConsignPrice() { return h(8); }
    public double getMaxConsignPrice() { return g(9, 0D); }
    public boolean hasMaxConsignPrice() { return h(9); }
    /**
     * Indices 10 to 13 form a block of int stat values that share the same default and the same
     * has pattern.
     */
    public int getAttack() { return g(10, 0); }
    public boolean hasAttack() { return h(10); }
    public int getDefense() { return g(11, 0); }
    public boolean hasDefense() { return h(11); }
    public int getSpeed() { return g(12, 0); }
    public boolean hasSpeed() { return h(12); }
    public int getLucky() { return g(13, 0); }
    public boolean hasLucky() { return h(13); }
    /**
     * The only boolean slot; false is passed as its default, and hasIsContainer on index 14 is
     * checked separately.
     */
    public boolean getIsContainer() { return g(14, false); }
    public boolean hasIsContainer() { return h(14); }
    /**
     * Index 15 is a separate int slot next to the boolean at 14; nothing in this class links the
     * two values.
     */
    public int getCapacity() { return g(15, 0); }
    public boolean hasCapacity() { return h(15); }
    /**
     * Index 16 is the last single-value slot; the two slots after it are repeated lists.
     */
    public int getValuation() { return g(16, 0); }
    public boolean hasValuation() { return h(16); }
    /**
     * Repeated slot at index 17; the list holds ConfigValue entries and has no has method, so an
     * empty list is checked through its size.
     */
    public List<ConfigValue> getUseParametersList() { return l(17); }
    /**
     * Follows List.get, so an index at or above getUseParametersCount() throws
     * IndexOutOfBoundsException; with three entries, valid indices are 0 to 2.
     */
    public ConfigValue getUseParameters(int index) { return getUseParametersList().get(index); }
    public int getUseParametersCount() { return l(17).size(); }
    /**
     * Index 18 mirrors the index 17 pattern: the list getter, the indexed getter and the count all
     * read the same l(18) list.
     */
    public List<ConfigValue> getUseEffectsList() { return l(18); }
    public ConfigValue getUseEffects(int index) { return getUseEffectsList().get(index); }
    public int getUseEffectsCount() { return l(18).size(); }

    /**
     * Static nested builder whose accessors repeat the message's indices and defaults, adding a
     * setter and a clearer for each slot and returning itself so calls can chain.
     */
    public static final class Builder extends CompactBuilder<ItemCfgInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemCfgInfoFieldAccessorTable; }
        public ItemCfgInfo getDefaultInstanceForType() { return ItemCfgInfo.getDefaultInstance(); }
        /**
         * Hands this builder to ItemCfgInfo's package-private constructor.
         */
        public ItemCfgInfo buildPartial() { return new ItemCfgInfo(this); }

        public ItemType getType() { return g(0, ItemType.IT_UNKNOWN); }
        public boolean hasType() { return h(0); }
        /**
         * Writes index 0, the slot getType reads with IT_UNKNOWN as its default.
         */
        public Builder setType(ItemType value) { return s(0, value); }
        public Builder clearType() { return c(0); }
        public String getName() { return g(1, ""); }
        public boolean hasName() { return h(1); }
        /**
         * The string setters pass the given value straight to s for its index.
         */
        public Builder setName(String value) { return s(1, value); }
        public Builder clearName() { return c(1); }
        public int getMaxPile() { return g(2, 0); }
        public boolean hasMaxPile() { return h(2); }
        public Builder setMaxPile(int value) { return s(2, value); }
        public Builder clearMaxPile() { return c(2); }
        public int getUseLevel() { return g(3, 0); }
        public boolean hasUseLevel() { return h(3); }
        public Builder setUseLevel(int value) { return s(3, value); }
        public Builder clearUseLevel() { return c(3); }
        public int getPeerageLimit() { return g(4, 0); }
        public boolean hasPeerageLimit() { return h(4); }
        public Builder setPeerageLimit(int value) { return s(4, value); }
        public Builder clearPeerageLimit() { return c(4); }
        public String getIconUrl() { return g(5, ""); }
        public boolean hasIconUrl() { return h(5); }
        public Builder setIconUrl(String value) { return s(5, value); }
        public Builder clearIconUrl() { return c(5); }
        public String getDesc() { return g(6, ""); }
        public boolean hasDesc() { return h(6); }
        public Builder setDesc(String value) { return s(6, value); }
        public Builder clearDesc() { return c(6); }
        public int getSellPrice() { return g(7, 0); }
        public boolean hasSellPrice() { return h(7); }
        public Builder setSellPrice(int value) { return s(7, value); }
        public Builder clearSellPrice() { return c(7); }
        public double getMinConsignPrice() { return g(8, 0D); }
        public boolean hasMinConsignPrice() { return h(8); }
        /**
         * Each consign price has its own setter and clearer, so setting the minimum leaves the
         * maximum as it was.
         */
        public Builder setMinConsignPrice(double value) { return s(8, value); }
        public Builder clearMinConsignPrice() { return c(8); }
        public double getMaxConsignPrice() { return g(9, 0D); }
        public boolean hasMaxConsignPrice() { return h(9); }
        public Builder setMaxConsignPrice(double value) { return s(9, value); }
        public Builder clearMaxConsignPrice() { return c(9); }
        public int getAttack() { return g(10, 0); }
        public boolean hasAttack() { return h(10); }
        public Builder setAttack(int value) { return s(10, value); }
        public Builder clearAttack() { return c(10); }
        public int getDefense() { return g(11, 0); }
        public boolean hasDefense() { return h(11); }
        public Builder setDefense(int value) { return s(11, value); }
        public Builder clearDefense() { return c(11); }
        public int getSpeed() { return g(12, 0); }
        public boolean hasSpeed() { return h(12); }
        public Builder setSpeed(int value) { return s(12, value); }
        public Builder clearSpeed() { return c(12); }
        public int getLucky() { return g(13, 0); }
        public boolean hasLucky() { return h(13); }
        public Builder setLucky(int value) { return s(13, value); }
        public Builder clearLucky() { return c(13); }
        public boolean getIsContainer() { return g(14, false); }
        public boolean hasIsContainer() { return h(14); }
        /**
         * The only boolean setter; clearIsContainer on the next line works on the same index 14.
         */
        public Builder setIsContainer(boolean value) { return s(14, value); }
        public Builder clearIsContainer() { return c(14); }
        public int getCapacity() { return g(15, 0); }
        public boolean hasCapacity() { return h(15); }
        /**
         * Writes the int at index 15 on its own; the setter does not look at the container flag at
         * 14.
         */
        public Builder setCapacity(int value) { return s(15, value); }
        public Builder clearCapacity() { return c(15); }
        public int getValuation() { return g(16, 0); }
        public boolean hasValuation() { return h(16); }
        public Builder setValuation(int value) { return s(16, value); }
        public Builder clearValuation() { return c(16); }
        public List<ConfigValue> getUseParametersList() { return l(17); }
        public ConfigValue getUseParameters(int index) { return getUseParametersList().get(index); }
        public int getUseParametersCount() { return l(17).size(); }
        /**
         * Passes the position along with the value to a, while addUseParameters passes only the
         * value; both target list index 17.
         */
        public Builder setUseParameters(int index, ConfigValue value) { return a(17, index, value); }
        public Builder addUseParameters(ConfigValue value) { return a(17, value); }
        /**
         * Clears the whole index 17 list; no method here removes a single entry.
         */
        public Builder clearUseParameters() { return c(17); }
        public List<ConfigValue> getUseEffectsList() { return l(18); }
        public ConfigValue getUseEffects(int index) { return getUseEffectsList().get(index); }
        public int getUseEffectsCount() { return l(18).size(); }
        /**
         * The index 18 list has the same set, add and clear trio as index 17, each passing 18 to a
         * or c.
         */
        public Builder setUseEffects(int index, ConfigValue value) { return a(18, index, value); }
        public Builder addUseEffects(ConfigValue value) { return a(18, value); }
        /**
         * Clears the whole index 18 list and leaves index 17 as it was.
         */
        public Builder clearUseEffects() { return c(18); }
    }
}
