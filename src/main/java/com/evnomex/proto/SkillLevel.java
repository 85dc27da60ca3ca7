/*
 * Enumerates four skill levels numbered 0 to 3 for protobuf, from UNLEARNED up to MASTER, and
 * converts between those numbers and the constants. The descriptor methods reach this enum by
 * position in ProtoBasis's file descriptor and pick each value by declaration index.
 */
package com.evnomex.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum SkillLevel
    implements ProtocolMessageEnum {
    UNLEARNED(0, 0),
    BEGINNER(1, 1),
    SKILLED(2, 2),
    MASTER(3, 3),;
    
    public final int getNumber() { return value; }
    
    /**
     * forNumber(4) or any negative input returns null.
     */
    public static SkillLevel forNumber(int value) {
      switch (value) {
        case 0: return UNLEARNED;
        case 1: return BEGINNER;
        case 2: return SKILLED;
        case 3: return MASTER;
        default: return null;
      }
    }
    
    private static Internal.EnumLiteMap<SkillLevel>
        numberMap = new SkillLevelMap();
    
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // MASTER with index 3 resolves to the fourth descriptor value.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoBasis.getDescriptor().getEnumTypes().get(12);
    }
    
    private static final SkillLevel[] values = {
      UNLEARNED, BEGINNER, SKILLED, MASTER, 
    };
    
    private final int index;
    private final int value;
    
    /**
     * index and value get the same number for all four constants.
     */
    private SkillLevel(int index, int value) {
      this.index = index;
      this.value = value;
    }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static SkillLevel valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // A descriptor index past 3 throws ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static SkillLevel valueOf(int value) {
      return forNumber(value);
    }
  }
