/*
 * Builder for VeriCodeReq over cmd at index 0, userName at 1 and binding at 2, each with get, has,
 * set and clear. buildPartial hands the builder to the message's package-private constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of VeriCodeReq (see CompactBuilder). */
public final class VeriCodeReqBuilder extends CompactBuilder<VeriCodeReq, VeriCodeReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.veriCodeReqFieldAccessorTable; }
    public VeriCodeReq getDefaultInstanceForType() { return VeriCodeReq.getDefaultInstance(); }
    public VeriCodeReq buildPartial() { return new VeriCodeReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public VeriCodeReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public VeriCodeReqBuilder clearCmd() { return c(0); }
    /**
     * Builds the given MessageBuilder at once and stores the result at index 0.
     */
    public VeriCodeReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public String getUserName() { return g(1, ""); }
    public boolean hasUserName() { return h(1); }
    /**
     * userName and binding are both strings; swapping indexes 1 and 2 here would swap them in the
     * built message.
     */
    public VeriCodeReqBuilder setUserName(String value) { return s(1, value); }
    public VeriCodeReqBuilder clearUserName() { return c(1); }
    public String getBinding() { return g(2, ""); }
    public boolean hasBinding() { return h(2); }
    public VeriCodeReqBuilder setBinding(String value) { return s(2, value); }
    public VeriCodeReqBuilder clearBinding() { return c(2); }
}
