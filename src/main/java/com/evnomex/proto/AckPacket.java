/*
 * Read-only message with eight indexed fields: a MessageType at slot 0, five nested records at
 * slots 1 through 5 (a PlayerProfile, a MailContent, a TradeReport, an ExploreReport and a
 * CorpsMessage), and a forwarder id and name at slots 6 and 7. Nested slots pass their type's
 * default instance and the scalar slots pass MT_UNKNOWN, 0L or an empty string alongside the slot
 * number. Every getter after getForwarderName delegates to one of these eight, so several names
 * read the same slot. Instances are built by AckPacketBuilder or by parseFrom, which merges input
 * into a fresh builder and calls buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message AckPacket: a compact message (see CompactMessage) over the descriptor of Information in ProtoPlayer. */
public final class AckPacket extends CompactMessage {
    /**
     * One shared default built without a builder; both default getters and
     * AckPacketBuilder.getDefaultInstanceForType return it.
     */
    private static final AckPacket DEFAULT_INSTANCE = new AckPacket();

    private AckPacket() {
    }

    AckPacket(AckPacketBuilder builder) {
        super(builder);
    }

    public static AckPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public AckPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.ackPacketFieldAccessorTable; }
    public static AckPacketBuilder newBuilder() { return new AckPacketBuilder(); }
    public static AckPacketBuilder newBuilder(AckPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public AckPacketBuilder newBuilderForType() { return newBuilder(); }
    public AckPacketBuilder toBuilder() { return newBuilder(this); }
    public static AckPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static AckPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageType getType() { return g(0, MessageType.MT_UNKNOWN); }
    public boolean hasType() { return h(0); }
    public PlayerProfile getReport() { return g(1, PlayerProfile.getDefaultInstance()); }
    public boolean hasReport() { return h(1); }
    public MailContent getMyMsg() { return g(2, MailContent.getDefaultInstance()); }
    public boolean hasMyMsg() { return h(2); }
    public TradeReport getTradeReport() { return g(3, TradeReport.getDefaultInstance()); }
    public boolean hasTradeReport() { return h(3); }
    public ExploreReport getExploreReport() { return g(4, ExploreReport.getDefaultInstance()); }
    public boolean hasExploreReport() { return h(4); }
    public CorpsMessage getEscReport() { return g(5, CorpsMessage.getDefaultInstance()); }
    public boolean hasEscReport() { return h(5); }
    public long getForwarderId() { return g(6, 0L); }
    public boolean hasForwarderId() { return h(6); }
    public String getForwarderName() { return g(7, ""); }
    public boolean hasForwarderName() { return h(7); }
    /**
     * Slot 2 is also read as getMail and getMailContent, slot 5 as getEscapeReport,
     * getTroopsEscape and getCorpsMessage, slot 3 as getTransaction, and slot 0 as getCmd and
     * getMessageType.
     */
    public MailContent getMail() { return getMyMsg(); }
    /**
     * Slot 1 backs eight names: getBattleReport, getData, getAction, getBattleEndNotify,
     * getPlayerProfile, getProfile, getBattleProfile and getDetail, which all return the same
     * PlayerProfile.
     */
    public PlayerProfile getBattleReport() { return getReport(); }
    public PlayerProfile getData() { return getReport(); }
    public CorpsMessage getEscapeReport() { return getEscReport(); }
    /**
     * Slot 6 is read under getOwnerId, getAllianceId, getTargetId and getSenderId, and slot 7
     * under getBody, getSenderName and getAttackerName; each name returns the same stored value.
     */
    public long getOwnerId() { return getForwarderId(); }
    public PlayerProfile getAction() { return getReport(); }
    public PlayerProfile getBattleEndNotify() { return getReport(); }
    public MessageType getCmd() { return getType(); }
    public long getAllianceId() { return getForwarderId(); }
    public String getBody() { return getForwarderName(); }
    public PlayerProfile getPlayerProfile() { return getReport(); }
    public PlayerProfile getProfile() { return getReport(); }
    public PlayerProfile getBattleProfile() { return getReport(); }
    public TradeReport getTransaction() { return getTradeReport(); }
    public CorpsMessage getTroopsEscape() { return getEscReport(); }
    public MailContent getMailContent() { return getMyMsg(); }
    public long getTargetId() { return getForwarderId(); }
    public String getSenderName() { return getForwarderName(); }
    public long getSenderId() { return getForwarderId(); }
    public String getAttackerName() { return getForwarderName(); }
    public MessageType getMessageType() { return getType(); }
    public CorpsMessage getCorpsMessage() { return getEscReport(); }
    public PlayerProfile getDetail() { return getReport(); }
    /**
     * Does nothing beyond newBuilder(prototype): an empty builder with the prototype merged in.
     */
    public static AckPacketBuilder newBuilderFrom(AckPacket prototype) { return newBuilder(prototype); }
}
