/*
 * Read-only request with a command header at index 0, a repeated list of player-name strings at
 * index 1 and an AckPacket at index 2. It is built with ForwardMailRequestBuilder, which the
 * package-private constructor takes. parseFrom, newBuilder(prototype) and toBuilder each start
 * from a new ForwardMailRequestBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message MailSendReq: a compact message (see CompactMessage) over the descriptor of MailForwarding in ProtoPlayer. */
public final class MailSendReq extends CompactMessage {
    /**
     * Shared instance from the private constructor; both default-instance methods return it.
     */
    private static final MailSendReq DEFAULT_INSTANCE = new MailSendReq();

    private MailSendReq() {
    }

    MailSendReq(ForwardMailRequestBuilder builder) {
        super(builder);
    }

    public static MailSendReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MailSendReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Reflection uses ProtoPlayer's mailSendReqFieldAccessorTable, so the indices here must follow
     * that descriptor's field order.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mailSendReqFieldAccessorTable; }
    public static ForwardMailRequestBuilder newBuilder() { return new ForwardMailRequestBuilder(); }
    public static ForwardMailRequestBuilder newBuilder(MailSendReq prototype) { return newBuilder().mergeFrom(prototype); }
    public ForwardMailRequestBuilder newBuilderForType() { return newBuilder(); }
    public ForwardMailRequestBuilder toBuilder() { return newBuilder(this); }
    public static MailSendReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MailSendReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * The name list at index 1 has no has-method; getPlayerName throws IndexOutOfBoundsException
     * outside 0 to getPlayerNameCount() - 1.
     */
    public List<String> getPlayerNameList() { return l(1); }
    public String getPlayerName(int index) { return getPlayerNameList().get(index); }
    public int getPlayerNameCount() { return l(1).size(); }
    /**
     * The second argument is AckPacket's shared default instance, not null; hasMail reports
     * whether index 2 holds a value.
     */
    public AckPacket getMail() { return g(2, AckPacket.getDefaultInstance()); }
    public boolean hasMail() { return h(2); }
}
