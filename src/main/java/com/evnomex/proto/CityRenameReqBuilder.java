/*
 * Setters write slots 0 to 2 through s and c and return this builder type so calls chain.
 * buildPartial passes the builder to the package-private CityRenameReq constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of CityRenameReq (see CompactBuilder). */
public final class CityRenameReqBuilder extends CompactBuilder<CityRenameReq, CityRenameReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityRenameReqFieldAccessorTable; }
    public CityRenameReq getDefaultInstanceForType() { return CityRenameReq.getDefaultInstance(); }
    public CityRenameReq buildPartial() { return new CityRenameReq(this); }

    /**
     * Slot numbers and fallback values match the getters in CityRenameReq, slot for slot.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public CityRenameReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public CityRenameReqBuilder clearCmd() { return c(0); }
    /**
     * build() runs on the argument first, so a null argument throws NullPointerException before
     * slot 0 is touched.
     */
    public CityRenameReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public CityRenameReqBuilder setCityId(long value) { return s(1, value); }
    public CityRenameReqBuilder clearCityId() { return c(1); }
    public String getCityName() { return g(2, ""); }
    public boolean hasCityName() { return h(2); }
    public CityRenameReqBuilder setCityName(String value) { return s(2, value); }
    public CityRenameReqBuilder clearCityName() { return c(2); }
    /**
     * setHeader forwards to setCmd and setName to setCityName, so each pair writes one slot.
     */
    public CityRenameReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public CityRenameReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public CityRenameReqBuilder setName(String value) { return setCityName(value); }
}
