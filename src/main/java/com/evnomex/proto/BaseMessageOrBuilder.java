/*
 * Empty interface that only extends protobuf's MessageOrBuilder, adding no methods.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface BaseMessageOrBuilder extends MessageOrBuilder
{
}
