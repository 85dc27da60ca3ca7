/*
 * One row of a personal ranking: an order position, a player id, a name and four int scores, held
 * in slots 0 through 6 under ProtoPlayer's personalRankRowFieldAccessorTable. The nested Builder
 * writes those slots, and its buildPartial passes itself to the package-private constructor.
 * parseFrom fills a fresh Builder from bytes or a stream and finishes with buildParsed. The
 * message and Builder use the same table and the same slot number for each name, so any
 * renumbering has to be done in both classes at once.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message PersonalRankRow: a compact message (see CompactMessage) over the descriptor of Score in ProtoPlayer. */
public final class PersonalRankRow extends CompactMessage {
    /**
     * Shared empty row returned by both default-instance getters.
     */
    private static final PersonalRankRow DEFAULT_INSTANCE = new PersonalRankRow();

    private PersonalRankRow() {
    }

    /**
     * Package-private; in this file the nested Builder's buildPartial is the caller.
     */
    PersonalRankRow(PersonalRankRow.Builder builder) {
        super(builder);
    }

    public static PersonalRankRow getDefaultInstance() { return DEFAULT_INSTANCE; }
    public PersonalRankRow getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.personalRankRowFieldAccessorTable; }
    public static PersonalRankRow.Builder newBuilder() { return new PersonalRankRow.Builder(); }
    public static PersonalRankRow.Builder newBuilder(PersonalRankRow prototype) { return newBuilder().mergeFrom(prototype); }
    public PersonalRankRow.Builder newBuilderForType() { return newBuilder(); }
    public PersonalRankRow.Builder toBuilder() { return newBuilder(this); }
    public static PersonalRankRow parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static PersonalRankRow parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Slot layout: 0 order, 1 player id, 2 name, 3 ResScore, 4 ConstructScore, 5 MilitaryScore, 6
     * total. Each has-method passes the same slot as its getter.
     */
    public int getOrder() { return g(0, 0); }
    public boolean hasOrder() { return h(0); }
    /**
     * The only long slot, so its getter passes 0L where the int slots pass 0 and the name slot
     * passes "".
     */
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public String getName() { return g(2, ""); }
    public boolean hasName() { return h(2); }
    public int getResScore() { return g(3, 0); }
    public boolean hasResScore() { return h(3); }
    public int getConstructScore() { return g(4, 0); }
    public boolean hasConstructScore() { return h(4); }
    public int getMilitaryScore() { return g(5, 0); }
    public boolean hasMilitaryScore() { return h(5); }
    /**
     * Read from its own slot 6, not computed from the three scores above. A row with ResScore 10,
     * ConstructScore 20 and MilitaryScore 30 returns whatever was stored in slot 6, which need not
     * be 60.
     */
    public int getTotalScore() { return g(6, 0); }
    public boolean hasTotalScore() { return h(6); }

    /**
     * Builder counterpart with one get, has, set and clear method per slot, seven slots in all;
     * each setter returns this Builder type so calls can be chained.
     */
    public static final class Builder extends CompactBuilder<PersonalRankRow, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.personalRankRowFieldAccessorTable; }
        public PersonalRankRow getDefaultInstanceForType() { return PersonalRankRow.getDefaultInstance(); }
        public PersonalRankRow buildPartial() { return new PersonalRankRow(this); }

        public int getOrder() { return g(0, 0); }
        public boolean hasOrder() { return h(0); }
        public Builder setOrder(int value) { return s(0, value); }
        public Builder clearOrder() { return c(0); }
        public long getPlayerId() { return g(1, 0L); }
        public boolean hasPlayerId() { return h(1); }
        /**
         * Takes a long to match slot 1's long getter; every other setter here takes an int, except
         * setName.
         */
        public Builder setPlayerId(long value) { return s(1, value); }
        public Builder clearPlayerId() { return c(1); }
        public String getName() { return g(2, ""); }
        public boolean hasName() { return h(2); }
        public Builder setName(String value) { return s(2, value); }
        public Builder clearName() { return c(2); }
        public int getResScore() { return g(3, 0); }
        public boolean hasResScore() { return h(3); }
        public Builder setResScore(int value) { return s(3, value); }
        public Builder clearResScore() { return c(3); }
        public int getConstructScore() { return g(4, 0); }
        public boolean hasConstructScore() { return h(4); }
        public Builder setConstructScore(int value) { return s(4, value); }
        public Builder clearConstructScore() { return c(4); }
        public int getMilitaryScore() { return g(5, 0); }
        public boolean hasMilitaryScore() { return h(5); }
        public Builder setMilitaryScore(int value) { return s(5, value); }
        public Builder clearMilitaryScore() { return c(5); }
        public int getTotalScore() { return g(6, 0); }
        public boolean hasTotalScore() { return h(6); }
        /**
         * Setting the total leaves slots 3 to 5 alone, and setting those slots does not update
         * slot 6.
         */
        public Builder setTotalScore(int value) { return s(6, value); }
        public Builder clearTotalScore() { return c(6); }
    }
}
