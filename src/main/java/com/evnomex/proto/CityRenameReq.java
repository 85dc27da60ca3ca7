/*
 * Defines a request message with a command header in slot 0, a long in slot 1 and a String in slot
 * 2, read through the inherited g and h. Its builder is the separate CityRenameReqBuilder class,
 * which the package-private constructor takes and the newBuilder methods return.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message CityRenameReq: a compact message (see CompactMessage) over the descriptor of CityInfoReq in ProtoPlayer. */
public final class CityRenameReq extends CompactMessage {
    /**
     * Shared empty instance from the private constructor, returned by both default-instance
     * methods.
     */
    private static final CityRenameReq DEFAULT_INSTANCE = new CityRenameReq();

    private CityRenameReq() {
    }

    CityRenameReq(CityRenameReqBuilder builder) {
        super(builder);
    }

    public static CityRenameReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public CityRenameReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.cityRenameReqFieldAccessorTable; }
    public static CityRenameReqBuilder newBuilder() { return new CityRenameReqBuilder(); }
    public static CityRenameReqBuilder newBuilder(CityRenameReq prototype) { return newBuilder().mergeFrom(prototype); }
    public CityRenameReqBuilder newBuilderForType() { return newBuilder(); }
    public CityRenameReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Parses by merging into a fresh CityRenameReqBuilder and calling buildParsed; failures
     * propagate as the declared exceptions.
     */
    public static CityRenameReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static CityRenameReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * 0L is the fallback passed for slot 1, and hasCityId asks h about the same slot.
     */
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public String getCityName() { return g(2, ""); }
    public boolean hasCityName() { return h(2); }
}
