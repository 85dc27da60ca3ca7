/*
 * Reply message with a command header in slot 0, a ResultCode in slot 1, a boolean finished flag
 * in slot 2 and an int stage in slot 3. Apart from the shared default, instances come from the
 * nested Builder, either through buildPartial or through parseFrom. parseFrom passes bytes or a
 * stream to a new builder's mergeFrom and finishes with buildParsed. The message has readers only,
 * plus the getErrorCode alias. toBuilder and newBuilder(prototype) give a builder seeded by
 * mergeFrom with an existing reply, so it can be changed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message NewcomerGuideResp: a compact message (see CompactMessage) over the descriptor of NewcomerGuideInfo in ProtoPlayer. */
public final class NewcomerGuideResp extends CompactMessage {
    /**
     * Made once by the private constructor at class load; getDefaultInstance and
     * getDefaultInstanceForType both return it.
     */
    private static final NewcomerGuideResp DEFAULT_INSTANCE = new NewcomerGuideResp();

    private NewcomerGuideResp() {
    }

    NewcomerGuideResp(NewcomerGuideResp.Builder builder) {
        super(builder);
    }

    public static NewcomerGuideResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public NewcomerGuideResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * The nested Builder returns the same table and uses the same slot numbers, so any change here
     * must be mirrored there.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.newcomerGuideRespFieldAccessorTable; }
    public static NewcomerGuideResp.Builder newBuilder() { return new NewcomerGuideResp.Builder(); }
    public static NewcomerGuideResp.Builder newBuilder(NewcomerGuideResp prototype) { return newBuilder().mergeFrom(prototype); }
    public NewcomerGuideResp.Builder newBuilderForType() { return newBuilder(); }
    public NewcomerGuideResp.Builder toBuilder() { return newBuilder(this); }
    public static NewcomerGuideResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static NewcomerGuideResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    /**
     * The flag and stage live in slots 2 and 3 here, one higher than in NewcomerGuideReq, because
     * slot 1 holds the result code.
     */
    public boolean getIsFinished() { return g(2, false); }
    public boolean hasIsFinished() { return h(2); }
    public int getStage() { return g(3, 0); }
    public boolean hasStage() { return h(3); }
    public ResultCode getErrorCode() { return getErrCode(); }

    /**
     * Offers only canonical setters, with none of the other names that NewcomerGuideReqBuilder
     * provides.
     */
    public static final class Builder extends CompactBuilder<NewcomerGuideResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.newcomerGuideRespFieldAccessorTable; }
        public NewcomerGuideResp getDefaultInstanceForType() { return NewcomerGuideResp.getDefaultInstance(); }
        public NewcomerGuideResp buildPartial() { return new NewcomerGuideResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Builds the MessageBuilder first, so a null argument throws NullPointerException.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public boolean getIsFinished() { return g(2, false); }
        public boolean hasIsFinished() { return h(2); }
        public Builder setIsFinished(boolean value) { return s(2, value); }
        public Builder clearIsFinished() { return c(2); }
        public int getStage() { return g(3, 0); }
        public boolean hasStage() { return h(3); }
        public Builder setStage(int value) { return s(3, value); }
        public Builder clearStage() { return c(3); }
    }
}
