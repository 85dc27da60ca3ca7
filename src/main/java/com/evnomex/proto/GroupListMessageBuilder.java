/*
 * Builds a GroupListMessage from three slots: 0 a header message, 1 a repeated list of
 * ResourceEntry and 2 a long. The accessor names differ from the message fields they fill:
 * buildPartial copies slot 1 into result.groups and slot 2 into result.version. Several alias
 * methods (setCityId, setCmd, addAllResources) route to the same slots. buildPartial also packs
 * the has-checks of slots 0 and 2 into one int.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of GroupListMessage (see CompactBuilder): build() fills the message's own fields. */
public final class GroupListMessageBuilder extends CompactBuilder<GroupListMessage, GroupListMessageBuilder> {
    /**
     * Package-private shortcut for the implicit public constructor; each call gives a new builder.
     */
    static GroupListMessageBuilder create() { return new GroupListMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_GroupListMessage_fieldAccessorTable; }
    public GroupListMessage getDefaultInstanceForType() { return GroupListMessage.getDefaultInstance(); }
    /**
     * Copies the three slots into result in index order and sets one bit per scalar slot.
     */
    public GroupListMessage buildPartial() {
        GroupListMessage result = new GroupListMessage(this);
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        // The list gets no bit, so mask 0x2 belongs to slot 2, not slot 1.
        result.groups = l(1);
        result.version = g(2, 0L);
        if (h(2)) bitField |= 0x00000002;
        // Example: with h(0) false and h(2) true, bitField is 0x2; with both true it is 0x3.
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public GroupListMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public GroupListMessageBuilder clearHeader() { return c(0); }
    public GroupListMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    /**
     * Reads slot 1, which buildPartial stores as result.groups.
     */
    public List<ResourceEntry> getResAmountList() { return l(1); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(1).size(); }
    public GroupListMessageBuilder setResAmount(int index, ResourceEntry value) { return a(1, index, value); }
    public GroupListMessageBuilder addResAmount(ResourceEntry value) { return a(1, value); }
    public GroupListMessageBuilder clearResAmount() { return c(1); }
    public long getVersion() { return g(2, 0L); }
    public boolean hasVersion() { return h(2); }
    public GroupListMessageBuilder setVersion(long value) { return s(2, value); }
    public GroupListMessageBuilder clearVersion() { return c(2); }
    /**
     * Adds each element through addResAmount in iteration order and returns this. An empty
     * iterable leaves slot 1 as it was, and a null iterable throws NullPointerException in the
     * for-each loop.
     */
    public GroupListMessageBuilder addAllResources(Iterable<? extends ResourceEntry> values) { for (ResourceEntry v : values) addResAmount(v); return this; }
    /**
     * Alias for setVersion, writing slot 2, which buildPartial copies to result.version.
     */
    public GroupListMessageBuilder setCityId(long value) { return setVersion(value); }
    /**
     * setCmd in both forms forwards to setHeader, so it writes slot 0.
     */
    public GroupListMessageBuilder setCmd(MessageBuilderFactory value) { return setHeader(value); }
    public GroupListMessageBuilder setCmd(MessageBuilder value) { return setHeader(value); }
}
