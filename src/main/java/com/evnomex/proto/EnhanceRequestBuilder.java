/*
 * Builds an EnhanceRequestFactory from six fields at indexes 0 through 5, in this order: a header
 * message, a ResourceType, a long task id, an int scheme id, a long city id and a boolean. Each
 * field has a getter, a has-check, a setter and a clear that share one index, and buildPartial
 * hands the builder to the message constructor. A block of alias setters at the end forwards to
 * those setters, and several of them land on the same field.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of EnhanceRequestFactory (see CompactBuilder). */
public final class EnhanceRequestBuilder extends CompactBuilder<EnhanceRequestFactory, EnhanceRequestBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.enhanceRequestFactoryFieldAccessorTable; }
    public EnhanceRequestFactory getDefaultInstanceForType() { return EnhanceRequestFactory.getDefaultInstance(); }
    public EnhanceRequestFactory buildPartial() { return new EnhanceRequestFactory(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public EnhanceRequestBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public EnhanceRequestBuilder clearCmd() { return c(0); }
    /**
     * Builds the MessageBuilder first and stores the result at index 0; a null builder throws
     * NullPointerException at build().
     */
    public EnhanceRequestBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public ResourceType getResType() { return g(1, ResourceType.RT_UNKNOWN); }
    public boolean hasResType() { return h(1); }
    public EnhanceRequestBuilder setResType(ResourceType value) { return s(1, value); }
    public EnhanceRequestBuilder clearResType() { return c(1); }
    public long getTaskId() { return g(2, 0L); }
    public boolean hasTaskId() { return h(2); }
    public EnhanceRequestBuilder setTaskId(long value) { return s(2, value); }
    public EnhanceRequestBuilder clearTaskId() { return c(2); }
    public int getSelectedSchemeId() { return g(3, 0); }
    public boolean hasSelectedSchemeId() { return h(3); }
    public EnhanceRequestBuilder setSelectedSchemeId(int value) { return s(3, value); }
    public EnhanceRequestBuilder clearSelectedSchemeId() { return c(3); }
    public long getCityId() { return g(4, 0L); }
    public boolean hasCityId() { return h(4); }
    public EnhanceRequestBuilder setCityId(long value) { return s(4, value); }
    public EnhanceRequestBuilder clearCityId() { return c(4); }
    public boolean getWillSpendGold() { return g(5, false); }
    public boolean hasWillSpendGold() { return h(5); }
    public EnhanceRequestBuilder setWillSpendGold(boolean value) { return s(5, value); }
    public EnhanceRequestBuilder clearWillSpendGold() { return c(5); }
    /**
     * setHeader and setHead, each in both overloads, all end in setCmd, so any of them writes
     * index 0.
     */
    public EnhanceRequestBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public EnhanceRequestBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * setSchemeId and setBuyNum both call setSelectedSchemeId and so write the same index 3; in
     * setSchemeId(4).setBuyNum(2), the call with 2 is the last write to that field.
     */
    public EnhanceRequestBuilder setSchemeId(int value) { return setSelectedSchemeId(value); }
    /**
     * setOwnerId writes the task id at index 2 rather than a field of its own; the city id and the
     * gold flag have no alias.
     */
    public EnhanceRequestBuilder setOwnerId(long value) { return setTaskId(value); }
    public EnhanceRequestBuilder setBuyNum(int value) { return setSelectedSchemeId(value); }
    public EnhanceRequestBuilder setHead(MessageBuilderFactory value) { return setCmd(value); }
    public EnhanceRequestBuilder setHead(MessageBuilder value) { return setCmd(value); }
}
