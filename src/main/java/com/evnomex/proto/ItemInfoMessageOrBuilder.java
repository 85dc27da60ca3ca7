/*
 * Declares the read-only view type that ItemInfoMessage implements, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface ItemInfoMessageOrBuilder extends MessageOrBuilder {
}
