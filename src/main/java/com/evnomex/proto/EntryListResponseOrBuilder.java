/*
 * Marker interface extending MessageOrBuilder; AlertListResp implements it, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface EntryListResponseOrBuilder extends
         MessageOrBuilder {
  }
