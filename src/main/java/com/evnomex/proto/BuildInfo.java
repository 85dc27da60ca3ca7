/*
 * Represents a building record with twelve fields at indexes 0 to 11: id and level, two enums,
 * single messages such as position, corps and resource product, and four lists (costs, anchors,
 * train ids, sub-building ids). Single fields are read through a getter and a has-check; lists are
 * read through a list getter, an indexed getter and a count. The nested Builder sets the same
 * indexes and builds through the package-private constructor, while parseFrom and toBuilder go
 * through a fresh Builder. Alias getters at the end reuse the named getters.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message BuildInfo: a compact message (see CompactMessage) over the descriptor of Building in ProtoPlayer. */
public final class BuildInfo extends CompactMessage {
    /**
     * Made once, with the private empty constructor, and shared by both default-instance getters.
     */
    private static final BuildInfo DEFAULT_INSTANCE = new BuildInfo();

    private BuildInfo() {
    }

    BuildInfo(BuildInfo.Builder builder) {
        super(builder);
    }

    public static BuildInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BuildInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildInfoFieldAccessorTable; }
    public static BuildInfo.Builder newBuilder() { return new BuildInfo.Builder(); }
    /**
     * Copies a prototype by merging it into a fresh Builder; toBuilder calls this with the current
     * message.
     */
    public static BuildInfo.Builder newBuilder(BuildInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public BuildInfo.Builder newBuilderForType() { return newBuilder(); }
    public BuildInfo.Builder toBuilder() { return newBuilder(this); }
    /**
     * Both parse methods merge input into a fresh Builder and finish with buildParsed; the byte
     * form reports bad data as InvalidProtocolBufferException, and the stream form can also pass
     * on read failures as IOException.
     */
    public static BuildInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BuildInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * The index passed in each call is the field's slot. BuildInfo and its Builder use identical
     * indexes and second arguments, so a change on one side must be made on the other.
     */
    public long getId() { return g(0, 0L); }
    public boolean hasId() { return h(0); }
    public BuildItem getPos() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasPos() { return h(1); }
    /**
     * The enum getters pass BuildingType.MANSION and BuildingStatus.NORMAL as the second argument,
     * the same values the Builder's getters pass.
     */
    public BuildingType getType() { return g(2, BuildingType.MANSION); }
    public boolean hasType() { return h(2); }
    public int getLevel() { return g(3, 0); }
    public boolean hasLevel() { return h(3); }
    /**
     * Repeated fields have no has-check; getCosts(i) indexes the list from getCostsList, so an i
     * outside 0 to getCostsCount()-1 throws IndexOutOfBoundsException.
     */
    public List<ResourceEntry> getCostsList() { return l(4); }
    public ResourceEntry getCosts(int index) { return getCostsList().get(index); }
    public int getCostsCount() { return l(4).size(); }
    public BuildingStatus getState() { return g(5, BuildingStatus.NORMAL); }
    public boolean hasState() { return h(5); }
    public List<MapTileInfo> getAnchorList() { return l(6); }
    public MapTileInfo getAnchor(int index) { return getAnchorList().get(index); }
    public int getAnchorCount() { return l(6).size(); }
    public Amount getCorps() { return g(7, Amount.getDefaultInstance()); }
    public boolean hasCorps() { return h(7); }
    public Amount getCorpsOnTraining() { return g(8, Amount.getDefaultInstance()); }
    public boolean hasCorpsOnTraining() { return h(8); }
    public List<Long> getTrainIdList() { return l(9); }
    /**
     * Unboxes the Long element to long, so a null element would throw NullPointerException.
     */
    public long getTrainId(int index) { return getTrainIdList().get(index); }
    public int getTrainIdCount() { return l(9).size(); }
    public List<Long> getSubBuildingIdList() { return l(10); }
    public long getSubBuildingId(int index) { return getSubBuildingIdList().get(index); }
    public int getSubBuildingIdCount() { return l(10).size(); }
    public ResourceEntry2 getResProduct() { return g(11, ResourceEntry2.getDefaultInstance()); }
    public boolean hasResProduct() { return h(11); }
    /**
     * getLocation reads index 1 like getPos, and getChildCount and getChildId read the
     * sub-building id list at index 10.
     */
    public BuildItem getLocation() { return getPos(); }
    public int getChildCount() { return getSubBuildingIdCount(); }
    public long getChildId(int index) { return getSubBuildingId(index); }
    /**
     * getY returns the level at index 3, the same value as getLevel.
     */
    public int getY() { return getLevel(); }
    public Amount getAmount() { return getCorps(); }
    /**
     * getAmount and getQueue both return index 7 through getCorps.
     */
    public Amount getQueue() { return getCorps(); }
    /**
     * getStatus returns the BuildingType at index 2, the same as getType; the BuildingStatus at
     * index 5 is read through getState.
     */
    public BuildingType getStatus() { return getType(); }
    public long getSubIds(int index) { return getSubBuildingId(index); }
    public int getSubIdsCount() { return getSubBuildingIdCount(); }

    /**
     * Builder for BuildInfo: single fields get a setter and a clear next to the getters, and lists
     * get an indexed setter, an add and a clear. Every mutator returns Builder, so calls can be
     * chained.
     */
    public static final class Builder extends CompactBuilder<BuildInfo, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildInfoFieldAccessorTable; }
        public BuildInfo getDefaultInstanceForType() { return BuildInfo.getDefaultInstance(); }
        /**
         * Passes this builder to the package-private BuildInfo constructor, which hands it on to
         * its superclass.
         */
        public BuildInfo buildPartial() { return new BuildInfo(this); }

        public long getId() { return g(0, 0L); }
        public boolean hasId() { return h(0); }
        public Builder setId(long value) { return s(0, value); }
        public Builder clearId() { return c(0); }
        public BuildItem getPos() { return g(1, BuildItem.getDefaultInstance()); }
        public boolean hasPos() { return h(1); }
        public Builder setPos(BuildItem value) { return s(1, value); }
        public Builder clearPos() { return c(1); }
        public BuildingType getType() { return g(2, BuildingType.MANSION); }
        public boolean hasType() { return h(2); }
        public Builder setType(BuildingType value) { return s(2, value); }
        public Builder clearType() { return c(2); }
        public int getLevel() { return g(3, 0); }
        public boolean hasLevel() { return h(3); }
        public Builder setLevel(int value) { return s(3, value); }
        public Builder clearLevel() { return c(3); }
        public List<ResourceEntry> getCostsList() { return l(4); }
        public ResourceEntry getCosts(int index) { return getCostsList().get(index); }
        public int getCostsCount() { return l(4).size(); }
        /**
         * setCosts passes a position as well as the value, while addCosts passes only the value;
         * anchors, train ids and sub-building ids use the same pairing.
         */
        public Builder setCosts(int index, ResourceEntry value) { return a(4, index, value); }
        public Builder addCosts(ResourceEntry value) { return a(4, value); }
        public Builder clearCosts() { return c(4); }
        public BuildingStatus getState() { return g(5, BuildingStatus.NORMAL); }
        public boolean hasState() { return h(5); }
        public Builder setState(BuildingStatus value) { return s(5, value); }
        public Builder clearState() { return c(5); }
        public List<MapTileInfo> getAnchorList() { return l(6); }
        public MapTileInfo getAnchor(int index) { return getAnchorList().get(index); }
        public int getAnchorCount() { return l(6).size(); }
        public Builder setAnchor(int index, MapTileInfo value) { return a(6, index, value); }
        public Builder addAnchor(MapTileInfo value) { return a(6, value); }
        public Builder clearAnchor() { return c(6); }
        public Amount getCorps() { return g(7, Amount.getDefaultInstance()); }
        public boolean hasCorps() { return h(7); }
        public Builder setCorps(Amount value) { return s(7, value); }
        public Builder clearCorps() { return c(7); }
        public Amount getCorpsOnTraining() { return g(8, Amount.getDefaultInstance()); }
        public boolean hasCorpsOnTraining() { return h(8); }
        public Builder setCorpsOnTraining(Amount value) { return s(8, value); }
        public Builder clearCorpsOnTraining() { return c(8); }
        public List<Long> getTrainIdList() { return l(9); }
        public long getTrainId(int index) { return getTrainIdList().get(index); }
        public int getTrainIdCount() { return l(9).size(); }
        public Builder setTrainId(int index, long value) { return a(9, index, value); }
        public Builder addTrainId(long value) { return a(9, value); }
        public Builder clearTrainId() { return c(9); }
        public List<Long> getSubBuildingIdList() { return l(10); }
        public long getSubBuildingId(int index) { return getSubBuildingIdList().get(index); }
        public int getSubBuildingIdCount() { return l(10).size(); }
        public Builder setSubBuildingId(int index, long value) { return a(10, index, value); }
        public Builder addSubBuildingId(long value) { return a(10, value); }
        public Builder clearSubBuildingId() { return c(10); }
        /**
         * Resource product is a single ResourceEntry2 message in the last slot, index 11, with set
         * and clear but no list methods.
         */
        public ResourceEntry2 getResProduct() { return g(11, ResourceEntry2.getDefaultInstance()); }
        public boolean hasResProduct() { return h(11); }
        public Builder setResProduct(ResourceEntry2 value) { return s(11, value); }
        public Builder clearResProduct() { return c(11); }
    }
}
