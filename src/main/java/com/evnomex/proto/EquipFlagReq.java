/*
 * Carries a header, an EquipInfo and a ConsignState flag at indexes 0, 1 and 2, read through
 * getters and has-checks. Filled instances come from EquipFlagReqBuilder through the
 * package-private constructor, or from parseFrom, which runs a new builder's mergeFrom and
 * buildParsed. The empty message is the shared DEFAULT_INSTANCE.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message EquipFlagReq: a compact message (see CompactMessage) over the descriptor of EquipFitUp in ProtoPlayer. */
public final class EquipFlagReq extends CompactMessage {
    private static final EquipFlagReq DEFAULT_INSTANCE = new EquipFlagReq();

    private EquipFlagReq() {
    }

    EquipFlagReq(EquipFlagReqBuilder builder) {
        super(builder);
    }

    public static EquipFlagReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public EquipFlagReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipFlagReqFieldAccessorTable; }
    public static EquipFlagReqBuilder newBuilder() { return new EquipFlagReqBuilder(); }
    public static EquipFlagReqBuilder newBuilder(EquipFlagReq prototype) { return newBuilder().mergeFrom(prototype); }
    public EquipFlagReqBuilder newBuilderForType() { return newBuilder(); }
    public EquipFlagReqBuilder toBuilder() { return newBuilder(this); }
    public static EquipFlagReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static EquipFlagReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Nests a whole EquipInfo message; the getter passes EquipInfo's default instance with index
     * 1, as the header getter does with MessageBuilderFactory's default instance.
     */
    public EquipInfo getEquip() { return g(1, EquipInfo.getDefaultInstance()); }
    public boolean hasEquip() { return h(1); }
    /**
     * The flag pairs index 2 with ConsignState.FU_NONE, the same constant the builder's getFlag
     * passes.
     */
    public ConsignState getFlag() { return g(2, ConsignState.FU_NONE); }
    public boolean hasFlag() { return h(2); }
}
