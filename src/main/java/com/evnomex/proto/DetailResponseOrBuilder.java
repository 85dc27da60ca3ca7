/*
 * Marker interface extending MessageOrBuilder with no methods; WhereReq implements it.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface DetailResponseOrBuilder extends
         MessageOrBuilder {
  }
