/*
 * Holds five fields: command header, result code, task id, remaining time and a repeated
 * ResourceEntry2 list of consume rates. The message has typed read accessors, and a nested Builder
 * writes the same indices 0 to 4. Most methods after getConsumeRateCount are read-only second
 * names over just four values. Seven long getters return getTaskId(), and getTypeId narrows it to
 * int. getDuration, getEndTime and getFirstDispatchTime return getRemainTime(). The entry, loot
 * and resource getters return consume-rate items and counts, and getResult and getErrorCode return
 * getErrCode(). A change to any underlying field therefore shows through every alias that reads
 * it.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ArmyReport: a compact message (see CompactMessage) over the descriptor of DelayTask in ProtoPlayer. */
public final class ArmyReport extends CompactMessage {
    /**
     * One shared default instance, returned by both getDefaultInstance and
     * getDefaultInstanceForType.
     */
    private static final ArmyReport DEFAULT_INSTANCE = new ArmyReport();

    private ArmyReport() {
    }

    ArmyReport(ArmyReport.Builder builder) {
        super(builder);
    }

    public static ArmyReport getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ArmyReport getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.armyReportFieldAccessorTable; }
    public static ArmyReport.Builder newBuilder() { return new ArmyReport.Builder(); }
    /**
     * Merges the prototype into an empty Builder; toBuilder calls this with the current message.
     */
    public static ArmyReport.Builder newBuilder(ArmyReport prototype) { return newBuilder().mergeFrom(prototype); }
    public ArmyReport.Builder newBuilderForType() { return newBuilder(); }
    public ArmyReport.Builder toBuilder() { return newBuilder(this); }
    public static ArmyReport parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ArmyReport parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public long getTaskId() { return g(2, 0L); }
    public boolean hasTaskId() { return h(2); }
    public long getRemainTime() { return g(3, 0L); }
    public boolean hasRemainTime() { return h(3); }
    /**
     * The consume-rate list is the only list field; getEntry, getLoot and getResource all index
     * into it, so a bad index throws IndexOutOfBoundsException from List.get.
     */
    public List<ResourceEntry2> getConsumeRateList() { return l(4); }
    public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
    public int getConsumeRateCount() { return l(4).size(); }
    /**
     * getResult and getErrorCode both return the index-1 result code, the same value as
     * getErrCode.
     */
    public ResultCode getResult() { return getErrCode(); }
    public long getDuration() { return getRemainTime(); }
    public long getId() { return getTaskId(); }
    /**
     * Same number as getDuration and getFirstDispatchTime, because all three return
     * getRemainTime().
     */
    public long getEndTime() { return getRemainTime(); }
    public ResourceEntry2 getEntry(int index) { return getConsumeRate(index); }
    public int getEntryCount() { return getConsumeRateCount(); }
    /**
     * getId, getArmyId, getBattleId, getJobId, getOrderId, getReportId and getTargetId all return
     * getTaskId(), so they are equal for any one message.
     */
    public long getArmyId() { return getTaskId(); }
    public long getBattleId() { return getTaskId(); }
    public long getFirstDispatchTime() { return getRemainTime(); }
    public long getJobId() { return getTaskId(); }
    public ResourceEntry2 getLoot(int index) { return getConsumeRate(index); }
    public int getLootCount() { return getConsumeRateCount(); }
    public long getOrderId() { return getTaskId(); }
    public long getReportId() { return getTaskId(); }
    public ResourceEntry2 getResource(int index) { return getConsumeRate(index); }
    public int getResourceCount() { return getConsumeRateCount(); }
    public long getTargetId() { return getTaskId(); }
    /**
     * The narrowing cast keeps only the low 32 bits of the task id. For example, 4294967301 (2^32
     * + 5) yields 5, and ids from 2^31 to 2^32 - 1 come out negative.
     */
    public int getTypeId() { return (int) getTaskId(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Exposes setters only for the five underlying fields. None of the message's aliases have a
     * setter here, so setting the end time, for example, means calling setRemainTime.
     */
    public static final class Builder extends CompactBuilder<ArmyReport, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.armyReportFieldAccessorTable; }
        public ArmyReport getDefaultInstanceForType() { return ArmyReport.getDefaultInstance(); }
        public ArmyReport buildPartial() { return new ArmyReport(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls value.build() first, so a null MessageBuilder throws NullPointerException before
         * index 0 is reached.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public long getTaskId() { return g(2, 0L); }
        public boolean hasTaskId() { return h(2); }
        public Builder setTaskId(long value) { return s(2, value); }
        public Builder clearTaskId() { return c(2); }
        public long getRemainTime() { return g(3, 0L); }
        public boolean hasRemainTime() { return h(3); }
        public Builder setRemainTime(long value) { return s(3, value); }
        public Builder clearRemainTime() { return c(3); }
        public List<ResourceEntry2> getConsumeRateList() { return l(4); }
        public ResourceEntry2 getConsumeRate(int index) { return getConsumeRateList().get(index); }
        public int getConsumeRateCount() { return l(4).size(); }
        public Builder setConsumeRate(int index, ResourceEntry2 value) { return a(4, index, value); }
        public Builder addConsumeRate(ResourceEntry2 value) { return a(4, value); }
        public Builder clearConsumeRate() { return c(4); }
    }
}
