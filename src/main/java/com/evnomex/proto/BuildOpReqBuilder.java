/*
 * Gathers the BuildOpReq fields by index and turns itself into a request through buildPartial.
 * Besides the plain setters, it has overloads that take a builder and call build on it first. It
 * also has alias setters that forward to the type, command, position and building-id setters.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of BuildOpReq (see CompactBuilder). */
public final class BuildOpReqBuilder extends CompactBuilder<BuildOpReq, BuildOpReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.buildOpReqFieldAccessorTable; }
    public BuildOpReq getDefaultInstanceForType() { return BuildOpReq.getDefaultInstance(); }
    public BuildOpReq buildPartial() { return new BuildOpReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public BuildOpReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public BuildOpReqBuilder clearCmd() { return c(0); }
    /**
     * Calls build on the given header builder and stores the result at index 0; a null argument
     * throws NullPointerException before anything is stored.
     */
    public BuildOpReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public BuildingType getType() { return g(1, BuildingType.MANSION); }
    public boolean hasType() { return h(1); }
    public BuildOpReqBuilder setType(BuildingType value) { return s(1, value); }
    public BuildOpReqBuilder clearType() { return c(1); }
    public long getCityId() { return g(2, 0L); }
    public boolean hasCityId() { return h(2); }
    public BuildOpReqBuilder setCityId(long value) { return s(2, value); }
    public BuildOpReqBuilder clearCityId() { return c(2); }
    public long getBuildingId() { return g(3, 0L); }
    public boolean hasBuildingId() { return h(3); }
    public BuildOpReqBuilder setBuildingId(long value) { return s(3, value); }
    public BuildOpReqBuilder clearBuildingId() { return c(3); }
    public BuildItem getPos() { return g(4, BuildItem.getDefaultInstance()); }
    public boolean hasPos() { return h(4); }
    public BuildOpReqBuilder setPos(BuildItem value) { return s(4, value); }
    public BuildOpReqBuilder clearPos() { return c(4); }
    public BuildOpReqBuilder setBuildingType(BuildingType value) { return setType(value); }
    public BuildOpReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public BuildOpReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * Works like setPos(BuildItem) after value.build(), so the stored position is the built
     * BuildItem; a null argument also throws NullPointerException.
     */
    public BuildOpReqBuilder setPos(BuildItemBuilder value) { return setPos(value.build()); }
    /**
     * Slot id has no index of its own: setSlotId(12) stores 12 as the building id at index 3.
     */
    public BuildOpReqBuilder setSlotId(long value) { return setBuildingId(value); }
}
