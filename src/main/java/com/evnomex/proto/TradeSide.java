/*
 * Enumerates the two trade sides for protobuf, TS_BUYER as 0 and TS_SELLER as 1, and converts
 * between these numbers and the constants. Descriptor access goes through getDescriptor, which
 * takes this enum by position from ProtoBasis's file descriptor.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum TradeSide
    implements ProtocolMessageEnum {
    TS_BUYER(0, 0),
    TS_SELLER(1, 1),;
    
    public final int getNumber() { return value; }
    
    /**
     * Only 0 and 1 map to constants; forNumber(2) returns null.
     */
    public static TradeSide forNumber(int value) {
      switch (value) {
        case 0: return TS_BUYER;
        case 1: return TS_SELLER;
        default: return null;
      }
    }
    
    private static Internal.EnumLiteMap<TradeSide>
        numberMap = new TradeSideMap();
    
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // TS_SELLER with index 1 resolves to the second descriptor value.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoBasis.getDescriptor().getEnumTypes().get(44);
    }
    
    private static final TradeSide[] values = {
      TS_BUYER, TS_SELLER, 
    };
    
    private final int index;
    private final int value;
    
    private TradeSide(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static TradeSide valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // A descriptor index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static TradeSide valueOf(int value) {
      return forNumber(value);
    }
  }
