/*
 * Carries a territory reply of four fields by position: command at 0, result code at 1, territory
 * data as a TerritoryInfo at 2, and an info string at 3. It is an immutable CompactMessage over
 * the TerraInfoPacket accessor table held by BattleStateProto. Values are built with the separate
 * TerraInfoPacketBuilder, whose buildPartial calls the package-level constructor. parseFrom merges
 * input into a fresh builder before buildParsed, and getErrorCode is a second name for getErrCode.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message TerraInfoPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class TerraInfoPacket extends CompactMessage {
    /**
     * Shared empty instance returned by both default-instance getters.
     */
    private static final TerraInfoPacket DEFAULT_INSTANCE = new TerraInfoPacket();

    private TerraInfoPacket() {
    }

    TerraInfoPacket(TerraInfoPacketBuilder builder) {
        super(builder);
    }

    public static TerraInfoPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public TerraInfoPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_TerraInfoPacket_fieldAccessorTable; }
    public static TerraInfoPacketBuilder newBuilder() { return new TerraInfoPacketBuilder(); }
    /**
     * Merges the prototype into a new, empty builder; toBuilder uses it with the current message.
     */
    public static TerraInfoPacketBuilder newBuilder(TerraInfoPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public TerraInfoPacketBuilder newBuilderForType() { return newBuilder(); }
    public TerraInfoPacketBuilder toBuilder() { return newBuilder(this); }
    /**
     * Bytes that cannot be parsed surface as InvalidProtocolBufferException; the stream form
     * declares IOException.
     */
    public static TerraInfoPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static TerraInfoPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * ResultCode.OK is the second argument here and in the builder's getErrCode; both must name
     * the same constant.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public TerritoryInfo getTerra() { return g(2, TerritoryInfo.getDefaultInstance()); }
    public boolean hasTerra() { return h(2); }
    public String getInfo() { return g(3, ""); }
    public boolean hasInfo() { return h(3); }
    public ResultCode getErrorCode() { return getErrCode(); }
}
