/*
 * Marker type shared by the header message and its builder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface HeaderMessageOrBuilder extends MessageOrBuilder
{
}
