/*
 * Holds two lists of resource entries, with acquired resources in slot 0 and needed resources in
 * slot 1. The message reads them through l, and the nested Builder edits them. Indexed getters go
 * through the List returned by l, and counts are that list's size, so an empty list gives a count
 * of 0. Building, parsing and toBuilder all pass through a fresh Builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message ResNeedInfo: a compact message (see CompactMessage) over the descriptor of ResRequirement in ProtoPlayer. */
public final class ResNeedInfo extends CompactMessage {
    /**
     * Shared instance from the private constructor, with no builder behind it.
     */
    private static final ResNeedInfo DEFAULT_INSTANCE = new ResNeedInfo();

    private ResNeedInfo() {
    }

    ResNeedInfo(ResNeedInfo.Builder builder) {
        super(builder);
    }

    public static ResNeedInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ResNeedInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.resNeedInfoFieldAccessorTable; }
    public static ResNeedInfo.Builder newBuilder() { return new ResNeedInfo.Builder(); }
    public static ResNeedInfo.Builder newBuilder(ResNeedInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public ResNeedInfo.Builder newBuilderForType() { return newBuilder(); }
    public ResNeedInfo.Builder toBuilder() { return newBuilder(this); }
    public static ResNeedInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ResNeedInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public List<ResourceEntry> getAcquiredResList() { return l(0); }
    /**
     * List.get throws IndexOutOfBoundsException for an index below 0, or at or past
     * getAcquiredResCount().
     */
    public ResourceEntry getAcquiredRes(int index) { return getAcquiredResList().get(index); }
    public int getAcquiredResCount() { return l(0).size(); }
    public List<ResourceEntry> getNeedResList() { return l(1); }
    /**
     * The same bounds rule as getAcquiredRes applies here, to the needed list in slot 1.
     */
    public ResourceEntry getNeedRes(int index) { return getNeedResList().get(index); }
    public int getNeedResCount() { return l(1).size(); }

    /**
     * The set methods pass a an index as well as the value, while the add methods pass only the
     * value; the clear methods use c, just as scalar slots do.
     */
    public static final class Builder extends CompactBuilder<ResNeedInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.resNeedInfoFieldAccessorTable; }
        public ResNeedInfo getDefaultInstanceForType() { return ResNeedInfo.getDefaultInstance(); }
        public ResNeedInfo buildPartial() { return new ResNeedInfo(this); }

        public List<ResourceEntry> getAcquiredResList() { return l(0); }
        public ResourceEntry getAcquiredRes(int index) { return getAcquiredResList().get(index); }
        public int getAcquiredResCount() { return l(0).size(); }
        public Builder setAcquiredRes(int index, ResourceEntry value) { return a(0, index, value); }
        public Builder addAcquiredRes(ResourceEntry value) { return a(0, value); }
        public Builder clearAcquiredRes() { return c(0); }
        /**
         * Needed resources live in slot 1, and these reads mirror the acquired list in slot 0.
         */
        public List<ResourceEntry> getNeedResList() { return l(1); }
        public ResourceEntry getNeedRes(int index) { return getNeedResList().get(index); }
        public int getNeedResCount() { return l(1).size(); }
        public Builder setNeedRes(int index, ResourceEntry value) { return a(1, index, value); }
        public Builder addNeedRes(ResourceEntry value) { return a(1, value); }
        public Builder clearNeedRes() { return c(1); }
    }
}
