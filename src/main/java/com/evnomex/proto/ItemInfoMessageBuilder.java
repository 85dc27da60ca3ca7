/*
 * Assembles an ItemInfoMessage from a header, a long version, an ItemType, an int at index 3 and a
 * level at index 4. buildPartial writes every value into the message's fields and records which
 * indices are set in a five-bit mask. The alias setters at the end route to the core setters,
 * several under names that differ from the field they write. Check which field an alias writes
 * before using it.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of ItemInfoMessage (see CompactBuilder): build() fills the message's own fields. */
public final class ItemInfoMessageBuilder extends CompactBuilder<ItemInfoMessage, ItemInfoMessageBuilder> {
    static ItemInfoMessageBuilder create() { return new ItemInfoMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ItemInfoMessage_fieldAccessorTable; }
    public ItemInfoMessage getDefaultInstanceForType() { return ItemInfoMessage.getDefaultInstance(); }
    /**
     * Each of indices 0 to 4 adds one mask bit when h reports it: only type and level set gives
     * 0x04 | 0x10 = 0x14. Index 3, exposed here as CfgNo, lands in the message's count field.
     */
    public ItemInfoMessage buildPartial() {
        ItemInfoMessage result = new ItemInfoMessage(this);
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.version = g(1, 0L);
        if (h(1)) bitField |= 0x00000002;
        result.type = g(2, ItemType.IT_UNKNOWN);
        if (h(2)) bitField |= 0x00000004;
        result.count = g(3, 0);
        if (h(3)) bitField |= 0x00000008;
        result.level = g(4, 0);
        if (h(4)) bitField |= 0x00000010;
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public ItemInfoMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public ItemInfoMessageBuilder clearHeader() { return c(0); }
    public ItemInfoMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public long getVersion() { return g(1, 0L); }
    public boolean hasVersion() { return h(1); }
    public ItemInfoMessageBuilder setVersion(long value) { return s(1, value); }
    public ItemInfoMessageBuilder clearVersion() { return c(1); }
    /**
     * ItemType.IT_UNKNOWN is the default passed for the type, the same value buildPartial passes
     * for index 2.
     */
    public ItemType getType() { return g(2, ItemType.IT_UNKNOWN); }
    public boolean hasType() { return h(2); }
    public ItemInfoMessageBuilder setType(ItemType value) { return s(2, value); }
    public ItemInfoMessageBuilder clearType() { return c(2); }
    public int getCfgNo() { return g(3, 0); }
    public boolean hasCfgNo() { return h(3); }
    public ItemInfoMessageBuilder setCfgNo(int value) { return s(3, value); }
    public ItemInfoMessageBuilder clearCfgNo() { return c(3); }
    public int getLevel() { return g(4, 0); }
    public boolean hasLevel() { return h(4); }
    public ItemInfoMessageBuilder setLevel(int value) { return s(4, value); }
    public ItemInfoMessageBuilder clearLevel() { return c(4); }
    /**
     * setCmd is a second name for setHeader, with the same two overloads; the MessageBuilder one
     * throws NullPointerException on null, because it calls build().
     */
    public ItemInfoMessageBuilder setCmd(MessageBuilderFactory value) { return setHeader(value); }
    public ItemInfoMessageBuilder setCmd(MessageBuilder value) { return setHeader(value); }
    public ItemInfoMessageBuilder setCount(int value) { return setLevel(value); }
    /**
     * Narrows the long to int, which keeps only the low 32 bits, so 4294967297L (2^32 + 1) is
     * stored as 1 and values above Integer.MAX_VALUE can turn negative.
     */
    public ItemInfoMessageBuilder setItemId(long value) { return setCfgNo((int) value); }
    /**
     * setKind writes the version field at index 1.
     */
    public ItemInfoMessageBuilder setKind(long value) { return setVersion(value); }
}
