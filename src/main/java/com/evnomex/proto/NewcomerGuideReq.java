/*
 * Read-only message with a command header in slot 0, a boolean finished flag in slot 1 and an int
 * stage in slot 2. NewcomerGuideReqBuilder produces it through the package-private constructor.
 * parseFrom passes bytes or a stream to a fresh builder's mergeFrom and then calls buildParsed.
 * toBuilder and newBuilder(prototype) start a builder and call mergeFrom with an existing message.
 * Its slot layout differs from NewcomerGuideResp, where the flag and stage sit in slots 2 and 3
 * after a result code.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message NewcomerGuideReq: a compact message (see CompactMessage) over the descriptor of NewcomerGuideInfoV2 in ProtoPlayer. */
public final class NewcomerGuideReq extends CompactMessage {
    /**
     * Shared default, created eagerly and returned by both default-instance accessors.
     */
    private static final NewcomerGuideReq DEFAULT_INSTANCE = new NewcomerGuideReq();

    private NewcomerGuideReq() {
    }

    NewcomerGuideReq(NewcomerGuideReqBuilder builder) {
        super(builder);
    }

    public static NewcomerGuideReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public NewcomerGuideReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.newcomerGuideReqFieldAccessorTable; }
    public static NewcomerGuideReqBuilder newBuilder() { return new NewcomerGuideReqBuilder(); }
    public static NewcomerGuideReqBuilder newBuilder(NewcomerGuideReq prototype) { return newBuilder().mergeFrom(prototype); }
    public NewcomerGuideReqBuilder newBuilderForType() { return newBuilder(); }
    public NewcomerGuideReqBuilder toBuilder() { return newBuilder(this); }
    public static NewcomerGuideReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static NewcomerGuideReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public boolean getIsFinished() { return g(1, false); }
    public boolean hasIsFinished() { return h(1); }
    public int getStage() { return g(2, 0); }
    public boolean hasStage() { return h(2); }
}
