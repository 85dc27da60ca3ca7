/*
 * Defines four constants with wire numbers 0 to 3 and links each to its entry in the enum
 * descriptor that ProtoBasis holds. Numbers decode through forNumber, shared by valueOf(int) and
 * AllianceRoleMap, and descriptors come from fixed positions in ProtoBasis's lists.
 */
package com.evnomex.proto;

public enum AllianceRole implements com.google.protobuf.ProtocolMessageEnum {
  AA_INDEPENDENT(0, 0),
  AA_MEMBER(1, 1),
  AA_ASSISTANT(2, 2),
  AA_CHIEFTAIN(3, 3),
;

  public final int getNumber() { return value; }

  public static AllianceRole forNumber(int value) {
    switch (value) {
      case 0: return AA_INDEPENDENT;
      case 1: return AA_MEMBER;
      case 2: return AA_ASSISTANT;
      case 3: return AA_CHIEFTAIN;
      // Unknown numbers return null.
      default: return null;
    }
  }

  private static com.google.protobuf.Internal.EnumLiteMap<AllianceRole>
      internalValueMap = new AllianceRoleMap();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Uses the declaration index, not the wire number, so AA_CHIEFTAIN with index 3 reads the
    // fourth value in the descriptor.
    return getDescriptor().getValues().get(index);
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return com.evnomex.proto.ProtoBasis.getDescriptor().getEnumTypes().get(37);
  }

  private static final AllianceRole[] values = {
    AA_INDEPENDENT, AA_MEMBER, AA_ASSISTANT, AA_CHIEFTAIN, 
  };

  private final int index;
  private final int value;

  private AllianceRole(int index, int value) {
    this.index = index;
    this.value = value;
  }

    /** Used by protobuf's reflective accessors: the constant of a descriptor value. */
    public static AllianceRole valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor value) {
      // Only the descriptor's index is read; an index above 3 throws
      // ArrayIndexOutOfBoundsException.
      return values()[value.getIndex()];
    }

    public static AllianceRole valueOf(int value) {
      return forNumber(value);
    }
  }
