/*
 * Carries a reply of three fields, a header at index 0, a ResultCode at index 1 and an int job id
 * at index 2, and nests its own Builder. The message offers getters, has-checks and three aliases.
 * Builder adds setters and clears and makes messages through buildPartial and the package-private
 * constructor. parseFrom and toBuilder both start from a new Builder and mergeFrom. Both classes
 * return equipPacketFieldAccessorTable, so each field's index must stay the same in both.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message EquipPacket: a compact message (see CompactMessage) over the descriptor of NewcomerGuideInfoV2Answer in ProtoPlayer. */
public final class EquipPacket extends CompactMessage {
    /**
     * Created once at class load; the nested Builder's getDefaultInstanceForType returns the same
     * object.
     */
    private static final EquipPacket DEFAULT_INSTANCE = new EquipPacket();

    private EquipPacket() {
    }

    EquipPacket(EquipPacket.Builder builder) {
        super(builder);
    }

    public static EquipPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public EquipPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipPacketFieldAccessorTable; }
    public static EquipPacket.Builder newBuilder() { return new EquipPacket.Builder(); }
    public static EquipPacket.Builder newBuilder(EquipPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public EquipPacket.Builder newBuilderForType() { return newBuilder(); }
    public EquipPacket.Builder toBuilder() { return newBuilder(this); }
    /**
     * Byte input that does not parse throws InvalidProtocolBufferException; the stream overload
     * declares IOException, its supertype.
     */
    public static EquipPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static EquipPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The result code passes ResultCode.OK with index 1, the same constant Builder.getErrCode
     * passes.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public int getJobId() { return g(2, 0); }
    public boolean hasJobId() { return h(2); }
    /**
     * getResult and getErrorCode are two names for the index-1 code, and getValue returns the
     * index-2 job id.
     */
    public ResultCode getResult() { return getErrCode(); }
    public int getValue() { return getJobId(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Builder of EquipPacket nested inside it; it has no alias setters, so fields are set through
     * setCmd, setErrCode and setJobId.
     */
    public static final class Builder extends CompactBuilder<EquipPacket, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipPacketFieldAccessorTable; }
        public EquipPacket getDefaultInstanceForType() { return EquipPacket.getDefaultInstance(); }
        public EquipPacket buildPartial() { return new EquipPacket(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Runs build() on the MessageBuilder at once and stores the outcome at index 0; passing
         * null throws NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        /**
         * The job id stays at index 2 here, as in the outer getJobId and getValue.
         */
        public int getJobId() { return g(2, 0); }
        public boolean hasJobId() { return h(2); }
        public Builder setJobId(int value) { return s(2, value); }
        public Builder clearJobId() { return c(2); }
    }
}
