/*
 * Mutable builder for ResearchPacket that writes the header, error code, queue type and task list
 * into slots 0 to 3, the same slots the message's getters read. Setters and clearers return the
 * builder type for chaining. buildPartial passes the builder to ResearchPacket's package-private
 * constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ResearchPacket (see CompactBuilder). */
public final class ResearchPacketBuilder extends CompactBuilder<ResearchPacket, ResearchPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_ResearchPacket_fieldAccessorTable; }
    public ResearchPacket getDefaultInstanceForType() { return ResearchPacket.getDefaultInstance(); }
    public ResearchPacket buildPartial() { return new ResearchPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResearchPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ResearchPacketBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder before storing it in slot 0; a null argument throws
     * NullPointerException at value.build().
     */
    public ResearchPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public ResearchPacketBuilder setErrCode(ResultCode value) { return s(1, value); }
    public ResearchPacketBuilder clearErrCode() { return c(1); }
    public QueueType getType() { return g(2, QueueType.Q_BUILD); }
    public boolean hasType() { return h(2); }
    public ResearchPacketBuilder setType(QueueType value) { return s(2, value); }
    public ResearchPacketBuilder clearType() { return c(2); }
    public List<TaskInfo> getTasksList() { return l(3); }
    public TaskInfo getTasks(int index) { return getTasksList().get(index); }
    public int getTasksCount() { return l(3).size(); }
    /**
     * Overwrites the task at index in slot 3 instead of inserting one; addTasks is the call that
     * appends.
     */
    public ResearchPacketBuilder setTasks(int index, TaskInfo value) { return a(3, index, value); }
    public ResearchPacketBuilder addTasks(TaskInfo value) { return a(3, value); }
    public ResearchPacketBuilder clearTasks() { return c(3); }
}
