/*
 * Immutable message with a command header in slot 0 and four int values in slots 1 to 4. It takes
 * its accessor table from ProtoPlayer.productivityFieldAccessorTable, the same one
 * BattleArrayInfoBuilder returns. parseFrom merges the input into a fresh builder and ends with
 * buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message BattleArrayInfo: a compact message (see CompactMessage) over the descriptor of AssignAttrPoints in ProtoPlayer. */
public final class BattleArrayInfo extends CompactMessage {
    /**
     * Shared empty instance made by the private constructor; both default-instance getters return
     * it.
     */
    private static final BattleArrayInfo DEFAULT_INSTANCE = new BattleArrayInfo();

    private BattleArrayInfo() {
    }

    BattleArrayInfo(BattleArrayInfoBuilder builder) {
        super(builder);
    }

    public static BattleArrayInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public BattleArrayInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * Must stay equal to the table in BattleArrayInfoBuilder, so that reflective access on message
     * and builder sees one field layout.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.productivityFieldAccessorTable; }
    public static BattleArrayInfoBuilder newBuilder() { return new BattleArrayInfoBuilder(); }
    public static BattleArrayInfoBuilder newBuilder(BattleArrayInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public BattleArrayInfoBuilder newBuilderForType() { return newBuilder(); }
    public BattleArrayInfoBuilder toBuilder() { return newBuilder(this); }
    public static BattleArrayInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static BattleArrayInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Slot order is attack 1, defense 2, speed 3 and lucky 4.
     */
    public int getToAttack() { return g(1, 0); }
    public boolean hasToAttack() { return h(1); }
    public int getToDefense() { return g(2, 0); }
    public boolean hasToDefense() { return h(2); }
    public int getToSpeed() { return g(3, 0); }
    public boolean hasToSpeed() { return h(3); }
    public int getToLucky() { return g(4, 0); }
    public boolean hasToLucky() { return h(4); }
    /**
     * Shorter getter names. getLuck reads slot 4 and getSpeed reads slot 3, so they are listed in
     * a different order from the slots.
     */
    public int getAttack() { return getToAttack(); }
    public int getDefense() { return getToDefense(); }
    public int getLuck() { return getToLucky(); }
    public int getSpeed() { return getToSpeed(); }
}
