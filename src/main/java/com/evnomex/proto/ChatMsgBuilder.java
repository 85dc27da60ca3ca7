/*
 * Fills ChatMessage fields through setters over indices 0 to 7 that mirror ChatMessage's getters.
 * buildPartial passes the builder to ChatMessage's package-private constructor. The trailing
 * setters are aliases that give other names to the same slots, so several names can reach one
 * field.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of ChatMessage (see CompactBuilder). */
public final class ChatMsgBuilder extends CompactBuilder<ChatMessage, ChatMsgBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.chatMessageFieldAccessorTable; }
    public ChatMessage getDefaultInstanceForType() { return ChatMessage.getDefaultInstance(); }
    /**
     * Adds no checks before construction; the whole builder goes to ChatMessage's constructor.
     */
    public ChatMessage buildPartial() { return new ChatMessage(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ChatMsgBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public ChatMsgBuilder clearCmd() { return c(0); }
    /**
     * Calls build on the given MessageBuilder before storing it at index 0, so a null argument
     * throws NullPointerException.
     */
    public ChatMsgBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public long getFrom() { return g(1, 0L); }
    public boolean hasFrom() { return h(1); }
    public ChatMsgBuilder setFrom(long value) { return s(1, value); }
    public ChatMsgBuilder clearFrom() { return c(1); }
    /**
     * Read with ChatType.CHT_PLAYER as the paired value, which matches ChatMessage.getObject.
     */
    public ChatType getObject() { return g(2, ChatType.CHT_PLAYER); }
    public boolean hasObject() { return h(2); }
    public ChatMsgBuilder setObject(ChatType value) { return s(2, value); }
    public ChatMsgBuilder clearObject() { return c(2); }
    public long getTo() { return g(3, 0L); }
    public boolean hasTo() { return h(3); }
    public ChatMsgBuilder setTo(long value) { return s(3, value); }
    public ChatMsgBuilder clearTo() { return c(3); }
    public String getMsg() { return g(4, ""); }
    public boolean hasMsg() { return h(4); }
    public ChatMsgBuilder setMsg(String value) { return s(4, value); }
    public ChatMsgBuilder clearMsg() { return c(4); }
    public long getTime() { return g(5, 0L); }
    public boolean hasTime() { return h(5); }
    public ChatMsgBuilder setTime(long value) { return s(5, value); }
    public ChatMsgBuilder clearTime() { return c(5); }
    public String getFromName() { return g(6, ""); }
    public boolean hasFromName() { return h(6); }
    public ChatMsgBuilder setFromName(String value) { return s(6, value); }
    public ChatMsgBuilder clearFromName() { return c(6); }
    public String getToName() { return g(7, ""); }
    public boolean hasToName() { return h(7); }
    public ChatMsgBuilder setToName(String value) { return s(7, value); }
    public ChatMsgBuilder clearToName() { return c(7); }
    /**
     * setChatType writes index 2, and setContent writes the text at index 4. Both setHeader
     * overloads write index 0, so the MessageBuilder overload keeps the build call and its
     * NullPointerException on null.
     */
    public ChatMsgBuilder setChatType(ChatType value) { return setObject(value); }
    public ChatMsgBuilder setContent(String value) { return setMsg(value); }
    public ChatMsgBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public ChatMsgBuilder setHeader(MessageBuilder value) { return setCmd(value); }
    /**
     * setPlayerId and setSenderId both write index 1 through setFrom, so mixing them still touches
     * one field, not two.
     */
    public ChatMsgBuilder setPlayerId(long value) { return setFrom(value); }
    public ChatMsgBuilder setPlayerName(String value) { return setFromName(value); }
    /**
     * setSendTime writes the time at index 5 through setTime.
     */
    public ChatMsgBuilder setSendTime(long value) { return setTime(value); }
    public ChatMsgBuilder setSenderId(long value) { return setFrom(value); }
    /**
     * setPlayerName and setSenderName both reach index 6, and setTargetId and setTargetName reach
     * indices 3 and 7.
     */
    public ChatMsgBuilder setSenderName(String value) { return setFromName(value); }
    public ChatMsgBuilder setTargetId(long value) { return setTo(value); }
    public ChatMsgBuilder setTargetName(String value) { return setToName(value); }
}
