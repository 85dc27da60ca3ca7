/*
 * Models the two currency kinds as a protobuf enum, translating wire numbers to constants and
 * constants to their descriptors in ProtoBasis. getNumber and forNumber are inverse for 0 and 1.
 * getValueDescriptor and getDescriptorForType both depend on getDescriptor locating this enum by
 * its position in the file.
 */
package com.evnomex.proto;

/**
 * 货币类型
 */
public enum CurrencyType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>PC_COPPER = 0;</code>
   */
  PC_COPPER(0, 0),
  /**
   * <code>PC_RMB = 1;</code>
   */
  PC_RMB(1, 1),
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public static CurrencyType forNumber(int value) {
    switch (value) {
      case 0: return PC_COPPER;
      case 1: return PC_RMB;
      // An unrecognised currency number yields null, so a caller that switches on the result needs
      // a null check first or it throws NullPointerException.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      CurrencyType> internalValueMap = new CurrencyTypeMap();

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
    return ProtoBasis.getDescriptor().getEnumTypes().get(33);
  }

  private static final CurrencyType[] VALUES = {
    PC_COPPER, PC_RMB, 
  };

  private final int index;
  private final int value;

  private CurrencyType(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static CurrencyType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // Looks up by declaration index, not by wire number; for PC_RMB both are 1.
      return values()[value.getIndex()];
    }

    public static CurrencyType valueOf(int value) {
      return forNumber(value);
    }
  }
