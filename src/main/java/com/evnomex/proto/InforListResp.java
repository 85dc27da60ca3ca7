/*
 * Holds a command header at index 0 and a repeated list of InforItem at index 1. All three list
 * accessors go through l(1): the indexed getter reads from that list and the count is its size.
 * Instances are built by InforListRespBuilder, which can start empty, merge from a prototype, or
 * parse bytes or a stream through mergeFrom and then buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message InforListResp: a compact message (see CompactMessage) over the descriptor of MarkAsReadReq in ProtoPlayer. */
public final class InforListResp extends CompactMessage {
    /**
     * Shared instance returned by both default getters and by
     * InforListRespBuilder.getDefaultInstanceForType.
     */
    private static final InforListResp DEFAULT_INSTANCE = new InforListResp();

    private InforListResp() {
    }

    InforListResp(InforListRespBuilder builder) {
        super(builder);
    }

    public static InforListResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public InforListResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.inforListRespFieldAccessorTable; }
    public static InforListRespBuilder newBuilder() { return new InforListRespBuilder(); }
    public static InforListRespBuilder newBuilder(InforListResp prototype) { return newBuilder().mergeFrom(prototype); }
    public InforListRespBuilder newBuilderForType() { return newBuilder(); }
    public InforListRespBuilder toBuilder() { return newBuilder(this); }
    public static InforListResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static InforListResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public List<InforItem> getInforsList() { return l(1); }
    /**
     * The index follows List.get, so a value outside 0 to getInforsCount() - 1 throws
     * IndexOutOfBoundsException; with two items, index 2 throws.
     */
    public InforItem getInfors(int index) { return getInforsList().get(index); }
    /**
     * Calls l(1) directly instead of getInforsList, which reads the same index.
     */
    public int getInforsCount() { return l(1).size(); }
}
