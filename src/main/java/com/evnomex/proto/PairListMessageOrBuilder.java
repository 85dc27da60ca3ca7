/*
 * Read-side interface implemented by PairListMessage; it extends MessageOrBuilder without
 * additions.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface PairListMessageOrBuilder extends MessageOrBuilder
{
}
