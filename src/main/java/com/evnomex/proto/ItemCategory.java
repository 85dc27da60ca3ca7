/*
 * Enumerates five item categories numbered 0 to 4 for protobuf, maps numbers to constants and
 * back, and links each constant to its value descriptor. The descriptor methods all rely on
 * getDescriptor, which takes the enum at a fixed position among ProtoBasis's enum types.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ItemCategory
    implements ProtocolMessageEnum {
    TM_OTHER(0, 0),
    TM_RES(1, 1),
    TM_TRESURE(2, 2),
    TM_EQUIPMENT(3, 3),
    TM_TRESURE_CHEST(4, 4),;
    
    public final int getNumber() { return value; }
    
    /**
     * Any number outside 0..4 yields null, e.g. forNumber(-1) returns null.
     */
    public static ItemCategory forNumber(int value) {
      switch (value) {
        case 0: return TM_OTHER;
        case 1: return TM_RES;
        case 2: return TM_TRESURE;
        case 3: return TM_EQUIPMENT;
        case 4: return TM_TRESURE_CHEST;
        default: return null;
      }
    }
    
    private static Internal.EnumLiteMap<ItemCategory>
        numberMap = new ItemCategoryMap();
    
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // index equals the declaration position, so TM_EQUIPMENT with index 3 picks the fourth
      // descriptor value.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoBasis.getDescriptor().getEnumTypes().get(32);
    }
    
    private static final ItemCategory[] values = {
      TM_OTHER, TM_RES, TM_TRESURE, TM_EQUIPMENT, TM_TRESURE_CHEST, 
    };
    
    private final int index;
    private final int value;
    
    /**
     * Both arguments are equal for every constant here, so index and wire number coincide.
     */
    private ItemCategory(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ItemCategory valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      return values()[value.getIndex()];
    }

    public static ItemCategory valueOf(int value) {
      return forNumber(value);
    }
  }
