/*
 * Builds Charge messages by writing eight indices, 0 to 7, which must match the indices Charge's
 * getters read. buildPartial hands the whole builder to Charge's package-private constructor. It
 * uses the same LoginProto.chargeFieldAccessorTable as Charge.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Charge (see CompactBuilder). */
public final class ChargeBuilder extends CompactBuilder<Charge, ChargeBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.chargeFieldAccessorTable; }
    public Charge getDefaultInstanceForType() { return Charge.getDefaultInstance(); }
    /**
     * This method adds no field checks of its own; it passes the builder straight to Charge's
     * constructor.
     */
    public Charge buildPartial() { return new Charge(this); }

    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    /**
     * Every setter and clearer returns ChargeBuilder, so calls chain, as in
     * newBuilder().setId(1L).setGoodsCount(2).
     */
    public ChargeBuilder setId(long value) { return s(0, value); }
    public ChargeBuilder clearId() { return c(0); }
    public String getUin() { return g(1, ""); }
    public boolean hasUin() { return h(1); }
    public ChargeBuilder setUin(String value) { return s(1, value); }
    public ChargeBuilder clearUin() { return c(1); }
    public int getGoodsCount() { return g(2, 0); }
    public boolean hasGoodsCount() { return h(2); }
    public ChargeBuilder setGoodsCount(int value) { return s(2, value); }
    public ChargeBuilder clearGoodsCount() { return c(2); }
    public double getOriginalMoney() { return g(3, 0D); }
    public boolean hasOriginalMoney() { return h(3); }
    /**
     * The money setters at indices 3 and 4 take doubles, the same type Charge's getters return, so
     * values pass through without conversion.
     */
    public ChargeBuilder setOriginalMoney(double value) { return s(3, value); }
    public ChargeBuilder clearOriginalMoney() { return c(3); }
    public double getOrderMoney() { return g(4, 0D); }
    public boolean hasOrderMoney() { return h(4); }
    public ChargeBuilder setOrderMoney(double value) { return s(4, value); }
    public ChargeBuilder clearOrderMoney() { return c(4); }
    public long getPlayerId() { return g(5, 0L); }
    public boolean hasPlayerId() { return h(5); }
    /**
     * The player id at index 5 is a long.
     */
    public ChargeBuilder setPlayerId(long value) { return s(5, value); }
    public ChargeBuilder clearPlayerId() { return c(5); }
    public String getOrderSerial() { return g(6, ""); }
    public boolean hasOrderSerial() { return h(6); }
    public ChargeBuilder setOrderSerial(String value) { return s(6, value); }
    public ChargeBuilder clearOrderSerial() { return c(6); }
    public String getWhichChannel() { return g(7, ""); }
    public boolean hasWhichChannel() { return h(7); }
    public ChargeBuilder setWhichChannel(String value) { return s(7, value); }
    public ChargeBuilder clearWhichChannel() { return c(7); }
}
