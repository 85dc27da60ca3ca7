/*
 * Read-only message holding one int at index 0. Instances come from LoadoutBuilder or from
 * parseFrom. Each parse starts from a new builder. newBuilder(prototype) and toBuilder start from
 * a new builder and merge an existing message into it.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Loadout: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Loadout extends CompactMessage {
    /**
     * One shared instance made with the private constructor; getDefaultInstance and
     * getDefaultInstanceForType both return this same object.
     */
    private static final Loadout DEFAULT_INSTANCE = new Loadout();

    private Loadout() {
    }

    /**
     * Package-private, so only code in com.evnomex.proto can make instances from a builder.
     */
    Loadout(LoadoutBuilder builder) {
        super(builder);
    }

    public static Loadout getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Loadout getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Loadout_fieldAccessorTable; }
    public static LoadoutBuilder newBuilder() { return new LoadoutBuilder(); }
    public static LoadoutBuilder newBuilder(Loadout prototype) { return newBuilder().mergeFrom(prototype); }
    public LoadoutBuilder newBuilderForType() { return newBuilder(); }
    public LoadoutBuilder toBuilder() { return newBuilder(this); }
    /**
     * Each call creates its own builder, so nothing carries over between parses; malformed bytes
     * surface as InvalidProtocolBufferException per the signature.
     */
    public static Loadout parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Loadout parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getHowMany() { return g(0, 0); }
    public boolean hasHowMany() { return h(0); }
    /**
     * Returns the same value as getHowMany and has no index of its own.
     */
    public int getValue() { return getHowMany(); }
}
