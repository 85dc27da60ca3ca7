/*
 * Collects the header and text of a NewPosterPacket in slots 0 and 1, then produces the message in
 * buildPartial through its package-private constructor. Both fields have get, has, set and clear
 * methods, and each setter returns this builder for chaining.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of NewPosterPacket (see CompactBuilder). */
public final class NewPosterPacketBuilder extends CompactBuilder<NewPosterPacket, NewPosterPacketBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_NewPosterPacket_fieldAccessorTable; }
    public NewPosterPacket getDefaultInstanceForType() { return NewPosterPacket.getDefaultInstance(); }
    public NewPosterPacket buildPartial() { return new NewPosterPacket(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public NewPosterPacketBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public NewPosterPacketBuilder clearCmd() { return c(0); }
    /**
     * The MessageBuilder is built first, so a null argument throws NullPointerException.
     */
    public NewPosterPacketBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public String getNewPoster() { return g(1, ""); }
    public boolean hasNewPoster() { return h(1); }
    public NewPosterPacketBuilder setNewPoster(String value) { return s(1, value); }
    public NewPosterPacketBuilder clearNewPoster() { return c(1); }
    /**
     * setHeader and setText are other names that forward to setCmd and setNewPoster.
     */
    public NewPosterPacketBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public NewPosterPacketBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    public NewPosterPacketBuilder setText(String value) { return setNewPoster(value); }
}
