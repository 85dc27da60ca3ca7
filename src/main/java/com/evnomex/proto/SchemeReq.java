/*
 * Holds a request made of a command header, a speedup type, a task id and a scheme id. An instance
 * comes from SchemeReqBuilder.buildPartial, from parseFrom, or from the shared default instance.
 * Each getter calls g with a field index and a second argument, and each has-method calls h with
 * the same index. SchemeReqBuilder uses the same index and argument pairs, and both classes take
 * their accessor table from ProtoPlayer.schemeReqFieldAccessorTable, so the two files must change
 * together.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message SchemeReq: a compact message (see CompactMessage) over the descriptor of SpeedupReq in ProtoPlayer. */
public final class SchemeReq extends CompactMessage {
    /**
     * Built once during class initialization through the private empty constructor.
     * getDefaultInstance and getDefaultInstanceForType both return this one object.
     */
    private static final SchemeReq DEFAULT_INSTANCE = new SchemeReq();

    /**
     * Private, so the only empty instance outside the builder path is DEFAULT_INSTANCE.
     */
    private SchemeReq() {
    }

    /**
     * Package-private. The shown caller is SchemeReqBuilder.buildPartial, which passes itself
     * through to the CompactMessage constructor.
     */
    SchemeReq(SchemeReqBuilder builder) {
        super(builder);
    }

    public static SchemeReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public SchemeReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.schemeReqFieldAccessorTable; }
    public static SchemeReqBuilder newBuilder() { return new SchemeReqBuilder(); }
    /**
     * Starts from a new empty builder and merges the prototype into it. toBuilder reaches this
     * through newBuilder(this).
     */
    public static SchemeReqBuilder newBuilder(SchemeReq prototype) { return newBuilder().mergeFrom(prototype); }
    public SchemeReqBuilder newBuilderForType() { return newBuilder(); }
    public SchemeReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * Parsing goes through a fresh builder: mergeFrom consumes the bytes, then buildParsed yields
     * the message. Bad encodings surface as InvalidProtocolBufferException.
     */
    public static SchemeReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * Follows the same builder path as the byte form, but reads a stream, so read failures also
     * surface as IOException.
     */
    public static SchemeReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * Index 1 paired with SPD_BUILD, the same pair SchemeReqBuilder.getWhich passes.
     */
    public SpeedupType getWhich() { return g(1, SpeedupType.SPD_BUILD); }
    public boolean hasWhich() { return h(1); }
    public long getTaskId() { return g(2, 0L); }
    public boolean hasTaskId() { return h(2); }
    public int getSchemeId() { return g(3, 0); }
    public boolean hasSchemeId() { return h(3); }
}
