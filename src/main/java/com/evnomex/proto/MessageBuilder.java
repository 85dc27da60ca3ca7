/*
 * Builds MessageBuilderFactory messages, which hold a RequestType command in slot 0 and a long id
 * in slot 1. The named setters at the end are aliases: setType and setRequestType funnel into
 * setCmd and the five id setters into setId, so each writes one of those two slots rather than a
 * field of its own.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of MessageBuilderFactory (see CompactBuilder). */
public final class MessageBuilder extends CompactBuilder<MessageBuilderFactory, MessageBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_Instruction_fieldAccessorTable; }
    public MessageBuilderFactory getDefaultInstanceForType() { return MessageBuilderFactory.getDefaultInstance(); }
    /**
     * Passes this builder to MessageBuilderFactory's package-private constructor.
     */
    public MessageBuilderFactory buildPartial() { return new MessageBuilderFactory(this); }

    /**
     * RequestType.NOP is the second argument handed to g for slot 0.
     */
    public RequestType getCmd() { return g(0, RequestType.NOP); }
    public boolean hasCmd() { return h(0); }
    public MessageBuilder setCmd(RequestType value) { return s(0, value); }
    public MessageBuilder clearCmd() { return c(0); }
    public long getId() { return g(1, 0L); }
    public boolean hasId() { return h(1); }
    public MessageBuilder setId(long value) { return s(1, value); }
    public MessageBuilder clearId() { return c(1); }
    /**
     * Because the aliases share slots, calling two of them, for example setPlayerId then
     * setTargetId, writes slot 1 twice.
     */
    public MessageBuilder setType(RequestType value) { return setCmd(value); }
    public MessageBuilder setRequestType(RequestType value) { return setCmd(value); }
    public MessageBuilder setPlayerId(long value) { return setId(value); }
    public MessageBuilder setActionId(long value) { return setId(value); }
    public MessageBuilder setClientId(long value) { return setId(value); }
    /**
     * The int is widened to long before setId, e.g. 42 becomes 42L and a negative int keeps its
     * sign.
     */
    public MessageBuilder setSourceId(int value) { return setId((long) value); }
    public MessageBuilder setTargetId(long value) { return setId(value); }
}
