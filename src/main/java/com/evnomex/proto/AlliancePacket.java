/*
 * Wraps a three-field message, a command header, a result code and a repeated list of
 * CommodityInfo, behind typed read accessors, with a nested Builder that writes the same field
 * indices 0 to 2. Instances come from three places: the shared default instance, a Builder's
 * buildPartial, or parsing through newBuilder().mergeFrom(...).buildParsed(). The message and its
 * Builder both answer internalGetFieldAccessorTable with
 * ProtoPlayer.alliancePacketFieldAccessorTable, so each field must keep the same index on both
 * sides (for example, 0 for every cmd method).
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message AlliancePacket: a compact message (see CompactMessage) over the descriptor of CommodityIdAns in ProtoPlayer. */
public final class AlliancePacket extends CompactMessage {
    /**
     * Created once through the private no-argument constructor; getDefaultInstance and
     * getDefaultInstanceForType return this one object on every call.
     */
    private static final AlliancePacket DEFAULT_INSTANCE = new AlliancePacket();

    private AlliancePacket() {
    }

    /**
     * Package-private, so only code in com.evnomex.proto can call it; Builder.buildPartial below
     * is the caller shown here.
     */
    AlliancePacket(AlliancePacket.Builder builder) {
        super(builder);
    }

    public static AlliancePacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AlliancePacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.alliancePacketFieldAccessorTable; }
    public static AlliancePacket.Builder newBuilder() { return new AlliancePacket.Builder(); }
    /**
     * Starts from an empty Builder and merges the prototype into it; toBuilder depends on this to
     * start a Builder from an existing message.
     */
    public static AlliancePacket.Builder newBuilder(AlliancePacket prototype) { return newBuilder().mergeFrom(prototype); }
    public AlliancePacket.Builder newBuilderForType() { return newBuilder(); }
    public AlliancePacket.Builder toBuilder() { return newBuilder(this); }
    /**
     * The byte-array form declares only the checked InvalidProtocolBufferException, while the
     * InputStream form below declares the wider IOException, so stream read failures also reach
     * the caller.
     */
    public static AlliancePacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static AlliancePacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * getErrorCode further down returns this same value under a second name and has no Builder
     * counterpart.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<CommodityInfo> getCommodityIdsList() { return l(2); }
    /**
     * The index goes straight to List.get, so any index outside 0 to getCommodityIdsCount() - 1
     * throws IndexOutOfBoundsException.
     */
    public CommodityInfo getCommodityIds(int index) { return getCommodityIdsList().get(index); }
    public int getCommodityIdsCount() { return l(2).size(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<AlliancePacket, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.alliancePacketFieldAccessorTable; }
        public AlliancePacket getDefaultInstanceForType() { return AlliancePacket.getDefaultInstance(); }
        public AlliancePacket buildPartial() { return new AlliancePacket(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build() on the passed builder before passing the result on, so a null argument
         * throws NullPointerException at this line.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<CommodityInfo> getCommodityIdsList() { return l(2); }
        public CommodityInfo getCommodityIds(int index) { return getCommodityIdsList().get(index); }
        public int getCommodityIdsCount() { return l(2).size(); }
        public Builder setCommodityIds(int index, CommodityInfo value) { return a(2, index, value); }
        public Builder addCommodityIds(CommodityInfo value) { return a(2, value); }
        public Builder clearCommodityIds() { return c(2); }
    }
}
