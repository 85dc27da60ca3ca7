/*
 * Holds two message-typed slots, cmd at index 0 and equip at index 1, each read through a get/has
 * pair. Instances come from the shared default instance, from EquipReqBuilder through the
 * package-private constructor, or from parseFrom, which always fills a fresh builder first.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message EquipReq: a compact message (see CompactMessage) over the descriptor of EquipStrengthen in ProtoPlayer. */
public final class EquipReq extends CompactMessage {
    /**
     * Shared by getDefaultInstance and getDefaultInstanceForType, and built with the private
     * no-arg constructor rather than from a builder.
     */
    private static final EquipReq DEFAULT_INSTANCE = new EquipReq();

    private EquipReq() {
    }

    EquipReq(EquipReqBuilder builder) {
        super(builder);
    }

    public static EquipReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public EquipReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipReqFieldAccessorTable; }
    public static EquipReqBuilder newBuilder() { return new EquipReqBuilder(); }
    public static EquipReqBuilder newBuilder(EquipReq prototype) { return newBuilder().mergeFrom(prototype); }
    public EquipReqBuilder newBuilderForType() { return newBuilder(); }
    public EquipReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Both parseFrom overloads merge their input into a new builder and finish with buildParsed.
     * The byte[] form declares only InvalidProtocolBufferException, while the stream form declares
     * the wider IOException.
     */
    public static EquipReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static EquipReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    /**
     * The index passed here must match the one used by hasCmd and by EquipReqBuilder's cmd
     * methods. The second argument is the fallback value handed to g.
     */
    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public EquipInfo getEquip() { return g(1, EquipInfo.getDefaultInstance()); }
    public boolean hasEquip() { return h(1); }
}
