/*
 * Enumerates five upgrade targets numbered 0 to 4 for protobuf, with UT_UNKNOWN at 0, and converts
 * between these numbers and the constants. A constant's value descriptor is found by taking this
 * enum from ProtoBasis's file descriptor by position, then indexing its values with the constant's
 * declaration index.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum UpgradeTarget
    implements ProtocolMessageEnum {
    UT_UNKNOWN(0, 0),
    BUILDING(1, 1),
    TECH(2, 2),
    TACTICAL_DEPLOY(3, 3),
    SKILL(4, 4),;
    
    public final int getNumber() { return value; }
    
    /**
     * Numbers outside 0..4 give null instead of UT_UNKNOWN, e.g. forNumber(5).
     */
    public static UpgradeTarget forNumber(int value) {
      switch (value) {
        case 0: return UT_UNKNOWN;
        case 1: return BUILDING;
        case 2: return TECH;
        case 3: return TACTICAL_DEPLOY;
        case 4: return SKILL;
        default: return null;
      }
    }
    
    private static Internal.EnumLiteMap<UpgradeTarget>
        numberMap = new UpgradeTargetMap();
    
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // TACTICAL_DEPLOY with index 3 resolves to the fourth descriptor value.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoBasis.getDescriptor().getEnumTypes().get(17);
    }
    
    private static final UpgradeTarget[] values = {
      UT_UNKNOWN, BUILDING, TECH, TACTICAL_DEPLOY, SKILL, 
    };
    
    private final int index;
    private final int value;
    
    private UpgradeTarget(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static UpgradeTarget valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // A descriptor index above 4 throws ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static UpgradeTarget valueOf(int value) {
      return forNumber(value);
    }
  }
