/*
 * Builds FriendFromReq messages with chained set and clear calls for the header under number 0 and
 * the int under number 1, plus alias setters. buildPartial passes the builder to the
 * package-private FriendFromReq constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of FriendFromReq (see CompactBuilder). */
public final class FriendFromReqBuilder extends CompactBuilder<FriendFromReq, FriendFromReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.friendFromReqFieldAccessorTable; }
    public FriendFromReq getDefaultInstanceForType() { return FriendFromReq.getDefaultInstance(); }
    public FriendFromReq buildPartial() { return new FriendFromReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public FriendFromReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public FriendFromReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the given MessageBuilder immediately, so a null argument throws
     * NullPointerException.
     */
    public FriendFromReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getFrom() { return g(1, 0); }
    public boolean hasFrom() { return h(1); }
    public FriendFromReqBuilder setFrom(int value) { return s(1, value); }
    public FriendFromReqBuilder clearFrom() { return c(1); }
    /**
     * setCount forwards to setFrom, so it sets the property that getFrom reads, not a separate
     * count.
     */
    public FriendFromReqBuilder setCount(int value) { return setFrom(value); }
    public FriendFromReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public FriendFromReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
