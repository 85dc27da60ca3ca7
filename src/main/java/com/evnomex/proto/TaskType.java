/*
 * Maps seven task categories to protobuf numbers 0 through 6 and back. forNumber is the single
 * decoding routine, used by valueOf(int) and TaskTypeMap, and it returns null for unmatched
 * numbers. getNumber is its inverse for encoding. Reflection support resolves each constant's
 * value descriptor by its declaration index within the enum descriptor obtained from ProtoBasis.
 */
package com.evnomex.proto;

/**
 * 任务类型
 */
public enum TaskType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>JT_ANY = 0;</code>
   */
  JT_ANY(0, 0),
  /**
   * <code>JT_MAINLINE = 1;</code>
   */
  JT_MAINLINE(1, 1),
  /**
   * <code>JT_DAILY = 2;</code>
   */
  JT_DAILY(2, 2),
  /**
   * <code>JT_HIDDEN = 3;</code>
   */
  JT_HIDDEN(3, 3),
  /**
   * <code>JT_ONLINE_TIME = 4;</code>
   */
  JT_ONLINE_TIME(4, 4),
  /**
   * <code>JT_AL_MAINLINE = 5;</code>
   */
  JT_AL_MAINLINE(5, 5),
  /**
   * <code>JT_AL_DAILY = 6;</code>
   */
  JT_AL_DAILY(6, 6),
  /**
   * Index and number both follow declaration order, so JT_AL_DAILY is 6 for each.
   */
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public static TaskType forNumber(int value) {
    switch (value) {
      case 0: return JT_ANY;
      case 1: return JT_MAINLINE;
      case 2: return JT_DAILY;
      case 3: return JT_HIDDEN;
      case 4: return JT_ONLINE_TIME;
      case 5: return JT_AL_MAINLINE;
      case 6: return JT_AL_DAILY;
      // Inputs such as 7 or -1 have no task type and come back as null.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      TaskType> internalValueMap = new TaskTypeMap();

  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // The index picks the constant's own entry, e.g. index 2 gives the descriptor for JT_DAILY.
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ProtoBasis.getDescriptor().getEnumTypes().get(34);
  }

  private static final TaskType[] VALUES = {
    JT_ANY, JT_MAINLINE, JT_DAILY, JT_HIDDEN, JT_ONLINE_TIME, JT_AL_MAINLINE, JT_AL_DAILY, 
  };

  private final int index;
  private final int value;

  private TaskType(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static TaskType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static TaskType valueOf(int value) {
      // Delegates to forNumber, so it also returns null for unknown numbers.
      return forNumber(value);
    }
  }
