/*
 * Message with two fields, a command header in slot 0 and a TaskType in slot 1, read through the
 * slot-indexed helpers it inherits from CompactMessage. Instances come from three paths: the
 * shared default instance, a JobQueryBuilder handed to the package-private constructor, or
 * parseFrom. parseFrom creates a fresh builder, merges the bytes or stream into it and finishes
 * with buildParsed. toBuilder and newBuilder(prototype) go the other way by merging an existing
 * message into a new builder.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message JobQueryFactory: a compact message (see CompactMessage) over the descriptor of GetEnabledJobs in ProtoPlayer. */
public final class JobQueryFactory extends CompactMessage {
    /**
     * getDefaultInstance and getDefaultInstanceForType both return this single object.
     */
    private static final JobQueryFactory DEFAULT_INSTANCE = new JobQueryFactory();

    private JobQueryFactory() {
    }

    JobQueryFactory(JobQueryBuilder builder) {
        super(builder);
    }

    public static JobQueryFactory getDefaultInstance() { return DEFAULT_INSTANCE; }
    public JobQueryFactory getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.jobQueryFactoryFieldAccessorTable; }
    public static JobQueryBuilder newBuilder() { return new JobQueryBuilder(); }
    public static JobQueryBuilder newBuilder(JobQueryFactory prototype) { return newBuilder().mergeFrom(prototype); }
    public JobQueryBuilder newBuilderForType() { return newBuilder(); }
    public JobQueryBuilder toBuilder() { return newBuilder(this); }
    public static JobQueryFactory parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static JobQueryFactory parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public MessageBuilderFactory getCmd() { return g(0, MessageBuilderFactory.getDefaultInstance()); }
    public boolean hasCmd() { return h(0); }
    /**
     * JT_ANY is the fallback passed with slot 1, and hasType asks about that same slot.
     */
    public TaskType getType() { return g(1, TaskType.JT_ANY); }
    public boolean hasType() { return h(1); }
}
