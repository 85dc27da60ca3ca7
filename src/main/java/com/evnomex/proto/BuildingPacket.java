/*
 * Reads a paged reply: a command header, a result code, a repeated list of ExtraInfo entries, the
 * current page and the page total, at indexes 0 to 4. Its field accessor table comes from
 * BattleStateProto and is shared with BuildingPacketBuilder, which fills the same indexes and
 * passes itself to the package-private constructor through buildPartial. parseFrom merges the
 * input into a new builder and ends with buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message BuildingPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class BuildingPacket extends CompactMessage {
    /**
     * Shared empty packet, returned by both default-instance getters.
     */
    private static final BuildingPacket DEFAULT_INSTANCE = new BuildingPacket();

    private BuildingPacket() {
    }

    BuildingPacket(BuildingPacketBuilder builder) {
        super(builder);
    }

    public static BuildingPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BuildingPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_BuildingPacket_fieldAccessorTable; }
    public static BuildingPacketBuilder newBuilder() { return new BuildingPacketBuilder(); }
    public static BuildingPacketBuilder newBuilder(BuildingPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public BuildingPacketBuilder newBuilderForType() { return newBuilder(); }
    public BuildingPacketBuilder toBuilder() { return newBuilder(this); }
    public static BuildingPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BuildingPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<ExtraInfo> getAllyListList() { return l(2); }
    /**
     * Calls List.get, so an index outside 0 to getAllyListCount() minus 1 throws
     * IndexOutOfBoundsException.
     */
    public ExtraInfo getAllyList(int index) { return getAllyListList().get(index); }
    public int getAllyListCount() { return l(2).size(); }
    public int getCurPage() { return g(3, 0); }
    public boolean hasCurPage() { return h(3); }
    public int getTotalPages() { return g(4, 0); }
    public boolean hasTotalPages() { return h(4); }
    /**
     * getResult and getErrorCode both forward to getErrCode, and getItemsList returns the same
     * list as getAllyListList.
     */
    public ResultCode getResult() { return getErrCode(); }
    public java.util.List<ExtraInfo> getItemsList() { return getAllyListList(); }
    /**
     * getTotalPage, in the singular, is the page total at index 4, not the current page at index
     * 3.
     */
    public int getTotalPage() { return getTotalPages(); }
    public ResultCode getErrorCode() { return getErrCode(); }
}
