/*
 * Builder for ResponseMessage over LoginProto's accountAnswer accessor table, handling nine slots:
 * header, status, message, code, detail, a flag, a repeated GameServer list, note and extra.
 * buildPartial copies every slot into a named field of the new message and packs a presence mask.
 * create() is the package-private factory.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of ResponseMessage (see CompactBuilder): build() fills the message's own fields. */
public final class ResponseMessageBuilder extends CompactBuilder<ResponseMessage, ResponseMessageBuilder> {
    static ResponseMessageBuilder create() { return new ResponseMessageBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return LoginProto.accountAnswerFieldAccessorTable; }
    public ResponseMessage getDefaultInstanceForType() { return ResponseMessage.getDefaultInstance(); }
    /**
     * Constructs the message from this builder, then fills it field by field. Each scalar slot is
     * read with its default, and its h check adds one bit to a local mask, which is stored once at
     * the end.
     */
    public ResponseMessage buildPartial() {
        ResponseMessage result = new ResponseMessage(this);
        int presenceBits = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) presenceBits |= 0x1;
        result.status = g(1, ResultCode.OK);
        if (h(1)) presenceBits |= 0x2;
        result.message = g(2, "");
        if (h(2)) presenceBits |= 0x4;
        result.code = g(3, 0);
        if (h(3)) presenceBits |= 0x8;
        result.detail = g(4, "");
        if (h(4)) presenceBits |= 0x10;
        // Slot 5 is exposed on this builder as isDebut but lands in the message field ready.
        result.ready = g(5, false);
        if (h(5)) presenceBits |= 0x20;
        // The repeated slot 6 contributes no presence bit, so the mask has eight bits for nine
        // slots.
        result.items = l(6);
        result.note = g(7, "");
        // Because items took no bit, note in slot 7 gets 0x40 and extra in slot 8 gets 0x80, not
        // 0x80 and 0x100. A response with only note and extra present therefore gets presenceBits
        // 0xC0.
        if (h(7)) presenceBits |= 0x40;
        result.extra = g(8, "");
        if (h(8)) presenceBits |= 0x80;
        // Assigned only after all eight checks have run, so the stored mask reflects every scalar
        // slot.
        result.presenceBits = presenceBits;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public ResponseMessageBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public ResponseMessageBuilder clearHeader() { return c(0); }
    /**
     * Builds the given MessageBuilder before storing it in slot 0; a null argument throws
     * NullPointerException at value.build().
     */
    public ResponseMessageBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getStatus() { return g(1, ResultCode.OK); }
    public boolean hasStatus() { return h(1); }
    public ResponseMessageBuilder setStatus(ResultCode value) { return s(1, value); }
    public ResponseMessageBuilder clearStatus() { return c(1); }
    public String getMessage() { return g(2, ""); }
    public boolean hasMessage() { return h(2); }
    public ResponseMessageBuilder setMessage(String value) { return s(2, value); }
    public ResponseMessageBuilder clearMessage() { return c(2); }
    public int getCode() { return g(3, 0); }
    public boolean hasCode() { return h(3); }
    public ResponseMessageBuilder setCode(int value) { return s(3, value); }
    public ResponseMessageBuilder clearCode() { return c(3); }
    public String getDetail() { return g(4, ""); }
    public boolean hasDetail() { return h(4); }
    public ResponseMessageBuilder setDetail(String value) { return s(4, value); }
    public ResponseMessageBuilder clearDetail() { return c(4); }
    public boolean getIsDebut() { return g(5, false); }
    public boolean hasIsDebut() { return h(5); }
    public ResponseMessageBuilder setIsDebut(boolean value) { return s(5, value); }
    public ResponseMessageBuilder clearIsDebut() { return c(5); }
    public List<GameServer> getItemsList() { return l(6); }
    public GameServer getItems(int index) { return getItemsList().get(index); }
    public int getItemsCount() { return l(6).size(); }
    /**
     * Replaces the GameServer at index in slot 6 and does not insert; addItems is the call that
     * appends.
     */
    public ResponseMessageBuilder setItems(int index, GameServer value) { return a(6, index, value); }
    public ResponseMessageBuilder addItems(GameServer value) { return a(6, value); }
    public ResponseMessageBuilder clearItems() { return c(6); }
    public String getNote() { return g(7, ""); }
    public boolean hasNote() { return h(7); }
    public ResponseMessageBuilder setNote(String value) { return s(7, value); }
    public ResponseMessageBuilder clearNote() { return c(7); }
    public String getExtra() { return g(8, ""); }
    public boolean hasExtra() { return h(8); }
    public ResponseMessageBuilder setExtra(String value) { return s(8, value); }
    public ResponseMessageBuilder clearExtra() { return c(8); }
}
