/*
 * Defines the immutable answer to a building query: a command header, a ResultCode and a BuildInfo
 * payload, plus a nested Builder that fills them. A message is made by Builder.buildPartial, by
 * parseFrom, or taken as the shared default. parseFrom chains newBuilder, mergeFrom and
 * buildParsed. The fields sit at indices 0 to 2, and the message and its builder use those same
 * indices.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message BuildingResp: a compact message (see CompactMessage) over the descriptor of BuildingInfoAnswer in ProtoPlayer. */
public final class BuildingResp extends CompactMessage {
    /**
     * Shared default, returned by both default-instance getters here and by the builder's
     * getDefaultInstanceForType.
     */
    private static final BuildingResp DEFAULT_INSTANCE = new BuildingResp();

    private BuildingResp() {
    }

    /**
     * Package-private constructor, so only the nested Builder's buildPartial creates populated
     * responses.
     */
    BuildingResp(BuildingResp.Builder builder) {
        super(builder);
    }

    public static BuildingResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BuildingResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.skillFieldAccessorTable; }
    public static BuildingResp.Builder newBuilder() { return new BuildingResp.Builder(); }
    /**
     * Merges the prototype into a new builder. toBuilder relies on this with the current message.
     */
    public static BuildingResp.Builder newBuilder(BuildingResp prototype) { return newBuilder().mergeFrom(prototype); }
    public BuildingResp.Builder newBuilderForType() { return newBuilder(); }
    public BuildingResp.Builder toBuilder() { return newBuilder(this); }
    /**
     * Malformed input surfaces as InvalidProtocolBufferException. The InputStream overload below
     * declares IOException to cover read failures as well.
     */
    public static BuildingResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BuildingResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Index 1 holds the result code and is read with ResultCode.OK as the paired value. hasErrCode
     * is the separate check on that index.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public BuildInfo getBuilding() { return g(2, BuildInfo.getDefaultInstance()); }
    public boolean hasBuilding() { return h(2); }
    /**
     * Alias for callers that use the longer name. It returns exactly what getErrCode returns, from
     * index 1.
     */
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<BuildingResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.skillFieldAccessorTable; }
        public BuildingResp getDefaultInstanceForType() { return BuildingResp.getDefaultInstance(); }
        public BuildingResp buildPartial() { return new BuildingResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build on the MessageBuilder first, so a null argument throws NullPointerException
         * before anything is stored.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public BuildInfo getBuilding() { return g(2, BuildInfo.getDefaultInstance()); }
        public boolean hasBuilding() { return h(2); }
        public Builder setBuilding(BuildInfo value) { return s(2, value); }
        public Builder clearBuilding() { return c(2); }
    }
}
