/*
 * Holds a command header, a long city id and an int count, read at indices 0, 1 and 2, with each
 * getter passing its own typed default to g. Instances come from HowManyReqBuilder: newBuilder
 * starts empty, newBuilder(prototype) and toBuilder merge an existing message in, and both
 * parseFrom overloads merge input into a fresh builder before buildParsed returns the message.
 * Both default-instance getters return the one shared DEFAULT_INSTANCE.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message HowManyReq: a compact message (see CompactMessage) over the descriptor of BuyLoyalty in ProtoPlayer. */
public final class HowManyReq extends CompactMessage {
    /**
     * Created through the private constructor, which passes no builder; both default getters and
     * HowManyReqBuilder.getDefaultInstanceForType return this object.
     */
    private static final HowManyReq DEFAULT_INSTANCE = new HowManyReq();

    private HowManyReq() {
    }

    /**
     * Package-private so that HowManyReqBuilder.buildPartial can pass itself in; the builder goes
     * on to the superclass constructor.
     */
    HowManyReq(HowManyReqBuilder builder) {
        super(builder);
    }

    public static HowManyReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public HowManyReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.howManyReqFieldAccessorTable; }
    public static HowManyReqBuilder newBuilder() { return new HowManyReqBuilder(); }
    public static HowManyReqBuilder newBuilder(HowManyReq prototype) { return newBuilder().mergeFrom(prototype); }
    public HowManyReqBuilder newBuilderForType() { return newBuilder(); }
    public HowManyReqBuilder toBuilder() { return newBuilder(this); }
    public static HowManyReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * Declares the broader IOException because reading from the stream can fail as well as the
     * parse.
     */
    public static HowManyReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public long getCityId() { return g(1, 0L); }
    public boolean hasCityId() { return h(1); }
    public int getHowMany() { return g(2, 0); }
    public boolean hasHowMany() { return h(2); }
}
