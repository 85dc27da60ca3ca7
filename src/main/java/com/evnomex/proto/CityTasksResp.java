/*
 * Immutable response carrying a command header, a result code, a city id, a queue type and a
 * repeated list of task progress entries, each kept at its descriptor field index in the array
 * inherited from CompactMessage. Instances come from CityTasksRespBuilder.buildPartial or from
 * parseFrom, which merges wire bytes into a fresh builder and finishes with buildParsed. The
 * trailing getters are aliases over the same fields.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message CityTasksResp: a compact message (see CompactMessage) over the descriptor of Queue in ProtoPlayer. */
public final class CityTasksResp extends CompactMessage {
    /**
     * Made by the private constructor, so its value array is empty: every getter returns its
     * fallback and every has-method returns false.
     */
    private static final CityTasksResp DEFAULT_INSTANCE = new CityTasksResp();

    private CityTasksResp() {
    }

    CityTasksResp(CityTasksRespBuilder builder) {
        super(builder);
    }

    public static CityTasksResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CityTasksResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityTasksRespFieldAccessorTable; }
    public static CityTasksRespBuilder newBuilder() { return new CityTasksRespBuilder(); }
    public static CityTasksRespBuilder newBuilder(CityTasksResp prototype) { return newBuilder().mergeFrom(prototype); }
    public CityTasksRespBuilder newBuilderForType() { return newBuilder(); }
    public CityTasksRespBuilder toBuilder() { return newBuilder(this); }
    /**
     * A missing required field surfaces as InvalidProtocolBufferException through buildParsed, not
     * as UninitializedMessageException.
     */
    public static CityTasksResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CityTasksResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * An unset result code reads as OK, so only hasErrCode tells an explicit OK from an absent
     * one.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public QueueType getType() { return g(3, QueueType.Q_BUILD); }
    public boolean hasType() { return h(3); }
    /**
     * The list is the unmodifiable copy taken by the builder's snapshot; an unset field gives an
     * empty list.
     */
    public List<TaskProgress> getTasksList() { return l(4); }
    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to getTasksCount()-1.
     */
    public TaskProgress getTasks(int index) { return getTasksList().get(index); }
    public int getTasksCount() { return l(4).size(); }
    public QueueType getQueueType() { return getType(); }
    public TaskProgress getTask(int index) { return getTasks(index); }
    public int getTaskCount() { return getTasksCount(); }
    public ResultCode getErrorCode() { return getErrCode(); }
    public int getItemCount() { return getTasksCount(); }
    public TaskProgress getItem(int index) { return getTasks(index); }
}
