/*
 * Declares the read-only view type that ItemListMessage implements, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface ItemListMessageOrBuilder extends MessageOrBuilder {
}
