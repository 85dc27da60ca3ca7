/*
 * Marker type for the reply message and its builder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface ReplyOrBuilder extends MessageOrBuilder
{
}
