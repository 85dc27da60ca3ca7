/*
 * Read-only message carrying a command header, a player name and a city name in slots 0, 1 and 2.
 * NameCityReqBuilder produces it through the package-private constructor. parseFrom passes bytes
 * or a stream to a new builder's mergeFrom and finishes with buildParsed. toBuilder and
 * newBuilder(prototype) start a builder and call mergeFrom with an existing message. The builder
 * uses the same slot numbers for both string fields, so the two classes must keep the same
 * numbering.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message NameCityReq: a compact message (see CompactMessage) over the descriptor of WhereAreYou in ProtoPlayer. */
public final class NameCityReq extends CompactMessage {
    /**
     * Single shared instance, made by the private constructor when the class loads; both
     * default-instance accessors return it.
     */
    private static final NameCityReq DEFAULT_INSTANCE = new NameCityReq();

    private NameCityReq() {
    }

    NameCityReq(NameCityReqBuilder builder) {
        super(builder);
    }

    public static NameCityReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public NameCityReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.nameCityReqFieldAccessorTable; }
    public static NameCityReqBuilder newBuilder() { return new NameCityReqBuilder(); }
    public static NameCityReqBuilder newBuilder(NameCityReq prototype) { return newBuilder().mergeFrom(prototype); }
    public NameCityReqBuilder newBuilderForType() { return newBuilder(); }
    public NameCityReqBuilder toBuilder() { return newBuilder(this); }
    public static NameCityReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static NameCityReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public String getPlayerName() { return g(1, ""); }
    public boolean hasPlayerName() { return h(1); }
    public String getCityName() { return g(2, ""); }
    public boolean hasCityName() { return h(2); }
}
