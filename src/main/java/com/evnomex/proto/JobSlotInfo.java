/*
 * Message with five slots: id and city id as longs (0 and 1), anchor and level as ints (2 and 3),
 * and a BuildingStatus state (4). A nested Builder reads and writes the same slots.
 * Builder.buildPartial passes the builder to the package-private constructor, and parseFrom
 * creates a Builder, merges the input and calls buildParsed. toBuilder and newBuilder(prototype)
 * merge an existing message into a fresh Builder. The message and the Builder both return
 * jobSlotInfoFieldAccessorTable, so one table resolves fields for both, and their slot numbers
 * must stay aligned.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message JobSlotInfo: a compact message (see CompactMessage) over the descriptor of VarDatPackAnswer.BuildingSimple in ProtoPlayer. */
public final class JobSlotInfo extends CompactMessage {
    private static final JobSlotInfo DEFAULT_INSTANCE = new JobSlotInfo();

    private JobSlotInfo() {
    }

    /**
     * Reached from Builder.buildPartial, which passes its builder on to CompactMessage through
     * this constructor.
     */
    JobSlotInfo(JobSlotInfo.Builder builder) {
        super(builder);
    }

    public static JobSlotInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public JobSlotInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobSlotInfoFieldAccessorTable; }
    public static JobSlotInfo.Builder newBuilder() { return new JobSlotInfo.Builder(); }
    public static JobSlotInfo.Builder newBuilder(JobSlotInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public JobSlotInfo.Builder newBuilderForType() { return newBuilder(); }
    public JobSlotInfo.Builder toBuilder() { return newBuilder(this); }
    public static JobSlotInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static JobSlotInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * The long slots pass 0L as fallback and the int slots pass 0, matching each getter's return
     * type.
     */
    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public int getAnchor() { return g(2, 0); }
    public boolean hasAnchor() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    /**
     * BuildingStatus.NORMAL is the fallback passed with slot 4; the Builder's getState passes the
     * same fallback, so both sides agree.
     */
    public BuildingStatus getState() { return g(4, BuildingStatus.NORMAL); }
    public boolean hasState() { return h(4); }

    /**
     * Every setter and clearer returns this Builder type, so calls chain, for example
     * newBuilder().setId(7L).setLevel(3).buildPartial().
     */
    public static final class Builder extends CompactBuilder<JobSlotInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobSlotInfoFieldAccessorTable; }
        public JobSlotInfo getDefaultInstanceForType() { return JobSlotInfo.getDefaultInstance(); }
        /**
         * Passes this builder to JobSlotInfo's package-private constructor.
         */
        public JobSlotInfo buildPartial() { return new JobSlotInfo(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public long getCityId() { return g(1, 0L); }
        public boolean hasCityId() { return h(1); }
        public Builder setCityId(long value) { return s(1, value); }
        public Builder clearCityId() { return c(1); }
        public int getAnchor() { return g(2, 0); }
        public boolean hasAnchor() { return h(2); }
        /**
         * Anchor is an int in slot 2, unlike id and city id, which are longs in slots 0 and 1.
         */
        public Builder setAnchor(int value) { return s(2, value); }
        public Builder clearAnchor() { return c(2); }
        public int getLevel() { return g(3, 0); }
        public boolean hasLevel() { return h(3); }
        public Builder setLevel(int value) { return s(3, value); }
        public Builder clearLevel() { return c(3); }
        public BuildingStatus getState() { return g(4, BuildingStatus.NORMAL); }
        public boolean hasState() { return h(4); }
        /**
         * State goes in slot 4; its getter above passes NORMAL as the fallback.
         */
        public Builder setState(BuildingStatus value) { return s(4, value); }
        public Builder clearState() { return c(4); }
    }
}
