/*
 * Assembles a GoodsListResp from numbered slots. Slot 0 is a header message, 1 a ResultCode, 2 a
 * repeated list of Goods and 3 an int. Slots 4 to 10 hold booleans plus two enums, ItemType and
 * ResourceType. Each get, has, set and clear method touches one slot by its index, and the setters
 * are typed to return GoodsListRespBuilder so calls can chain. buildPartial then copies every slot
 * into the result's named fields, whose names do not always match the accessors, and packs the
 * has-checks of the scalar slots into one int. An accessor and buildPartial must use the same
 * index and second argument for a slot.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of GoodsListResp (see CompactBuilder): build() fills the message's own fields. */
public final class GoodsListRespBuilder extends CompactBuilder<GoodsListResp, GoodsListRespBuilder> {
    /**
     * Package-private shortcut for the implicit public constructor; each call returns a new
     * builder.
     */
    static GoodsListRespBuilder create() { return new GoodsListRespBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.goodsListRespFieldAccessorTable; }
    public GoodsListResp getDefaultInstanceForType() { return GoodsListResp.getDefaultInstance(); }
    /**
     * Reads slots 0 through 10 in order into result. Every slot except the list in slot 2 is also
     * tested with h and given one bit: 0x1 for slot 0, 0x2 for slot 1, then 0x4 for slot 3,
     * doubling up to 0x200 for slot 10.
     */
    public GoodsListResp buildPartial() {
        GoodsListResp result = new GoodsListResp(this);
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.result = g(1, ResultCode.OK);
        if (h(1)) bitField |= 0x00000002;
        // The list has no presence bit, which is why mask 0x4 belongs to slot 3; giving slot 2 a
        // bit would shift every later mask.
        result.extras = l(2);
        result.count = g(3, 0);
        // Slot 3 lands in result.count, although the builder exposes it as getCurPage and
        // setCurPage.
        if (h(3)) bitField |= 0x00000004;
        result.enabled = g(4, false);
        if (h(4)) bitField |= 0x00000008;
        result.locked = g(5, false);
        if (h(5)) bitField |= 0x00000010;
        result.visible = g(6, false);
        if (h(6)) bitField |= 0x00000020;
        result.itemType = g(7, ItemType.IT_UNKNOWN);
        if (h(7)) bitField |= 0x00000040;
        result.active = g(8, false);
        if (h(8)) bitField |= 0x00000080;
        result.rarity = g(9, ResourceType.RT_UNKNOWN);
        if (h(9)) bitField |= 0x00000100;
        result.featured = g(10, false);
        if (h(10)) bitField |= 0x00000200;
        // Example: with h(0), h(3) and h(10) true and the rest false, bitField is 0x1 | 0x4 |
        // 0x200 = 0x205.
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public GoodsListRespBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public GoodsListRespBuilder clearHeader() { return c(0); }
    /**
     * Calls build() on the given builder before storing the result in slot 0, so a null argument
     * throws NullPointerException.
     */
    public GoodsListRespBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getResult() { return g(1, ResultCode.OK); }
    public boolean hasResult() { return h(1); }
    public GoodsListRespBuilder setResult(ResultCode value) { return s(1, value); }
    public GoodsListRespBuilder clearResult() { return c(1); }
    public List<Goods> getExtrasList() { return l(2); }
    /**
     * Indexes the same list that getExtrasCount measures; an index below 0 or not below that count
     * throws IndexOutOfBoundsException under the List contract.
     */
    public Goods getExtras(int index) { return getExtrasList().get(index); }
    public int getExtrasCount() { return l(2).size(); }
    public GoodsListRespBuilder setExtras(int index, Goods value) { return a(2, index, value); }
    public GoodsListRespBuilder addExtras(Goods value) { return a(2, value); }
    public GoodsListRespBuilder clearExtras() { return c(2); }
    public int getCurPage() { return g(3, 0); }
    public boolean hasCurPage() { return h(3); }
    public GoodsListRespBuilder setCurPage(int value) { return s(3, value); }
    public GoodsListRespBuilder clearCurPage() { return c(3); }
    public boolean getEnabled() { return g(4, false); }
    public boolean hasEnabled() { return h(4); }
    public GoodsListRespBuilder setEnabled(boolean value) { return s(4, value); }
    public GoodsListRespBuilder clearEnabled() { return c(4); }
    public boolean getLocked() { return g(5, false); }
    public boolean hasLocked() { return h(5); }
    public GoodsListRespBuilder setLocked(boolean value) { return s(5, value); }
    public GoodsListRespBuilder clearLocked() { return c(5); }
    public boolean getVisible() { return g(6, false); }
    public boolean hasVisible() { return h(6); }
    public GoodsListRespBuilder setVisible(boolean value) { return s(6, value); }
    public GoodsListRespBuilder clearVisible() { return c(6); }
    /**
     * ItemType.IT_UNKNOWN here matches the second argument buildPartial uses for slot 7; change
     * both together.
     */
    public ItemType getItemType() { return g(7, ItemType.IT_UNKNOWN); }
    public boolean hasItemType() { return h(7); }
    public GoodsListRespBuilder setItemType(ItemType value) { return s(7, value); }
    public GoodsListRespBuilder clearItemType() { return c(7); }
    public boolean getActive() { return g(8, false); }
    public boolean hasActive() { return h(8); }
    public GoodsListRespBuilder setActive(boolean value) { return s(8, value); }
    public GoodsListRespBuilder clearActive() { return c(8); }
    /**
     * Named rarity but typed ResourceType, with RT_UNKNOWN as the second argument, as in
     * buildPartial for slot 9.
     */
    public ResourceType getRarity() { return g(9, ResourceType.RT_UNKNOWN); }
    public boolean hasRarity() { return h(9); }
    public GoodsListRespBuilder setRarity(ResourceType value) { return s(9, value); }
    public GoodsListRespBuilder clearRarity() { return c(9); }
    public boolean getFeatured() { return g(10, false); }
    public boolean hasFeatured() { return h(10); }
    public GoodsListRespBuilder setFeatured(boolean value) { return s(10, value); }
    public GoodsListRespBuilder clearFeatured() { return c(10); }
}
