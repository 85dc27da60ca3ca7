/*
 * Collects the fields of a NameCityReq and produces the message in buildPartial by passing itself
 * to the message's package-private constructor. Slot 0 holds the command header, slot 1 the player
 * name and slot 2 the city name. Each field has get, has, set and clear methods, and every setter
 * returns this builder for chaining.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of NameCityReq (see CompactBuilder). */
public final class NameCityReqBuilder extends CompactBuilder<NameCityReq, NameCityReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.nameCityReqFieldAccessorTable; }
    public NameCityReq getDefaultInstanceForType() { return NameCityReq.getDefaultInstance(); }
    public NameCityReq buildPartial() { return new NameCityReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public NameCityReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public NameCityReqBuilder clearCmd() { return c(0); }
    /**
     * Builds the MessageBuilder first, so a null argument throws NullPointerException.
     */
    public NameCityReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public String getPlayerName() { return g(1, ""); }
    public boolean hasPlayerName() { return h(1); }
    public NameCityReqBuilder setPlayerName(String value) { return s(1, value); }
    public NameCityReqBuilder clearPlayerName() { return c(1); }
    public String getCityName() { return g(2, ""); }
    public boolean hasCityName() { return h(2); }
    public NameCityReqBuilder setCityName(String value) { return s(2, value); }
    public NameCityReqBuilder clearCityName() { return c(2); }
    public NameCityReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public NameCityReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * setLabel writes the city name in slot 2, while setName writes the player name in slot 1, not
     * the city.
     */
    public NameCityReqBuilder setLabel(String value) { return setCityName(value); }
    public NameCityReqBuilder setName(String value) { return setPlayerName(value); }
}
