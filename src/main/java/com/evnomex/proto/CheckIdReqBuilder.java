/*
 * Writes the three CheckIdReq fields at indices 0 to 2 and hands itself to CheckIdReq's
 * constructor in buildPartial. The trailing aliases forward setAccountKey to the user id,
 * setDeviceKey to the session key and setHeader to the command header.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of CheckIdReq (see CompactBuilder). */
public final class CheckIdReqBuilder extends CompactBuilder<CheckIdReq, CheckIdReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.sessionReqFieldAccessorTable; }
    public CheckIdReq getDefaultInstanceForType() { return CheckIdReq.getDefaultInstance(); }
    /**
     * Adds no field checks of its own before passing the builder to CheckIdReq's package-private
     * constructor.
     */
    public CheckIdReq buildPartial() { return new CheckIdReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public CheckIdReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public CheckIdReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build on the given MessageBuilder first, so a null argument throws
     * NullPointerException.
     */
    public CheckIdReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public int getUserId() { return g(1, 0); }
    public boolean hasUserId() { return h(1); }
    public CheckIdReqBuilder setUserId(int value) { return s(1, value); }
    public CheckIdReqBuilder clearUserId() { return c(1); }
    public String getSessionKey() { return g(2, ""); }
    public boolean hasSessionKey() { return h(2); }
    public CheckIdReqBuilder setSessionKey(String value) { return s(2, value); }
    public CheckIdReqBuilder clearSessionKey() { return c(2); }
    /**
     * setAccountKey takes an int because it writes the int user id at index 1, so
     * setAccountKey(42) is the same call as setUserId(42).
     */
    public CheckIdReqBuilder setAccountKey(int value) { return setUserId(value); }
    public CheckIdReqBuilder setDeviceKey(String value) { return setSessionKey(value); }
    public CheckIdReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public CheckIdReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
