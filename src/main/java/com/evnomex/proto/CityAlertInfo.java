/*
 * Carries a city alert record with thirteen fields at indices 0 to 12. The message exposes only
 * getters and has methods. Its nested Builder adds set and clear methods that pass the same
 * indices, and buildPartial turns the builder into a message through the package-private
 * constructor. Parsing also goes through a fresh Builder, and toBuilder merges an existing message
 * into a new one for editing. The extra getters after index 12 are aliases over the indexed
 * getters and add no state.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CityAlertInfo: a compact message (see CompactMessage) over the descriptor of RedAlertMsg in ProtoPlayer. */
public final class CityAlertInfo extends CompactMessage {
    /**
     * Shared empty instance from the private constructor, returned by both default-instance
     * methods here and by Builder.getDefaultInstanceForType.
     */
    private static final CityAlertInfo DEFAULT_INSTANCE = new CityAlertInfo();

    private CityAlertInfo() {
    }

    /**
     * Package-private, so only code in this package, here Builder.buildPartial, creates populated
     * messages.
     */
    CityAlertInfo(CityAlertInfo.Builder builder) {
        super(builder);
    }

    public static CityAlertInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CityAlertInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityAlertInfoFieldAccessorTable; }
    public static CityAlertInfo.Builder newBuilder() { return new CityAlertInfo.Builder(); }
    /**
     * Starts from an empty builder and merges the prototype into it; toBuilder calls this with
     * this message as the prototype.
     */
    public static CityAlertInfo.Builder newBuilder(CityAlertInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public CityAlertInfo.Builder newBuilderForType() { return newBuilder(); }
    public CityAlertInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * Both overloads create a new Builder per call, merge the input and finish with buildParsed;
     * the byte form declares InvalidProtocolBufferException and the stream form the wider
     * IOException.
     */
    public static CityAlertInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CityAlertInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Builder below uses the same number for each field name, e.g. 4 for destPos in both classes
     * and 12 for aggressorCityName.
     */
    public long getRemainTime() { return g(0, 0L); }
    public boolean hasRemainTime() { return h(0); }
    public long getAggressorId() { return g(1, 0L); }
    public boolean hasAggressorId() { return h(1); }
    public String getAggressorName() { return g(2, ""); }
    public boolean hasAggressorName() { return h(2); }
    public ResTileInfo getDest() { return g(3, ResTileInfo.getDefaultInstance()); }
    public boolean hasDest() { return h(3); }
    public int getDestPos() { return g(4, 0); }
    public boolean hasDestPos() { return h(4); }
    public OwnerType getConcernment() { return g(5, OwnerType.FC_PLAYER); }
    public boolean hasConcernment() { return h(5); }
    public long getTaskId() { return g(6, 0L); }
    public boolean hasTaskId() { return h(6); }
    public long getAggressorCityId() { return g(7, 0L); }
    public boolean hasAggressorCityId() { return h(7); }
    public Amount getAggressorCorps() { return g(8, Amount.getDefaultInstance()); }
    public boolean hasAggressorCorps() { return h(8); }
    public long getVictimId() { return g(9, 0L); }
    public boolean hasVictimId() { return h(9); }
    public String getVictimName() { return g(10, ""); }
    public boolean hasVictimName() { return h(10); }
    public BuildItem getAggressorCityPos() { return g(11, BuildItem.getDefaultInstance()); }
    public boolean hasAggressorCityPos() { return h(11); }
    public String getAggressorCityName() { return g(12, ""); }
    public boolean hasAggressorCityName() { return h(12); }
    /**
     * getActionId reads the task id at index 6, and getTroops reads the aggressor corps at index
     * 8.
     */
    public long getActionId() { return getTaskId(); }
    public Amount getTroops() { return getAggressorCorps(); }
    /**
     * getAttackerId and getLeaderId both return the aggressor id at index 1, so they always agree.
     */
    public long getAttackerId() { return getAggressorId(); }
    public String getAttackerName() { return getAggressorName(); }
    /**
     * getPosition returns the aggressor city position at index 11.
     */
    public BuildItem getPosition() { return getAggressorCityPos(); }
    /**
     * getTargetCityId returns the int destPos at index 4, not the long ids stored at indices 7 or
     * 9.
     */
    public int getTargetCityId() { return getDestPos(); }
    public String getTargetName() { return getAggressorName(); }
    /**
     * getTile returns the same ResTileInfo as getDest (index 3), and getAlertType returns the
     * OwnerType at index 5, whose getter passes OwnerType.FC_PLAYER as its second argument.
     */
    public ResTileInfo getTile() { return getDest(); }
    public OwnerType getAlertType() { return getConcernment(); }
    public long getLeaderId() { return getAggressorId(); }
    public String getLeaderName() { return getAggressorName(); }

    /**
     * Mutable counterpart of the message. Every field has get, has, set and clear methods that
     * pass the index the outer class uses, and each setter and clearer returns the Builder so
     * calls chain. buildPartial passes this builder to the outer constructor.
     */
    public static final class Builder extends CompactBuilder<CityAlertInfo, Builder> {
        /**
         * Returns the same ProtoPlayer table as the outer class.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityAlertInfoFieldAccessorTable; }
        public CityAlertInfo getDefaultInstanceForType() { return CityAlertInfo.getDefaultInstance(); }
        public CityAlertInfo buildPartial() { return new CityAlertInfo(this); }

        public long getRemainTime() { return g(0, 0L); }
        public boolean hasRemainTime() { return h(0); }
        public Builder setRemainTime(long value) { return s(0, value); }
        public Builder clearRemainTime() { return c(0); }
        public long getAggressorId() { return g(1, 0L); }
        public boolean hasAggressorId() { return h(1); }
        public Builder setAggressorId(long value) { return s(1, value); }
        public Builder clearAggressorId() { return c(1); }
        public String getAggressorName() { return g(2, ""); }
        public boolean hasAggressorName() { return h(2); }
        public Builder setAggressorName(String value) { return s(2, value); }
        public Builder clearAggressorName() { return c(2); }
        public ResTileInfo getDest() { return g(3, ResTileInfo.getDefaultInstance()); }
        public boolean hasDest() { return h(3); }
        public Builder setDest(ResTileInfo value) { return s(3, value); }
        public Builder clearDest() { return c(3); }
        public int getDestPos() { return g(4, 0); }
        public boolean hasDestPos() { return h(4); }
        public Builder setDestPos(int value) { return s(4, value); }
        public Builder clearDestPos() { return c(4); }
        public OwnerType getConcernment() { return g(5, OwnerType.FC_PLAYER); }
        public boolean hasConcernment() { return h(5); }
        public Builder setConcernment(OwnerType value) { return s(5, value); }
        public Builder clearConcernment() { return c(5); }
        public long getTaskId() { return g(6, 0L); }
        public boolean hasTaskId() { return h(6); }
        public Builder setTaskId(long value) { return s(6, value); }
        public Builder clearTaskId() { return c(6); }
        public long getAggressorCityId() { return g(7, 0L); }
        public boolean hasAggressorCityId() { return h(7); }
        public Builder setAggressorCityId(long value) { return s(7, value); }
        public Builder clearAggressorCityId() { return c(7); }
        public Amount getAggressorCorps() { return g(8, Amount.getDefaultInstance()); }
        public boolean hasAggressorCorps() { return h(8); }
        public Builder setAggressorCorps(Amount value) { return s(8, value); }
        public Builder clearAggressorCorps() { return c(8); }
        public long getVictimId() { return g(9, 0L); }
        public boolean hasVictimId() { return h(9); }
        public Builder setVictimId(long value) { return s(9, value); }
        public Builder clearVictimId() { return c(9); }
        public String getVictimName() { return g(10, ""); }
        public boolean hasVictimName() { return h(10); }
        public Builder setVictimName(String value) { return s(10, value); }
        public Builder clearVictimName() { return c(10); }
        public BuildItem getAggressorCityPos() { return g(11, BuildItem.getDefaultInstance()); }
        public boolean hasAggressorCityPos() { return h(11); }
        public Builder setAggressorCityPos(BuildItem value) { return s(11, value); }
        public Builder clearAggressorCityPos() { return c(11); }
        public String getAggressorCityName() { return g(12, ""); }
        public boolean hasAggressorCityName() { return h(12); }
        public Builder setAggressorCityName(String value) { return s(12, value); }
        public Builder clearAggressorCityName() { return c(12); }
    }
}
