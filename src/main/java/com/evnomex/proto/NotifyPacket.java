/*
 * Reply message with a command header in slot 0 and a ResultCode in slot 1. Slots 2 to 5 hold four
 * ints: vigor, current chapter, current section and a remaining count. Apart from the shared
 * default, instances come from the nested Builder, either through buildPartial or through
 * parseFrom. parseFrom passes bytes or a stream to a fresh builder's mergeFrom and finishes with
 * buildParsed. The message exposes readers only, with getResult and getErrorCode as extra names
 * for the result code. toBuilder and newBuilder(prototype) return a builder seeded by mergeFrom
 * with an existing message.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message NotifyPacket: a compact message (see CompactMessage) over the descriptor of ScenarioInfoAns in ProtoPlayer. */
public final class NotifyPacket extends CompactMessage {
    /**
     * Shared default, made once at class load by the private constructor.
     */
    private static final NotifyPacket DEFAULT_INSTANCE = new NotifyPacket();

    private NotifyPacket() {
    }

    NotifyPacket(NotifyPacket.Builder builder) {
        super(builder);
    }

    public static NotifyPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public NotifyPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.notifyPacketFieldAccessorTable; }
    public static NotifyPacket.Builder newBuilder() { return new NotifyPacket.Builder(); }
    public static NotifyPacket.Builder newBuilder(NotifyPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public NotifyPacket.Builder newBuilderForType() { return newBuilder(); }
    public NotifyPacket.Builder toBuilder() { return newBuilder(this); }
    /**
     * The byte-array variant declares InvalidProtocolBufferException, while the stream variant
     * declares IOException, so stream callers must also handle read failures.
     */
    public static NotifyPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static NotifyPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * Slots 2 through 5 match the slots used by the Builder's setVigor, setCurChapter,
     * setCurSection and setRemainNum; keep the numbers paired when editing either class.
     */
    public int getVigor() { return g(2, 0); }
    public boolean hasVigor() { return h(2); }
    public int getCurChapter() { return g(3, 0); }
    public boolean hasCurChapter() { return h(3); }
    public int getCurSection() { return g(4, 0); }
    public boolean hasCurSection() { return h(4); }
    public int getRemainNum() { return g(5, 0); }
    public boolean hasRemainNum() { return h(5); }
    /**
     * getResult and getErrorCode both delegate to getErrCode, so both read slot 1.
     */
    public ResultCode getResult() { return getErrCode(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Exposes get, has, set and clear for all six slots and has no alias setters.
     */
    public static final class Builder extends CompactBuilder<NotifyPacket, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.notifyPacketFieldAccessorTable; }
        public NotifyPacket getDefaultInstanceForType() { return NotifyPacket.getDefaultInstance(); }
        public NotifyPacket buildPartial() { return new NotifyPacket(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Builds the MessageBuilder before storing it, so a null argument throws
         * NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public int getVigor() { return g(2, 0); }
        public boolean hasVigor() { return h(2); }
        public Builder setVigor(int value) { return s(2, value); }
        public Builder clearVigor() { return c(2); }
        public int getCurChapter() { return g(3, 0); }
        public boolean hasCurChapter() { return h(3); }
        public Builder setCurChapter(int value) { return s(3, value); }
        public Builder clearCurChapter() { return c(3); }
        public int getCurSection() { return g(4, 0); }
        public boolean hasCurSection() { return h(4); }
        public Builder setCurSection(int value) { return s(4, value); }
        public Builder clearCurSection() { return c(4); }
        public int getRemainNum() { return g(5, 0); }
        public boolean hasRemainNum() { return h(5); }
        public Builder setRemainNum(int value) { return s(5, value); }
        public Builder clearRemainNum() { return c(5); }
    }
}
