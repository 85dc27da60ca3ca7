/*
 * Read-only message with four indexed fields: two strings at slots 0 and 1 and two ints at slots 2
 * and 3, each read with an empty-string or zero value passed alongside the slot number. Instances
 * come from AchievementBuilder through the package-private constructor, or from parseFrom, which
 * starts a fresh builder, merges the bytes or stream and finishes with buildParsed. The last three
 * getters are second names: getContribution reads slot 3, getLevel slot 1 and getValue slot 0.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Achievement: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Achievement extends CompactMessage {
    /**
     * Built through the private no-argument constructor and returned by both default-instance
     * getters, so every call gets the same object.
     */
    private static final Achievement DEFAULT_INSTANCE = new Achievement();

    private Achievement() {
    }

    Achievement(AchievementBuilder builder) {
        super(builder);
    }

    public static Achievement getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Achievement getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Achievement_fieldAccessorTable; }
    public static AchievementBuilder newBuilder() { return new AchievementBuilder(); }
    public static AchievementBuilder newBuilder(Achievement prototype) { return newBuilder().mergeFrom(prototype); }
    public AchievementBuilder newBuilderForType() { return newBuilder(); }
    public AchievementBuilder toBuilder() { return newBuilder(this); }
    public static Achievement parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Achievement parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public String getCommander() { return g(0, ""); }
    public boolean hasCommander() { return h(0); }
    public String getWhat() { return g(1, ""); }
    public boolean hasWhat() { return h(1); }
    public int getAmount() { return g(2, 0); }
    public boolean hasAmount() { return h(2); }
    public int getConsumedContribValue() { return g(3, 0); }
    public boolean hasConsumedContribValue() { return h(3); }
    public int getContribution() { return getConsumedContribValue(); }
    public String getLevel() { return getWhat(); }
    public String getValue() { return getCommander(); }
}
