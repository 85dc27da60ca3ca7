/*
 * Read-side interface for ActionResult3; declares nothing beyond MessageOrBuilder.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface ActionResultOrBuilder extends MessageOrBuilder {

}
