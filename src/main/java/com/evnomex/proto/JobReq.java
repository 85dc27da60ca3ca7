/*
 * Request message holding a command header (slot 0), an int job id (slot 1) and a long
 * current-city id (slot 2). JobReqBuilder's buildPartial passes itself to the package-private
 * constructor. parseFrom reaches the same path through a new builder, a merge and buildParsed. The
 * slot numbers match those in JobReqBuilder, which is how a field set on the builder reads back
 * here.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message JobReq: a compact message (see CompactMessage) over the descriptor of FinishJob in ProtoPlayer. */
public final class JobReq extends CompactMessage {
    private static final JobReq DEFAULT_INSTANCE = new JobReq();

    private JobReq() {
    }

    JobReq(JobReqBuilder builder) {
        super(builder);
    }

    public static JobReq getDefaultInstance() { return DEFAULT_INSTANCE; }
    public JobReq getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobReqFieldAccessorTable; }
    public static JobReqBuilder newBuilder() { return new JobReqBuilder(); }
    public static JobReqBuilder newBuilder(JobReq prototype) { return newBuilder().mergeFrom(prototype); }
    public JobReqBuilder newBuilderForType() { return newBuilder(); }
    public JobReqBuilder toBuilder() { return newBuilder(this); }
    public static JobReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    /**
     * This overload declares IOException because reading the stream can fail as well as decoding,
     * while the byte-array overload narrows this to InvalidProtocolBufferException.
     */
    public static JobReq parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    public int getJobId() { return g(1, 0); }
    public boolean hasJobId() { return h(1); }
    public long getCurCityId() { return g(2, 0L); }
    public boolean hasCurCityId() { return h(2); }
}
