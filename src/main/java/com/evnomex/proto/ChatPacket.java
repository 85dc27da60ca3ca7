/*
 * Holds a response with a command header, a ResultCode at index 1 and a CityInfo payload at index
 * 2, with a nested Builder over the same indices. A message comes from Builder.buildPartial, from
 * parseFrom, or as the shared default. parseFrom chains a new builder, mergeFrom and buildParsed.
 * Its payload type is CityInfo, and it reads ProtoPlayer.chatPacketFieldAccessorTable.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ChatPacket: a compact message (see CompactMessage) over the descriptor of CityInfoAnswer in ProtoPlayer. */
public final class ChatPacket extends CompactMessage {
    /**
     * Shared default packet, returned by both default-instance getters and by the Builder's
     * getDefaultInstanceForType.
     */
    private static final ChatPacket DEFAULT_INSTANCE = new ChatPacket();

    private ChatPacket() {
    }

    /**
     * Package-private, so only the nested Builder's buildPartial creates populated packets.
     */
    ChatPacket(ChatPacket.Builder builder) {
        super(builder);
    }

    public static ChatPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ChatPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.chatPacketFieldAccessorTable; }
    public static ChatPacket.Builder newBuilder() { return new ChatPacket.Builder(); }
    public static ChatPacket.Builder newBuilder(ChatPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public ChatPacket.Builder newBuilderForType() { return newBuilder(); }
    public ChatPacket.Builder toBuilder() { return newBuilder(this); }
    /**
     * Bad bytes raise InvalidProtocolBufferException. The stream overload below declares
     * IOException for read failures too.
     */
    public static ChatPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static ChatPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Index 1 is read with ResultCode.OK as the paired value. hasErrCode asks about the same index
     * separately.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public CityInfo getInfo() { return g(2, CityInfo.getDefaultInstance()); }
    public boolean hasInfo() { return h(2); }
    /**
     * getCityInfo forwards to getInfo. getResultCode and getErrorCode both forward to getErrCode,
     * so all three result getters return the same index-1 value.
     */
    public CityInfo getCityInfo() { return getInfo(); }
    public ResultCode getResultCode() { return getErrCode(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Builder over the same three indices. Each setter and clearer returns Builder so calls chain.
     */
    public static final class Builder extends CompactBuilder<ChatPacket, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.chatPacketFieldAccessorTable; }
        public ChatPacket getDefaultInstanceForType() { return ChatPacket.getDefaultInstance(); }
        public ChatPacket buildPartial() { return new ChatPacket(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build on the MessageBuilder before storing it at index 0, so a null argument
         * throws NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public CityInfo getInfo() { return g(2, CityInfo.getDefaultInstance()); }
        public boolean hasInfo() { return h(2); }
        public Builder setInfo(CityInfo value) { return s(2, value); }
        public Builder clearInfo() { return c(2); }
    }
}
