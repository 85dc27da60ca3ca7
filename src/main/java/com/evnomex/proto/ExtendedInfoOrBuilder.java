/*
 * Marker interface extending MessageOrBuilder; GoodsListResp implements it, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface ExtendedInfoOrBuilder extends
         MessageOrBuilder {
  }
