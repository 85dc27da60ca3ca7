/*
 * Builds a GetTilesReq by filling the header and the repeated BuildItem slot, then passes itself
 * to the message constructor in buildPartial. setPos passes an index to the same helper that
 * addPos calls without one. Both setHeader overloads forward to setCmd.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import java.util.List;

/** Builder of GetTilesReq (see CompactBuilder). */
public final class GetTilesReqBuilder extends CompactBuilder<GetTilesReq, GetTilesReqBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.posReqFieldAccessorTable; }
    public GetTilesReq getDefaultInstanceForType() { return GetTilesReq.getDefaultInstance(); }
    public GetTilesReq buildPartial() { return new GetTilesReq(this); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public GetTilesReqBuilder setCmd(MessageBuilderFactory value) { return s(0, value); }
    public GetTilesReqBuilder clearCmd() { return c(0); }
    /**
     * Builds value before storing it, so a null builder throws NullPointerException and the slot
     * is left as it was.
     */
    public GetTilesReqBuilder setCmd(MessageBuilder value) { return s(0, value.build()); }
    public List<BuildItem> getPosList() { return l(1); }
    public BuildItem getPos(int index) { return getPosList().get(index); }
    public int getPosCount() { return l(1).size(); }
    public GetTilesReqBuilder setPos(int index, BuildItem value) { return a(1, index, value); }
    public GetTilesReqBuilder addPos(BuildItem value) { return a(1, value); }
    public GetTilesReqBuilder clearPos() { return c(1); }
    public GetTilesReqBuilder setHeader(MessageBuilderFactory value) { return setCmd(value); }
    public GetTilesReqBuilder setHeader(MessageBuilder value) { return setCmd(value); }
}
