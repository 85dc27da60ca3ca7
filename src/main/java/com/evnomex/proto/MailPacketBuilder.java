/*
 * Collects a MailPacket's header, result code and GameServer list at indices 0, 1 and 2, which
 * must match the getters in MailPacket. buildPartial passes the builder itself to the MailPacket
 * constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of MailPacket (see CompactBuilder). */
public final class MailPacketBuilder extends CompactBuilder<MailPacket, MailPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.serverListAnswerFieldAccessorTable; }
    public MailPacket getDefaultInstanceForType() { return MailPacket.getDefaultInstance(); }
    public MailPacket buildPartial() { return new MailPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public MailPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public MailPacketBuilder clearCmd() { return c(0); }
    /**
     * build() runs on the argument immediately, so a null builder throws NullPointerException.
     */
    public MailPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public MailPacketBuilder setErrCode(ResultCode value) { return s(1, value); }
    public MailPacketBuilder clearErrCode() { return c(1); }
    public List<GameServer> getServersList() { return l(2); }
    public GameServer getServers(int index) { return getServersList().get(index); }
    public int getServersCount() { return l(2).size(); }
    /**
     * The three-argument a call targets an existing position from 0 to getServersCount() - 1;
     * addServers uses the two-argument form.
     */
    public MailPacketBuilder setServers(int index, GameServer value) { return a(2, index, value); }
    public MailPacketBuilder addServers(GameServer value) { return a(2, value); }
    /**
     * Clears the whole server list at index 2.
     */
    public MailPacketBuilder clearServers() { return c(2); }
}
