/*
 * Describes one piece of equipment with eleven fields at indexes 0 to 10: an id, a type, levels, a
 * success rate, a time, an icon, a config number, a price, a quality and a maker. It exposes
 * getters, has-checks and three alias getters. It is filled by EquipInfoBuilder through the
 * package-private constructor, or by parseFrom through a new builder's mergeFrom and buildParsed.
 * EquipFlagReq nests it at index 1, and its getters pass this class's getDefaultInstance with that
 * index.
 */
package com.evnomex.proto;

import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/** Protocol message EquipInfo: a compact message (see CompactMessage) over the descriptor of Equipment in ProtoPlayer. */
public final class EquipInfo extends CompactMessage {
    /**
     * Shared empty equipment, returned by getDefaultInstance and the builder's
     * getDefaultInstanceForType, and passed by EquipFlagReq's getEquip.
     */
    private static final EquipInfo DEFAULT_INSTANCE = new EquipInfo();

    private EquipInfo() {
    }

    EquipInfo(EquipInfoBuilder builder) {
        super(builder);
    }

    public static EquipInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public EquipInfo getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return ProtoPlayer.equipInfoFieldAccessorTable; }
    public static EquipInfoBuilder newBuilder() { return new EquipInfoBuilder(); }
    public static EquipInfoBuilder newBuilder(EquipInfo prototype) { return newBuilder().mergeFrom(prototype); }
    public EquipInfoBuilder newBuilderForType() { return newBuilder(); }
    public EquipInfoBuilder toBuilder() { return newBuilder(this); }
    public static EquipInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
    public static EquipInfo parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }

    public long getEquipId() { return g(0, 0L); }
    public boolean hasEquipId() { return h(0); }
    /**
     * The equipment type is the only enum field here, paired with ItemType.IT_UNKNOWN.
     */
    public ItemType getEquipType() { return g(1, ItemType.IT_UNKNOWN); }
    public boolean hasEquipType() { return h(1); }
    public int getLevel() { return g(2, 0); }
    public boolean hasLevel() { return h(2); }
    public int getSuccessRate() { return g(3, 0); }
    public boolean hasSuccessRate() { return h(3); }
    public int getUseLevel() { return g(4, 0); }
    public boolean hasUseLevel() { return h(4); }
    public long getPlaceTime() { return g(5, 0L); }
    public boolean hasPlaceTime() { return h(5); }
    public String getIconUrl() { return g(6, ""); }
    public boolean hasIconUrl() { return h(6); }
    public int getCfgNo() { return g(7, 0); }
    public boolean hasCfgNo() { return h(7); }
    public int getSellPrice() { return g(8, 0); }
    public boolean hasSellPrice() { return h(8); }
    public int getQuality() { return g(9, 0); }
    public boolean hasQuality() { return h(9); }
    public String getArtificer() { return g(10, ""); }
    public boolean hasArtificer() { return h(10); }
    /**
     * getItemId reads cfgNo at index 7, not the long equip id at index 0; getStrengthLevel and
     * getStrengthen both return the index-2 level.
     */
    public int getItemId() { return getCfgNo(); }
    public int getStrengthLevel() { return getLevel(); }
    public int getStrengthen() { return getLevel(); }
}
