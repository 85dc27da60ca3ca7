/*
 * Marker interface extending MessageOrBuilder; SchemeListResp implements it, adding nothing.
 */
package com.evnomex.proto;

import com.google.protobuf.MessageOrBuilder;

public interface RecordListResponseOrBuilder extends
         MessageOrBuilder {
  }
