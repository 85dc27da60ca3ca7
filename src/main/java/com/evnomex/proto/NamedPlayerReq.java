/*
 * Read-only message that carries a name string in slot 1 and a long id in slot 2, beside the
 * command header in slot 0. NamedPlayerReqBuilder produces it through the package-private
 * constructor. parseFrom passes bytes or a stream to a new builder's mergeFrom and then calls
 * buildParsed. toBuilder and newBuilder(prototype) seed a builder by calling mergeFrom with an
 * existing message.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message NamedPlayerReq: a compact message (see CompactMessage) over the descriptor of GetActor in ProtoPlayer. */
public final class NamedPlayerReq extends CompactMessage {
    /**
     * Shared default, built eagerly and also returned by getDefaultInstanceForType.
     */
    private static final NamedPlayerReq DEFAULT_INSTANCE = new NamedPlayerReq();

    private NamedPlayerReq() {
    }

    NamedPlayerReq(NamedPlayerReqBuilder builder) {
        super(builder);
    }

    public static NamedPlayerReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public NamedPlayerReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.namedPlayerReqFieldAccessorTable; }
    public static NamedPlayerReqBuilder newBuilder() { return new NamedPlayerReqBuilder(); }
    public static NamedPlayerReqBuilder newBuilder(NamedPlayerReq prototype) { return newBuilder().mergeFrom(prototype); }
    public NamedPlayerReqBuilder newBuilderForType() { return newBuilder(); }
    public NamedPlayerReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * The byte-array form declares only InvalidProtocolBufferException; the stream form declares
     * IOException.
     */
    public static NamedPlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static NamedPlayerReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public String getName() { return g(1, ""); }
    public boolean hasName() { return h(1); }
    public long getPlayerId() { return g(2, 0L); }
    public boolean hasPlayerId() { return h(2); }
}
