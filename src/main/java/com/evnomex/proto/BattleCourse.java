/*
 * Immutable message of fifteen slots, 0 to 14: an order, two BattleStance and two UnitType values,
 * damage and dead counts, a BattleAction, two long building ids, a displacement, and four int
 * figures for attack, defence and forces. The nested Builder carries the same slots with get, has,
 * set and clear methods and hands itself to the package-private constructor in buildPartial.
 * parseFrom merges bytes or a stream into a new Builder and ends with buildParsed. The alias
 * getters after slot 14 exist only on the message, not on the Builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message BattleCourse: a compact message (see CompactMessage) over the descriptor of BattleCourse in ProtoPlayer. */
public final class BattleCourse extends CompactMessage {
    /**
     * Shared empty instance from the private constructor; getDefaultInstance,
     * getDefaultInstanceForType and the Builder's getDefaultInstanceForType all return it.
     */
    private static final BattleCourse DEFAULT_INSTANCE = new BattleCourse();

    private BattleCourse() {
    }

    /**
     * Package-private, so only code in this package, the nested Builder's buildPartial among it,
     * can make a populated message.
     */
    BattleCourse(BattleCourse.Builder builder) {
        super(builder);
    }

    public static BattleCourse getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BattleCourse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.battleCourseFieldAccessorTable; }
    public static BattleCourse.Builder newBuilder() { return new BattleCourse.Builder(); }
    /**
     * Copy path shared with toBuilder: the prototype is merged into a fresh Builder.
     */
    public static BattleCourse.Builder newBuilder(BattleCourse prototype) { return newBuilder().mergeFrom(prototype); }
    public BattleCourse.Builder newBuilderForType() { return newBuilder(); }
    public BattleCourse.Builder toBuilder() { return newBuilder(this); }
    /**
     * Parse failures come out as InvalidProtocolBufferException; the stream overload declares
     * IOException as well.
     */
    public static BattleCourse parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BattleCourse parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getOrder() { return g(0, 0); }
    public boolean hasOrder() { return h(0); }
    /**
     * Slots 1 and 3 share the type BattleStance, and slots 2 and 4 share UnitType, so swapping
     * their slot numbers would still compile. The aliases below pair offensive with branch1 and
     * defensive with branch2.
     */
    public BattleStance getOffensive() { return g(1, BattleStance.BS_OFFENSIVE); }
    public boolean hasOffensive() { return h(1); }
    public UnitType getBranch1() { return g(2, UnitType.FOOTMAN); }
    public boolean hasBranch1() { return h(2); }
    public BattleStance getDefensive() { return g(3, BattleStance.BS_OFFENSIVE); }
    public boolean hasDefensive() { return h(3); }
    public UnitType getBranch2() { return g(4, UnitType.FOOTMAN); }
    public boolean hasBranch2() { return h(4); }
    public int getDamage() { return g(5, 0); }
    public boolean hasDamage() { return h(5); }
    public int getDead() { return g(6, 0); }
    public boolean hasDead() { return h(6); }
    public BattleAction getOp() { return g(7, BattleAction.MO_NOP); }
    public boolean hasOp() { return h(7); }
    /**
     * Slots 8 and 9 are both long and are read back as getSourceId and getTargetId.
     */
    public long getBuildingId1() { return g(8, 0L); }
    public boolean hasBuildingId1() { return h(8); }
    public long getBuildingId2() { return g(9, 0L); }
    public boolean hasBuildingId2() { return h(9); }
    public int getDisplacement() { return g(10, 0); }
    public boolean hasDisplacement() { return h(10); }
    public int getOffAttack() { return g(11, 0); }
    public boolean hasOffAttack() { return h(11); }
    public int getDefDefence() { return g(12, 0); }
    public boolean hasDefDefence() { return h(12); }
    public int getOffForces() { return g(13, 0); }
    public boolean hasOffForces() { return h(13); }
    public int getDefForces() { return g(14, 0); }
    public boolean hasDefForces() { return h(14); }
    /**
     * Alias getters. getStance and getSide both read slot 1, getUnitType and getSourceType both
     * read slot 2, getTargetType reads slot 4, getDefenceSufferHP slot 5, getLoss slot 6 and
     * getDistance slot 10. Slots 0, 3 and 11 to 14 have no alias.
     */
    public BattleAction getAction() { return getOp(); }
    public BattleStance getStance() { return getOffensive(); }
    public int getLoss() { return getDead(); }
    public UnitType getUnitType() { return getBranch1(); }
    public int getDefenceSufferHP() { return getDamage(); }
    public UnitType getTargetType() { return getBranch2(); }
    public UnitType getSourceType() { return getBranch1(); }
    public int getDistance() { return getDisplacement(); }
    public long getSourceId() { return getBuildingId1(); }
    public BattleStance getSide() { return getOffensive(); }
    public long getTargetId() { return getBuildingId2(); }

    /**
     * Mutable builder for this message, nested rather than in its own file. Its
     * internalGetFieldAccessorTable returns the same table as the message, so both see one field
     * layout.
     */
    public static final class Builder extends CompactBuilder<BattleCourse, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.battleCourseFieldAccessorTable; }
        public BattleCourse getDefaultInstanceForType() { return BattleCourse.getDefaultInstance(); }
        /**
         * Passes the Builder to the message constructor; nothing here checks which slots are set.
         */
        public BattleCourse buildPartial() { return new BattleCourse(this); }

        /**
         * Every slot from 0 to 14 has exactly the four methods get, has, set and clear, and
         * setters return this Builder so calls chain. There are no alias setters here.
         */
        public int getOrder() { return g(0, 0); }
        public boolean hasOrder() { return h(0); }
        public Builder setOrder(int value) { return s(0, value); }
        public Builder clearOrder() { return c(0); }
        public BattleStance getOffensive() { return g(1, BattleStance.BS_OFFENSIVE); }
        public boolean hasOffensive() { return h(1); }
        public Builder setOffensive(BattleStance value) { return s(1, value); }
        public Builder clearOffensive() { return c(1); }
        public UnitType getBranch1() { return g(2, UnitType.FOOTMAN); }
        public boolean hasBranch1() { return h(2); }
        public Builder setBranch1(UnitType value) { return s(2, value); }
        public Builder clearBranch1() { return c(2); }
        public BattleStance getDefensive() { return g(3, BattleStance.BS_OFFENSIVE); }
        public boolean hasDefensive() { return h(3); }
        public Builder setDefensive(BattleStance value) { return s(3, value); }
        public Builder clearDefensive() { return c(3); }
        public UnitType getBranch2() { return g(4, UnitType.FOOTMAN); }
        public boolean hasBranch2() { return h(4); }
        public Builder setBranch2(UnitType value) { return s(4, value); }
        public Builder clearBranch2() { return c(4); }
        /**
         * Slots 5 and 6 are read by the message as getDefenceSufferHP and getLoss as well as
         * getDamage and getDead.
         */
        public int getDamage() { return g(5, 0); }
        public boolean hasDamage() { return h(5); }
        public Builder setDamage(int value) { return s(5, value); }
        public Builder clearDamage() { return c(5); }
        public int getDead() { return g(6, 0); }
        public boolean hasDead() { return h(6); }
        public Builder setDead(int value) { return s(6, value); }
        public Builder clearDead() { return c(6); }
        public BattleAction getOp() { return g(7, BattleAction.MO_NOP); }
        public boolean hasOp() { return h(7); }
        public Builder setOp(BattleAction value) { return s(7, value); }
        public Builder clearOp() { return c(7); }
        public long getBuildingId1() { return g(8, 0L); }
        public boolean hasBuildingId1() { return h(8); }
        public Builder setBuildingId1(long value) { return s(8, value); }
        public Builder clearBuildingId1() { return c(8); }
        public long getBuildingId2() { return g(9, 0L); }
        public boolean hasBuildingId2() { return h(9); }
        public Builder setBuildingId2(long value) { return s(9, value); }
        public Builder clearBuildingId2() { return c(9); }
        public int getDisplacement() { return g(10, 0); }
        public boolean hasDisplacement() { return h(10); }
        public Builder setDisplacement(int value) { return s(10, value); }
        public Builder clearDisplacement() { return c(10); }
        /**
         * Slots 11 to 14 are int figures with no alias on either side; each is reached only by its
         * own name and number.
         */
        public int getOffAttack() { return g(11, 0); }
        public boolean hasOffAttack() { return h(11); }
        public Builder setOffAttack(int value) { return s(11, value); }
        public Builder clearOffAttack() { return c(11); }
        public int getDefDefence() { return g(12, 0); }
        public boolean hasDefDefence() { return h(12); }
        public Builder setDefDefence(int value) { return s(12, value); }
        public Builder clearDefDefence() { return c(12); }
        public int getOffForces() { return g(13, 0); }
        public boolean hasOffForces() { return h(13); }
        public Builder setOffForces(int value) { return s(13, value); }
        public Builder clearOffForces() { return c(13); }
        public int getDefForces() { return g(14, 0); }
        public boolean hasDefForces() { return h(14); }
        public Builder setDefForces(int value) { return s(14, value); }
        public Builder clearDefForces() { return c(14); }
    }
}
