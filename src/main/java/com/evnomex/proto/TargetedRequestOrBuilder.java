/*
 * Marker interface extending MessageOrBuilder; TypeReqB implements it, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface TargetedRequestOrBuilder extends
         MessageOrBuilder {
  }
