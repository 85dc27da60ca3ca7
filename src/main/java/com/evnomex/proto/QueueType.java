/*
 * Represents the four queue kinds as a protobuf enum with numbers 0 to 3. getNumber supplies the
 * number when encoding. forNumber, shared by valueOf(int) and QueueTypeMap, turns a number back
 * into a constant or null. Descriptor lookups go through getDescriptor, which selects this enum
 * from ProtoBasis by its position in the file.
 */
package com.evnomex.proto;

/**
 * 队列类型
 */
public enum QueueType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>Q_BUILD = 0;</code>
   */
  Q_BUILD(0, 0),
  /**
   * <code>Q_UPGRADE = 1;</code>
   */
  Q_UPGRADE(1, 1),
  /**
   * <code>Q_TRAINING = 2;</code>
   */
  Q_TRAINING(2, 2),
  /**
   * <code>Q_MILITARY = 3;</code>
   */
  Q_MILITARY(3, 3),
  /**
   * The first constructor argument is the declaration index and the second is the wire number;
   * both must stay aligned with the .proto definition.
   */
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public static QueueType forNumber(int value) {
    switch (value) {
      case 0: return Q_BUILD;
      case 1: return Q_UPGRADE;
      case 2: return Q_TRAINING;
      case 3: return Q_MILITARY;
      // Q_MILITARY is the highest match at 3; 4 or any negative number returns null.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      QueueType> internalValueMap = new QueueTypeMap();

  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ProtoBasis.getDescriptor().getEnumTypes().get(14);
  }

  private static final QueueType[] VALUES = {
    Q_BUILD, Q_UPGRADE, Q_TRAINING, Q_MILITARY, 
  };

  private final int index;
  private final int value;

  private QueueType(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static QueueType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static QueueType valueOf(int value) {
      return forNumber(value);
    }
  }
