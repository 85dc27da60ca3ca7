/*
 * Read-only view shared by PlayerProfile messages and builders; declares nothing beyond
 * MessageOrBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface PlayerProfileOrBuilder extends MessageOrBuilder {
}
