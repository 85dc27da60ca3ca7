/*
 * Declares the read-only view type that IntListMessage implements, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface IntListMessageOrBuilder extends MessageOrBuilder{}
