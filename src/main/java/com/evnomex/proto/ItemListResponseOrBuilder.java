/*
 * Marker interface extending MessageOrBuilder; BagPacket implements it, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface ItemListResponseOrBuilder extends
         MessageOrBuilder {
  }
