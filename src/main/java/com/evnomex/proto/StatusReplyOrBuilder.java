/*
 * Declares the read-only view type that StatusReply implements, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface StatusReplyOrBuilder extends MessageOrBuilder {
}
