/*
 * Read-only queue packet carrying a command header, a ResultCode, a QueueType and a repeated list
 * of TaskInfo entries, laid out by the descriptor that BattleStateProto builds. Messages are made
 * by ResearchPacketBuilder. parseFrom merges bytes or a stream into a new builder and ends in
 * buildParsed. The getters pass ResultCode.OK and QueueType.Q_BUILD as the defaults for slots 1
 * and 2, and the has methods report each slot separately from its get method.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ResearchPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class ResearchPacket extends CompactMessage {
    /**
     * Shared instance returned by both default-instance getters, built with the private
     * constructor.
     */
    private static final ResearchPacket DEFAULT_INSTANCE = new ResearchPacket();

    private ResearchPacket() {
    }

    ResearchPacket(ResearchPacketBuilder builder) {
        super(builder);
    }

    public static ResearchPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ResearchPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ResearchPacket_fieldAccessorTable; }
    public static ResearchPacketBuilder newBuilder() { return new ResearchPacketBuilder(); }
    public static ResearchPacketBuilder newBuilder(ResearchPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public ResearchPacketBuilder newBuilderForType() { return newBuilder(); }
    public ResearchPacketBuilder toBuilder() { return newBuilder(this); }
    public static ResearchPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ResearchPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public QueueType getType() { return g(2, QueueType.Q_BUILD); }
    public boolean hasType() { return h(2); }
    public List<TaskInfo> getTasksList() { return l(3); }
    /**
     * Reads from getTasksList, so an index outside 0 to getTasksCount() - 1 throws
     * IndexOutOfBoundsException from List.get.
     */
    public TaskInfo getTasks(int index) { return getTasksList().get(index); }
    public int getTasksCount() { return l(3).size(); }
    /**
     * getQueueType and getQueryType both forward to getType and return the same slot 2 value, and
     * getErrorCode mirrors getErrCode in the same way.
     */
    public QueueType getQueueType() { return getType(); }
    public ResultCode getErrorCode() { return getErrCode(); }
    public QueueType getQueryType() { return getType(); }
}
