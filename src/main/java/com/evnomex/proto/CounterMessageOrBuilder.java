/*
 * Declares the read-only view type that CounterMessage implements, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface CounterMessageOrBuilder extends
		MessageOrBuilder {
}
