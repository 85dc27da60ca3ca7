/*
 * CreateUnionRequestBuilder gathers four slots at indexes 0 to 3: header, name, description and a
 * long. buildPartial copies them into a NamedCountMessage's fields, along with a bit mask of which
 * slots h reports. Several setters are aliases. setIntro and setSeed both write the name slot, and
 * the setMessage overloads write the header slot. Calling setIntro after setSeed therefore
 * overwrites the seed value.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of NamedCountMessage (see CompactBuilder): build() fills the message's own fields. */
public final class CreateUnionRequestBuilder extends CompactBuilder<NamedCountMessage, CreateUnionRequestBuilder> {
    static CreateUnionRequestBuilder create() { return new CreateUnionRequestBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_CreateUnionRequest_fieldAccessorTable; }
    public NamedCountMessage getDefaultInstanceForType() { return NamedCountMessage.getDefaultInstance(); }
    public NamedCountMessage buildPartial() {
        NamedCountMessage result = new NamedCountMessage(this);
        // One bit per slot in index order: 0x1 header, 0x2 name, 0x4 description, 0x8 count. With
        // header and description reported, the mask is 0x1 | 0x4 = 0x5.
        int bitField0 = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField0 |= 0x1;
        result.name = g(1, "");
        if (h(1)) bitField0 |= 0x2;
        result.description = g(2, "");
        if (h(2)) bitField0 |= 0x4;
        // Slot 3 is called CityId by the accessors below but is copied into result.count.
        result.count = g(3, 0L);
        if (h(3)) bitField0 |= 0x8;
        result.bitField0 = bitField0;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public CreateUnionRequestBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public CreateUnionRequestBuilder clearHeader() { return c(0); }
    /**
     * Calls build on the given MessageBuilder and stores the result in slot 0.
     */
    public CreateUnionRequestBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public CreateUnionRequestBuilder setName(String value) { return s(1, value); }
    public CreateUnionRequestBuilder clearName() { return c(1); }
    public String getDescription() { return g(2, ""); }
    public boolean hasDescription() { return h(2); }
    public CreateUnionRequestBuilder setDescription(String value) { return s(2, value); }
    public CreateUnionRequestBuilder clearDescription() { return c(2); }
    public long getCityId() { return g(3, 0L); }
    public boolean hasCityId() { return h(3); }
    public CreateUnionRequestBuilder setCityId(long value) { return s(3, value); }
    public CreateUnionRequestBuilder clearCityId() { return c(3); }
    /**
     * setIntro, setSeed and setName all write slot 1, so whichever runs last decides the value.
     */
    public CreateUnionRequestBuilder setIntro(String value) { return setName(value); }
    public CreateUnionRequestBuilder setMessage(MessageBuilderFactory value) { return setHeader(value); }
    public CreateUnionRequestBuilder setMessage(MessageBuilder value) { return setHeader(value); }
    public CreateUnionRequestBuilder setSeed(String value) { return setName(value); }
}
