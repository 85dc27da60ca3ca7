package com.evnomex.proto;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message MailSendReq: a compact message (see CompactMessage) over the descriptor of MailForwarding in ProtoPlayer. */
public final class MailSendReq extends CompactMessage {
    private static final MailSendReq DEFAULT_INSTANCE = new MailSendReq();

    private MailSendReq() {
    }

    MailSendReq(MailSendReq.Builder builder) {
        super(builder);
    }

    public static MailSendReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MailSendReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    public static Descriptor getDescriptor() { return ProtoPlayer.mailSendReqDescriptor; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mailSendReqFieldAccessorTable; }
    public static MailSendReq.Builder newBuilder() { return new MailSendReq.Builder(); }
    public static MailSendReq.Builder newBuilder(MailSendReq prototype) { return newBuilder().mergeFrom(prototype); }
    public MailSendReq.Builder newBuilderForType() { return newBuilder(); }
    public MailSendReq.Builder toBuilder() { return newBuilder(this); }
    public static MailSendReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }
    public static MailSendReq parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public List<String> getPlayerNameList() { return l(1); }
    public String getPlayerName(int index) { return getPlayerNameList().get(index); }
    public int getPlayerNameCount() { return l(1).size(); }
    public AckPacket getMail() { return g(2, AckPacket.getDefaultInstance()); }
    public boolean hasMail() { return h(2); }

    public static final class Builder extends CompactBuilder<MailSendReq, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.mailSendReqFieldAccessorTable; }
        public MailSendReq getDefaultInstanceForType() { return MailSendReq.getDefaultInstance(); }
        public MailSendReq buildPartial() { return new MailSendReq(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public List<String> getPlayerNameList() { return l(1); }
        public String getPlayerName(int index) { return getPlayerNameList().get(index); }
        public int getPlayerNameCount() { return l(1).size(); }
        public Builder setPlayerName(int index, String value) { return a(1, index, value); }
        public Builder addPlayerName(String value) { return a(1, value); }
        public Builder clearPlayerName() { return c(1); }
        public AckPacket getMail() { return g(2, AckPacket.getDefaultInstance()); }
        public boolean hasMail() { return h(2); }
        public Builder setMail(AckPacket value) { return s(2, value); }
        public Builder clearMail() { return c(2); }
        public Builder setMail(AckPacketBuilder value) { return s(2, value.build()); }
    }
}
