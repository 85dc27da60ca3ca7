/*
 * Wraps one repeated field, a list of Troop values in slot 0, with BattleStateProto's Modifiers
 * accessor table. ModifiersBuilder fills the list and builds through the package-private
 * constructor; parseFrom sends bytes or a stream through a fresh ModifiersBuilder, and toBuilder
 * merges this message into a new one.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message Modifiers: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Modifiers extends CompactMessage {
    /**
     * Single shared instance made by the private no-arg constructor, returned by both
     * default-instance getters.
     */
    private static final Modifiers DEFAULT_INSTANCE = new Modifiers();

    private Modifiers() {
    }

    Modifiers(ModifiersBuilder builder) {
        super(builder);
    }

    public static Modifiers getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Modifiers getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Modifiers_fieldAccessorTable; }
    public static ModifiersBuilder newBuilder() { return new ModifiersBuilder(); }
    public static ModifiersBuilder newBuilder(Modifiers prototype) { return newBuilder().mergeFrom(prototype); }
    public ModifiersBuilder newBuilderForType() { return newBuilder(); }
    public ModifiersBuilder toBuilder() { return newBuilder(this); }
    public static Modifiers parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Modifiers parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public List<Troop> getForceList() { return l(0); }
    /**
     * List.get throws IndexOutOfBoundsException for indexes outside 0 to getForceCount() minus
     * one.
     */
    public Troop getForce(int index) { return getForceList().get(index); }
    public int getForceCount() { return l(0).size(); }
    /**
     * getItems is another name for getForceList and returns the same list, not a separate field.
     */
    public java.util.List<Troop> getItems() { return getForceList(); }
}
