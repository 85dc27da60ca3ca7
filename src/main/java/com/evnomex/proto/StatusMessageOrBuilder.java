/*
 * Marker type shared by the status message and its builder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface StatusMessageOrBuilder extends MessageOrBuilder
{
}
