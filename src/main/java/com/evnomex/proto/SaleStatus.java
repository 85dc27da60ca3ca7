/*
 * Gives the four sale states a two-way mapping between protobuf numbers and Java constants, plus
 * links to their reflective descriptors. Each constant keeps an index and a number. forNumber and
 * the valueOf overloads decode, and getNumber encodes. getValueDescriptor indexes into the enum
 * descriptor taken from ProtoBasis at position 26.
 */
package com.evnomex.proto;

/**
 * 出售状态
 */
public enum SaleStatus
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>IN_SALE = 0;</code>
   */
  IN_SALE(0, 0),
  /**
   * <code>SELLOUT = 1;</code>
   */
  SELLOUT(1, 1),
  /**
   * <code>OFF_SHELVES = 2;</code>
   */
  OFF_SHELVES(2, 2),
  /**
   * <code>ON_CONSIGN = 3;</code>
   */
  ON_CONSIGN(3, 3),
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public static SaleStatus forNumber(int value) {
    switch (value) {
      case 0: return IN_SALE;
      case 1: return SELLOUT;
      case 2: return OFF_SHELVES;
      case 3: return ON_CONSIGN;
      // Out-of-range input, e.g. 4, gives null, and callers decide how to treat an unknown state.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<
      SaleStatus> internalValueMap = new SaleStatusMap();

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
    return ProtoBasis.getDescriptor().getEnumTypes().get(26);
  }

  private static final SaleStatus[] VALUES = {
    IN_SALE, SELLOUT, OFF_SHELVES, ON_CONSIGN, 
  };

  private final int index;
  private final int value;

  private SaleStatus(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static SaleStatus valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // The descriptor's index selects from values(), so the descriptor for ON_CONSIGN, at index
      // 3, returns ON_CONSIGN.
      return values()[value.getIndex()];
    }

    public static SaleStatus valueOf(int value) {
      return forNumber(value);
    }
  }
