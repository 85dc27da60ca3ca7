/*
 * Read-side interface implemented by TextNumberMessage; it declares no members of its own.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface TextNumberMessageOrBuilder extends MessageOrBuilder
{
}
