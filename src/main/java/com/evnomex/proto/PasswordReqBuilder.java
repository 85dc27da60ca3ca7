/*
 * Fills the three PasswordReq slots and turns itself into a message through buildPartial, which
 * hands this builder to the message's package-private constructor. setHead, setOldPassword and
 * setNewPassword are second names that forward to setCmd, setOldPwd and setNewPwd. They therefore
 * write slots 0, 1 and 2 and add no fields of their own.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of PasswordReq (see CompactBuilder). */
public final class PasswordReqBuilder extends CompactBuilder<PasswordReq, PasswordReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.passwordReqFieldAccessorTable; }
    public PasswordReq getDefaultInstanceForType() { return PasswordReq.getDefaultInstance(); }
    public PasswordReq buildPartial() { return new PasswordReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public PasswordReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public PasswordReqBuilder clearCmd() { return c(0); }
    /**
     * The builder argument is built at the call, so a null argument throws NullPointerException.
     */
    public PasswordReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public String getOldPwd() { return g(1, ""); }
    public boolean hasOldPwd() { return h(1); }
    public PasswordReqBuilder setOldPwd(String value) { return s(1, value); }
    public PasswordReqBuilder clearOldPwd() { return c(1); }
    public String getNewPwd() { return g(2, ""); }
    public boolean hasNewPwd() { return h(2); }
    public PasswordReqBuilder setNewPwd(String value) { return s(2, value); }
    public PasswordReqBuilder clearNewPwd() { return c(2); }
    public PasswordReqBuilder setHead(MessageBuilderFactory value) { return setCmd(value); }
    public PasswordReqBuilder setHead(MessageBuilder value) { return setCmd(value); }
    /**
     * Forwarding keeps one write path per slot: setNewPassword and setNewPwd both end in s(2,
     * value).
     */
    public PasswordReqBuilder setNewPassword(String value) { return setNewPwd(value); }
    public PasswordReqBuilder setOldPassword(String value) { return setOldPwd(value); }
}
