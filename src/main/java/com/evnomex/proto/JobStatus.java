/*
 * Carries the four job states between Java code and protobuf numbers 0 to 3. forNumber does the
 * decoding for both valueOf(int) and JobStatusMap, and gives null outside that range.
 * getValueDescriptor and getDescriptorForType resolve through getDescriptor to the enum descriptor
 * held by ProtoBasis.
 */
package com.evnomex.proto;

/**
 * 任务状态
 */
public enum JobStatus
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>JS_UNKNOWN = 0;</code>
   */
  JS_UNKNOWN(0, 0),
  /**
   * <code>JS_ENABLED = 1;</code>
   */
  JS_ENABLED(1, 1),
  /**
   * <code>JS_ACHIEVED = 2;</code>
   */
  JS_ACHIEVED(2, 2),
  /**
   * <code>JS_FINISHED = 3;</code>
   */
  JS_FINISHED(3, 3),
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public static JobStatus forNumber(int value) {
    switch (value) {
      case 0: return JS_UNKNOWN;
      case 1: return JS_ENABLED;
      case 2: return JS_ACHIEVED;
      case 3: return JS_FINISHED;
      // A number with no state, such as 4, comes back as null instead of JS_UNKNOWN, so callers
      // must not assume a non-null result.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      JobStatus> internalValueMap = new JobStatusMap();

  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // index is the constant's declaration position, so JS_FINISHED reads entry 3 of the
    // descriptor's value list.
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ProtoBasis.getDescriptor().getEnumTypes().get(35);
  }

  private static final JobStatus[] VALUES = {
    JS_UNKNOWN, JS_ENABLED, JS_ACHIEVED, JS_FINISHED, 
  };

  private final int index;
  private final int value;

  private JobStatus(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static JobStatus valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static JobStatus valueOf(int value) {
      return forNumber(value);
    }
  }
