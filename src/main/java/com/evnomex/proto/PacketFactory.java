/*
 * Wraps a single message-typed slot, slot 0, under the CommonReq accessor table from ProtoBasis.
 * Instances come from three places: the shared default, PacketFactoryBuilder.buildPartial through
 * the package-private constructor, or parseFrom, which feeds bytes or a stream into a fresh
 * builder and ends with buildParsed. getHeader is a second name for getCmd and reads the same
 * slot, so the message has one value under two names.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message PacketFactory: a compact message (see CompactMessage) over the descriptor of CommonReq in ProtoBasis. */
public final class PacketFactory extends CompactMessage {
    /**
     * One shared instance per class, made through the private constructor when the class
     * initializes; both default-instance getters hand back this same object.
     */
    private static final PacketFactory DEFAULT_INSTANCE = new PacketFactory();

    private PacketFactory() {
    }

    /**
     * Package-private, so only code in this package, such as PacketFactoryBuilder.buildPartial,
     * can make a message from a builder.
     */
    PacketFactory(PacketFactoryBuilder builder) {
        super(builder);
    }

    public static PacketFactory getDefaultInstance() { return DEFAULT_INSTANCE; }
    public PacketFactory getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoBasis.internal_static_com_evnomex_protocol_CommonReq_fieldAccessorTable; }
    public static PacketFactoryBuilder newBuilder() { return new PacketFactoryBuilder(); }
    public static PacketFactoryBuilder newBuilder(PacketFactory prototype) { return newBuilder().mergeFrom(prototype); }
    public PacketFactoryBuilder newBuilderForType() { return newBuilder(); }
    public PacketFactoryBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each call begins with its own new builder, so no state carries over from one parse to the
     * next.
     */
    public static PacketFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static PacketFactory parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public MessageBuilderFactory getHeader() { return getCmd(); }
}
