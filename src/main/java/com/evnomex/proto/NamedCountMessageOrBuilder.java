/*
 * Read-side interface implemented by NamedCountMessage; it has no members of its own.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface NamedCountMessageOrBuilder extends MessageOrBuilder
{
}
