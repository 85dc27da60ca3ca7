/*
 * Read-side interface implemented by LongValueMessage; it adds no methods to MessageOrBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface LongValueMessageOrBuilder extends MessageOrBuilder
{
}
