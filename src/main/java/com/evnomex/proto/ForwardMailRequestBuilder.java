/*
 * Builds MailSendReq messages against ProtoPlayer's table. It holds a MessageBuilderFactory under
 * number 0, a list of player names under number 1 and an AckPacket under number 2, and it adds
 * alias setters that forward to the main ones. buildPartial passes the builder to the MailSendReq
 * constructor.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of MailSendReq (see CompactBuilder). */
public final class ForwardMailRequestBuilder extends CompactBuilder<MailSendReq, ForwardMailRequestBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mailSendReqFieldAccessorTable; }
    public MailSendReq getDefaultInstanceForType() { return MailSendReq.getDefaultInstance(); }
    public MailSendReq buildPartial() { return new MailSendReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ForwardMailRequestBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ForwardMailRequestBuilder clearCmd() { return c(0); }
    /**
     * Calls build() on the given MessageBuilder at set time, so a null argument throws
     * NullPointerException.
     */
    public ForwardMailRequestBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public List<String> getPlayerNameList() { return l(1); }
    /**
     * Lookup goes through List.get, so an index outside the list's bounds throws
     * IndexOutOfBoundsException.
     */
    public String getPlayerName(int index) { return getPlayerNameList().get(index); }
    public int getPlayerNameCount() { return l(1).size(); }
    public ForwardMailRequestBuilder setPlayerName(int index, String value) { return a(1, index, value); }
    public ForwardMailRequestBuilder addPlayerName(String value) { return a(1, value); }
    public ForwardMailRequestBuilder clearPlayerName() { return c(1); }
    public AckPacket getMail() { return g(2, AckPacket.getDefaultInstance()); }
    public boolean hasMail() { return h(2); }
    public ForwardMailRequestBuilder setMail(AckPacket value) { return s(2, value); }
    public ForwardMailRequestBuilder clearMail() { return c(2); }
    /**
     * Both setHeader overloads only forward to the matching setCmd overload.
     */
    public ForwardMailRequestBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public ForwardMailRequestBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * Runs clearPlayerName first and then addPlayerName with the single value, chaining on the
     * builder that clearPlayerName returns.
     */
    public ForwardMailRequestBuilder setTarget(String value) { return clearPlayerName().addPlayerName(value); }
}
