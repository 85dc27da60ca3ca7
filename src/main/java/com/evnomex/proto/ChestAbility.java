/*
 * Enumerates five chest abilities with protobuf wire numbers 0 to 4 and tie each constant to its
 * value descriptor in ProtoBasis's file descriptor. forNumber and getNumber convert between
 * numbers and constants. getValueDescriptor and getDescriptorForType both go through
 * getDescriptor, which finds this enum by its position among that file's enum types.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ChestAbility
    implements ProtocolMessageEnum {
    OPEN_TREASURE_CHEST(0, 0),
    LURK_MARCH(1, 1),
    REJUVENATION(2, 2),
    SKELETON_KEY(3, 3),
    PERSUASION(4, 4),;
    
    public final int getNumber() { return value; }
    
    /**
     * Numbers outside 0..4 return null instead of throwing, e.g. forNumber(7) gives null.
     */
    public static ChestAbility forNumber(int value) {
      switch (value) {
        case 0: return OPEN_TREASURE_CHEST;
        case 1: return LURK_MARCH;
        case 2: return REJUVENATION;
        case 3: return SKELETON_KEY;
        case 4: return PERSUASION;
        default: return null;
      }
    }
    
    private static Internal.EnumLiteMap<ChestAbility>
        numberMap = new ChestAbilityMap();
    
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Uses the declaration index, so SKELETON_KEY with index 3 maps to the fourth descriptor
      // value.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoBasis.getDescriptor().getEnumTypes().get(8);
    }
    
    private static final ChestAbility[] values = {
      OPEN_TREASURE_CHEST, LURK_MARCH, REJUVENATION, SKELETON_KEY, PERSUASION, 
    };
    
    private final int index;
    private final int value;
    
    private ChestAbility(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static ChestAbility valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // values() is the built-in enum method and returns a new array on each call; a descriptor
      // index above 4 throws ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static ChestAbility valueOf(int value) {
      return forNumber(value);
    }
  }
