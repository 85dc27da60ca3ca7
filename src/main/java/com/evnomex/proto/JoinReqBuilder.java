/*
 * Builder for LoginReq with a command header (slot 0), a long player id (slot 1), a session key
 * string (slot 2) and a repeated ConfigValue argument list (slot 3). buildPartial passes the
 * builder to LoginReq's constructor. It returns loginReqFieldAccessorTable, the same name as
 * LoginReq's table field, so fields resolve through one table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of LoginReq (see CompactBuilder). */
public final class JoinReqBuilder extends CompactBuilder<LoginReq, JoinReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.loginReqFieldAccessorTable; }
    public LoginReq getDefaultInstanceForType() { return LoginReq.getDefaultInstance(); }
    public LoginReq buildPartial() { return new LoginReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public JoinReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public JoinReqBuilder clearCmd() { return c(0); }
    /**
     * The MessageBuilder argument is built before being stored; null throws NullPointerException
     * at value.build().
     */
    public JoinReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public JoinReqBuilder setPlayerId(long value) { return s(1, value); }
    public JoinReqBuilder clearPlayerId() { return c(1); }
    public String getSessionKey() { return g(2, ""); }
    public boolean hasSessionKey() { return h(2); }
    public JoinReqBuilder setSessionKey(String value) { return s(2, value); }
    public JoinReqBuilder clearSessionKey() { return c(2); }
    public List<ConfigValue> getArgsList() { return l(3); }
    /**
     * Reads through the List from l(3), so index must lie between 0 and getArgsCount() minus one;
     * with two args added, index 2 throws IndexOutOfBoundsException.
     */
    public ConfigValue getArgs(int index) { return getArgsList().get(index); }
    public int getArgsCount() { return l(3).size(); }
    /**
     * setArgs passes an index with the value to the three-argument a, while addArgs uses the
     * two-argument form with no index.
     */
    public JoinReqBuilder setArgs(int index, ConfigValue value) { return a(3, index, value); }
    public JoinReqBuilder addArgs(ConfigValue value) { return a(3, value); }
    public JoinReqBuilder clearArgs() { return c(3); }
    /**
     * Both setHeader overloads forward to setCmd, so they write slot 0.
     */
    public JoinReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public JoinReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
