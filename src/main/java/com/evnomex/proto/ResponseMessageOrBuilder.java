/*
 * Marker type shared by the response message and its builder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface ResponseMessageOrBuilder extends MessageOrBuilder
{
}
