/*
 * Carries a reply made of a command header at index 0, a result code at index 1 and a repeated
 * TerritoryInfo list at index 2. Scalar fields go through g and h. The list goes through l and has
 * no presence check. ScorePacketBuilder writes the same indexes, and parseFrom decodes through
 * that builder's mergeFrom and buildParsed. getErrorCode is a second name for getErrCode.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ScorePacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class ScorePacket extends CompactMessage {
    /**
     * One shared empty instance, returned by both default-instance getters.
     */
    private static final ScorePacket DEFAULT_INSTANCE = new ScorePacket();

    private ScorePacket() {
    }

    /**
     * Only ScorePacketBuilder.buildPartial calls this among the shown code.
     */
    ScorePacket(ScorePacketBuilder builder) {
        super(builder);
    }

    public static ScorePacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ScorePacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ScorePacket_fieldAccessorTable; }
    public static ScorePacketBuilder newBuilder() { return new ScorePacketBuilder(); }
    public static ScorePacketBuilder newBuilder(ScorePacket prototype) { return newBuilder().mergeFrom(prototype); }
    public ScorePacketBuilder newBuilderForType() { return newBuilder(); }
    public ScorePacketBuilder toBuilder() { return newBuilder(this); }
    /**
     * Decodes through a new builder followed by buildParsed; a malformed payload raises
     * InvalidProtocolBufferException.
     */
    public static ScorePacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ScorePacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Pairs index 1 with ResultCode.OK, the same pair the builder's getErrCode uses.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<TerritoryInfo> getTerrisList() { return l(2); }
    /**
     * Delegates to List.get. An index below 0 or not below getTerrisCount() throws
     * IndexOutOfBoundsException; with 3 entries, the valid indexes are 0 to 2.
     */
    public TerritoryInfo getTerris(int index) { return getTerrisList().get(index); }
    /**
     * Calls l(2) directly instead of going through getTerrisList, but reads the same index.
     */
    public int getTerrisCount() { return l(2).size(); }
    public ResultCode getErrorCode() { return getErrCode(); }
}
