/*
 * Defines a reply message holding a command header in slot 0, a ResultCode in slot 1, a repeated
 * CityInfo list in slot 2 and a repeated ResTileInfo list in slot 3. Getters pass the slot to the
 * inherited g, h or l. The nested Builder changes the same slots through s, a and c and produces
 * messages through buildPartial. parseFrom fills a fresh builder with mergeFrom and finishes with
 * buildParsed, and DEFAULT_INSTANCE is the one shared empty message.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message CityInfoResp: a compact message (see CompactMessage) over the descriptor of KingdomInfoAnswer in ProtoPlayer. */
public final class CityInfoResp extends CompactMessage {
    /**
     * Shared empty message created by the private constructor; every default-instance call returns
     * it.
     */
    private static final CityInfoResp DEFAULT_INSTANCE = new CityInfoResp();

    private CityInfoResp() {
    }

    /**
     * Reached from Builder.buildPartial; outside the package, instances come only from builders,
     * parseFrom or getDefaultInstance.
     */
    CityInfoResp(CityInfoResp.Builder builder) {
        super(builder);
    }

    public static CityInfoResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CityInfoResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.corpsFieldAccessorTable; }
    public static CityInfoResp.Builder newBuilder() { return new CityInfoResp.Builder(); }
    public static CityInfoResp.Builder newBuilder(CityInfoResp prototype) { return newBuilder().mergeFrom(prototype); }
    public CityInfoResp.Builder newBuilderForType() { return newBuilder(); }
    public CityInfoResp.Builder toBuilder() { return newBuilder(this); }
    /**
     * newBuilder, mergeFrom and buildParsed run in that order; any parse failure propagates as the
     * declared exception.
     */
    public static CityInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CityInfoResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public List<CityInfo> getCityInfoList() { return l(2); }
    /**
     * Reads the slot 2 list with List.get, so an index outside 0 to getCityInfoCount() - 1 throws
     * IndexOutOfBoundsException; getInfluenceZone does the same for slot 3.
     */
    public CityInfo getCityInfo(int index) { return getCityInfoList().get(index); }
    public int getCityInfoCount() { return l(2).size(); }
    public List<ResTileInfo> getInfluenceZoneList() { return l(3); }
    public ResTileInfo getInfluenceZone(int index) { return getInfluenceZoneList().get(index); }
    public int getInfluenceZoneCount() { return l(3).size(); }
    /**
     * These are alternate names: getCity and getCityCount use slot 2, getTile and getTileCount use
     * slot 3, and getErrorCode uses slot 1.
     */
    public CityInfo getCity(int index) { return getCityInfo(index); }
    public int getCityCount() { return getCityInfoCount(); }
    public ResTileInfo getTile(int index) { return getInfluenceZone(index); }
    public int getTileCount() { return getInfluenceZoneCount(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<CityInfoResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.corpsFieldAccessorTable; }
        public CityInfoResp getDefaultInstanceForType() { return CityInfoResp.getDefaultInstance(); }
        public CityInfoResp buildPartial() { return new CityInfoResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * build() runs on the argument before s is called, so a null argument throws
         * NullPointerException and slot 0 keeps its value.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public List<CityInfo> getCityInfoList() { return l(2); }
        public CityInfo getCityInfo(int index) { return getCityInfoList().get(index); }
        public int getCityInfoCount() { return l(2).size(); }
        /**
         * The indexed and appending forms both go to a and differ only in the position argument;
         * the same pattern holds for slot 3 below.
         */
        public Builder setCityInfo(int index, CityInfo value) { return a(2, index, value); }
        public Builder addCityInfo(CityInfo value) { return a(2, value); }
        public Builder clearCityInfo() { return c(2); }
        public List<ResTileInfo> getInfluenceZoneList() { return l(3); }
        public ResTileInfo getInfluenceZone(int index) { return getInfluenceZoneList().get(index); }
        public int getInfluenceZoneCount() { return l(3).size(); }
        public Builder setInfluenceZone(int index, ResTileInfo value) { return a(3, index, value); }
        public Builder addInfluenceZone(ResTileInfo value) { return a(3, value); }
        public Builder clearInfluenceZone() { return c(3); }
    }
}
