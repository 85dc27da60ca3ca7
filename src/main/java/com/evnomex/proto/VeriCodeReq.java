/*
 * Protocol message for a code request with cmd at index 0, userName at 1 and binding at 2.
 * VeriCodeReqBuilder writes these indexes and its buildPartial calls the package-private
 * constructor here; parseFrom merges input into a fresh builder and calls buildParsed. Both
 * classes return LoginProto.veriCodeReqFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message VeriCodeReq: a compact message (see CompactMessage) over the descriptor of VeriCodeReq in LoginProto. */
public final class VeriCodeReq extends CompactMessage {
    /**
     * Shared empty instance built once by the private constructor.
     */
    private static final VeriCodeReq DEFAULT_INSTANCE = new VeriCodeReq();

    private VeriCodeReq() {
    }

    /**
     * Reached only from VeriCodeReqBuilder.buildPartial within this package.
     */
    VeriCodeReq(VeriCodeReqBuilder builder) {
        super(builder);
    }

    public static VeriCodeReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public VeriCodeReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.veriCodeReqFieldAccessorTable; }
    public static VeriCodeReqBuilder newBuilder() { return new VeriCodeReqBuilder(); }
    public static VeriCodeReqBuilder newBuilder(VeriCodeReq prototype) { return newBuilder().mergeFrom(prototype); }
    public VeriCodeReqBuilder newBuilderForType() { return newBuilder(); }
    public VeriCodeReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * The byte array parse declares InvalidProtocolBufferException, the stream parse IOException.
     */
    public static VeriCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static VeriCodeReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Both string fields pass an empty string as default argument, matching the builder's getters.
     */
    public String getUserName() { return g(1, ""); }
    public boolean hasUserName() { return h(1); }
    public String getBinding() { return g(2, ""); }
    public boolean hasBinding() { return h(2); }
}
