/*
 * Holds one chat message as a read-only message, with ChatMsgBuilder as its builder. It carries a
 * command header, sender id, ChatType, target id, text, time, and sender and target names over
 * indices 0 to 7. A block of alias getters at the end forwards to these eight fields under other
 * names. parseFrom chains a new ChatMsgBuilder, mergeFrom and buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message ChatMessage: a compact message (see CompactMessage) over the descriptor of ChatData in ProtoPlayer. */
public final class ChatMessage extends CompactMessage {
    /**
     * Shared default message, returned by the default-instance getters here and in ChatMsgBuilder.
     */
    private static final ChatMessage DEFAULT_INSTANCE = new ChatMessage();

    private ChatMessage() {
    }

    /**
     * Package-private, so populated messages only come from ChatMsgBuilder.buildPartial or
     * parsing.
     */
    ChatMessage(ChatMsgBuilder builder) {
        super(builder);
    }

    public static ChatMessage getDefaultInstance() { return DEFAULT_INSTANCE; }
    public ChatMessage getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.chatMessageFieldAccessorTable; }
    public static ChatMsgBuilder newBuilder() { return new ChatMsgBuilder(); }
    public static ChatMsgBuilder newBuilder(ChatMessage prototype) { return newBuilder().mergeFrom(prototype); }
    public ChatMsgBuilder newBuilderForType() { return newBuilder(); }
    public ChatMsgBuilder toBuilder() { return newBuilder(this); }
    public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * The stream overload declares IOException. The byte-array one above throws
     * InvalidProtocolBufferException on malformed data.
     */
    public static ChatMessage parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getFrom() { return g(1, 0L); }
    public boolean hasFrom() { return h(1); }
    /**
     * Index 2 holds the ChatType and is paired with ChatType.CHT_PLAYER. getType and getChannel
     * both forward here.
     */
    public ChatType getObject() { return g(2, ChatType.CHT_PLAYER); }
    public boolean hasObject() { return h(2); }
    public long getTo() { return g(3, 0L); }
    public boolean hasTo() { return h(3); }
    public String getMsg() { return g(4, ""); }
    public boolean hasMsg() { return h(4); }
    public long getTime() { return g(5, 0L); }
    public boolean hasTime() { return h(5); }
    public String getFromName() { return g(6, ""); }
    public boolean hasFromName() { return h(6); }
    public String getToName() { return g(7, ""); }
    public boolean hasToName() { return h(7); }
    /**
     * These aliases store nothing. getContent is the text at index 4, and getFromId and
     * getSenderId both return the sender at index 1. getToId returns the target at index 3, and
     * getSenderName and getReceiverName return the names at indices 6 and 7.
     */
    public String getContent() { return getMsg(); }
    public long getFromId() { return getFrom(); }
    public ChatType getType() { return getObject(); }
    public ChatType getChannel() { return getObject(); }
    public String getSenderName() { return getFromName(); }
    public long getToId() { return getTo(); }
    public long getSenderId() { return getFrom(); }
    public String getReceiverName() { return getToName(); }
}
