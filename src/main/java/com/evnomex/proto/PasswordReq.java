/*
 * Read side of a password-change request with three slots: slot 0 holds a MessageBuilderFactory
 * command, slot 1 the old password and slot 2 the new one, all under ProtoPlayer's
 * passwordReqFieldAccessorTable. Instances come from the shared default, from PasswordReqBuilder
 * through the package-private constructor, or from parseFrom. parseFrom starts a fresh builder,
 * merges the bytes or stream into it and finishes with buildParsed. The two string getters pass ""
 * along with their slot number.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message PasswordReq: a compact message (see CompactMessage) over the descriptor of PasswordMod in ProtoPlayer. */
public final class PasswordReq extends CompactMessage {
    private static final PasswordReq DEFAULT_INSTANCE = new PasswordReq();

    private PasswordReq() {
    }

    /**
     * Reached from PasswordReqBuilder.buildPartial, which passes the builder itself rather than
     * copied fields.
     */
    PasswordReq(PasswordReqBuilder builder) {
        super(builder);
    }

    public static PasswordReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public PasswordReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.passwordReqFieldAccessorTable; }
    public static PasswordReqBuilder newBuilder() { return new PasswordReqBuilder(); }
    public static PasswordReqBuilder newBuilder(PasswordReq prototype) { return newBuilder().mergeFrom(prototype); }
    public PasswordReqBuilder newBuilderForType() { return newBuilder(); }
    public PasswordReqBuilder toBuilder() { return newBuilder(this); }
    /**
     * A new builder per call keeps separate parses independent of each other.
     */
    public static PasswordReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static PasswordReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public String getOldPwd() { return g(1, ""); }
    public boolean hasOldPwd() { return h(1); }
    public String getNewPwd() { return g(2, ""); }
    public boolean hasNewPwd() { return h(2); }
}
