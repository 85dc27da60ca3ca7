/*
 * Assembles an ItemListMessage from a header, a long version and a repeated list of Troop entries.
 * The builder exposes the list under Force names, while buildPartial hands it to the message's
 * items field. addEntry lets callers pass an ArmyEntryBuilder, which is built before it is added.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ItemListMessage (see CompactBuilder): build() fills the message's own fields. */
public final class ItemListMessageBuilder extends CompactBuilder<ItemListMessage, ItemListMessageBuilder> {
    static ItemListMessageBuilder create() { return new ItemListMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ItemListMessage_fieldAccessorTable; }
    public ItemListMessage getDefaultInstanceForType() { return ItemListMessage.getDefaultInstance(); }
    /**
     * Header and version get presence bits 0x1 and 0x2, while the index-2 list gets none; with
     * only the version set, the mask is 0x2.
     */
    public ItemListMessage buildPartial() {
        ItemListMessage result = new ItemListMessage(this);
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.version = g(1, 0L);
        if (h(1)) bitField |= 0x00000002;
        result.items = l(2);
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public ItemListMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public ItemListMessageBuilder clearHeader() { return c(0); }
    public ItemListMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public long getVersion() { return g(1, 0L); }
    public boolean hasVersion() { return h(1); }
    public ItemListMessageBuilder setVersion(long value) { return s(1, value); }
    public ItemListMessageBuilder clearVersion() { return c(1); }
    public List<Troop> getForceList() { return l(2); }
    public Troop getForce(int index) { return getForceList().get(index); }
    /**
     * Size of the index-2 list; getForce(int) accepts 0 to this value minus 1 and otherwise throws
     * IndexOutOfBoundsException through List.get.
     */
    public int getForceCount() { return l(2).size(); }
    public ItemListMessageBuilder setForce(int index, Troop value) { return a(2, index, value); }
    public ItemListMessageBuilder addForce(Troop value) { return a(2, value); }
    public ItemListMessageBuilder clearForce() { return c(2); }
    /**
     * Calls build() on the argument, so a null builder throws NullPointerException, and the
     * resulting Troop is what addForce receives.
     */
    public ItemListMessageBuilder addEntry(ArmyEntryBuilder value) { return addForce(value.build()); }
    /**
     * setDialogMessage is another name for setVersion and writes index 1.
     */
    public ItemListMessageBuilder setDialogMessage(long value) { return setVersion(value); }
}
