package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message MapRegionResp: a compact message (see CompactMessage) over the descriptor of TilesAnswer in ProtoPlayer. */
public final class MapRegionResp extends CompactMessage {
    private static final MapRegionResp DEFAULT_INSTANCE = new MapRegionResp();

    private MapRegionResp() {
    }

    MapRegionResp(MapRegionResp.Builder builder) {
        super(builder);
    }

    public static MapRegionResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MapRegionResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return ProtoPlayer.cityInfoReplyDescriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityInfoReplyFieldAccessorTable; }
    public static MapRegionResp.Builder newBuilder() { return new MapRegionResp.Builder(); }
    public static MapRegionResp.Builder newBuilder(MapRegionResp prototype) { return newBuilder().mergeFrom(prototype); }
    public MapRegionResp.Builder newBuilderForType() { return newBuilder(); }
    public MapRegionResp.Builder toBuilder() { return newBuilder(this); }
    public static MapRegionResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static MapRegionResp parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public BuildItem getMin() { return g(2, BuildItem.getDefaultInstance()); }
    public boolean hasMin() { return h(2); }
    public BuildItem getMax() { return g(3, BuildItem.getDefaultInstance()); }
    public boolean hasMax() { return h(3); }
    public List<ResTileInfo> getTilesList() { return l(4); }
    public ResTileInfo getTiles(int index) { return getTilesList().get(index); }
    public int getTilesCount() { return l(4).size(); }

    public static final class Builder extends CompactBuilder<MapRegionResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityInfoReplyFieldAccessorTable; }
        public MapRegionResp getDefaultInstanceForType() { return MapRegionResp.getDefaultInstance(); }
        public MapRegionResp buildPartial() { return new MapRegionResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public BuildItem getMin() { return g(2, BuildItem.getDefaultInstance()); }
        public boolean hasMin() { return h(2); }
        public Builder setMin(BuildItem value) { return s(2, value); }
        public Builder clearMin() { return c(2); }
        public Builder setMin(BuildItemBuilder value) { return s(2, value.build()); }
        public BuildItem getMax() { return g(3, BuildItem.getDefaultInstance()); }
        public boolean hasMax() { return h(3); }
        public Builder setMax(BuildItem value) { return s(3, value); }
        public Builder clearMax() { return c(3); }
        public Builder setMax(BuildItemBuilder value) { return s(3, value.build()); }
        public List<ResTileInfo> getTilesList() { return l(4); }
        public ResTileInfo getTiles(int index) { return getTilesList().get(index); }
        public int getTilesCount() { return l(4).size(); }
        public Builder setTiles(int index, ResTileInfo value) { return a(4, index, value); }
        public Builder addTiles(ResTileInfo value) { return a(4, value); }
        public Builder clearTiles() { return c(4); }
        public Builder addTiles(ResTileInfo.Builder value) { return a(4, value.build()); }
    }
}
