/*
 * Builds ItemPacket values, with setters and clearers for the header, result code, task id and
 * AckPacket list at indices 0 to 3. buildPartial hands the builder to ItemPacket's package-private
 * constructor. The index numbers must match ItemPacket's getters, since both sides pass the same
 * numbers. The trailing setHeader and setId methods are other names for setCmd and setTaskId.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ItemPacket (see CompactBuilder). */
public final class ItemPacketBuilder extends CompactBuilder<ItemPacket, ItemPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemPacketFieldAccessorTable; }
    public ItemPacket getDefaultInstanceForType() { return ItemPacket.getDefaultInstance(); }
    public ItemPacket buildPartial() { return new ItemPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ItemPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ItemPacketBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the argument first, so null throws NullPointerException.
     */
    public ItemPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public ItemPacketBuilder setErrCode(ResultCode value) { return s(1, value); }
    public ItemPacketBuilder clearErrCode() { return c(1); }
    public long getTaskId() { return g(2, 0L); }
    public boolean hasTaskId() { return h(2); }
    public ItemPacketBuilder setTaskId(long value) { return s(2, value); }
    public ItemPacketBuilder clearTaskId() { return c(2); }
    public List<AckPacket> getMailListList() { return l(3); }
    public AckPacket getMailList(int index) { return getMailListList().get(index); }
    public int getMailListCount() { return l(3).size(); }
    /**
     * Passes a position for setMailList and none for addMailList; both target index 3.
     */
    public ItemPacketBuilder setMailList(int index, AckPacket value) { return a(3, index, value); }
    public ItemPacketBuilder addMailList(AckPacket value) { return a(3, value); }
    public ItemPacketBuilder clearMailList() { return c(3); }
    public ItemPacketBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public ItemPacketBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * setId writes the task id at index 2; there is no separate id field.
     */
    public ItemPacketBuilder setId(long value) { return setTaskId(value); }
}
