/*
 * Read side of a response carrying a header, a ResultCode, a long task id and a repeated list of
 * AckPacket entries at indices 0 to 3. Instances come from ItemPacketBuilder, a separate top-level
 * class, through newBuilder, toBuilder or parseFrom. The constructor taking that builder is the
 * only way to make an instance, apart from the shared default. Many getters at the end are aliases
 * over the same list and result code.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ItemPacket: a compact message (see CompactMessage) over the descriptor of Maillist in ProtoPlayer. */
public final class ItemPacket extends CompactMessage {
    private static final ItemPacket DEFAULT_INSTANCE = new ItemPacket();

    private ItemPacket() {
    }

    /**
     * Package-private, so instances from outside the package come only through ItemPacketBuilder.
     */
    ItemPacket(ItemPacketBuilder builder) {
        super(builder);
    }

    public static ItemPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ItemPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.itemPacketFieldAccessorTable; }
    public static ItemPacketBuilder newBuilder() { return new ItemPacketBuilder(); }
    public static ItemPacketBuilder newBuilder(ItemPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public ItemPacketBuilder newBuilderForType() { return newBuilder(); }
    public ItemPacketBuilder toBuilder() { return newBuilder(this); }
    public static ItemPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * Every parse starts from a new ItemPacketBuilder; stream failures propagate as IOException.
     */
    public static ItemPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * getErrorCode returns this same index-1 value under another name.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public long getTaskId() { return g(2, 0L); }
    public boolean hasTaskId() { return h(2); }
    public List<AckPacket> getMailListList() { return l(3); }
    public AckPacket getMailList(int index) { return getMailListList().get(index); }
    public int getMailListCount() { return l(3).size(); }
    /**
     * getReportCount, getReportsCount, getAckCount and getPacketCount all return the index-3 list
     * size. getReports, getAck, getPacket and getReport all return the same element as
     * getMailList. Any index outside 0 to size - 1 throws IndexOutOfBoundsException.
     */
    public int getReportCount() { return getMailListCount(); }
    public AckPacket getReports(int index) { return getMailList(index); }
    public int getReportsCount() { return getMailListCount(); }
    public AckPacket getAck(int index) { return getMailList(index); }
    public int getAckCount() { return getMailListCount(); }
    public AckPacket getPacket(int index) { return getMailList(index); }
    public int getPacketCount() { return getMailListCount(); }
    public AckPacket getReport(int index) { return getMailList(index); }
    public ResultCode getErrorCode() { return getErrCode(); }
}
