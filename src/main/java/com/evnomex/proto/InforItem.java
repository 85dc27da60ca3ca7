/*
 * Pairs a MessageType with a long id, read at index 0 and index 1 with MT_UNKNOWN and 0L passed as
 * the defaults. It is created through InforItemBuilder: empty, copied from a prototype, or filled
 * by parseFrom from a byte array or stream and then buildParsed. InforListResp carries a repeated
 * list of these items.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message InforItem: a compact message (see CompactMessage) over the descriptor of MarkAsReadReq.Infor in ProtoPlayer. */
public final class InforItem extends CompactMessage {
    /**
     * One shared instance, returned by both default getters here and by
     * InforItemBuilder.getDefaultInstanceForType.
     */
    private static final InforItem DEFAULT_INSTANCE = new InforItem();

    private InforItem() {
    }

    /**
     * Reached from InforItemBuilder.buildPartial, which passes itself in.
     */
    InforItem(InforItemBuilder builder) {
        super(builder);
    }

    public static InforItem getDefaultInstance() { return DEFAULT_INSTANCE; }
    public InforItem getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.inforItemFieldAccessorTable; }
    public static InforItemBuilder newBuilder() { return new InforItemBuilder(); }
    public static InforItemBuilder newBuilder(InforItem prototype) { return newBuilder().mergeFrom(prototype); }
    public InforItemBuilder newBuilderForType() { return newBuilder(); }
    public InforItemBuilder toBuilder() { return newBuilder(this); }
    public static InforItem parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static InforItem parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * hasType checks the same index 0 through h, so it is the call to use alongside this getter.
     */
    public MessageType getType() { return g(0, MessageType.MT_UNKNOWN); }
    public boolean hasType() { return h(0); }
    public long getId() { return g(1, 0L); }
    public boolean hasId() { return h(1); }
}
