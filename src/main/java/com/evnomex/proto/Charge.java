/*
 * Holds one charge record as an immutable message, read through eight getters over indices 0 to 7.
 * The record has an id, uin, goods count, original and order money, player id, order serial and
 * channel. Writing goes through the separate ChargeBuilder class, whose buildPartial calls the
 * package-private constructor here. parseFrom chains a new ChargeBuilder, mergeFrom and
 * buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Charge: a compact message (see CompactMessage) over the descriptor of Charge in LoginProto. */
public final class Charge extends CompactMessage {
    /**
     * Shared default record, returned by getDefaultInstance, getDefaultInstanceForType and
     * ChargeBuilder.getDefaultInstanceForType.
     */
    private static final Charge DEFAULT_INSTANCE = new Charge();

    private Charge() {
    }

    /**
     * Takes the top-level ChargeBuilder rather than a nested class. Only code in this package can
     * call this constructor.
     */
    Charge(ChargeBuilder builder) {
        super(builder);
    }

    public static Charge getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Charge getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.chargeFieldAccessorTable; }
    public static ChargeBuilder newBuilder() { return new ChargeBuilder(); }
    public static ChargeBuilder newBuilder(Charge prototype) { return newBuilder().mergeFrom(prototype); }
    public ChargeBuilder newBuilderForType() { return newBuilder(); }
    public ChargeBuilder toBuilder() { return newBuilder(this); }
    /**
     * A byte array that fails to parse throws InvalidProtocolBufferException. The InputStream
     * overload below declares IOException as well.
     */
    public static Charge parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Charge parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public String getUin() { return g(1, ""); }
    public boolean hasUin() { return h(1); }
    public int getGoodsCount() { return g(2, 0); }
    public boolean hasGoodsCount() { return h(2); }
    /**
     * Both money fields, at indices 3 and 4, are doubles. Binary floating point cannot hold most
     * decimal amounts exactly, so 0.1 plus 0.2 is not exactly 0.3; sums and comparisons must allow
     * for that.
     */
    public double getOriginalMoney() { return g(3, 0D); }
    public boolean hasOriginalMoney() { return h(3); }
    public double getOrderMoney() { return g(4, 0D); }
    public boolean hasOrderMoney() { return h(4); }
    public long getPlayerId() { return g(5, 0L); }
    public boolean hasPlayerId() { return h(5); }
    public String getOrderSerial() { return g(6, ""); }
    public boolean hasOrderSerial() { return h(6); }
    public String getWhichChannel() { return g(7, ""); }
    public boolean hasWhichChannel() { return h(7); }
}
