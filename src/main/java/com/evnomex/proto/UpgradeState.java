/*
 * Enumerates three upgrade states for protobuf, US_NULL as 0, US_UPGRADING as 1 and US_COMPLETE as
 * 2, and translates between these numbers and the constants. The descriptor accessors find this
 * enum by position in ProtoBasis's file descriptor and choose each value by the constant's index.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum UpgradeState
    implements ProtocolMessageEnum {
    US_NULL(0, 0),
    US_UPGRADING(1, 1),
    US_COMPLETE(2, 2),;
    
    public final int getNumber() { return value; }
    
    /**
     * Returns null for anything but 0, 1 or 2, e.g. forNumber(3).
     */
    public static UpgradeState forNumber(int value) {
      switch (value) {
        case 0: return US_NULL;
        case 1: return US_UPGRADING;
        case 2: return US_COMPLETE;
        default: return null;
      }
    }
    
    private static Internal.EnumLiteMap<UpgradeState>
        numberMap = new UpgradeStateMap();
    
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // US_COMPLETE with index 2 picks the third descriptor value.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoBasis.getDescriptor().getEnumTypes().get(25);
    }
    
    private static final UpgradeState[] values = {
      US_NULL, US_UPGRADING, US_COMPLETE, 
    };
    
    private final int index;
    private final int value;
    
    /**
     * The same number is passed as index and wire value for each constant.
     */
    private UpgradeState(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static UpgradeState valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static UpgradeState valueOf(int value) {
      return forNumber(value);
    }
  }
