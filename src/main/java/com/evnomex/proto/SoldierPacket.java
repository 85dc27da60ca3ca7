/*
 * Carries a reply made of a command header at index 0, a result code at index 1, a task id at
 * index 2 and a remaining time at index 3. Its nested Builder writes the same indexes, and
 * parseFrom decodes through that Builder and buildParsed. Four extra getters return the result
 * code under other names, and getDuration returns the remaining time. Both classes read
 * ProtoPlayer.soldierPacketFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message SoldierPacket: a compact message (see CompactMessage) over the descriptor of SpeedupAnswer in ProtoPlayer. */
public final class SoldierPacket extends CompactMessage {
    /**
     * One empty instance built at class initialization and shared by both default-instance
     * getters.
     */
    private static final SoldierPacket DEFAULT_INSTANCE = new SoldierPacket();

    private SoldierPacket() {
    }

    /**
     * Reached through the nested Builder's buildPartial.
     */
    SoldierPacket(SoldierPacket.Builder builder) {
        super(builder);
    }

    public static SoldierPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public SoldierPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.soldierPacketFieldAccessorTable; }
    public static SoldierPacket.Builder newBuilder() { return new SoldierPacket.Builder(); }
    public static SoldierPacket.Builder newBuilder(SoldierPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public SoldierPacket.Builder newBuilderForType() { return newBuilder(); }
    public SoldierPacket.Builder toBuilder() { return newBuilder(this); }
    /**
     * Merges the bytes into a new Builder, then calls buildParsed; malformed data raises
     * InvalidProtocolBufferException.
     */
    public static SoldierPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static SoldierPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Index 1 with ResultCode.OK as the second argument, matching Builder.getErrCode.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public long getTaskId() { return g(2, 0L); }
    public boolean hasTaskId() { return h(2); }
    /**
     * Index 3 with 0L as the second argument; getDuration returns this same value.
     */
    public long getRemainTime() { return g(3, 0L); }
    public boolean hasRemainTime() { return h(3); }
    /**
     * getError, getCode, getResult and getErrorCode all return getErrCode, so they read index 1
     * and always agree.
     */
    public ResultCode getError() { return getErrCode(); }
    public ResultCode getCode() { return getErrCode(); }
    /**
     * Same slot as getRemainTime, at index 3.
     */
    public long getDuration() { return getRemainTime(); }
    public ResultCode getResult() { return getErrCode(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Nested builder for SoldierPacket. Its get, has, set and clear calls match the outer indexes
     * and second arguments, and buildPartial wraps this builder in a new message. It has no alias
     * setters; callers use setErrCode and setRemainTime directly.
     */
    public static final class Builder extends CompactBuilder<SoldierPacket, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.soldierPacketFieldAccessorTable; }
        public SoldierPacket getDefaultInstanceForType() { return SoldierPacket.getDefaultInstance(); }
        public SoldierPacket buildPartial() { return new SoldierPacket(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Stores value.build() at index 0, so a null builder throws NullPointerException before s
         * runs.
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
        /**
         * Writes index 3, which the message's getRemainTime and getDuration both read.
         */
        public Builder setRemainTime(long value) { return s(3, value); }
        public Builder clearRemainTime() { return c(3); }
    }
}
