/*
 * Immutable protobuf message with 43 numbered fields: int64 and int32 counters, nested Amount,
 * CityResultResp and BuildItem messages, enums, booleans, four strings and one repeated
 * BattleCourse list. Presence of the 42 singular fields is tracked in two int masks, and the
 * repeated field 16 has no bit. writeTo and getSerializedSize walk the fields in number order
 * under the same masks, and writeTo fills the size cache first. The strings are held as either
 * String or ByteString and converted lazily in both directions. Building and parsing go through
 * BattleReportBuilder, and alias accessors at the end expose the same fields under other names.
 */
package com.evnomex.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message.Builder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class PlayerProfile extends
		GeneratedMessage implements PlayerProfileOrBuilder {
	/**
	 * Shared empty instance built in the static block; getDefaultInstanceForType returns it too.
	 */
	private static final PlayerProfile defaultInstance;

	public static PlayerProfile getDefaultInstance() {
		return defaultInstance;
	}

	static {
		// The noInit constructor leaves every reference null, so initFields must run here. Without
		// it, getCardsCount, writeTo and the string getters would hit null on the default
		// instance.
		defaultInstance = new PlayerProfile(true);
		defaultInstance.initFields();
	}

	/**
	 * Package-private values. Outside initFields this class only reads them, except the four
	 * string fields, whose getters swap them between String and ByteString forms.
	 */
	long userId;
	long level;
	long experience;
	long gold;
	long diamonds;
	long stamina;
	Amount wallet;
	Amount prestige;
	Amount honor;
	Amount fame;
	Amount trophies;
	Amount maxStamina;
	int vipLevel;
	int rank;
	CityResultResp terrain;
	/**
	 * Repeated field 16 has no presence bit and defaults to an immutable empty list.
	 */
	List<BattleCourse> cards;
	BuildItem reward;
	long lastLoginTime;
	/**
	 * Holds either a String or a ByteString, as do signature, guildName and guildNotice.
	 */
	Object nickname;
	Object signature;
	TerrainType actionType;
	Object guildName;
	Object guildNotice;
	BuildItem avatarItem;
	BuildItem titleItem;
	int soulCount;
	int arenaScore;
	int campaignStage;
	int towerFloor;
	BattleArray primaryAttr;
	BattleArray secondaryAttr;
	OwnerType faction;
	boolean tutorialDone;
	int dailyCount;
	int weeklyCount;
	Amount vaultAmount;
	boolean autoBattle;
	boolean soundEnabled;
	int pvpCount;
	boolean firstRecharge;
	int achievementPoints;
	SkillLevel skillState;
	SkillLevel ultimateState;
	/**
	 * Presence masks. In bitField0, bits 0 to 14 mark fields 1 to 15 and bits 15 to 31 mark fields
	 * 17 to 33. Bit n of bitField1 marks field 34 + n. For example, field 26 soulCount is bit 24,
	 * mask 0x1000000.
	 */
	int bitField0;
	int bitField1;
	/**
	 * -1 marks an uncomputed cache for both memoized values.
	 */
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;

	PlayerProfile(final BattleReportBuilder builder) {
		super(builder);
	}

	
	/**
	 * Used only for the default instance; both masks stay 0, so none of its singular fields is
	 * ever serialized.
	 */
	private PlayerProfile(final boolean noInit) {
	}

	public static PlayerProfile parseFrom(final InputStream input)	throws java.io.IOException {
		// Reads the whole stream into a new builder and lets buildParsed produce the message.
		return newBuilder().mergeFrom(input).buildParsed();
	}

	public static BattleReportBuilder newBuilderFrom(final PlayerProfile profile) {
		return newBuilder().mergeFrom(profile);
	}

	public static BattleReportBuilder newBuilder() {
		return BattleReportBuilder.create();
	}

	/**
	 * Protobuf defaults: zero numbers, false flags, default nested instances, the listed enum
	 * constants and String-form strings.
	 */
	private void initFields() {
		userId = 0L;
		level = 0L;
		experience = 0L;
		gold = 0L;
		diamonds = 0L;
		stamina = 0L;
		wallet = Amount.getDefaultInstance();
		prestige = Amount.getDefaultInstance();
		honor = Amount.getDefaultInstance();
		fame = Amount.getDefaultInstance();
		trophies = Amount.getDefaultInstance();
		maxStamina = Amount.getDefaultInstance();
		vipLevel = 0;
		rank = 0;
		terrain = CityResultResp.getDefaultInstance();
		cards = Collections.emptyList();
		reward = BuildItem.getDefaultInstance();
		lastLoginTime = 0L;
		nickname = "";
		signature = "";
		actionType = TerrainType.NIHIL;
		guildName = "";
		guildNotice = "";
		avatarItem = BuildItem.getDefaultInstance();
		titleItem = BuildItem.getDefaultInstance();
		soulCount = 0;
		arenaScore = 0;
		campaignStage = 0;
		towerFloor = 0;
		primaryAttr = BattleArray.BA_NONE;
		secondaryAttr = BattleArray.BA_NONE;
		faction = OwnerType.FC_PLAYER;
		tutorialDone = false;
		dailyCount = 0;
		weeklyCount = 0;
		vaultAmount = Amount.getDefaultInstance();
		autoBattle = false;
		soundEnabled = false;
		
		pvpCount = 0;
		firstRecharge = false;
		achievementPoints = 0;
		skillState = SkillLevel.UNLEARNED;
		ultimateState = SkillLevel.UNLEARNED;
	}

	public static final Descriptor getDescriptor() {
		return ProtoPlayer.playerProfileDescriptor;
	}

	public boolean hasUserId() {
		// Each hasX tests one mask bit, and getX returns the stored value whether or not the bit
		// is set, so an unset field reads as its default.
		return (bitField0 & 1) == 1;
	}

	public long getUserId() {
		return userId;
	}

	public boolean hasLevel() {
		return (bitField0 & 2) == 2;
	}

	public long getLevel() {
		return level;
	}

	public boolean hasExperience() {
		return (bitField0 & 4) == 4;
	}

	public long getExperience() {
		return experience;
	}

	public boolean hasGold() {
		return (bitField0 & 8) == 8;
	}

	public long getGold() {
		return gold;
	}

	public boolean hasDiamonds() {
		return (bitField0 & 0x10) == 0x10;
	}

	public long getDiamonds() {
		return diamonds;
	}

	public boolean hasStamina() {
		return (bitField0 & 0x20) == 0x20;
	}

	public long getStamina() {
		return stamina;
	}

	public boolean hasWallet() {
		return (bitField0 & 0x40) == 0x40;
	}

	public Amount getWallet() {
		return wallet;
	}

	public boolean hasPrestige() {
		return (bitField0 & 0x80) == 0x80;
	}

	public Amount getPrestige() {
		return prestige;
	}

	public boolean hasHonor() {
		return (bitField0 & 0x100) == 0x100;
	}

	public Amount getHonor() {
		return honor;
	}

	public boolean hasFame() {
		return (bitField0 & 0x200) == 0x200;
	}

	public Amount getFame() {
		return fame;
	}

	public boolean hasTrophies() {
		return (bitField0 & 0x400) == 0x400;
	}

	public Amount getTrophies() {
		return trophies;
	}

	public boolean hasMaxStamina() {
		return (bitField0 & 0x800) == 0x800;
	}

	public Amount getMaxStamina() {
		return maxStamina;
	}

	public boolean hasVipLevel() {
		return (bitField0 & 0x1000) == 0x1000;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public boolean hasRank() {
		return (bitField0 & 0x2000) == 0x2000;
	}

	public int getRank() {
		return rank;
	}

	public boolean hasTerrain() {
		return (bitField0 & 0x4000) == 0x4000;
	}

	public CityResultResp getTerrain() {
		return terrain;
	}

	/**
	 * Count and indexed access for repeated field 16; the index goes straight to List.get.
	 */
	public int getCardsCount() {
		return cards.size();
	}

	public BattleCourse getCards(final int index) {
		return cards.get(index);
	}

	public boolean hasReward() {
		return (bitField0 & 0x8000) == 0x8000;
	}

	public BuildItem getReward() {
		return reward;
	}

	public boolean hasLastLoginTime() {
		return (bitField0 & 0x10000) == 0x10000;
	}

	public long getLastLoginTime() {
		return lastLoginTime;
	}

	public boolean hasNickname() {
		return (bitField0 & 0x20000) == 0x20000;
	}

	public String getNickname() {
		// A ByteString from parsing is decoded as UTF-8 and cached back only when the bytes are
		// valid UTF-8. Invalid input therefore keeps its original bytes for re-serialization, and
		// every call decodes again, with replacement characters.
		final Object ref = nickname;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				nickname = s;
			return s;
		}
	}

	private ByteString getNicknameBytes() {
		// Encodes a String as UTF-8 and stores the ByteString, so writeTo reuses the bytes made
		// during getSerializedSize. The next getNickname decodes again. "abc" becomes 3 bytes.
		final Object ref = nickname;
		if (ref instanceof String) {
			final ByteString b =
					ByteString.copyFromUtf8((String) ref);
			nickname = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public boolean hasSignature() {
		return (bitField0 & 0x40000) == 0x40000;
	}

	public String getSignature() {
		// Same String/ByteString caching as getNickname, for field 20.
		final Object ref = signature;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				signature = s;
			return s;
		}
	}

	private ByteString getSignatureBytes() {
		// Same conversion as getNicknameBytes, for field 20.
		final Object ref = signature;
		if (ref instanceof String) {
			final ByteString b =
					ByteString.copyFromUtf8((String) ref);
			signature = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public boolean hasActionType() {
		return (bitField0 & 0x80000) == 0x80000;
	}

	public TerrainType getActionType() {
		return actionType;
	}

	public boolean hasGuildName() {
		return (bitField0 & 0x100000) == 0x100000;
	}

	public String getGuildName() {
		// Same caching as getNickname, for field 22.
		final Object ref = guildName;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				guildName = s;
			return s;
		}
	}

	private ByteString getGuildNameBytes() {
		// Same conversion as getNicknameBytes, for field 22.
		final Object ref = guildName;
		if (ref instanceof String) {
			final ByteString b =
					ByteString.copyFromUtf8((String) ref);
			guildName = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public boolean hasGuildNotice() {
		return (bitField0 & 0x200000) == 0x200000;
	}

	public String getGuildNotice() {
		// Same caching as getNickname, for field 23.
		final Object ref = guildNotice;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs))
				guildNotice = s;
			return s;
		}
	}

	private ByteString getGuildNoticeBytes() {
		// Same conversion as getNicknameBytes, for field 23.
		final Object ref = guildNotice;
		if (ref instanceof String) {
			final ByteString b =
					ByteString.copyFromUtf8((String) ref);
			guildNotice = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public boolean hasAvatarItem() {
		return (bitField0 & 0x400000) == 0x400000;
	}

	public BuildItem getAvatarItem() {
		return avatarItem;
	}

	public boolean hasTitleItem() {
		return (bitField0 & 0x800000) == 0x800000;
	}

	public BuildItem getTitleItem() {
		return titleItem;
	}

	public boolean hasSoulCount() {
		return (bitField0 & 0x1000000) == 0x1000000;
	}

	public int getSoulCount() {
		return soulCount;
	}

	public boolean hasArenaScore() {
		return (bitField0 & 0x2000000) == 0x2000000;
	}

	public int getArenaScore() {
		return arenaScore;
	}

	public boolean hasCampaignStage() {
		return (bitField0 & 0x4000000) == 0x4000000;
	}

	public int getCampaignStage() {
		return campaignStage;
	}

	public boolean hasTowerFloor() {
		return (bitField0 & 0x8000000) == 0x8000000;
	}

	public int getTowerFloor() {
		return towerFloor;
	}

	public boolean hasPrimaryAttr() {
		return (bitField0 & 0x10000000) == 0x10000000;
	}

	public BattleArray getPrimaryAttr() {
		return primaryAttr;
	}

	public boolean hasSecondaryAttr() {
		return (bitField0 & 0x20000000) == 0x20000000;
	}

	public BattleArray getSecondaryAttr() {
		return secondaryAttr;
	}

	public boolean hasFaction() {
		return (bitField0 & 0x40000000) == 0x40000000;
	}

	public OwnerType getFaction() {
		return faction;
	}

	public boolean hasTutorialDone() {
		// 0x80000000 is the int sign bit, so the masked value is negative when set. The == test
		// still holds because both sides are the same int value.
		return (bitField0 & 0x80000000) == 0x80000000;
	}

	public boolean getTutorialDone() {
		return tutorialDone;
	}

	public boolean hasDailyCount() {
		// Fields 34 and up use bitField1, starting again at bit 0.
		return (bitField1 & 0x00000001) == 0x00000001;
	}

	public int getDailyCount() {
		return dailyCount;
	}

	public boolean hasWeeklyCount() {
		return (bitField1 & 0x00000002) == 0x00000002;
	}

	public int getWeeklyCount() {
		return weeklyCount;
	}

	public boolean hasVaultAmount() {
		return (bitField1 & 0x00000004) == 0x00000004;
	}

	public Amount getVaultAmount() {
		return vaultAmount;
	}

	public boolean hasAutoBattle() {
		return (bitField1 & 0x00000008) == 0x00000008;
	}

	public boolean getAutoBattle() {
		return autoBattle;
	}

	public boolean hasSoundEnabled() {
		return (bitField1 & 0x00000010) == 0x00000010;
	}

	public boolean getSoundEnabled() {
		return soundEnabled;
	}

	public boolean hasPvpCount() {
		return (bitField1 & 0x00000020) == 0x00000020;
	}

	public int getPvpCount() {
		return pvpCount;
	}

	public boolean hasFirstRecharge() {
		return (bitField1 & 0x00000040) == 0x00000040;
	}

	public boolean getFirstRecharge() {
		return firstRecharge;
	}

	public boolean hasAchievementPoints() {
		return (bitField1 & 0x00000080) == 0x00000080;
	}

	public int getAchievementPoints() {
		return achievementPoints;
	}

	public boolean hasSkillState() {
		return (bitField1 & 0x00000100) == 0x00000100;
	}

	public SkillLevel getSkillState() {
		return skillState;
	}

	public boolean hasUltimateState() {
		return (bitField1 & 0x00000200) == 0x00000200;
	}

	public SkillLevel getUltimateState() {
		return ultimateState;
	}

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		// Only terrain (field 15) is checked, and only when present; its result decides whether 0
		// or 1 is cached.
		if (hasTerrain()) {
			if (!getTerrain().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(final CodedOutputStream output)
			throws IOException {
		// Fills the size cache first, and through computeMessageSize the nested messages' caches,
		// so each writeMessage length prefix reuses a cached size.
		getSerializedSize();
		if ((bitField0 & 0x00000001) == 0x00000001)
			output.writeInt64(1, userId);
		if ((bitField0 & 0x00000002) == 0x00000002)
			output.writeInt64(2, level);
		if ((bitField0 & 0x00000004) == 0x00000004)
			output.writeInt64(3, experience);
		if ((bitField0 & 0x00000008) == 0x00000008)
			output.writeInt64(4, gold);
		if ((bitField0 & 0x00000010) == 0x00000010)
			output.writeInt64(5, diamonds);
		if ((bitField0 & 0x00000020) == 0x00000020)
			output.writeInt64(6, stamina);
		if ((bitField0 & 0x00000040) == 0x00000040)
			output.writeMessage(7, wallet);
		if ((bitField0 & 0x00000080) == 0x00000080)
			output.writeMessage(8, prestige);
		if ((bitField0 & 0x00000100) == 0x00000100)
			output.writeMessage(9, honor);
		if ((bitField0 & 0x00000200) == 0x00000200)
			output.writeMessage(10, fame);
		if ((bitField0 & 0x00000400) == 0x00000400)
			output.writeMessage(11, trophies);
		if ((bitField0 & 0x00000800) == 0x00000800)
			output.writeMessage(12, maxStamina);
		if ((bitField0 & 0x00001000) == 0x00001000)
			output.writeInt32(13, vipLevel);
		if ((bitField0 & 0x00002000) == 0x00002000)
			output.writeInt32(14, rank);
		if ((bitField0 & 0x00004000) == 0x00004000)
			output.writeMessage(15, terrain);
		// Field 16 is written element by element between fields 15 and 17, keeping field-number
		// order. An empty list writes nothing.
		for (int i = 0; i < cards.size(); i++)
			output.writeMessage(16, cards.get(i));
		if ((bitField0 & 0x00008000) == 0x00008000)
			output.writeMessage(17, reward);
		if ((bitField0 & 0x00010000) == 0x00010000)
			output.writeInt64(18, lastLoginTime);
		// Writes the byte form. It is converted again if getNickname switched the field back to
		// String since getSerializedSize ran.
		if ((bitField0 & 0x00020000) == 0x00020000)
			output.writeBytes(19, getNicknameBytes());
		if ((bitField0 & 0x00040000) == 0x00040000)
			output.writeBytes(20, getSignatureBytes());
		// Enums go out as their wire number.
		if ((bitField0 & 0x00080000) == 0x00080000)
			output.writeEnum(21, actionType.getNumber());
		if ((bitField0 & 0x00100000) == 0x00100000)
			output.writeBytes(22, getGuildNameBytes());
		if ((bitField0 & 0x00200000) == 0x00200000)
			output.writeBytes(23, getGuildNoticeBytes());
		if ((bitField0 & 0x00400000) == 0x00400000)
			output.writeMessage(24, avatarItem);
		if ((bitField0 & 0x00800000) == 0x00800000)
			output.writeMessage(25, titleItem);
		if ((bitField0 & 0x01000000) == 0x01000000)
			output.writeInt32(26, soulCount);
		if ((bitField0 & 0x02000000) == 0x02000000)
			output.writeInt32(27, arenaScore);
		if ((bitField0 & 0x04000000) == 0x04000000)
			output.writeInt32(28, campaignStage);
		if ((bitField0 & 0x08000000) == 0x08000000)
			output.writeInt32(29, towerFloor);
		if ((bitField0 & 0x10000000) == 0x10000000)
			output.writeEnum(30, primaryAttr.getNumber());
		if ((bitField0 & 0x20000000) == 0x20000000)
			output.writeEnum(31, secondaryAttr.getNumber());
		if ((bitField0 & 0x40000000) == 0x40000000)
			output.writeEnum(32, faction.getNumber());
		// Last bit of bitField0; the checks below use bitField1.
		if ((bitField0 & 0x80000000) == 0x80000000)
			output.writeBool(33, tutorialDone);
		if ((bitField1 & 0x00000001) == 0x00000001)
			output.writeInt32(34, dailyCount);
		if ((bitField1 & 0x00000002) == 0x00000002)
			output.writeInt32(35, weeklyCount);
		if ((bitField1 & 0x00000004) == 0x00000004)
			output.writeMessage(36, vaultAmount);
		if ((bitField1 & 0x00000008) == 0x00000008)
			output.writeBool(37, autoBattle);
		if ((bitField1 & 0x00000010) == 0x00000010)
			output.writeBool(38, soundEnabled);
		if ((bitField1 & 0x00000020) == 0x00000020)
			output.writeInt32(39, pvpCount);
		if ((bitField1 & 0x00000040) == 0x00000040)
			output.writeBool(40, firstRecharge);
		if ((bitField1 & 0x00000080) == 0x00000080)
			output.writeInt32(41, achievementPoints);
		if ((bitField1 & 0x00000100) == 0x00000100)
			output.writeEnum(42, skillState.getNumber());
		if ((bitField1 & 0x00000200) == 0x00000200)
			output.writeEnum(43, ultimateState.getNumber());
		// Unknown fields from parsing are appended after field 43.
		getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// Returns the cached size when present. The cache is never reset, so fields must not
		// change after the first call.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if ((bitField0 & 0x00000001) == 0x00000001)
			size +=
			CodedOutputStream.computeInt64Size(1, userId);
		if ((bitField0 & 0x00000002) == 0x00000002)
			size +=
			CodedOutputStream.computeInt64Size(2, level);
		if ((bitField0 & 0x00000004) == 0x00000004)
			size +=
			CodedOutputStream.computeInt64Size(3, experience);
		if ((bitField0 & 0x00000008) == 0x00000008)
			size +=
			CodedOutputStream.computeInt64Size(4, gold);
		if ((bitField0 & 0x00000010) == 0x00000010)
			size +=
			CodedOutputStream.computeInt64Size(5, diamonds);
		if ((bitField0 & 0x00000020) == 0x00000020)
			size +=
			CodedOutputStream.computeInt64Size(6, stamina);
		if ((bitField0 & 0x00000040) == 0x00000040)
			size +=
			CodedOutputStream.computeMessageSize(7, wallet);
		if ((bitField0 & 0x00000080) == 0x00000080)
			size +=
			CodedOutputStream.computeMessageSize(8, prestige);
		if ((bitField0 & 0x00000100) == 0x00000100)
			size +=
			CodedOutputStream.computeMessageSize(9, honor);
		if ((bitField0 & 0x00000200) == 0x00000200)
			size +=
			CodedOutputStream.computeMessageSize(10, fame);
		if ((bitField0 & 0x00000400) == 0x00000400)
			size +=
			CodedOutputStream.computeMessageSize(11, trophies);
		if ((bitField0 & 0x00000800) == 0x00000800)
			size +=
			CodedOutputStream.computeMessageSize(12, maxStamina);
		if ((bitField0 & 0x00001000) == 0x00001000)
			size +=
			CodedOutputStream.computeInt32Size(13, vipLevel);
		if ((bitField0 & 0x00002000) == 0x00002000)
			size +=
			CodedOutputStream.computeInt32Size(14, rank);
		if ((bitField0 & 0x00004000) == 0x00004000)
			size +=
			CodedOutputStream.computeMessageSize(15, terrain);
		// Each element costs its own tag and length prefix. Field 16's tag (16 << 3) | 2 = 130
		// needs two varint bytes.
		for (int i = 0; i < cards.size(); i++)
			size +=
			CodedOutputStream.computeMessageSize(16, cards.get(i));
		if ((bitField0 & 0x00008000) == 0x00008000)
			size +=
			CodedOutputStream.computeMessageSize(17, reward);
		if ((bitField0 & 0x00010000) == 0x00010000)
			size +=
			CodedOutputStream.computeInt64Size(18, lastLoginTime);
		// Field 19's tag (19 << 3) | 2 = 154 takes two bytes. For the nickname "abc" this adds 2 +
		// 1 length byte + 3 data bytes = 6. The call also stores the ByteString form.
		if ((bitField0 & 0x00020000) == 0x00020000)
			size +=
			CodedOutputStream
					.computeBytesSize(19, getNicknameBytes());
		if ((bitField0 & 0x00040000) == 0x00040000)
			size +=
			CodedOutputStream
					.computeBytesSize(20, getSignatureBytes());
		if ((bitField0 & 0x00080000) == 0x00080000)
			size +=
			CodedOutputStream.computeEnumSize(21,
					actionType.getNumber());
		if ((bitField0 & 0x00100000) == 0x00100000)
			size +=
			CodedOutputStream
					.computeBytesSize(22, getGuildNameBytes());
		if ((bitField0 & 0x00200000) == 0x00200000)
			size +=
			CodedOutputStream
					.computeBytesSize(23, getGuildNoticeBytes());
		if ((bitField0 & 0x00400000) == 0x00400000)
			size +=
			CodedOutputStream
					.computeMessageSize(24, avatarItem);
		if ((bitField0 & 0x00800000) == 0x00800000)
			size +=
			CodedOutputStream.computeMessageSize(25, titleItem);
		if ((bitField0 & 0x01000000) == 0x01000000)
			size +=
			CodedOutputStream.computeInt32Size(26, soulCount);
		if ((bitField0 & 0x02000000) == 0x02000000)
			size +=
			CodedOutputStream.computeInt32Size(27, arenaScore);
		if ((bitField0 & 0x04000000) == 0x04000000)
			size +=
			CodedOutputStream.computeInt32Size(28, campaignStage);
		if ((bitField0 & 0x08000000) == 0x08000000)
			size +=
			CodedOutputStream.computeInt32Size(29, towerFloor);
		if ((bitField0 & 0x10000000) == 0x10000000)
			size +=
			CodedOutputStream.computeEnumSize(30,
					primaryAttr.getNumber());
		if ((bitField0 & 0x20000000) == 0x20000000)
			size +=
			CodedOutputStream.computeEnumSize(31,
					secondaryAttr.getNumber());
		if ((bitField0 & 0x40000000) == 0x40000000)
			size +=
			CodedOutputStream.computeEnumSize(32,
					faction.getNumber());
		// Field 33's tag takes two bytes and the bool one byte, so 3 in all.
		if ((bitField0 & 0x80000000) == 0x80000000)
			size +=
			CodedOutputStream.computeBoolSize(33, tutorialDone);
		if ((bitField1 & 0x00000001) == 0x00000001)
			size +=
			CodedOutputStream.computeInt32Size(34, dailyCount);
		if ((bitField1 & 0x00000002) == 0x00000002)
			size +=
			CodedOutputStream.computeInt32Size(35, weeklyCount);
		if ((bitField1 & 0x00000004) == 0x00000004)
			size +=
			CodedOutputStream.computeMessageSize(36, vaultAmount);
		if ((bitField1 & 0x00000008) == 0x00000008)
			size +=
			CodedOutputStream.computeBoolSize(37, autoBattle);
		if ((bitField1 & 0x00000010) == 0x00000010)
			size +=
			CodedOutputStream.computeBoolSize(38, soundEnabled);
		if ((bitField1 & 0x00000020) == 0x00000020)
			size +=
			CodedOutputStream.computeInt32Size(39, pvpCount);
		if ((bitField1 & 0x00000040) == 0x00000040)
			size +=
			CodedOutputStream
					.computeBoolSize(40, firstRecharge);
		if ((bitField1 & 0x00000080) == 0x00000080)
			size +=
			CodedOutputStream.computeInt32Size(41,
					achievementPoints);
		if ((bitField1 & 0x00000100) == 0x00000100)
			size +=
			CodedOutputStream.computeEnumSize(42,
					skillState.getNumber());
		if ((bitField1 & 0x00000200) == 0x00000200)
			size +=
			CodedOutputStream.computeEnumSize(43,
					ultimateState.getNumber());
		// Unknown fields are counted last, matching writeTo.
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	public BattleReportBuilder newBuilderForType() {
		return newBuilder();
	}

	@Override
	public BattleReportBuilder toBuilder() {
		return newBuilderFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
			final BuilderParent parent) {
		// Forwards to newBuilderForParent, which does not use the parent.
		return newBuilderForParent(parent);
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoPlayer.playerProfileFieldAccessorTable;
	}

	@Override
	public PlayerProfile getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * The parent is not used; a standalone builder is returned.
	 */
	protected BattleReportBuilder newBuilderForParent(
			final BuilderParent parent) {
		return new BattleReportBuilder();
	}

	@Override
	protected Object writeReplace() throws ObjectStreamException {
		// Delegates to GeneratedMessage, so Java serialization goes through the library's
		// serialized form.
		return super.writeReplace();
	}

    // Accessors that the reflective FieldAccessorTable and the callers need.
    public java.util.List<BattleCourse> getBattleCourseList() { return cards; }
    /**
     * Aliases of the cards list, field 16.
     */
    public BattleCourse getBattleCourse(int index) { return cards.get(index); }
    public int getBattleCourseCount() { return cards.size(); }
    public int getAvatarId1() { return soulCount; }
    /**
     * The != 0 test is equivalent to the == mask form above, because each mask has a single bit.
     * getAvatarId1 reads soulCount, field 26.
     */
    public boolean hasAvatarId1() { return (bitField0 & 0x01000000) != 0; }
    /**
     * getDestLoyalty reads dailyCount (34), getBattlefieldDistance reads weeklyCount (35) and
     * getSkeletonKeyLevel reads pvpCount (39), each paired with its bitField1 bit.
     */
    public int getDestLoyalty() { return dailyCount; }
    public boolean hasDestLoyalty() { return (bitField1 & 0x00000001) != 0; }
    public int getBattlefieldDistance() { return weeklyCount; }
    public boolean hasBattlefieldDistance() { return (bitField1 & 0x00000002) != 0; }
    public int getSkeletonKeyLevel() { return pvpCount; }
    public boolean hasSkeletonKeyLevel() { return (bitField1 & 0x00000020) != 0; }
    /**
     * The accessors from here on forward to the getters above, so several names read one field.
     * getRace, getTerrainType, getTargetType, getPlayerType, getReportType and getRelation all
     * return actionType (field 21).
     */
    public TerrainType getRace() { return getActionType(); }
    /**
     * getDefenderPlayerId, getAttackerId, getId and getActionId all return userId (field 1);
     * hasDefenderPlayer tests its bit.
     */
    public long getDefenderPlayerId() { return getUserId(); }
    public boolean hasDefenderPlayer() { return hasUserId(); }
    /**
     * getBattlefieldNumber and getBattleLength both resolve to weeklyCount via
     * getBattlefieldDistance.
     */
    public int getBattlefieldNumber() { return getBattlefieldDistance(); }
    /**
     * getStatsInfoAmount and getPersuadedTroops both return vaultAmount (field 36).
     */
    public Amount getStatsInfoAmount() { return getVaultAmount(); }
    public Amount getTrophiesAmount() { return getTrophies(); }
    /**
     * getSoulTroops and getAttackerTroops return wallet (field 7), and getDefenderTroops returns
     * prestige (field 8).
     */
    public Amount getSoulTroops() { return getWallet(); }
    public Amount getFameAmount() { return getFame(); }
    public TerrainType getTerrainType() { return getActionType(); }
    /**
     * Returns avatarItem, field 24.
     */
    public BuildItem getAttackerPosition() { return getAvatarItem(); }
    /**
     * Returns guildName decoded as in getGuildName, so it may cache the String form.
     */
    public String getAttackerCityName() { return getGuildName(); }
    /**
     * isLurkMarch reads autoBattle (37), isPlunder reads soundEnabled (38) and isPersuade reads
     * firstRecharge (40).
     */
    public boolean isLurkMarch() { return getAutoBattle(); }
    /**
     * Two-level forward to the cards list, field 16.
     */
    public int getCourseCount() { return getBattleCourseCount(); }
    public BattleCourse getCourse(int index) { return getBattleCourse(index); }
    public int getLoyalty() { return getDestLoyalty(); }
    public boolean isPlunder() { return getSoundEnabled(); }
    /**
     * Resolves to pvpCount through getSkeletonKeyLevel.
     */
    public int getPlunderSkillLevel() { return getSkeletonKeyLevel(); }
    public boolean isPersuade() { return getFirstRecharge(); }
    public Amount getPersuadedTroops() { return getVaultAmount(); }
    /**
     * Returns achievementPoints, field 41.
     */
    public int getPersuadeSkillLevel() { return getAchievementPoints(); }
    public TerrainType getTargetType() { return getActionType(); }
    public TerrainType getPlayerType() { return getActionType(); }
    /**
     * Returns faction, field 32.
     */
    public OwnerType getResultType() { return getFaction(); }
    public TerrainType getReportType() { return getActionType(); }
    /**
     * getAttackerSide reads primaryAttr (30) and getDefenderSide reads secondaryAttr (31).
     */
    public BattleArray getAttackerSide() { return getPrimaryAttr(); }
    public BattleArray getDefenderSide() { return getSecondaryAttr(); }
    public Amount getAttackerTroops() { return getWallet(); }
    public Amount getDefenderTroops() { return getPrestige(); }
    public int getBattleLength() { return getBattlefieldDistance(); }
    public long getAttackerId() { return getUserId(); }
    /**
     * getBody returns the decoded nickname and may cache its String form as getNickname does.
     * getSender returns vipLevel (13).
     */
    public String getBody() { return getNickname(); }
    public int getSender() { return getVipLevel(); }
    public TerrainType getRelation() { return getActionType(); }
    public long getId() { return getUserId(); }
    /**
     * Returns reward, field 17.
     */
    public BuildItem getPosition() { return getReward(); }
    public long getActionId() { return getUserId(); }
    /**
     * Parses a complete byte array through a fresh builder, the same path as newBuilder().
     */
    public static PlayerProfile parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return BattleReportBuilder.create().mergeFrom(data).buildParsed();
    }
}
