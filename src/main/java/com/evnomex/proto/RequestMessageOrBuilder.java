/*
 * Marker type shared by the request message and its builder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface RequestMessageOrBuilder extends MessageOrBuilder
{
}
