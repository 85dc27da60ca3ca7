/*
 * Reads a build-operation reply: a command header, a result code, a building id, a resource
 * demand, building details, two repeated resource lists and a reputation number, each at a fixed
 * index from 0 to 7. The nested Builder fills the same indexes and passes itself to the
 * package-private constructor through buildPartial, while parseFrom merges the input into a new
 * Builder and ends with buildParsed. The getters after the field block are aliases that forward to
 * these fields, so several names return one value.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message BuildOpResp: a compact message (see CompactMessage) over the descriptor of BuildAnswer in ProtoPlayer. */
public final class BuildOpResp extends CompactMessage {
    /**
     * One shared empty reply, made with the private constructor and returned by both
     * default-instance getters.
     */
    private static final BuildOpResp DEFAULT_INSTANCE = new BuildOpResp();

    private BuildOpResp() {
    }

    BuildOpResp(BuildOpResp.Builder builder) {
        super(builder);
    }

    public static BuildOpResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BuildOpResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildOpRespFieldAccessorTable; }
    public static BuildOpResp.Builder newBuilder() { return new BuildOpResp.Builder(); }
    /**
     * Merges the prototype into a new Builder; toBuilder calls this with the current message.
     */
    public static BuildOpResp.Builder newBuilder(BuildOpResp prototype) { return newBuilder().mergeFrom(prototype); }
    public BuildOpResp.Builder newBuilderForType() { return newBuilder(); }
    public BuildOpResp.Builder toBuilder() { return newBuilder(this); }
    public static BuildOpResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BuildOpResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The error code at index 1 is paired with ResultCode.OK as the second argument; getErrorCode
     * below forwards here, so both names return one value.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public long getBuildingId() { return g(2, 0L); }
    public boolean hasBuildingId() { return h(2); }
    public ResNeedInfo getResDemand() { return g(3, ResNeedInfo.getDefaultInstance()); }
    public boolean hasResDemand() { return h(3); }
    public BuildInfo getBuilding() { return g(4, BuildInfo.getDefaultInstance()); }
    public boolean hasBuilding() { return h(4); }
    /**
     * Production entries sit at index 5; getResProduct(i) calls List.get, so an index below 0 or
     * not below getResProductCount throws IndexOutOfBoundsException.
     */
    public List<ResourceEntry2> getResProductList() { return l(5); }
    public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
    public int getResProductCount() { return l(5).size(); }
    /**
     * Resource amounts use index 6 and the ResourceEntry type, apart from the production list at
     * index 5, which holds ResourceEntry2.
     */
    public List<ResourceEntry> getResAmountList() { return l(6); }
    public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
    public int getResAmountCount() { return l(6).size(); }
    public int getReputation() { return g(7, 0); }
    public boolean hasReputation() { return h(7); }
    /**
     * getBuildInfo and getCityData both return the building details at index 4, so one BuildInfo
     * reads the same through all three names.
     */
    public BuildInfo getBuildInfo() { return getBuilding(); }
    public BuildInfo getCityData() { return getBuilding(); }
    /**
     * City status is the building id at index 2 under another name, so a building id of 40 reads
     * back as a city status of 40.
     */
    public long getCityStatus() { return getBuildingId(); }
    /**
     * getEntry and getProductions read the production list, while getResourceEntry and
     * getResources read the amount list; the count methods keep the same split, so getEntryCount
     * equals getResProductCount and getResourceCount equals getResAmountCount.
     */
    public ResourceEntry2 getEntry(int index) { return getResProduct(index); }
    public int getEntryCount() { return getResProductCount(); }
    public ResultCode getErrorCode() { return getErrCode(); }
    public ResourceEntry2 getProductions(int index) { return getResProduct(index); }
    public int getProductionsCount() { return getResProductCount(); }
    public int getResourceCount() { return getResAmountCount(); }
    public ResourceEntry getResourceEntry(int index) { return getResAmount(index); }
    public ResourceEntry getResources(int index) { return getResAmount(index); }
    public int getResourcesCount() { return getResAmountCount(); }

    /**
     * Builder for this reply. Its indexes 0 to 7 must match the getters above, and it has no alias
     * setters, so code that fills a reply uses the plain field names.
     */
    public static final class Builder extends CompactBuilder<BuildOpResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildOpRespFieldAccessorTable; }
        public BuildOpResp getDefaultInstanceForType() { return BuildOpResp.getDefaultInstance(); }
        public BuildOpResp buildPartial() { return new BuildOpResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build on the given header builder and stores that result at index 0; a null
         * argument throws NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public long getBuildingId() { return g(2, 0L); }
        public boolean hasBuildingId() { return h(2); }
        public Builder setBuildingId(long value) { return s(2, value); }
        public Builder clearBuildingId() { return c(2); }
        public ResNeedInfo getResDemand() { return g(3, ResNeedInfo.getDefaultInstance()); }
        public boolean hasResDemand() { return h(3); }
        public Builder setResDemand(ResNeedInfo value) { return s(3, value); }
        public Builder clearResDemand() { return c(3); }
        public BuildInfo getBuilding() { return g(4, BuildInfo.getDefaultInstance()); }
        public boolean hasBuilding() { return h(4); }
        public Builder setBuilding(BuildInfo value) { return s(4, value); }
        public Builder clearBuilding() { return c(4); }
        public List<ResourceEntry2> getResProductList() { return l(5); }
        public ResourceEntry2 getResProduct(int index) { return getResProductList().get(index); }
        public int getResProductCount() { return l(5).size(); }
        /**
         * The positional setter and the appender both target index 5, the same list that
         * getResProductList reads.
         */
        public Builder setResProduct(int index, ResourceEntry2 value) { return a(5, index, value); }
        public Builder addResProduct(ResourceEntry2 value) { return a(5, value); }
        public Builder clearResProduct() { return c(5); }
        public List<ResourceEntry> getResAmountList() { return l(6); }
        public ResourceEntry getResAmount(int index) { return getResAmountList().get(index); }
        public int getResAmountCount() { return l(6).size(); }
        /**
         * Amount edits target index 6, not the production list at index 5.
         */
        public Builder setResAmount(int index, ResourceEntry value) { return a(6, index, value); }
        public Builder addResAmount(ResourceEntry value) { return a(6, value); }
        public Builder clearResAmount() { return c(6); }
        public int getReputation() { return g(7, 0); }
        public boolean hasReputation() { return h(7); }
        public Builder setReputation(int value) { return s(7, value); }
        public Builder clearReputation() { return c(7); }
    }
}
