/*
 * WhereReqBuilder gathers a header and a detail, and buildPartial copies both into a new WhereReq
 * along with a bit mask of which ones were set. The header can be given already built or as a
 * MessageBuilder, which is built on the way in.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of WhereReq (see CompactBuilder): build() fills the message's own fields. */
public final class WhereReqBuilder extends CompactBuilder<WhereReq, WhereReqBuilder> {
    static WhereReqBuilder create() { return new WhereReqBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.whereReqFieldAccessorTable; }
    public WhereReq getDefaultInstanceForType() { return WhereReq.getDefaultInstance(); }
    public WhereReq buildPartial() {
        WhereReq result = new WhereReq(this);
        // Bit 0x1 marks a header and bit 0x2 a detail, following hasHeader and hasDetail. For
        // example, with only a detail set the mask is 2.
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.detail = g(1, BuildItem.getDefaultInstance());
        if (h(1)) bitField |= 0x00000002;
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public WhereReqBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public WhereReqBuilder clearHeader() { return c(0); }
    public WhereReqBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public BuildItem getDetail() { return g(1, BuildItem.getDefaultInstance()); }
    public boolean hasDetail() { return h(1); }
    public WhereReqBuilder setDetail(BuildItem value) { return s(1, value); }
    public WhereReqBuilder clearDetail() { return c(1); }
    /**
     * setPos is another name for setDetail.
     */
    public WhereReqBuilder setPos(BuildItem value) { return setDetail(value); }
}
