/*
 * Describes one game server as nine scalar slots, indices 0 through 8: id, name, IPv4 address,
 * port, a new-server flag, busy degree, domain name, URL and activity URL. Each getter passes its
 * index and a type fallback (0, empty string or false) to an inherited helper, and each has a
 * has-method on the same index. The trailing accessors are aliases: getFilePort and getServletPort
 * read port, getHost reads ipv4, getIcon reads url, and getStatus reads busy degree. Instances are
 * made by GameServerBuilder or by parseFrom.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message GameServer: a compact message (see CompactMessage) over the descriptor of GameServer in LoginProto. */
public final class GameServer extends CompactMessage {
    private static final GameServer DEFAULT_INSTANCE = new GameServer();

    private GameServer() {
    }

    GameServer(GameServerBuilder builder) {
        super(builder);
    }

    public static GameServer getDefaultInstance() { return DEFAULT_INSTANCE; }
    public GameServer getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.gameServerFieldAccessorTable; }
    public static GameServerBuilder newBuilder() { return new GameServerBuilder(); }
    public static GameServerBuilder newBuilder(GameServer prototype) { return newBuilder().mergeFrom(prototype); }
    public GameServerBuilder newBuilderForType() { return newBuilder(); }
    public GameServerBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each call creates a new builder, so separate parses share no state. The merged builder is
     * turned into the message by buildParsed.
     */
    public static GameServer parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static GameServer parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getId() { return g(0, 0); }
    public boolean hasId() { return h(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public String getIpv4() { return g(2, ""); }
    public boolean hasIpv4() { return h(2); }
    public int getPort() { return g(3, 0); }
    public boolean hasPort() { return h(3); }
    public boolean getIsNew() { return g(4, false); }
    public boolean hasIsNew() { return h(4); }
    public int getBusyDegree() { return g(5, 0); }
    public boolean hasBusyDegree() { return h(5); }
    public String getDomainName() { return g(6, ""); }
    public boolean hasDomainName() { return h(6); }
    public String getUrl() { return g(7, ""); }
    public boolean hasUrl() { return h(7); }
    public String getActivityUrl() { return g(8, ""); }
    public boolean hasActivityUrl() { return h(8); }
    /**
     * Shares slot 3 with getServletPort and getPort, so all three always return the same value.
     */
    public int getFilePort() { return getPort(); }
    public String getHost() { return getIpv4(); }
    public String getIcon() { return getUrl(); }
    public int getServletPort() { return getPort(); }
    public int getStatus() { return getBusyDegree(); }
    /**
     * Converts the boolean slot 4 to an int: true gives 1 and false gives 0.
     */
    public int getFlag() { return getIsNew() ? 1 : 0; }
}
