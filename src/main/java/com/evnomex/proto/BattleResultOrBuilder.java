/*
 * Interface for BattleResult that adds nothing to MessageOrBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface BattleResultOrBuilder extends
    MessageOrBuilder {
}
