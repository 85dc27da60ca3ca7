/*
 * Generic reply that holds only a command header in slot 0 and a ResultCode in slot 1. It uses the
 * CommonAnswer accessor table of ProtoBasis rather than a ProtoPlayer table. Apart from the shared
 * default, instances come from the nested Builder, either directly through buildPartial or through
 * parseFrom. parseFrom passes bytes or a stream to a fresh builder's mergeFrom and ends with
 * buildParsed. The message offers only readers, including many other names for its two fields; the
 * Builder offers only the canonical accessors.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message NetResponse: a compact message (see CompactMessage) over the descriptor of CommonAnswer in ProtoBasis. */
public final class NetResponse extends CompactMessage {
    /**
     * Built once at class load by the private constructor and returned by both default-instance
     * getters.
     */
    private static final NetResponse DEFAULT_INSTANCE = new NetResponse();

    private NetResponse() {
    }

    NetResponse(NetResponse.Builder builder) {
        super(builder);
    }

    public static NetResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public NetResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * The nested Builder returns this same table, so the two must be changed together.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_CommonAnswer_fieldAccessorTable; }
    public static NetResponse.Builder newBuilder() { return new NetResponse.Builder(); }
    public static NetResponse.Builder newBuilder(NetResponse prototype) { return newBuilder().mergeFrom(prototype); }
    public NetResponse.Builder newBuilderForType() { return newBuilder(); }
    public NetResponse.Builder toBuilder() { return newBuilder(this); }
    public static NetResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static NetResponse parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * getResult, getCode, getResultCode, getStatus and getErrorCode all delegate to getErrCode, so
     * each of them reads slot 1.
     */
    public ResultCode getResult() { return getErrCode(); }
    public ResultCode getCode() { return getErrCode(); }
    public ResultCode getResultCode() { return getErrCode(); }
    public ResultCode getStatus() { return getErrCode(); }
    /**
     * getTarget, getHead, getInfo, getJob, getAction and getHeader all delegate to getCmd, so each
     * of them reads slot 0.
     */
    public MessageBuilderFactory getTarget() { return getCmd(); }
    public MessageBuilderFactory getHead() { return getCmd(); }
    public MessageBuilderFactory getInfo() { return getCmd(); }
    public MessageBuilderFactory getJob() { return getCmd(); }
    public MessageBuilderFactory getAction() { return getCmd(); }
    public ResultCode getErrorCode() { return getErrCode(); }
    public MessageBuilderFactory getHeader() { return getCmd(); }

    /**
     * Has no alias setters, so code that builds a NetResponse must call setCmd and setErrCode by
     * their canonical names.
     */
    public static final class Builder extends CompactBuilder<NetResponse, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_CommonAnswer_fieldAccessorTable; }
        public NetResponse getDefaultInstanceForType() { return NetResponse.getDefaultInstance(); }
        public NetResponse buildPartial() { return new NetResponse(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Builds the given MessageBuilder before storing it, so a null argument throws
         * NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
    }
}
