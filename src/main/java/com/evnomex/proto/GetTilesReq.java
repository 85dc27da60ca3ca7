/*
 * Carries a header slot (index 0) and a repeated slot of BuildItem positions (index 1), resolved
 * through ProtoPlayer.posReqFieldAccessorTable. Builders come from newBuilder, from
 * newBuilder(prototype), which merges an existing message, or from toBuilder. parseFrom runs the
 * same merge on bytes or a stream and ends with buildParsed. The list getters all read slot 1, so
 * getPosCount equals the size of getPosList.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message GetTilesReq: a compact message (see CompactMessage) over the descriptor of TilesReq in ProtoPlayer. */
public final class GetTilesReq extends CompactMessage {
    private static final GetTilesReq DEFAULT_INSTANCE = new GetTilesReq();

    private GetTilesReq() {
    }

    GetTilesReq(GetTilesReqBuilder builder) {
        super(builder);
    }

    public static GetTilesReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public GetTilesReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.posReqFieldAccessorTable; }
    public static GetTilesReqBuilder newBuilder() { return new GetTilesReqBuilder(); }
    public static GetTilesReqBuilder newBuilder(GetTilesReq prototype) { return newBuilder().mergeFrom(prototype); }
    public GetTilesReqBuilder newBuilderForType() { return newBuilder(); }
    public GetTilesReqBuilder toBuilder() { return newBuilder(this); }
    public static GetTilesReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static GetTilesReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public List<BuildItem> getPosList() { return l(1); }
    /**
     * An index outside 0..getPosCount()-1 fails the way that List's get does.
     */
    public BuildItem getPos(int index) { return getPosList().get(index); }
    public int getPosCount() { return l(1).size(); }
}
