/*
 * Gathers field values for SchemeReq and turns itself into one through buildPartial. Each field
 * has get, has, set and clear methods that call g, h, s and c with one index: 0 for the header, 1
 * for the speedup type, 2 for the task id and 3 for the scheme id. These indexes match SchemeReq.
 * The trailing setters are extra names that forward to the index-based ones, and several of them
 * land on fields with a different name.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of SchemeReq (see CompactBuilder). */
public final class SchemeReqBuilder extends CompactBuilder<SchemeReq, SchemeReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.schemeReqFieldAccessorTable; }
    public SchemeReq getDefaultInstanceForType() { return SchemeReq.getDefaultInstance(); }
    /**
     * Builds the message straight from this builder's state; no check runs in this method.
     */
    public SchemeReq buildPartial() { return new SchemeReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public SchemeReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public SchemeReqBuilder clearCmd() { return c(0); }
    /**
     * Stores value.build() at index 0, so a null value throws NullPointerException before s is
     * reached.
     */
    public SchemeReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public SpeedupType getWhich() { return g(1, SpeedupType.SPD_BUILD); }
    public boolean hasWhich() { return h(1); }
    public SchemeReqBuilder setWhich(SpeedupType value) { return s(1, value); }
    public SchemeReqBuilder clearWhich() { return c(1); }
    public long getTaskId() { return g(2, 0L); }
    public boolean hasTaskId() { return h(2); }
    public SchemeReqBuilder setTaskId(long value) { return s(2, value); }
    public SchemeReqBuilder clearTaskId() { return c(2); }
    public int getSchemeId() { return g(3, 0); }
    public boolean hasSchemeId() { return h(3); }
    public SchemeReqBuilder setSchemeId(int value) { return s(3, value); }
    public SchemeReqBuilder clearSchemeId() { return c(3); }
    /**
     * Each alias below forwards to one index-based setter and returns whatever that setter
     * returns, so chained calls keep working.
     */
    public SchemeReqBuilder setSpeedupType(SpeedupType value) { return setWhich(value); }
    /**
     * There is no city id field here; this writes the task id at index 2.
     */
    public SchemeReqBuilder setCityId(long value) { return setTaskId(value); }
    public SchemeReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public SchemeReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * The plain int cast keeps only the low 32 bits before setSchemeId stores the value. For
     * example, 4294967297L becomes 1 and 2147483648L becomes -2147483648.
     */
    public SchemeReqBuilder setSpeedupId(long value) { return setSchemeId((int) value); }
    /**
     * Writes index 3 as well, so setTime, setSchemeId and setSpeedupId all overwrite one another.
     */
    public SchemeReqBuilder setTime(int value) { return setSchemeId(value); }
}
