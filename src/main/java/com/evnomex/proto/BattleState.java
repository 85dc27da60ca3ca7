/*
 * Builds and encodes a battle state message in protobuf wire format. It has 27 optional fields:
 * scalars, two enums, a name held as either String or bytes, and many nested messages. Each
 * field's presence is one bit of bitField, assigned in declaration order from 0x1 to 0x4000000.
 * The wire field numbers fall instead into the bands 1 to 6, 100 to 105, 200 to 209 and 300 to
 * 304. writeTo and getSerializedSize walk the fields in field-number order rather than bit order,
 * and both must test identical bits. BattleStateBuilder creates instances and parses input through
 * mergeFrom and buildParsed.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

import java.io.IOException;

public final class BattleState extends GeneratedMessage
    implements BattleStateOrBuilder {
  // Use BattleState.newBuilder() to construct.
  BattleState(BattleStateBuilder builder) {
    super(builder);
  }
  /**
   * Used only by the static block to create the default instance without a builder.
   */
  private BattleState(boolean noInit) {}
  
  private static final BattleState defaultInstance;
  public static BattleState getDefaultInstance() {
    return defaultInstance;
  }
  
  public BattleState getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final Descriptor getDescriptor() {
    return BattleStateProto.internal_static_pb_BattleState_descriptor;
  }
  
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return BattleStateProto.internal_static_pb_BattleState_fieldAccessorTable;
  }
  
  // Presence bits of the optional fields.
  int bitField;
  /**
   * Guarded by bit 0x1 and written as int64 field 1, so a negative value costs a full 10-byte
   * varint.
   */
  long timestamp_;
  public boolean hasTimestamp() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  public long getTimestamp() { return timestamp_; }
  
  int level_;
  public boolean hasLevel() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  public int getLevel() { return level_; }
  
  /**
   * Enum values go on the wire as their getNumber value, not their ordinal.
   */
  StarLevel state_;
  public boolean hasState() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  public StarLevel getState() { return state_; }
  
  long duration_;
  public boolean hasDuration() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  public long getDuration() { return duration_; }
  
  /**
   * Holds either a String or a ByteString. getName and getNameBytes each store the form they
   * produce, so repeated calls of the same kind skip the conversion.
   */
  Object name_;
  public boolean hasName() {
    return ((bitField & 0x00000010) == 0x00000010);
  }
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // The decoded String replaces the stored bytes only when they are valid UTF-8. Otherwise the
      // bytes stay and are decoded again on every call.
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        name_ = s;
      }
      return s;
    }
  }
  /**
   * Encodes the String once and keeps the bytes. Both getSerializedSize and writeTo call this, so
   * after sizing, name_ holds a ByteString.
   */
  private ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      name_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  AllianceRole mode_;
  public boolean hasMode() {
    return ((bitField & 0x00000020) == 0x00000020);
  }
  public AllianceRole getMode() { return mode_; }
  
  Equipment equipment_;
  public boolean hasEquipment() {
    return ((bitField & 0x00000040) == 0x00000040);
  }
  public Equipment getEquipment() { return equipment_; }
  
  Formation formation_;
  public boolean hasFormation() {
    return ((bitField & 0x00000080) == 0x00000080);
  }
  public Formation getFormation() { return formation_; }
  
  Skill skill_;
  public boolean hasSkill() {
    return ((bitField & 0x00000100) == 0x00000100);
  }
  public Skill getSkill() { return skill_; }
  
  Buff buff_;
  public boolean hasBuff() {
    return ((bitField & 0x00000200) == 0x00000200);
  }
  public Buff getBuff() { return buff_; }
  
  Cooldown cooldown_;
  public boolean hasCooldown() {
    return ((bitField & 0x00000400) == 0x00000400);
  }
  public Cooldown getCooldown() { return cooldown_; }
  
  Stats stats_;
  public boolean hasStats() {
    return ((bitField & 0x00000800) == 0x00000800);
  }
  public Stats getStats() { return stats_; }
  
  Modifiers modifiers_;
  public boolean hasModifiers() {
    return ((bitField & 0x00001000) == 0x00001000);
  }
  public Modifiers getModifiers() { return modifiers_; }
  
  Loadout loadout_;
  public boolean hasLoadout() {
    return ((bitField & 0x00002000) == 0x00002000);
  }
  public Loadout getLoadout() { return loadout_; }
  
  Terrain terrain_;
  public boolean hasTerrain() {
    return ((bitField & 0x00004000) == 0x00004000);
  }
  public Terrain getTerrain() { return terrain_; }
  
  Weather weather_;
  public boolean hasWeather() {
    return ((bitField & 0x00008000) == 0x00008000);
  }
  public Weather getWeather() { return weather_; }
  
  Objective objective_;
  public boolean hasObjective() {
    return ((bitField & 0x00010000) == 0x00010000);
  }
  public Objective getObjective() { return objective_; }
  
  Timer2 timer_;
  public boolean hasTimer() {
    return ((bitField & 0x00020000) == 0x00020000);
  }
  public Timer2 getTimer() { return timer_; }
  
  Targeting targeting_;
  public boolean hasTargeting() {
    return ((bitField & 0x00040000) == 0x00040000);
  }
  public Targeting getTargeting() { return targeting_; }
  
  Morale morale_;
  public boolean hasMorale() {
    return ((bitField & 0x00080000) == 0x00080000);
  }
  public Morale getMorale() { return morale_; }
  
  Resources resources_;
  public boolean hasResources() {
    return ((bitField & 0x00100000) == 0x00100000);
  }
  public Resources getResources() { return resources_; }
  
  Deployment deployment_;
  public boolean hasDeployment() {
    return ((bitField & 0x00200000) == 0x00200000);
  }
  public Deployment getDeployment() { return deployment_; }
  
  Replay replay_;
  public boolean hasReplay() {
    return ((bitField & 0x00400000) == 0x00400000);
  }
  public Replay getReplay() { return replay_; }
  
  Score score_;
  public boolean hasScore() {
    return ((bitField & 0x00800000) == 0x00800000);
  }
  public Score getScore() { return score_; }
  
  CommanderLuckyEvent reward_;
  public boolean hasReward() {
    return ((bitField & 0x01000000) == 0x01000000);
  }
  public CommanderLuckyEvent getReward() { return reward_; }
  
  Mission mission_;
  public boolean hasMission() {
    return ((bitField & 0x02000000) == 0x02000000);
  }
  public Mission getMission() { return mission_; }
  
  /**
   * achievement_ uses bit 0x4000000, bit 26, the highest presence bit here, which leaves bits 27
   * to 31 of the int free.
   */
  Achievement achievement_;
  public boolean hasAchievement() {
    return ((bitField & 0x04000000) == 0x04000000);
  }
  public Achievement getAchievement() { return achievement_; }
  
  /**
   * Sets each nested message to its type's default instance rather than null, so its getter
   * returns an object even when the matching has method is false.
   */
  private void initFields() {
    timestamp_ = 0L;
    level_ = 0;
    state_ = StarLevel.AES_UNKNOWN;
    duration_ = 0L;
    name_ = "";
    mode_ = AllianceRole.AA_INDEPENDENT;
    equipment_ = Equipment.getDefaultInstance();
    formation_ = Formation.getDefaultInstance();
    skill_ = Skill.getDefaultInstance();
    buff_ = Buff.getDefaultInstance();
    cooldown_ = Cooldown.getDefaultInstance();
    stats_ = Stats.getDefaultInstance();
    modifiers_ = Modifiers.getDefaultInstance();
    loadout_ = Loadout.getDefaultInstance();
    terrain_ = Terrain.getDefaultInstance();
    weather_ = Weather.getDefaultInstance();
    objective_ = Objective.getDefaultInstance();
    timer_ = Timer2.getDefaultInstance();
    targeting_ = Targeting.getDefaultInstance();
    morale_ = Morale.getDefaultInstance();
    resources_ = Resources.getDefaultInstance();
    deployment_ = Deployment.getDefaultInstance();
    replay_ = Replay.getDefaultInstance();
    score_ = Score.getDefaultInstance();
    reward_ = CommanderLuckyEvent.getDefaultInstance();
    mission_ = Mission.getDefaultInstance();
    achievement_ = Achievement.getDefaultInstance();
  }
  private byte memoizedIsInitialized = -1;
  /**
   * There are no required fields, so the first call caches 1 and every later call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computing the size first caches the sizes of nested messages before writeMessage needs them.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeInt64(1, timestamp_);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, level_);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeEnum(3, state_.getNumber());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeInt64(4, duration_);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getNameBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      output.writeEnum(6, mode_.getNumber());
    }
    // Field numbers jump here: deployment_ carries bit 0x200000 but field 100, so output follows
    // field numbers, not bits. Any new field must go in the same position here and in
    // getSerializedSize.
    if (((bitField & 0x00200000) == 0x00200000)) {
      output.writeMessage(100, deployment_);
    }
    if (((bitField & 0x00400000) == 0x00400000)) {
      output.writeMessage(101, replay_);
    }
    if (((bitField & 0x00800000) == 0x00800000)) {
      output.writeMessage(102, score_);
    }
    if (((bitField & 0x01000000) == 0x01000000)) {
      output.writeMessage(103, reward_);
    }
    if (((bitField & 0x02000000) == 0x02000000)) {
      output.writeMessage(104, mission_);
    }
    if (((bitField & 0x04000000) == 0x04000000)) {
      output.writeMessage(105, achievement_);
    }
    // Fields 200 to 209 use bits 0x800 through 0x100000.
    if (((bitField & 0x00000800) == 0x00000800)) {
      output.writeMessage(200, stats_);
    }
    if (((bitField & 0x00001000) == 0x00001000)) {
      output.writeMessage(201, modifiers_);
    }
    if (((bitField & 0x00002000) == 0x00002000)) {
      output.writeMessage(202, loadout_);
    }
    if (((bitField & 0x00004000) == 0x00004000)) {
      output.writeMessage(203, terrain_);
    }
    if (((bitField & 0x00008000) == 0x00008000)) {
      output.writeMessage(204, weather_);
    }
    if (((bitField & 0x00010000) == 0x00010000)) {
      output.writeMessage(205, objective_);
    }
    if (((bitField & 0x00020000) == 0x00020000)) {
      output.writeMessage(206, timer_);
    }
    if (((bitField & 0x00040000) == 0x00040000)) {
      output.writeMessage(207, targeting_);
    }
    if (((bitField & 0x00080000) == 0x00080000)) {
      output.writeMessage(208, morale_);
    }
    if (((bitField & 0x00100000) == 0x00100000)) {
      output.writeMessage(209, resources_);
    }
    // Fields 300 to 304 use the low bits 0x40 through 0x400, so they come last on the wire even
    // though they are declared before the other message fields.
    if (((bitField & 0x00000040) == 0x00000040)) {
      output.writeMessage(300, equipment_);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      output.writeMessage(301, formation_);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      output.writeMessage(302, skill_);
    }
    if (((bitField & 0x00000200) == 0x00000200)) {
      output.writeMessage(303, buff_);
    }
    if (((bitField & 0x00000400) == 0x00000400)) {
      output.writeMessage(304, cooldown_);
    }
    // Unknown fields kept from parsing are appended after all known fields.
    getUnknownFields().writeTo(output);
  }
  
  /**
   * A value of -1 means the size is not yet computed. The first result is cached and never
   * refreshed, so fields must not change after the first call.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeInt64Size(1, timestamp_);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeInt32Size(2, level_);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeEnumSize(3, state_.getNumber());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeInt64Size(4, duration_);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      // computeBytesSize charges a tag byte, a varint length and the bytes themselves. For
      // example, a 5-byte name costs 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream
        .computeBytesSize(5, getNameBytes());
    }
    if (((bitField & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeEnumSize(6, mode_.getNumber());
    }
    if (((bitField & 0x00200000) == 0x00200000)) {
      // Tags for field numbers 16 and above need two varint bytes; field 100 with wire type 2
      // gives tag 802. An empty nested message here costs 2 tag bytes plus a one-byte zero length,
      // 3 bytes.
      size += CodedOutputStream
        .computeMessageSize(100, deployment_);
    }
    if (((bitField & 0x00400000) == 0x00400000)) {
      size += CodedOutputStream
        .computeMessageSize(101, replay_);
    }
    if (((bitField & 0x00800000) == 0x00800000)) {
      size += CodedOutputStream
        .computeMessageSize(102, score_);
    }
    if (((bitField & 0x01000000) == 0x01000000)) {
      size += CodedOutputStream
        .computeMessageSize(103, reward_);
    }
    if (((bitField & 0x02000000) == 0x02000000)) {
      size += CodedOutputStream
        .computeMessageSize(104, mission_);
    }
    if (((bitField & 0x04000000) == 0x04000000)) {
      size += CodedOutputStream
        .computeMessageSize(105, achievement_);
    }
    if (((bitField & 0x00000800) == 0x00000800)) {
      size += CodedOutputStream
        .computeMessageSize(200, stats_);
    }
    if (((bitField & 0x00001000) == 0x00001000)) {
      size += CodedOutputStream
        .computeMessageSize(201, modifiers_);
    }
    if (((bitField & 0x00002000) == 0x00002000)) {
      size += CodedOutputStream
        .computeMessageSize(202, loadout_);
    }
    if (((bitField & 0x00004000) == 0x00004000)) {
      size += CodedOutputStream
        .computeMessageSize(203, terrain_);
    }
    if (((bitField & 0x00008000) == 0x00008000)) {
      size += CodedOutputStream
        .computeMessageSize(204, weather_);
    }
    if (((bitField & 0x00010000) == 0x00010000)) {
      size += CodedOutputStream
        .computeMessageSize(205, objective_);
    }
    if (((bitField & 0x00020000) == 0x00020000)) {
      size += CodedOutputStream
        .computeMessageSize(206, timer_);
    }
    if (((bitField & 0x00040000) == 0x00040000)) {
      size += CodedOutputStream
        .computeMessageSize(207, targeting_);
    }
    if (((bitField & 0x00080000) == 0x00080000)) {
      size += CodedOutputStream
        .computeMessageSize(208, morale_);
    }
    if (((bitField & 0x00100000) == 0x00100000)) {
      size += CodedOutputStream
        .computeMessageSize(209, resources_);
    }
    if (((bitField & 0x00000040) == 0x00000040)) {
      // Field 300 with wire type 2 gives tag 2402, which is still a two-byte varint.
      size += CodedOutputStream
        .computeMessageSize(300, equipment_);
    }
    if (((bitField & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream
        .computeMessageSize(301, formation_);
    }
    if (((bitField & 0x00000100) == 0x00000100)) {
      size += CodedOutputStream
        .computeMessageSize(302, skill_);
    }
    if (((bitField & 0x00000200) == 0x00000200)) {
      size += CodedOutputStream
        .computeMessageSize(303, buff_);
    }
    if (((bitField & 0x00000400) == 0x00000400)) {
      size += CodedOutputStream
        .computeMessageSize(304, cooldown_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }
  
  @java.lang.Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  /**
   * newBuilder(prototype) starts a fresh builder and merges the prototype into it. toBuilder does
   * the same with this message.
   */
  public static BattleStateBuilder newBuilder() { return BattleStateBuilder.create(); }
  public BattleStateBuilder newBuilderForType() { return newBuilder(); }
  public static BattleStateBuilder newBuilder(BattleState prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public BattleStateBuilder toBuilder() { return newBuilder(this); }
  
  @java.lang.Override
  protected BattleStateBuilder newBuilderForType(
      BuilderParent parent) {
    return new BattleStateBuilder();
  }
  
  static {
    // bitField stays 0 on this instance, so every has method returns false while the getters
    // return the defaults set by initFields.
    defaultInstance = new BattleState(true);
    defaultInstance.initFields();
  }

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public static BattleState parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses through a fresh BattleStateBuilder: mergeFrom reads the bytes and buildParsed
        // produces the message. Malformed data surfaces as InvalidProtocolBufferException.
        return BattleStateBuilder.create().mergeFrom(data).buildParsed();
    }
    /**
     * Same as the byte-array form, but it reads from a stream, so read failures surface as
     * IOException.
     */
    public static BattleState parseFrom(java.io.InputStream input) throws java.io.IOException {
        return BattleStateBuilder.create().mergeFrom(input).buildParsed();
    }
}
