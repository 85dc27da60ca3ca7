/*
 * Holds twelve fields: command header, aggressor, city id, a corps (Amount), a BattleArray,
 * destination position, owner id, terrain type, owner name, destination name, city name and city
 * position. Building goes through the separate AttackReqBuilder. After getCityPos come read-only
 * second names. getSourceId, getTargetId, getHeroId, getSourceCityId and getTargetCityId all
 * return getCityId(). getStatus and getStance return getBattleArray(), getTroops returns
 * getCorps(), and getHeader returns getCmd(). For names and positions, source maps to city and
 * target maps to destination.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message AttackReq: a compact message (see CompactMessage) over the descriptor of AttackData in ProtoPlayer. */
public final class AttackReq extends CompactMessage {
    private static final AttackReq DEFAULT_INSTANCE = new AttackReq();

    private AttackReq() {
    }

    /**
     * Package-private and typed to AttackReqBuilder, so non-default instances come from that
     * builder within this package.
     */
    AttackReq(AttackReqBuilder builder) {
        super(builder);
    }

    public static AttackReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AttackReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.attackReqFieldAccessorTable; }
    public static AttackReqBuilder newBuilder() { return new AttackReqBuilder(); }
    public static AttackReqBuilder newBuilder(AttackReq prototype) { return newBuilder().mergeFrom(prototype); }
    public AttackReqBuilder newBuilderForType() { return newBuilder(); }
    public AttackReqBuilder toBuilder() { return newBuilder(this); }
    public static AttackReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static AttackReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * getAggressor (index 1) and getOwnerId (index 6) are separate long fields, and no alias reads
     * either of them.
     */
    public long getAggressor() { return g(1, 0L); }
    public boolean hasAggressor() { return h(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public Amount getCorps() { return g(3, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(3); }
    /**
     * BattleArray.BA_NONE is passed with index 4; getStatus and getStance both return this same
     * value.
     */
    public BattleArray getBattleArray() { return g(4, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(4); }
    public BuildItem getDestPos() { return g(5, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(5); }
    public long getOwnerId() { return g(6, 0L); }
    public boolean hasOwnerId() { return h(6); }
    public TerrainType getDestType() { return g(7, TerrainType.NIHIL); }
    public boolean hasDestType() { return h(7); }
    public String getOwnerName() { return g(8, ""); }
    public boolean hasOwnerName() { return h(8); }
    public String getDestName() { return g(9, ""); }
    public boolean hasDestName() { return h(9); }
    public String getCityName() { return g(10, ""); }
    public boolean hasCityName() { return h(10); }
    public BuildItem getCityPos() { return g(11, BuildItem.getDefaultInstance()); }
    public boolean hasCityPos() { return h(11); }
    public MessageBuilderFactory getHeader() { return getCmd(); }
    public long getSourceId() { return getCityId(); }
    public String getSourceName() { return getCityName(); }
    public BattleArray getStatus() { return getBattleArray(); }
    /**
     * Both this and getSourceId return getCityId(), so for any one message the source id and
     * target id are equal.
     */
    public long getTargetId() { return getCityId(); }
    /**
     * getTargetName reads the destination name at index 9, while getSourceName reads the city name
     * at index 10.
     */
    public String getTargetName() { return getDestName(); }
    public Amount getTroops() { return getCorps(); }
    public BuildItem getSourcePosition() { return getCityPos(); }
    public BuildItem getTargetPosition() { return getDestPos(); }
    public long getHeroId() { return getCityId(); }
    public long getSourceCityId() { return getCityId(); }
    public BattleArray getStance() { return getBattleArray(); }
    public long getTargetCityId() { return getCityId(); }
}
