/*
 * Defines an immutable request that carries a command header plus player, city and building ids,
 * with a nested Builder that assembles it. A message comes from Builder.buildPartial, from
 * parseFrom, or as the shared default instance. parseFrom chains a fresh builder, mergeFrom and
 * buildParsed. The message getters and the builder accessors use the same four indices: 0 header,
 * 1 player, 2 city and 3 building. When fields are added or reordered, both sides must change
 * together.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message BuildingReq: a compact message (see CompactMessage) over the descriptor of BuildingInfoReq in ProtoPlayer. */
public final class BuildingReq extends CompactMessage {
    /**
     * Single shared instance, made through the private no-argument constructor.
     * getDefaultInstance, getDefaultInstanceForType and the builder's getDefaultInstanceForType
     * all return this object.
     */
    private static final BuildingReq DEFAULT_INSTANCE = new BuildingReq();

    private BuildingReq() {
    }

    /**
     * Package-private, so only code in this package, here Builder.buildPartial, turns a builder
     * into a message. The whole builder is passed to the base constructor.
     */
    BuildingReq(BuildingReq.Builder builder) {
        super(builder);
    }

    public static BuildingReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BuildingReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.battleArrayFieldAccessorTable; }
    public static BuildingReq.Builder newBuilder() { return new BuildingReq.Builder(); }
    /**
     * Copies a prototype by merging it into a fresh builder. toBuilder goes through here with this
     * message as the prototype.
     */
    public static BuildingReq.Builder newBuilder(BuildingReq prototype) { return newBuilder().mergeFrom(prototype); }
    public BuildingReq.Builder newBuilderForType() { return newBuilder(); }
    public BuildingReq.Builder toBuilder() { return newBuilder(this); }
    /**
     * Parses a byte array: a new builder merges the data, then buildParsed produces the message.
     * Malformed bytes reach the caller as InvalidProtocolBufferException.
     */
    public static BuildingReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * The stream variant declares the wider IOException, so failures while reading the stream also
     * reach the caller.
     */
    public static BuildingReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * Index 0 holds the command header. The value passed with it is the MessageBuilderFactory
     * default instance, and hasCmd asks about the same index.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getPlayerId() { return g(1, 0L); }
    public boolean hasPlayerId() { return h(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public long getBuildingId() { return g(3, 0L); }
    public boolean hasBuildingId() { return h(3); }

    public static final class Builder extends CompactBuilder<BuildingReq, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.battleArrayFieldAccessorTable; }
        public BuildingReq getDefaultInstanceForType() { return BuildingReq.getDefaultInstance(); }
        public BuildingReq buildPartial() { return new BuildingReq(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Convenience overload that calls build on the given MessageBuilder before storing the
         * result at index 0. A null argument throws NullPointerException from that call.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public long getPlayerId() { return g(1, 0L); }
        public boolean hasPlayerId() { return h(1); }
        public Builder setPlayerId(long value) { return s(1, value); }
        public Builder clearPlayerId() { return c(1); }
        public long getCityId() { return g(2, 0L); }
        public boolean hasCityId() { return h(2); }
        public Builder setCityId(long value) { return s(2, value); }
        public Builder clearCityId() { return c(2); }
        public long getBuildingId() { return g(3, 0L); }
        public boolean hasBuildingId() { return h(3); }
        public Builder setBuildingId(long value) { return s(3, value); }
        public Builder clearBuildingId() { return c(3); }
    }
}
