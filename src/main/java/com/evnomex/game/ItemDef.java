package com.evnomex.game;

import com.evnomex.proto.ExtraInfo;
import com.evnomex.proto.ResourceEntry2;
import com.evnomex.proto.ResourceType;

import java.io.Serializable;

public class ItemDef implements Serializable
{
	public long id = 0, seq = 0;
	public String name = null; // 名称
	public String icon = null; // 图标
	public String description = null, extra = null, tip = null; // 描述
	/**
	 * count defaults to -1, not 0, until fromProto overwrites it.
	 */
	public int type = 0, level = 0, quality = 0, count = -1, cost = 0, posX = 0, posY = 0,category=0; // 类型
	public long expireTime = 0;
	public boolean enabled = false;
	public float foodValue = 0.0f;
	/** The battle array of the alliance, as the battle array screen last set it. */
	public int arrayId = 0;
	public void fromProto(ExtraInfo item)
	{
		this.id = item.getId();
		this.name = item.getName();
		// The alliance's level, its members now and at most, its leader, intro, notice,
		// reputation and ranking, as the alliance screens read them.
		this.type = item.getLevel();
		this.level = item.getPeopleNum();
		this.quality = item.getQuality();
		this.count = item.getCount();
		this.icon = item.getIcon();
		this.cost = item.getRanking();
		this.expireTime = item.getExpireTime();
		this.description = item.getChieftainName();
		this.extra = item.getIntro();
		this.tip = item.getPoster();
		this.posX = item.getReputation();
		this.posY = item.getMaxMembers();
		this.category = item.getCategory().getNumber();
		this.seq = item.getSeq();
		this.enabled = item.getEnabled();
		// Only the first FOOD entry is used. With none, foodValue keeps its prior value, which is
		// 0.0f for a fresh object.
		for(int i = 0; i < item.getResourceCount(); i++)
		{
			ResourceEntry2 d = item.getResource(i);
			if(ResourceType.FOOD == d.getType())
			{
				// The value is narrowed to float.
				foodValue = (float)d.getValue();
				break;
			}
		}
	}
}
