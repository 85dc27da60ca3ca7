/*
 * Builder for Deployment that reads, sets and clears slot 0 and wraps itself in a Deployment
 * through buildPartial. It uses the same accessor table as Deployment.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/** Builder of Deployment (see CompactBuilder). */
public final class DeploymentBuilder extends CompactBuilder<Deployment, DeploymentBuilder> {
    protected FieldAccessorTable internalGetFieldAccessorTable() { return BattleStateProto.internal_static_pb_Deployment_fieldAccessorTable; }
    public Deployment getDefaultInstanceForType() { return Deployment.getDefaultInstance(); }
    public Deployment buildPartial() { return new Deployment(this); }

    public String getNewGuy() { return g(0, ""); }
    public boolean hasNewGuy() { return h(0); }
    public DeploymentBuilder setNewGuy(String value) { return s(0, value); }
    public DeploymentBuilder clearNewGuy() { return c(0); }
}
