/*
 * Read-side interface implemented by ListResultMessage; it declares no members of its own.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface ListResultMessageOrBuilder extends MessageOrBuilder
{
}
