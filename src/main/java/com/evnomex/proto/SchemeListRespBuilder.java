/*
 * Builder for SchemeListResp, a response carrying a command header, a ResultCode and a repeated
 * list of SchemeInfo records, using ProtoPlayer's schemeListResp accessor table. Its buildPartial
 * copies the three slots into the message's own fields along with a presence mask. create() is the
 * package-private way to get a new builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of SchemeListResp (see CompactBuilder): build() fills the message's own fields. */
public final class SchemeListRespBuilder extends CompactBuilder<SchemeListResp, SchemeListRespBuilder> {
    static SchemeListRespBuilder create() { return new SchemeListRespBuilder(); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.schemeListRespFieldAccessorTable; }
    public SchemeListResp getDefaultInstanceForType() { return SchemeListResp.getDefaultInstance(); }
    /**
     * Header and result set 0x1 and 0x2 when their h check is true, and the list in slot 2 adds no
     * bit, so the mask is at most 0x3. A response with only result present gets bitField 0x2.
     */
    public SchemeListResp buildPartial() {
        SchemeListResp result = new SchemeListResp(this);
        int bitField = 0;
        result.header = g(0, MessageBuilderFactory.getDefaultInstance());
        if (h(0)) bitField |= 0x00000001;
        result.result = g(1, ResultCode.OK);
        if (h(1)) bitField |= 0x00000002;
        // The message field is named records, while this builder exposes the same slot as schemes.
        result.records = l(2);
        result.bitField = bitField;
        return result;
    }

    public MessageBuilderFactory getHeader() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasHeader() { return h(0); }
    public SchemeListRespBuilder setHeader(MessageBuilderFactory value) { return s(0, value); }
    public SchemeListRespBuilder clearHeader() { return c(0); }
    /**
     * Builds the given MessageBuilder before storing it in slot 0; a null argument throws
     * NullPointerException at value.build().
     */
    public SchemeListRespBuilder setHeader(MessageBuilder value) { return s(0, value.build()); }
    public ResultCode getResult() { return g(1, ResultCode.OK); }
    public boolean hasResult() { return h(1); }
    public SchemeListRespBuilder setResult(ResultCode value) { return s(1, value); }
    public SchemeListRespBuilder clearResult() { return c(1); }
    public List<SchemeInfo> getSchemesList() { return l(2); }
    public SchemeInfo getSchemes(int index) { return getSchemesList().get(index); }
    public int getSchemesCount() { return l(2).size(); }
    /**
     * Replaces the SchemeInfo at index in slot 2 and does not insert; addSchemes is the call that
     * appends.
     */
    public SchemeListRespBuilder setSchemes(int index, SchemeInfo value) { return a(2, index, value); }
    public SchemeListRespBuilder addSchemes(SchemeInfo value) { return a(2, value); }
    public SchemeListRespBuilder clearSchemes() { return c(2); }
}
