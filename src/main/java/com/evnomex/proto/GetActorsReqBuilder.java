/*
 * Fills the three GetActorsReq slots and builds the message by passing itself to the message's
 * package-private constructor. Besides the direct accessors, it offers aliases: setActorsKey
 * writes user id, setIndex writes server id, and both setHeader overloads forward to setCmd.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of GetActorsReq (see CompactBuilder). */
public final class GetActorsReqBuilder extends CompactBuilder<GetActorsReq, GetActorsReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.serverReqFieldAccessorTable; }
    public GetActorsReq getDefaultInstanceForType() { return GetActorsReq.getDefaultInstance(); }
    public GetActorsReq buildPartial() { return new GetActorsReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public GetActorsReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public GetActorsReqBuilder clearCmd() { return c(0); }
    /**
     * Evaluates value.build() before the slot helper runs, so a null builder throws
     * NullPointerException before anything is stored.
     */
    public GetActorsReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getUserId() { return g(1, 0); }
    public boolean hasUserId() { return h(1); }
    public GetActorsReqBuilder setUserId(int value) { return s(1, value); }
    public GetActorsReqBuilder clearUserId() { return c(1); }
    public int getServerId() { return g(2, 0); }
    public boolean hasServerId() { return h(2); }
    public GetActorsReqBuilder setServerId(int value) { return s(2, value); }
    public GetActorsReqBuilder clearServerId() { return c(2); }
    /**
     * Alias for setUserId on slot 1, so a value set through this name and one set through
     * setUserId are not independent.
     */
    public GetActorsReqBuilder setActorsKey(int value) { return setUserId(value); }
    public GetActorsReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public GetActorsReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public GetActorsReqBuilder setIndex(int value) { return setServerId(value); }
}
