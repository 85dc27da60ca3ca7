/*
 * Response message with a command header (slot 0), a ResultCode error code (slot 1) and a
 * TreasureBox knapsack (slot 2), plus a nested Builder. Builder.buildPartial passes the builder to
 * the package-private constructor. parseFrom creates a Builder, merges the bytes or stream and
 * finishes with buildParsed, and toBuilder goes back by merging this message into a new Builder.
 * Both classes return knapsackRespFieldAccessorTable and use the same slot numbers, which must
 * stay aligned for a field set on the Builder to read back here.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message KnapsackResp: a compact message (see CompactMessage) over the descriptor of EquipCraftAns in ProtoPlayer. */
public final class KnapsackResp extends CompactMessage {
    private static final KnapsackResp DEFAULT_INSTANCE = new KnapsackResp();

    private KnapsackResp() {
    }

    KnapsackResp(KnapsackResp.Builder builder) {
        super(builder);
    }

    public static KnapsackResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public KnapsackResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.knapsackRespFieldAccessorTable; }
    public static KnapsackResp.Builder newBuilder() { return new KnapsackResp.Builder(); }
    public static KnapsackResp.Builder newBuilder(KnapsackResp prototype) { return newBuilder().mergeFrom(prototype); }
    public KnapsackResp.Builder newBuilderForType() { return newBuilder(); }
    public KnapsackResp.Builder toBuilder() { return newBuilder(this); }
    public static KnapsackResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static KnapsackResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * ResultCode.OK is the fallback passed with slot 1, and the Builder's getter passes the same
     * pair.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * Knapsack is a nested TreasureBox message; its fallback is TreasureBox's default instance.
     */
    public TreasureBox getKnapsack() { return g(2, TreasureBox.getDefaultInstance()); }
    public boolean hasKnapsack() { return h(2); }
    /**
     * Alias returning exactly what getErrCode returns; the Builder has no such alias, so writes go
     * through setErrCode.
     */
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Every setter and clearer returns this Builder type, so calls chain, for example
     * newBuilder().setErrCode(ResultCode.OK).setKnapsack(box).buildPartial().
     */
    public static final class Builder extends CompactBuilder<KnapsackResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.knapsackRespFieldAccessorTable; }
        public KnapsackResp getDefaultInstanceForType() { return KnapsackResp.getDefaultInstance(); }
        public KnapsackResp buildPartial() { return new KnapsackResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Builds the MessageBuilder before storing it; a null argument throws
         * NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public TreasureBox getKnapsack() { return g(2, TreasureBox.getDefaultInstance()); }
        public boolean hasKnapsack() { return h(2); }
        /**
         * Stores the TreasureBox in slot 2, which getKnapsack reads on both the Builder and the
         * built message.
         */
        public Builder setKnapsack(TreasureBox value) { return s(2, value); }
        public Builder clearKnapsack() { return c(2); }
    }
}
