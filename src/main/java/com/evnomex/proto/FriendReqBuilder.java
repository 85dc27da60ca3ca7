/*
 * Gathers the fields of a FriendReq and passes itself to the FriendReq constructor in
 * buildPartial. Slot indices 0, 1 and 2 match those read by FriendReq, and each setter returns the
 * builder for chaining. Besides the direct accessors, both setHeader overloads forward to setCmd.
 * setPlayerId, setPlayerName and setIds rewrite a whole repeated slot by clearing it first and
 * then adding to it.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of FriendReq (see CompactBuilder). */
public final class FriendReqBuilder extends CompactBuilder<FriendReq, FriendReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.friendReqFieldAccessorTable; }
    public FriendReq getDefaultInstanceForType() { return FriendReq.getDefaultInstance(); }
    public FriendReq buildPartial() { return new FriendReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public FriendReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public FriendReqBuilder clearCmd() { return c(0); }
    /**
     * Calls value.build() at the moment of setting, so a null builder throws NullPointerException
     * before anything is stored, and the header passed on reflects the builder as it is at this
     * call.
     */
    public FriendReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public List<Long> getFriendIdList() { return l(1); }
    public long getFriendId(int index) { return getFriendIdList().get(index); }
    public int getFriendIdCount() { return l(1).size(); }
    public FriendReqBuilder setFriendId(int index, long value) { return a(1, index, value); }
    public FriendReqBuilder addFriendId(long value) { return a(1, value); }
    public FriendReqBuilder clearFriendId() { return c(1); }
    public List<String> getFriendNameList() { return l(2); }
    public String getFriendName(int index) { return getFriendNameList().get(index); }
    public int getFriendNameCount() { return l(2).size(); }
    public FriendReqBuilder setFriendName(int index, String value) { return a(2, index, value); }
    public FriendReqBuilder addFriendName(String value) { return a(2, value); }
    public FriendReqBuilder clearFriendName() { return c(2); }
    public FriendReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public FriendReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * Runs clearFriendId before addFriendId; in the other order, the clear would also drop the id
     * that was just added. setPlayerName follows the same order for names.
     */
    public FriendReqBuilder setPlayerId(long value) { return clearFriendId().addFriendId(value); }
    public FriendReqBuilder setPlayerName(String value) { return clearFriendName().addFriendName(value); }
    /**
     * For an empty iterable, only the clear takes effect. A null element throws
     * NullPointerException when it is unboxed for addFriendId(long), and the elements before it
     * have already been added by then.
     */
    public FriendReqBuilder setIds(Iterable<Long> values) { clearFriendId(); for (Long v : values) addFriendId(v); return this; }
}
