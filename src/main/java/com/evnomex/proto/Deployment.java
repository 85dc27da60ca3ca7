/*
 * Deployment has a single string slot, NewGuy at index 0, read by passing the index and an
 * empty-string fallback to g and h. Construction goes through DeploymentBuilder. newBuilder starts
 * empty, newBuilder(prototype) and toBuilder merge a message in, and parseFrom merges wire input
 * and then calls buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message Deployment: a compact message (see CompactMessage) over the descriptor that BattleStateProto builds in code. */
public final class Deployment extends CompactMessage {
    /**
     * Shared instance made by the private constructor; both default-instance methods return it.
     */
    private static final Deployment DEFAULT_INSTANCE = new Deployment();

    private Deployment() {
    }

    Deployment(DeploymentBuilder builder) {
        super(builder);
    }

    public static Deployment getDefaultInstance() { return DEFAULT_INSTANCE; }
    public Deployment getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Deployment_fieldAccessorTable; }
    public static DeploymentBuilder newBuilder() { return new DeploymentBuilder(); }
    public static DeploymentBuilder newBuilder(Deployment prototype) { return newBuilder().mergeFrom(prototype); }
    public DeploymentBuilder newBuilderForType() { return newBuilder(); }
    public DeploymentBuilder toBuilder() { return newBuilder(this); }
    public static Deployment parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static Deployment parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public String getNewGuy() { return g(0, ""); }
    public boolean hasNewGuy() { return h(0); }
    /**
     * Alias with no slot of its own; it returns getNewGuy's value, and DeploymentBuilder has no
     * setValue.
     */
    public String getValue() { return getNewGuy(); }
}
