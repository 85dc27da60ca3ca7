/*
 * Carries a recharge message in two slots: the command header in slot 0 and a Charge record in
 * slot 1, both read through LoginProto.rechargeFieldAccessorTable. A message is built from a
 * RechargeBuilder passed to the package-private constructor. It can also be parsed by running a
 * new RechargeBuilder through mergeFrom and then buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Recharge: a compact message (see CompactMessage) over the descriptor of Recharge in LoginProto. */
public final class Recharge extends CompactMessage {
    /**
     * Shared default instance; both default-instance getters return this same object.
     */
    private static final Recharge DEFAULT_INSTANCE = new Recharge();

    private Recharge() {
    }

    Recharge(RechargeBuilder builder) {
        super(builder);
    }

    public static Recharge getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Recharge getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.rechargeFieldAccessorTable; }
    public static RechargeBuilder newBuilder() { return new RechargeBuilder(); }
    public static RechargeBuilder newBuilder(Recharge prototype) { return newBuilder().mergeFrom(prototype); }
    public RechargeBuilder newBuilderForType() { return newBuilder(); }
    public RechargeBuilder toBuilder() { return newBuilder(this); }
    public static Recharge parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Recharge parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * For slot 1, Charge's default instance is passed as the second argument, just as slot 0
     * passes MessageBuilderFactory's.
     */
    public Charge getChargeRecord() { return g(1, Charge.getDefaultInstance()); }
    public boolean hasChargeRecord() { return h(1); }
}
