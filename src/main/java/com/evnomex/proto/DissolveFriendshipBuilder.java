/*
 * Builds a DissolveFriendshipFactory message holding a header at index 0, a ResultCode at index 1
 * and a repeated list of long friend ids at index 2. buildPartial passes the builder to the
 * message's package-private constructor. Alias setters at the end forward to the header and
 * friend-id methods, so setHeader and setPlayerId add no state of their own.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of DissolveFriendshipFactory (see CompactBuilder). */
public final class DissolveFriendshipBuilder extends CompactBuilder<DissolveFriendshipFactory, DissolveFriendshipBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.dissolveFriendshipFieldAccessorTable; }
    public DissolveFriendshipFactory getDefaultInstanceForType() { return DissolveFriendshipFactory.getDefaultInstance(); }
    public DissolveFriendshipFactory buildPartial() { return new DissolveFriendshipFactory(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public DissolveFriendshipBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public DissolveFriendshipBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the given MessageBuilder before storing, so a null argument throws
     * NullPointerException there; the result goes to index 0, the same slot as the overload above.
     */
    public DissolveFriendshipBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public DissolveFriendshipBuilder setErrCode(ResultCode value) { return s(1, value); }
    public DissolveFriendshipBuilder clearErrCode() { return c(1); }
    public List<Long> getFriendIdList() { return l(2); }
    /**
     * Reads through getFriendIdList and unboxes the element; an index outside 0 to count minus 1
     * throws IndexOutOfBoundsException, as List.get does.
     */
    public long getFriendId(int index) { return getFriendIdList().get(index); }
    public int getFriendIdCount() { return l(2).size(); }
    /**
     * Takes a list position as well as the value, passing both with index 2, unlike the
     * single-argument addFriendId.
     */
    public DissolveFriendshipBuilder setFriendId(int index, long value) { return a(2, index, value); }
    public DissolveFriendshipBuilder addFriendId(long value) { return a(2, value); }
    public DissolveFriendshipBuilder clearFriendId() { return c(2); }
    public DissolveFriendshipBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public DissolveFriendshipBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * Runs clearFriendId and then addFriendId on index 2, so ids added earlier go through the
     * clear step first; addFriendId(5).setPlayerId(9) ends with a clear followed by adding 9.
     */
    public DissolveFriendshipBuilder setPlayerId(long value) { return clearFriendId().addFriendId(value); }
}
