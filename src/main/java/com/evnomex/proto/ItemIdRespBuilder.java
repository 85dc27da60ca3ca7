/*
 * Assembles a BagPacket response from a header, a ResultCode, a long timestamp and a repeated list
 * of ItemInfo entries, at indices 0 to 3. buildPartial copies each value into the new message's
 * own fields and packs presence into a bit mask. That ties the index order here to the field
 * layout of BagPacket. create is the package-level entry point.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of BagPacket (see CompactBuilder): build() fills the message's own fields. */
public final class ItemIdRespBuilder extends CompactBuilder<BagPacket, ItemIdRespBuilder> {
    static ItemIdRespBuilder create() { return new ItemIdRespBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.bagPacketFieldAccessorTable; }
    public BagPacket getDefaultInstanceForType() { return BagPacket.getDefaultInstance(); }
    /**
     * For indices 0 to 2, the value is written whether or not h reports it, with the default
     * passed as the second argument. A mask bit is added only when h reports that index: header
     * and timestamp set gives 0x1 | 0x4 = 0x5. The list at index 3 gets no bit.
     */
    public BagPacket buildPartial() {
        BagPacket result = new BagPacket(this);
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.result = g(1, ResultCode.OK);
        if (h(1)) bitField |= 0x00000002;
        result.timestamp = g(2, 0L);
        if (h(2)) bitField |= 0x00000004;
        result.items = l(3);
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public ItemIdRespBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public ItemIdRespBuilder clearHeader() { return c(0); }
    /**
     * Builds the passed builder first, so a null argument throws NullPointerException before
     * anything is stored.
     */
    public ItemIdRespBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getResult() { return g(1, ResultCode.OK); }
    public boolean hasResult() { return h(1); }
    public ItemIdRespBuilder setResult(ResultCode value) { return s(1, value); }
    public ItemIdRespBuilder clearResult() { return c(1); }
    public long getTimestamp() { return g(2, 0L); }
    public boolean hasTimestamp() { return h(2); }
    public ItemIdRespBuilder setTimestamp(long value) { return s(2, value); }
    public ItemIdRespBuilder clearTimestamp() { return c(2); }
    public List<ItemInfo> getItemsList() { return l(3); }
    /**
     * Goes through List.get, so an index outside 0 to getItemsCount() - 1 throws
     * IndexOutOfBoundsException; on an empty list every index does.
     */
    public ItemInfo getItems(int index) { return getItemsList().get(index); }
    public int getItemsCount() { return l(3).size(); }
    public ItemIdRespBuilder setItems(int index, ItemInfo value) { return a(3, index, value); }
    public ItemIdRespBuilder addItems(ItemInfo value) { return a(3, value); }
    public ItemIdRespBuilder clearItems() { return c(3); }
}
