/*
 * Mutable builder for ResTransferReq whose setters, clearers and adders pass slots 0 to 3 to the
 * inherited s, c and a, returning the builder type for chaining. buildPartial hands the builder
 * itself to the message constructor. The last five methods are alternative names that forward to
 * the cmd, fromCity, toCity and resAmount methods, so both naming schemes write the same slots.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ResTransferReq (see CompactBuilder). */
public final class ResTransferReqBuilder extends CompactBuilder<ResTransferReq, ResTransferReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.resTransferReqFieldAccessorTable; }
    public ResTransferReq getDefaultInstanceForType() { return ResTransferReq.getDefaultInstance(); }
    public ResTransferReq buildPartial() { return new ResTransferReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResTransferReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ResTransferReqBuilder clearCmd() { return c(0); }
    /**
     * Calls value.build() first and stores the result in slot 0, the same slot as the other setCmd
     * overload; a null argument throws NullPointerException at that call.
     */
    public ResTransferReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getFromCity() { return g(1, 0L); }
    public boolean hasFromCity() { return h(1); }
    public ResTransferReqBuilder setFromCity(long value) { return s(1, value); }
    public ResTransferReqBuilder clearFromCity() { return c(1); }
    public long getToCity() { return g(2, 0L); }
    public boolean hasToCity() { return h(2); }
    public ResTransferReqBuilder setToCity(long value) { return s(2, value); }
    public ResTransferReqBuilder clearToCity() { return c(2); }
    public List<ResourceEntry> getResAmountList() { return l(3); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(3).size(); }
    /**
     * Replaces the element at index in the repeated slot 3 and does not append; addResAmount is
     * the call that grows the list.
     */
    public ResTransferReqBuilder setResAmount(int index, ResourceEntry value) { return a(3, index, value); }
    public ResTransferReqBuilder addResAmount(ResourceEntry value) { return a(3, value); }
    public ResTransferReqBuilder clearResAmount() { return c(3); }
    public ResTransferReqBuilder addResource(ResourceEntry value) { return addResAmount(value); }
    /**
     * Writes the source city in slot 1, not the destination; setTargetId is the alias that writes
     * toCity in slot 2.
     */
    public ResTransferReqBuilder setCityId(long value) { return setFromCity(value); }
    public ResTransferReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    /**
     * Goes through setCmd(MessageBuilder), so the given builder is built before anything is
     * stored.
     */
    public ResTransferReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public ResTransferReqBuilder setTargetId(long value) { return setToCity(value); }
}
