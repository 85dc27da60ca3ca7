/*
 * Mutable builder for InforListResp with a command slot at index 0 and a repeated InforItem list
 * at index 1. Each mutator returns the builder for chaining. buildPartial passes the builder to
 * InforListResp's constructor, and both types share the ProtoPlayer accessor table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of InforListResp (see CompactBuilder). */
public final class InforListRespBuilder extends CompactBuilder<InforListResp, InforListRespBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.inforListRespFieldAccessorTable; }
    public InforListResp getDefaultInstanceForType() { return InforListResp.getDefaultInstance(); }
    public InforListResp buildPartial() { return new InforListResp(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public InforListRespBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public InforListRespBuilder clearCmd() { return c(0); }
    public InforListRespBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public List<InforItem> getInforsList() { return l(1); }
    public InforItem getInfors(int index) { return getInforsList().get(index); }
    public int getInforsCount() { return l(1).size(); }
    /**
     * Passes the position along with the value, while addInfors passes only the value; both target
     * index 1.
     */
    public InforListRespBuilder setInfors(int index, InforItem value) { return a(1, index, value); }
    public InforListRespBuilder addInfors(InforItem value) { return a(1, value); }
    public InforListRespBuilder clearInfors() { return c(1); }
    /**
     * Builds the given InforItemBuilder now and appends the resulting InforItem through addInfors.
     */
    public InforListRespBuilder addItem(InforItemBuilder value) { return addInfors(value.build()); }
    /**
     * Both setHeader overloads are aliases of setCmd and write the same index 0 slot.
     */
    public InforListRespBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public InforListRespBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
