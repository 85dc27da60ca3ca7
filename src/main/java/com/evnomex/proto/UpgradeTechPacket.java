/*
 * Protocol message for a request with a cmd at index 0 and three enum fields at indexes 1 to 3:
 * which, whichTech and battleArray. UpgradeTechPacketBuilder writes these indexes and its
 * buildPartial calls the package-private constructor here; parseFrom goes the other way, merging
 * input into a fresh builder and calling buildParsed. Both classes return the same
 * BattleStateProto accessor table.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message UpgradeTechPacket: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class UpgradeTechPacket extends CompactMessage {
    /**
     * Shared empty instance, built once by the private constructor.
     */
    private static final UpgradeTechPacket DEFAULT_INSTANCE = new UpgradeTechPacket();

    private UpgradeTechPacket() {
    }

    /**
     * Reached only from UpgradeTechPacketBuilder.buildPartial within this package.
     */
    UpgradeTechPacket(UpgradeTechPacketBuilder builder) {
        super(builder);
    }

    public static UpgradeTechPacket getDefaultInstance() { return DEFAULT_INSTANCE; }
    public UpgradeTechPacket getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_UpgradeTechPacket_fieldAccessorTable; }
    public static UpgradeTechPacketBuilder newBuilder() { return new UpgradeTechPacketBuilder(); }
    public static UpgradeTechPacketBuilder newBuilder(UpgradeTechPacket prototype) { return newBuilder().mergeFrom(prototype); }
    public UpgradeTechPacketBuilder newBuilderForType() { return newBuilder(); }
    public UpgradeTechPacketBuilder toBuilder() { return newBuilder(this); }
    /**
     * Both parse overloads use a new builder, mergeFrom, then buildParsed; the stream form
     * declares IOException.
     */
    public static UpgradeTechPacket parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static UpgradeTechPacket parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Each enum getter passes a named constant as its default argument: UT_UNKNOWN for index 1,
     * AT_ADV_LUMBER for 2, BA_NONE for 3. The builder's getters use the same constants.
     */
    public UpgradeTarget getWhich() { return g(1, UpgradeTarget.UT_UNKNOWN); }
    public boolean hasWhich() { return h(1); }
    public AdvanceType getWhichTech() { return g(2, AdvanceType.AT_ADV_LUMBER); }
    public boolean hasWhichTech() { return h(2); }
    public BattleArray getBattleArray() { return g(3, BattleArray.BA_NONE); }
    public boolean hasBattleArray() { return h(3); }
}
