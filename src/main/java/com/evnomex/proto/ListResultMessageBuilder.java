/*
 * Assembles a ListResultMessage from four indexed values: a header at index 0, a result code at
 * index 1, extra info at index 2 and a list of long ids at index 3. Each getter, has-check, setter
 * and clear method passes one of these indices to the inherited helpers. buildPartial reads the
 * same indices, with the same second arguments, to copy values onto the new message and to pack
 * presence into a bit mask. Setters return this builder, so calls chain before a build.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ListResultMessage (see CompactBuilder): build() fills the message's own fields. */
public final class ListResultMessageBuilder extends CompactBuilder<ListResultMessage, ListResultMessageBuilder> {
    /**
     * Package-private factory, so code outside com.evnomex.proto cannot get a builder through this
     * method.
     */
    static ListResultMessageBuilder create() { return new ListResultMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ListResultMessage_fieldAccessorTable; }
    public ListResultMessage getDefaultInstanceForType() { return ListResultMessage.getDefaultInstance(); }
    /**
     * For indices 0 to 2, bit 1 << i of bitField0 is set when h(i) is true. For example, a header
     * and info with no result give 0x1 | 0x4 = 0x5. The id list at index 3 gets no bit. Changing
     * an index in an accessor without changing it here would desynchronise the message from the
     * builder.
     */
    public ListResultMessage buildPartial() {
        ListResultMessage result = new ListResultMessage(this);
        int bitField0 = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        result.result = g(1, ResultCode.OK);
        if (h(1)) bitField0 |= 0x2;
        result.info = g(2, ExtraInfo.getDefaultInstance());
        if (h(2)) bitField0 |= 0x4;
        result.ids = l(3);
        result.bitField0 = bitField0;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public ListResultMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public ListResultMessageBuilder clearHeader() { return c(0); }
    /**
     * Calls build() on the argument when the setter runs, so a null builder throws
     * NullPointerException.
     */
    public ListResultMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getResult() { return g(1, ResultCode.OK); }
    public boolean hasResult() { return h(1); }
    public ListResultMessageBuilder setResult(ResultCode value) { return s(1, value); }
    public ListResultMessageBuilder clearResult() { return c(1); }
    public ExtraInfo getInfo() { return g(2, ExtraInfo.getDefaultInstance()); }
    public boolean hasInfo() { return h(2); }
    public ListResultMessageBuilder setInfo(ExtraInfo value) { return s(2, value); }
    public ListResultMessageBuilder clearInfo() { return c(2); }
    public List<Long> getIdsList() { return l(3); }
    /**
     * Unboxes the Long at that position; List.get throws IndexOutOfBoundsException when index is
     * below 0 or at least getIdsCount().
     */
    public long getIds(int index) { return getIdsList().get(index); }
    public int getIdsCount() { return l(3).size(); }
    /**
     * The three-argument a call targets an existing position in the index 3 list, while addIds
     * uses the two-argument form.
     */
    public ListResultMessageBuilder setIds(int index, long value) { return a(3, index, value); }
    public ListResultMessageBuilder addIds(long value) { return a(3, value); }
    public ListResultMessageBuilder clearIds() { return c(3); }
}
