/*
 * Represents a reply to a move request, with a command header, a ResultCode and a destination
 * BuildItem in slots 0, 1 and 2. Apart from the shared default, instances come from the nested
 * Builder, either through buildPartial or through parseFrom. parseFrom passes bytes or a stream to
 * a fresh builder's mergeFrom and then calls buildParsed. The message has readers only; toBuilder
 * and newBuilder(prototype) start a new builder and call mergeFrom with an existing reply so it
 * can be edited. The message and its Builder return the same ProtoPlayer accessor table and use
 * the same slot numbers, so a change to one must be mirrored in the other.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message MoveResp: a compact message (see CompactMessage) over the descriptor of CapitalMoveAnswer in ProtoPlayer. */
public final class MoveResp extends CompactMessage {
    /**
     * Created once, when the class loads, through the private no-argument constructor;
     * getDefaultInstance and getDefaultInstanceForType both return this same object.
     */
    private static final MoveResp DEFAULT_INSTANCE = new MoveResp();

    private MoveResp() {
    }

    MoveResp(MoveResp.Builder builder) {
        super(builder);
    }

    public static MoveResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public MoveResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.moveRespFieldAccessorTable; }
    public static MoveResp.Builder newBuilder() { return new MoveResp.Builder(); }
    public static MoveResp.Builder newBuilder(MoveResp prototype) { return newBuilder().mergeFrom(prototype); }
    public MoveResp.Builder newBuilderForType() { return newBuilder(); }
    public MoveResp.Builder toBuilder() { return newBuilder(this); }
    /**
     * The byte-array form declares InvalidProtocolBufferException, while the stream form below
     * declares the broader IOException, so callers of the stream variant must also handle read
     * failures.
     */
    public static MoveResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static MoveResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public BuildItem getDestPos() { return g(2, BuildItem.getDefaultInstance()); }
    public boolean hasDestPos() { return h(2); }
    /**
     * getPosition and getErrorCode are other names that read the same slots as getDestPos and
     * getErrCode.
     */
    public BuildItem getPosition() { return getDestPos(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<MoveResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.moveRespFieldAccessorTable; }
        public MoveResp getDefaultInstanceForType() { return MoveResp.getDefaultInstance(); }
        public MoveResp buildPartial() { return new MoveResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public BuildItem getDestPos() { return g(2, BuildItem.getDefaultInstance()); }
        public boolean hasDestPos() { return h(2); }
        public Builder setDestPos(BuildItem value) { return s(2, value); }
        public Builder clearDestPos() { return c(2); }
    }
}
