/*
 * Read-only message with four indexed fields: a nested command message, a long, a
 * PositionChangeType and an int. Each field has a getter and a has-check, and several alias
 * getters sit on top. Messages come from ActionResult2Builder. newBuilder starts one, parseFrom
 * feeds bytes or a stream into it through mergeFrom and buildParsed, and toBuilder copies a
 * message back into a builder. Field indices 0 to 3 here must match the builder's.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ActionResult2: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class ActionResult2 extends CompactMessage {
    /**
     * One shared empty instance, made with the private constructor and returned by both
     * default-instance getters.
     */
    private static final ActionResult2 DEFAULT_INSTANCE = new ActionResult2();

    private ActionResult2() {
    }

    /**
     * Called from ActionResult2Builder.buildPartial, which passes itself in.
     */
    ActionResult2(ActionResult2Builder builder) {
        super(builder);
    }

    public static ActionResult2 getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ActionResult2 getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ActionResult2_fieldAccessorTable; }
    public static ActionResult2Builder newBuilder() { return new ActionResult2Builder(); }
    /**
     * Starts from an empty builder and merges the prototype into it; toBuilder goes through here
     * with this message.
     */
    public static ActionResult2Builder newBuilder(ActionResult2 prototype) { return newBuilder().mergeFrom(prototype); }
    public ActionResult2Builder newBuilderForType() { return newBuilder(); }
    public ActionResult2Builder toBuilder() { return newBuilder(this); }
    /**
     * Each parseFrom starts a fresh builder, so parsed fields do not mix with any earlier
     * builder's state.
     */
    public static ActionResult2 parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ActionResult2 parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public PositionChangeType getChange() { return g(2, PositionChangeType.PC_APPOINT); }
    public boolean hasChange() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    /**
     * getChangeType, getPositionChangeType and getType all read index 2 through getChange.
     * getBuildingId, getCityId and getState all return the index-1 long through getPlayerId.
     * Changing either base getter therefore changes every alias built on it.
     */
    public PositionChangeType getChangeType() { return getChange(); }
    public long getBuildingId() { return getPlayerId(); }
    public PositionChangeType getPositionChangeType() { return getChange(); }
    public long getCityId() { return getPlayerId(); }
    public long getState() { return getPlayerId(); }
    public PositionChangeType getType() { return getChange(); }
    /**
     * getCommand is another name for getCmd and reads index 0.
     */
    public MessageBuilderFactory getCommand() { return getCmd(); }
}
