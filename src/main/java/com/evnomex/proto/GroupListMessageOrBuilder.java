/*
 * Declares the read-only view type that GroupListMessage implements, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface GroupListMessageOrBuilder extends MessageOrBuilder{}
