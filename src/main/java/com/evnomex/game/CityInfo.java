package com.evnomex.game;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.proto.BuildInfo;
import com.evnomex.proto.EquipInfo;
import com.evnomex.proto.HeroInfo2;
import com.evnomex.proto.SkillInfo;
import com.evnomex.proto.SoldierInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The player's hero: level and experience, the four attributes (points assigned, base and bonus),
 * the points still free, skills, battle arrays and the equipment worn in its five slots.
 */
public class CityInfo implements Serializable {
	public String name = "";
	public int level;
	public int experience;
	public int reputation;
	public int attack;
	public int defense;
	public int speed;
	public int luck;
	public int attackBonus;
	public int defenseBonus;
	public int speedBonus;
	public int luckBonus;
	/** Attribute points not yet assigned. */
	public int freePoints;
	public int skillPoints;
	/** The city data of the last build answer. */
	public BuildInfo buildInfo;
	/** The building id of the last guided build's answer. */
	public int status;
	public ArrayList<ArrayInfo> battleArrays = new ArrayList<ArrayInfo>();
	public ArrayList<KeyItem> skills = new ArrayList<KeyItem>();
	/** Equipment by slot 1-5 (index 0 unused). */
	public GoodsBean[] equipment = new GoodsBean[6];

	/** Takes the hero's state from the server's hero message. */
	public void update(HeroInfo2 hero) {
		name = hero.getName();
		level = hero.getLevel();
		experience = (int) hero.getExperience();
		reputation = hero.getReputation();
		attack = hero.getAttack();
		defense = hero.getDefense();
		speed = hero.getSpeed();
		luck = hero.getLucky();
		freePoints = hero.getUndistAttrPoints();
		skillPoints = hero.getUndistSkillPoints();
		skills.clear();
		for (SkillInfo learned : hero.getLearnedSkillList()) {
			KeyItem skill = new KeyItem();
			skill.kindId = learned.getType().getNumber();
			skill.level = learned.getLevel();
			skills.add(skill);
		}
		battleArrays.clear();
		for (SoldierInfo learned : hero.getLearnedBattleArrayList()) {
			ArrayInfo array = new ArrayInfo();
			array.update(learned);
			battleArrays.add(array);
		}
		// The equipment worn, in the slot of its type; the bonuses are what the items add.
		equipment = new GoodsBean[equipment.length];
		attackBonus = defenseBonus = speedBonus = luckBonus = 0;
		for (EquipInfo worn : hero.getEquipsList()) {
			GoodsBean item = new GoodsBean();
			item.id = worn.getEquipId();
			item.type = worn.getEquipType().getNumber();
			item.requiredLevel = worn.getUseLevel();
			item.price = worn.getSellPrice();
			item.strengthenLevel = worn.getStrengthLevel();
			item.quality = item.qualityEffect = item.color = worn.getQuality();
			item.iconName = worn.getIconUrl();
			ItemConfig config = ConfigManager.getInstance().getItemTable(false).getItem(worn.getCfgNo());
			if (config != null) {
				item.name = config.name;
				if (item.iconName.length() == 0) {
					item.iconName = config.icon;
				}
				attackBonus += config.attack;
				defenseBonus += config.defense;
				speedBonus += config.speed;
				luckBonus += config.luck;
			}
			if (item.type > 0 && item.type < equipment.length) {
				equipment[item.type] = item;
			}
		}
	}

	public int getAttackBonus() {
		return attackBonus;
	}

	public int getDefenseBonus() {
		return defenseBonus;
	}

	public int getSpeedBonus() {
		return speedBonus;
	}

	public int getLuckBonus() {
		return luckBonus;
	}

	/** The equipment worn in slot, or null. */
	public GoodsBean getEquipment(int slot) {
		return slot >= 0 && slot < equipment.length ? equipment[slot] : null;
	}

	/** The skill of this kind, or null when the hero has not learned it. */
	public KeyItem getSkill(int kind) {
		for (KeyItem skill : skills) {
			if (skill.kindId == kind) {
				return skill;
			}
		}
		return null;
	}

	/** Adds the skill, or replaces the one of the same kind. */
	public void addSkill(KeyItem skill) {
		for (int i = 0; i < skills.size(); i++) {
			if (skills.get(i).kindId == skill.kindId) {
				skills.set(i, skill);
				return;
			}
		}
		skills.add(skill);
	}

	public void clearSkills() {
		skills.clear();
	}

	/** Adds a battle array the hero has learned. */
	public void addArmy(ArrayInfo array) {
		battleArrays.add(array);
	}

	/** The battle array of this type, or null when the hero does not know it. */
	public ArrayInfo getBattleArray(int type) {
		for (ArrayInfo array : battleArrays) {
			if (array.type == type) {
				return array;
			}
		}
		return null;
	}
}
