/*
 * Read-side interface implemented by IntValueMessage; it adds nothing to MessageOrBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface IntValueMessageOrBuilder extends MessageOrBuilder
{
}
