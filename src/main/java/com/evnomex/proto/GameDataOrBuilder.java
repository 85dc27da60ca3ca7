/*
 * Declares no members of its own; it only extends MessageOrBuilder.
 */
package com.evnomex.proto;

public interface GameDataOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

}
