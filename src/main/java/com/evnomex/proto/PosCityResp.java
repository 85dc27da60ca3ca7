/*
 * Carries a position-to-city response in four slots: a command header in slot 0, a result code in
 * slot 1, a BuildItem position in slot 2 and a long city id in slot 3. A message is parsed by
 * running a fresh Builder through mergeFrom and then buildParsed. It can also be built by
 * Builder.buildPartial, which hands the builder to the package-private constructor. The message
 * and its Builder both name ProtoPlayer.posCityRespFieldAccessorTable and use the same slot
 * numbers, so getPos and setPos address the same slot 2.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message PosCityResp: a compact message (see CompactMessage) over the descriptor of IamHere in ProtoPlayer. */
public final class PosCityResp extends CompactMessage {
    /**
     * Static and final, so getDefaultInstance and getDefaultInstanceForType return this one object
     * on every call.
     */
    private static final PosCityResp DEFAULT_INSTANCE = new PosCityResp();

    private PosCityResp() {
    }

    PosCityResp(PosCityResp.Builder builder) {
        super(builder);
    }

    public static PosCityResp getDefaultInstance() { return DEFAULT_INSTANCE; }
    public PosCityResp getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.posCityRespFieldAccessorTable; }
    public static PosCityResp.Builder newBuilder() { return new PosCityResp.Builder(); }
    /**
     * Starts from a fresh empty builder and merges the prototype into it; toBuilder reuses this
     * path with the message itself.
     */
    public static PosCityResp.Builder newBuilder(PosCityResp prototype) { return newBuilder().mergeFrom(prototype); }
    public PosCityResp.Builder newBuilderForType() { return newBuilder(); }
    public PosCityResp.Builder toBuilder() { return newBuilder(this); }
    public static PosCityResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static PosCityResp parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * ResultCode.OK is passed as the second argument for slot 1, the same value the Builder's
     * getErrCode passes.
     */
    public ResultCode getErrCode() { return g(1, ResultCode.OK); }
    public boolean hasErrCode() { return h(1); }
    public BuildItem getPos() { return g(2, BuildItem.getDefaultInstance()); }
    public boolean hasPos() { return h(2); }
    public long getCityId() { return g(3, 0L); }
    public boolean hasCityId() { return h(3); }
    /**
     * getBuildItem and getPosition both go through getPos, so all three read slot 2 and add no
     * storage of their own.
     */
    public BuildItem getBuildItem() { return getPos(); }
    public BuildItem getPosition() { return getPos(); }
    public ResultCode getErrorCode() { return getErrCode(); }

    public static final class Builder extends CompactBuilder<PosCityResp, Builder> {
        protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.posCityRespFieldAccessorTable; }
        public PosCityResp getDefaultInstanceForType() { return PosCityResp.getDefaultInstance(); }
        public PosCityResp buildPartial() { return new PosCityResp(this); }

        public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
        public boolean hasCmd() { return h(0); }
        public Builder setCmd(MessageBuilderFactory value) { return s(0, value); }
        public Builder clearCmd() { return c(0); }
        /**
         * Calls build on the given builder first and stores the built message in slot 0; a null
         * argument throws NullPointerException before anything reaches s.
         */
        public Builder setCmd(MessageBuilder value) { return s(0, value.build()); }
        public ResultCode getErrCode() { return g(1, ResultCode.OK); }
        public boolean hasErrCode() { return h(1); }
        public Builder setErrCode(ResultCode value) { return s(1, value); }
        public Builder clearErrCode() { return c(1); }
        public BuildItem getPos() { return g(2, BuildItem.getDefaultInstance()); }
        public boolean hasPos() { return h(2); }
        public Builder setPos(BuildItem value) { return s(2, value); }
        public Builder clearPos() { return c(2); }
        public long getCityId() { return g(3, 0L); }
        public boolean hasCityId() { return h(3); }
        public Builder setCityId(long value) { return s(3, value); }
        public Builder clearCityId() { return c(3); }
    }
}
