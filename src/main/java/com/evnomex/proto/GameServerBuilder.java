/*
 * Collects the nine GameServer slots and passes itself to the GameServer constructor in
 * buildPartial. Its indices and fallback values mirror GameServer's getters one for one, so any
 * new slot must be added on both sides with the same number. Every setter and clear call returns
 * the builder for chaining. getDefaultInstanceForType ties the builder to GameServer's shared
 * default instance. Unlike the message, it declares none of the alias getters such as getHost or
 * getStatus.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of GameServer (see CompactBuilder). */
public final class GameServerBuilder extends CompactBuilder<GameServer, GameServerBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.gameServerFieldAccessorTable; }
    public GameServer getDefaultInstanceForType() { return GameServer.getDefaultInstance(); }
    /**
     * Hands this builder to GameServer's package-private constructor, which is why that
     * constructor cannot be private.
     */
    public GameServer buildPartial() { return new GameServer(this); }

    public int getId() { return g(0, 0); }
    public boolean hasId() { return h(0); }
    public GameServerBuilder setId(int value) { return s(0, value); }
    public GameServerBuilder clearId() { return c(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public GameServerBuilder setName(String value) { return s(1, value); }
    public GameServerBuilder clearName() { return c(1); }
    public String getIpv4() { return g(2, ""); }
    public boolean hasIpv4() { return h(2); }
    public GameServerBuilder setIpv4(String value) { return s(2, value); }
    public GameServerBuilder clearIpv4() { return c(2); }
    public int getPort() { return g(3, 0); }
    public boolean hasPort() { return h(3); }
    /**
     * setPort fills the single slot that GameServer exposes through getPort, getFilePort and
     * getServletPort.
     */
    public GameServerBuilder setPort(int value) { return s(3, value); }
    public GameServerBuilder clearPort() { return c(3); }
    public boolean getIsNew() { return g(4, false); }
    public boolean hasIsNew() { return h(4); }
    /**
     * The flag stored here is what GameServer.getFlag turns into 1 for true and 0 for false.
     */
    public GameServerBuilder setIsNew(boolean value) { return s(4, value); }
    public GameServerBuilder clearIsNew() { return c(4); }
    public int getBusyDegree() { return g(5, 0); }
    public boolean hasBusyDegree() { return h(5); }
    public GameServerBuilder setBusyDegree(int value) { return s(5, value); }
    public GameServerBuilder clearBusyDegree() { return c(5); }
    public String getDomainName() { return g(6, ""); }
    public boolean hasDomainName() { return h(6); }
    public GameServerBuilder setDomainName(String value) { return s(6, value); }
    public GameServerBuilder clearDomainName() { return c(6); }
    public String getUrl() { return g(7, ""); }
    public boolean hasUrl() { return h(7); }
    public GameServerBuilder setUrl(String value) { return s(7, value); }
    public GameServerBuilder clearUrl() { return c(7); }
    public String getActivityUrl() { return g(8, ""); }
    public boolean hasActivityUrl() { return h(8); }
    public GameServerBuilder setActivityUrl(String value) { return s(8, value); }
    public GameServerBuilder clearActivityUrl() { return c(8); }
}
