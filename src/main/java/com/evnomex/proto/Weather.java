/*
 * Weather is an immutable message holding a cost and a repeated list of resource entries.
 * Instances come from WeatherBuilder, either built directly or through parseFrom, which merges
 * bytes or a stream into a fresh builder and finishes with buildParsed. It shares its reflection
 * table, the one BattleStateProto holds for Weather, with the builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Protocol message Weather: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Weather extends CompactMessage {
    /**
     * One shared empty message, returned by both default-instance accessors.
     */
    private static final Weather DEFAULT_INSTANCE = new Weather();

    private Weather() {
    }

    Weather(WeatherBuilder builder) {
        super(builder);
    }

    public static Weather getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Weather getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Weather_fieldAccessorTable; }
    public static WeatherBuilder newBuilder() { return new WeatherBuilder(); }
    /**
     * Copies the prototype by merging it into a fresh builder; toBuilder reuses this with the
     * message itself.
     */
    public static WeatherBuilder newBuilder(Weather prototype) { return newBuilder().mergeFrom(prototype); }
    public WeatherBuilder newBuilderForType() { return newBuilder(); }
    public WeatherBuilder toBuilder() { return newBuilder(this); }
    public static Weather parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Weather parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public int getCost() { return g(0, 0); }
    public boolean hasCost() { return h(0); }
    public List<ResourceEntry> getResList() { return l(1); }
    /**
     * Indexes into the list from getResList, so an index outside 0..getResCount()-1 throws from
     * List.get.
     */
    public ResourceEntry getRes(int index) { return getResList().get(index); }
    public int getResCount() { return l(1).size(); }
    /**
     * getEntries and getValue return exactly what getResList and getCost return.
     */
    public java.util.List<ResourceEntry> getEntries() { return getResList(); }
    public int getValue() { return getCost(); }
}
