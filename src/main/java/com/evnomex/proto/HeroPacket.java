/*
 * Paged response read through BattleStateProto's HeroPacket accessor table. Slot 0 is a command
 * header, 1 a ResultCode, 2 a repeated TreasureInfo list, 3 a current page number and 4 a
 * have-next flag. Values enter through HeroPacketBuilder, passed whole to the package-private
 * constructor. Several getters are aliases: getTreasureList reads the knapsack list, and getStatus
 * and getErrorCode both read getErrCode.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message HeroPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class HeroPacket extends CompactMessage {
    /**
     * Built once at class load; both default-instance getters return this object.
     */
    private static final HeroPacket DEFAULT_INSTANCE = new HeroPacket();

    private HeroPacket() {
    }

    /**
     * HeroPacketBuilder.buildPartial calls this with itself.
     */
    HeroPacket(HeroPacketBuilder builder) {
        super(builder);
    }

    public static HeroPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public HeroPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_HeroPacket_fieldAccessorTable; }
    public static HeroPacketBuilder newBuilder() { return new HeroPacketBuilder(); }
    public static HeroPacketBuilder newBuilder(HeroPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public HeroPacketBuilder newBuilderForType() { return newBuilder(); }
    public HeroPacketBuilder toBuilder() { return newBuilder(this); }
    /**
     * Declares InvalidProtocolBufferException; the stream overload declares IOException.
     */
    public static HeroPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static HeroPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<TreasureInfo> getKnapsackList() { return l(2); }
    /**
     * An index below 0 or not below getKnapsackCount throws IndexOutOfBoundsException under the
     * List contract.
     */
    public TreasureInfo getKnapsack(int index) { return getKnapsackList().get(index); }
    public int getKnapsackCount() { return l(2).size(); }
    /**
     * Slot 3 takes 0 as its second argument and slot 4 takes false, matching HeroPacketBuilder.
     */
    public int getCurPage() { return g(3, 0); }
    public boolean hasCurPage() { return h(3); }
    public boolean getHaveNext() { return g(4, false); }
    public boolean hasHaveNext() { return h(4); }
    public HeroPacket getBody() { return this; } // the code reads the list as response.getBody().getTreasureList()
    /**
     * The same slot 2 list as getKnapsackList, under another name.
     */
    public List<TreasureInfo> getTreasureList() { return getKnapsackList(); }
    /**
     * getStatus and getErrorCode both return exactly what getErrCode returns.
     */
    public ResultCode getStatus() { return getErrCode(); }
    public ResultCode getErrorCode() { return getErrCode(); }
}
