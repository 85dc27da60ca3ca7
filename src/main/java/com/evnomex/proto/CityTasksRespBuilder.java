/*
 * Mutable builder for CityTasksResp that keeps each field at its descriptor index through
 * CompactBuilder's s, c and a helpers, which reject null and call onChanged. buildPartial passes
 * the builder to the message constructor, which snapshots the values, so later edits here never
 * reach messages already built. The setHeader and setJobId methods are aliases writing fields 0
 * and 2.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of CityTasksResp (see CompactBuilder). */
public final class CityTasksRespBuilder extends CompactBuilder<CityTasksResp, CityTasksRespBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityTasksRespFieldAccessorTable; }
    public CityTasksResp getDefaultInstanceForType() { return CityTasksResp.getDefaultInstance(); }
    /**
     * Skips the required-field check; build() and buildParsed add it on top.
     */
    public CityTasksResp buildPartial() { return new CityTasksResp(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public CityTasksRespBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public CityTasksRespBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder first and stores the result, so the slot holds a finished
     * message rather than the live builder.
     */
    public CityTasksRespBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public CityTasksRespBuilder setErrCode(ResultCode value) { return s(1, value); }
    public CityTasksRespBuilder clearErrCode() { return c(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public CityTasksRespBuilder setCityId(long value) { return s(2, value); }
    public CityTasksRespBuilder clearCityId() { return c(2); }
    public QueueType getType() { return g(3, QueueType.Q_BUILD); }
    public boolean hasType() { return h(3); }
    public CityTasksRespBuilder setType(QueueType value) { return s(3, value); }
    public CityTasksRespBuilder clearType() { return c(3); }
    /**
     * An unmodifiable view of the builder's own list, so a list returned earlier reflects later
     * addTasks calls.
     */
    public List<TaskProgress> getTasksList() { return l(4); }
    public TaskProgress getTasks(int index) { return getTasksList().get(index); }
    public int getTasksCount() { return l(4).size(); }
    /**
     * Installs an empty list if none exists, so on a fresh builder every index fails with
     * IndexOutOfBoundsException; use addTasks to grow the list.
     */
    public CityTasksRespBuilder setTasks(int index, TaskProgress value) { return a(4, index, value); }
    public CityTasksRespBuilder addTasks(TaskProgress value) { return a(4, value); }
    /**
     * Drops the whole list; the next addTasks starts a new one.
     */
    public CityTasksRespBuilder clearTasks() { return c(4); }
    public CityTasksRespBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public CityTasksRespBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public CityTasksRespBuilder setJobId(long value) { return setCityId(value); }
}
