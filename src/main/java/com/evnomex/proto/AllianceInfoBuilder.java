/*
 * Assembles StringValueMessage messages against BattleStateProto's AllianceInfo accessor table.
 * Slot 0 holds the header, slot 1 a long and slot 2 a string. buildPartial copies them into the
 * header, version and value fields with a three-bit presence mask. setAllianceId and setId both
 * forward to setVersion, so an alliance id ends up in the version slot; setMessage forwards to
 * setHeader.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of StringValueMessage (see CompactBuilder): build() fills the message's own fields. */
public final class AllianceInfoBuilder extends CompactBuilder<StringValueMessage, AllianceInfoBuilder> {
    static AllianceInfoBuilder create() { return new AllianceInfoBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_AllianceInfo_fieldAccessorTable; }
    public StringValueMessage getDefaultInstanceForType() { return StringValueMessage.getDefaultInstance(); }
    /**
     * Mask bits 0x1, 0x2 and 0x4 follow slots 0, 1 and 2. A builder whose checks are true for the
     * id and value but not the header gives 0x6.
     */
    public StringValueMessage buildPartial() {
        StringValueMessage result = new StringValueMessage(this);
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        // The version slot falls back to 0L and the value slot to the empty string; the has bits,
        // not these fallbacks, carry whether a slot took part.
        result.version = g(1, 0L);
        if (h(1)) bitField |= 0x00000002;
        result.value = g(2, "");
        if (h(2)) bitField |= 0x00000004;
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public AllianceInfoBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public AllianceInfoBuilder clearHeader() { return c(0); }
    public AllianceInfoBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public long getVersion() { return g(1, 0L); }
    public boolean hasVersion() { return h(1); }
    public AllianceInfoBuilder setVersion(long value) { return s(1, value); }
    public AllianceInfoBuilder clearVersion() { return c(1); }
    public String getValue() { return g(2, ""); }
    public boolean hasValue() { return h(2); }
    public AllianceInfoBuilder setValue(String value) { return s(2, value); }
    public AllianceInfoBuilder clearValue() { return c(2); }
    /**
     * Stores the id in slot 1, the same slot read by getVersion and copied into the message's
     * version field.
     */
    public AllianceInfoBuilder setAllianceId(long value) { return setVersion(value); }
    public AllianceInfoBuilder setId(long value) { return setVersion(value); }
    public AllianceInfoBuilder setMessage(MessageBuilderFactory value) { return setHeader(value); }
    public AllianceInfoBuilder setMessage(MessageBuilder value) { return setHeader(value); }
}
