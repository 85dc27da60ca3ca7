/*
 * Declares the read-only view type that StringValueMessage implements, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface StringValueMessageOrBuilder extends MessageOrBuilder{}
