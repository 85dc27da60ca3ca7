/*
 * Mutable side of AckPacket, with a getter, has-method, setter and clearer for each of slots 0
 * through 7, in the same order and with the same passed defaults as the message. buildPartial
 * passes the builder to AckPacket's package-private constructor. Unlike the message it has a
 * single second name, setMail, which writes slot 2 just as setMyMsg does.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of AckPacket (see CompactBuilder). */
public final class AckPacketBuilder extends CompactBuilder<AckPacket, AckPacketBuilder> {
    /**
     * Must stay the same table AckPacket returns, because both sides address fields by the same
     * slot numbers.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.ackPacketFieldAccessorTable; }
    public AckPacket getDefaultInstanceForType() { return AckPacket.getDefaultInstance(); }
    public AckPacket buildPartial() { return new AckPacket(this); }

    public MessageType getType() { return g(0, MessageType.MT_UNKNOWN); }
    public boolean hasType() { return h(0); }
    public AckPacketBuilder setType(MessageType value) { return s(0, value); }
    public AckPacketBuilder clearType() { return c(0); }
    public PlayerProfile getReport() { return g(1, PlayerProfile.getDefaultInstance()); }
    public boolean hasReport() { return h(1); }
    /**
     * The only setter behind AckPacket's eight PlayerProfile getters; a value stored here comes
     * back from any of them on the built message.
     */
    public AckPacketBuilder setReport(PlayerProfile value) { return s(1, value); }
    public AckPacketBuilder clearReport() { return c(1); }
    public MailContent getMyMsg() { return g(2, MailContent.getDefaultInstance()); }
    public boolean hasMyMsg() { return h(2); }
    public AckPacketBuilder setMyMsg(MailContent value) { return s(2, value); }
    public AckPacketBuilder clearMyMsg() { return c(2); }
    public TradeReport getTradeReport() { return g(3, TradeReport.getDefaultInstance()); }
    public boolean hasTradeReport() { return h(3); }
    public AckPacketBuilder setTradeReport(TradeReport value) { return s(3, value); }
    public AckPacketBuilder clearTradeReport() { return c(3); }
    public ExploreReport getExploreReport() { return g(4, ExploreReport.getDefaultInstance()); }
    public boolean hasExploreReport() { return h(4); }
    public AckPacketBuilder setExploreReport(ExploreReport value) { return s(4, value); }
    public AckPacketBuilder clearExploreReport() { return c(4); }
    public CorpsMessage getEscReport() { return g(5, CorpsMessage.getDefaultInstance()); }
    public boolean hasEscReport() { return h(5); }
    public AckPacketBuilder setEscReport(CorpsMessage value) { return s(5, value); }
    public AckPacketBuilder clearEscReport() { return c(5); }
    public long getForwarderId() { return g(6, 0L); }
    public boolean hasForwarderId() { return h(6); }
    public AckPacketBuilder setForwarderId(long value) { return s(6, value); }
    public AckPacketBuilder clearForwarderId() { return c(6); }
    public String getForwarderName() { return g(7, ""); }
    public boolean hasForwarderName() { return h(7); }
    /**
     * Slot 7 is the string that AckPacket exposes as getForwarderName, getBody, getSenderName and
     * getAttackerName.
     */
    public AckPacketBuilder setForwarderName(String value) { return s(7, value); }
    public AckPacketBuilder clearForwarderName() { return c(7); }
    public AckPacketBuilder setMail(MailContent value) { return setMyMsg(value); }
}
