package com.evnomex.battle;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import c.d_2;
import c.e_2;

import com.evnomex.activity.MainActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.MailBox;
import com.evnomex.data.table.BuildingLevelStats;
import com.evnomex.data.table.StringTable;
import com.evnomex.game.AppState;
import com.evnomex.game.ChatState;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SoundManager;
import com.evnomex.game.TextUtil;
import com.evnomex.platform.platformLogin;
import com.evnomex.proto.Amount;
import com.evnomex.proto.BattleAction;
import com.evnomex.proto.BattleCourse;
import com.evnomex.proto.BattleStance;
import com.evnomex.proto.PlayerProfile;
import com.evnomex.proto.TerrainType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex.sprite.ArrowTowerSprite;
import com.evnomex.sprite.SoldierSprite;
import com.evnomex.sprite.TrapSprite;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

import tracking.ActivityTracker;

public class BattleScene implements e_2, RefreshListener, Runnable
{
	protected c.g.a.f 	bgLayer;
	protected c.g.a.f 	troopLayer;
	protected c.g.a.f 	effectLayer;
	protected c.g.a.f 	playerInfo1Layer;
	protected c.g.a.f 	playerInfo2Layer;
	protected c.g.a.f 	bottomMenuLayer;
	protected c.g.a.f 	battleDescLayer;
	protected int 		restartTicks;
	protected String 	lastDesc = "";
	protected String 	currentDesc = "";
	protected Typeface  font = GameManager.getInstance().getTypeface();
	protected long 		reportId = 0;
	protected int 		actionIndex = 0;
	private   UnitMap 	offenseUnits = new UnitMap();
	private   UnitMap 	towerUnits = new UnitMap();
	private   UnitMap 	trapUnits = new UnitMap();
	private   UnitMap 	defenseUnits = new UnitMap();
	private   AnimActor animListener = new AnimActor(this);
	private   boolean   battleOver = false;
	private   float     elapsedTime = 0;
	private   boolean   paused = false;
	private   boolean   reportSent = false;
	private   BattleCallback battleCallback = new BattleCallback(this);
	PendingTroops pendingTroops = new PendingTroops(this);
	String animOverTag = "forAnimationPlayOver";
	boolean isForward = false;
	private   c.h.k     lock = new c.h.k();
	protected int 		reportType = 0;

	protected BattleUnit createUnitSprite(int rowOffset,Troop unit,c.f.d position,boolean offense)
	{
		float scale = ChatState.uiScale;
		if(scale>1)
		{
			scale = 1.f;
		}
		int defaultTextSize = 18;
		if(scale<1)
		{
			defaultTextSize = 14;
		}

		float screenWidth = d_2.b.b();
		float screenHeight = d_2.b.a();
		float x = 0;
		float y = 0;
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.f.d center = new c.f.d();

		// the battlefield is laid out on an 800x480 area centered on larger screens
		if(screenWidth>=800 && screenHeight>=480)
		{
			x = (screenWidth-800)/2;
			y = (screenHeight-480)/2;
			screenWidth = 800;
			screenHeight = 480;
		}
		// Positions are fractions of the 800x480 field. On a 1280x720 screen x = 240, y = 120, and
		// a column at 0.04 lands at 272.
		float posX = x+screenWidth*position.a;
		float posY = y+screenHeight*position.b;

		BattleUnit defenseUnit = new BattleUnit();
		defenseUnit.stats.setTroop(unit);
		defenseUnit.count = unit.getCount();
		if(UnitType.FB_PITFALL == unit.getType())
		{
			c.d.h stretchedImage = cache.a("bat_trap",c.d.h.class);
			// The sheet holds three poses side by side, and only the first third is used as the
			// still image.
			c.d.k scaledImage = new c.d.k(stretchedImage,0,0,stretchedImage.c()/3,stretchedImage.d());
			TrapSprite sprite = new TrapSprite(troopLayer,"trap"+rowOffset,new c.f.b_2(posX,posY,0,0),scaledImage);
			troopLayer.a(sprite);

			center.a = sprite.m()+sprite.o()/2.0f;
			center.b = sprite.n()+sprite.p()/2.0f;
			defenseUnit.location.a(center);
			defenseUnit.sprite = sprite;
			float labelX = sprite.m();
			float labelY = sprite.n()-defaultTextSize;
			defenseUnit.label = new c.g.a.b.c_2(effectLayer,"power"+rowOffset,Integer.toString(defenseUnit.count),1,defaultTextSize,-1,
					new c.f.b_2(labelX,labelY,sprite.o(),30));
		}
		else if(UnitType.FB_TOWER == unit.getType())
		{
			c.d.h stretchedImage = cache.a("bat_arrowtower",c.d.h.class);
			c.d.k scaledImage = new c.d.k(stretchedImage,0,0,stretchedImage.c()/3,stretchedImage.d());
			ArrowTowerSprite sprite = new ArrowTowerSprite(troopLayer,"arrowtower"+rowOffset,new c.f.b_2(posX,posY,0,0),scaledImage);
			troopLayer.a(sprite);

			center.a = sprite.m()+sprite.o()/2.0f;
			center.b = sprite.n()+sprite.p()/2.0f;
			defenseUnit.location.a(center);
			defenseUnit.sprite = sprite;
			float labelX = sprite.m();
			float labelY = sprite.n()-defaultTextSize;
			defenseUnit.label = new c.g.a.b.c_2(effectLayer,"power"+rowOffset,Integer.toString(defenseUnit.count),1,defaultTextSize,-1,
					new c.f.b_2(labelX,labelY,sprite.o(),30));
		}
		else
		{
			c.d.k scaledImage;
			if(offense)
			{
				c.d.h image = getIdleImage(unit.getType().getNumber());
				scaledImage = new c.d.k(image,0,0,image.c()/3,image.d());
			}
			else
			{
				c.d.h image = getBattleImage(unit.getType().getNumber());
				// A defending soldier starts from the last third of its battle sheet, while an
				// attacker uses the first third of its idle sheet.
				scaledImage = new c.d.k(image,image.c()-image.c()/3,0,image.c()/3,image.d());
			}
			c.f.d startPosition = new c.f.d(posX,posY);
			SoldierSprite sprite = new SoldierSprite(troopLayer,"soldier"+rowOffset,new c.f.b_2(posX,posY,0,0),scaledImage,startPosition,
					!offense,unit.getType().getNumber(),ChatState.uiScale);
			troopLayer.a(sprite);

			center.a = sprite.m()+sprite.o()/2.0f;
			center.b = sprite.n()+sprite.p()/2.0f;
			defenseUnit.location.a(center);

			float labelX = sprite.m();
			float labelY = sprite.n()-defaultTextSize;
			c.g.a.b.c_2 reference = new c.g.a.b.c_2(effectLayer,"power"+rowOffset,Integer.toString(defenseUnit.count),1,defaultTextSize,-1,
					new c.f.b_2(labelX,labelY,sprite.o(),30));
			reference.d(1);
			reference.a(font);
			effectLayer.a(reference);
			defenseUnit.label = reference;
			defenseUnit.sprite = sprite;
		}

		return defenseUnit;
	}

	public void setUp()
	{
		onPrepare();

		createBackground();
		createPlayerInfo();
		createLayers();
		createBottomMenu();
		createBattleDesc();
		loadBattle(this.reportId);
		AppState.inBattle = true;
		SoundManager.getInstance().replayMusic(R.raw.fight, true);
		ActivityTracker.register(this);
	}

	@Override
	public void a(float frameRate)
	{
		elapsedTime += frameRate;
		// The report message is posted once, when the battle is over and more than 3 seconds of
		// frame time have built up since the scene started or was reset. If the battle ends after
		// 3 seconds, the post happens on the very next frame. reportSent stops it from repeating.
		if(battleOver && elapsedTime> 3 && !reportSent)
		{
			reportSent = true;
			MainActivity main = (MainActivity) d_2.a;
			Bundle bundle = new Bundle();
			bundle.putLong("reportId", reportId);
			bundle.putBoolean("isforward", this.isForward);
			bundle.putInt("reporttype", this.reportType);
			// onTimer posts this same message with the same bundle keys ("reportId", "isforward",
			// "reporttype"), so both senders must stay in step.
			main.postMessage(1,72,0,null,bundle);
		}

		updateLayers(frameRate);

		if(bgLayer!=null)
		{
			bgLayer.a(d_2.b.k(),d_2.b.l());
		}

		if(playerInfo1Layer!=null)
		{
			playerInfo1Layer.a(d_2.b.k(),d_2.b.l());
		}

		if(playerInfo2Layer!=null)
		{
			playerInfo2Layer.a(d_2.b.k(),d_2.b.l());
		}

		if(troopLayer!=null)
		{
			troopLayer.a(d_2.b.k(),d_2.b.l());
		}

		if(effectLayer!=null)
		{
			effectLayer.a(d_2.b.k(),d_2.b.l());
		}

		if(bottomMenuLayer!=null)
		{
			bottomMenuLayer.a(d_2.b.k(),d_2.b.l());
		}

		if(this.battleDescLayer!=null)
		{
			battleDescLayer.a(d_2.b.k(),d_2.b.l());
		}
	}

	public void setReportType(int reportType)
	{
		this.reportType = reportType;
	}

	public void setReportId(long reportId)
	{
		this.reportId = reportId;
	}

	public void startBattle(long reportId,boolean isForward)
	{
		if(!GameManager.getInstance().getStringData().fixedScale)
		{
			// Unless the scale is fixed, the UI scale is screen width over 800: a 480-wide screen
			// gives 0.6, and a 1280-wide screen gives 1.6. Loading then clamps the value to 1.
			ChatState.uiScale = d_2.b.b()/800.f;
		}
		float scale = ChatState.uiScale;
		if(scale>1)
		{
			scale = 1.f;
		}

		this.reportId = reportId;
		this.isForward = isForward;
		PlayerProfile playerForm = currentBattle();
		TerrainType terrain = playerForm.getTerrainType();
		int technicLevel  = playerForm.getSoulCount();
		int settlerLevel = playerForm.getArenaScore();
		ImageRegistry.getInstance().setListener(new BattleLoadCallback(this));
		int winGauge;
		// Only report type 19 passes the reward level. Every other type passes -1.
		if(19 == this.reportType)
		{
			winGauge = playerForm.getReward().getLevel();
		}
		else
		{
			winGauge = -1;
		}
		ImageRegistry.getInstance().loadBattleDefenseSprites(terrain.getNumber(),technicLevel,settlerLevel,winGauge,scale);
	}

	// a defending unit (trap, tower or soldier) strikes an attacking soldier
	protected void playAttackEffects(BattleUnit defenseU,BattleUnit offense,BattleCourse action,float offset)
	{
		float scale = ChatState.uiScale;
		if(scale>1)
		{
			scale = 1.f;
		}
		int defaultTextSize = 24;
		if(scale<1)
		{
			defaultTextSize = 16;
		}
		c.a.f cache = ImageRegistry.getInstance().getCache();

		if(action.getAction() == BattleAction.MO_COUNTERSTRIKE)
		{
			c.d.h wordImage = cache.a("bat_word_fanji", c.d.h.class);
			c.d.k scaledImage = new c.d.k(wordImage,0,0,wordImage.c(),wordImage.d());
			c.g.a.b.b_2 wordEffect = new c.g.a.b.b_2(effectLayer,scaledImage,c.h.ag.stretch,"counterstrike",
					new c.f.b_2(defenseU.label.m()-wordImage.c()*1/2,defenseU.sprite.n()-30,wordImage.c(),wordImage.d()));
			wordEffect.b(false);
			effectLayer.a(wordEffect);
			wordEffect.a(c.g.a.a.n.a(0.f, true));
			wordEffect.a(c.g.a.a.h.a(0.f, 0.f, 0.f, 1.f));
			wordEffect.a(c.g.a.a.j.b(1.f));
		}

		float subOffset;
		if(action.getAction() == BattleAction.MO_COUNTERSTRIKE)
		{
			subOffset = 0.5f;
		}
		else
		{
			subOffset = 0.f;
		}

		// Type numbers follow getTroopName: 0 footman, 1 cavalry, 2 archer, 3 chariot, 4 arrow
		// tower, 5 trap. A trap fires once and is removed 0.5 s into the action.
		if(5 == defenseU.stats.type)
		{
			TrapSprite trapAction = (TrapSprite)defenseU.sprite;
			trapAction.playAttack(getBattleImage(5), 0.f, 0.15f);
			trapAction.destroy(0.5f);
		}
		else if(4 == defenseU.stats.type)
		{
			((ArrowTowerSprite)defenseU.sprite).playAttack(getBattleImage(4), subOffset, 0.15f);
		}
		else
		{
			((SoldierSprite)defenseU.sprite).playAttack(getBattleImage(defenseU.stats.type), false, subOffset, 0.2f);
		}

		// Traps have no send effect, so for them subOffset is not advanced by 0.2.
		if(5 != defenseU.stats.type)
		{
			ArrayList<c.d.k> frames = new ArrayList<c.d.k>();
			addCounterFrames(frames, defenseU.stats.type, false);
			c.d.k firstFrame = frames.get(0);
			float texX = defenseU.location.a - firstFrame.d()/2;
			float texY = defenseU.sprite.n()+defenseU.sprite.p()-firstFrame.e();

			c.g.a.b.b_2 effect = new c.g.a.b.b_2(this.effectLayer,null,c.h.ag.stretch,null,
					new c.f.b_2(texX,texY,firstFrame.d(),firstFrame.e()));
			this.effectLayer.a(effect);
			subOffset += 0.2f;
			effect.a(c.g.a.a.d.a(subOffset,1.f/frames.size(),false,frames));
			effect.a(c.g.a.a.j.b(1+subOffset));
		}

		ArrayList<c.d.k> frames = new ArrayList<c.d.k>();
		if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
		{
			addCritFrames(frames, defenseU.stats.type);
		}
		else if(action.getAction() == BattleAction.MO_DODGE)
		{
			addDodgeFrames(frames);
		}
		else
		{
			addHitFrames(frames, defenseU.stats.type, false);
		}

		c.d.k hitFrame = frames.get(0);
		float texX = offense.location.a - hitFrame.d()/2;
		float texY = offense.sprite.n()+offense.sprite.p()-hitFrame.e();

		c.g.a.b.b_2 hitEffect = new c.g.a.b.b_2(this.effectLayer,null,c.h.ag.stretch,null,
				new c.f.b_2(texX,texY,hitFrame.d(),hitFrame.e()));
		this.effectLayer.a(hitEffect);

		// Timeline for a non-trap defender with a plain hit: the send effect starts at 0.2, the
		// hit starts at 1.4, and the action ends at 2.4. A counterstrike shifts everything by 0.5,
		// so it ends at 2.9. A trap has no send effect, so it ends at 2.2.
		float hitOffset = subOffset+0.2f;
		hitEffect.a(c.g.a.a.d.a(1+hitOffset,1.f/frames.size(),false,frames));
		float endTime = 2+hitOffset;
		c.g.a.a.j action2 = c.g.a.a.j.b(endTime);
		// animListener goes only on the final end action of the hit effect, so each strike reports
		// completion once, after its last visual.
		action2.a(this.animListener);
		hitEffect.a(action2);

		if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
		{
			c.d.h wordImage = cache.a("bat_word_baoji", c.d.h.class);
			c.d.k scaledImage = new c.d.k(wordImage,0,0,wordImage.c(),wordImage.d());
			c.g.a.b.b_2 wordEffect = new c.g.a.b.b_2(effectLayer,scaledImage,c.h.ag.stretch,"crit",
					new c.f.b_2(offense.label.m()+offense.sprite.o()*1.0f/2.0f,offense.sprite.n()-20,wordImage.c(),wordImage.d()));
			wordEffect.b(false);
			effectLayer.a(wordEffect);
			wordEffect.a(c.g.a.a.n.a(1+hitOffset, true));
			wordEffect.a(c.g.a.a.h.a(0.f, 0.f, 1+hitOffset, 1.f));
			wordEffect.a(c.g.a.a.j.b(endTime));
		}
		else if(action.getAction() == BattleAction.MO_DODGE)
		{
			c.d.h wordImage = cache.a("bat_word_shan", c.d.h.class);
			c.d.k scaledImage = new c.d.k(wordImage,0,0,wordImage.c(),wordImage.d());
			c.g.a.b.b_2 wordEffect = new c.g.a.b.b_2(effectLayer,scaledImage,c.h.ag.stretch,"shan",
					new c.f.b_2(offense.label.m()+offense.sprite.o()*1.0f/2.0f,offense.sprite.n()-20,wordImage.c(),wordImage.d()));
			wordEffect.b(false);
			effectLayer.a(wordEffect);
			wordEffect.a(c.g.a.a.n.a(1+hitOffset, true));
			wordEffect.a(c.g.a.a.h.a(0.f, 0.f, 1+hitOffset, 1.f));
			wordEffect.a(c.g.a.a.j.b(endTime));
		}

		SoldierSprite souldierAction = (SoldierSprite)offense.sprite;
		souldierAction.shake(1+hitOffset, 0.2f, -10, 0);

		if(action.getLoss()>0)
		{
			// The loss is applied to count now. The label text only changes at durationChange
			// (1.75 + hitOffset), which is the moment the floating "-loss" text finishes its 0.75
			// s rise from 1 + hitOffset.
			offense.count -= action.getLoss();
			// A loss of 37 shows as "-37", drawn 1.5 times the base size (36 or 24) in opaque red.
			String numberStr = ""+Integer.toString( -action.getLoss() );

			c.g.a.b.c_2 description = new c.g.a.b.c_2(this.effectLayer,null,numberStr,1,defaultTextSize*3/2,0xFFFF0000,
					new c.f.b_2(offense.label.m(),offense.label.n(),offense.label.o(),offense.label.p()));
			description.d(1);
			description.b(false);
			this.effectLayer.a(description);

			float durationChange = 1.75f+hitOffset;
			offense.label.a(c.g.a.a.f.a(Integer.toString( offense.count ), durationChange));
			description.a(c.g.a.a.n.a(1+hitOffset, true));
			description.a(c.g.a.a.h.a(0.f, -40.f, 1+hitOffset, 0.75f));
			description.a(c.g.a.a.j.b(1.75f+hitOffset));

			float hpRatio = ((float)offense.count)/offense.stats.maxCount;
			souldierAction.hurt(durationChange);
			// count can go below 0 when the loss exceeds it. Any ratio at or below 0 hides the
			// label and plays the death at the same moment the text changes.
			if(hpRatio <= 0)
			{
				((c.g.a.b.c_2)offense.label).a(c.g.a.a.n.a(durationChange, false));
				souldierAction.die(durationChange);
			}
		}
	}

	protected void playMove(BattleCourse action)
	{
		BattleUnit attack;
		if(action.getStance() == BattleStance.BS_OFFENSIVE)
		{
			attack = offenseUnits.get(action.getUnitType().getNumber());
		}
		else
		{
			attack = defenseUnits.get(action.getUnitType().getNumber());
		}

		if(attack!=null)
		{
			float labelY = attack.sprite.n()-20;
			c.d.h wordImage = ImageRegistry.getInstance().getCache().a("bat_word_qianjin", c.d.h.class);

			float labelX;
			boolean moveRight;
			if(action.getStance() == BattleStance.BS_OFFENSIVE)
			{
				labelX = attack.label.m()+attack.sprite.o()*1.0f/2.0f;
				moveRight = true;
			}
			else
			{
				labelX = attack.label.m()-wordImage.c()*1/2;
				moveRight = false;
			}
			c.d.k scaledImage = new c.d.k(wordImage,0,0,wordImage.c(),wordImage.d());
			c.g.a.b.b_2 description = new c.g.a.b.b_2(effectLayer,scaledImage,c.h.ag.stretch,"forward",
					new c.f.b_2(labelX,labelY,wordImage.c(),wordImage.d()));
			description.b(false);
			effectLayer.a(description);

			description.a(c.g.a.a.n.a(0.2f, true));
			description.a(c.g.a.a.h.a(0.f, 0.f, 0.2f, 0.5f));
			description.a(c.g.a.a.j.b(0.2f+0.5f));

			SoldierSprite image = (SoldierSprite)attack.sprite;

			int totalProgress = currentBattle().getBattleLength();
			// The march length is the action's share of the battle length, scaled by 0.35 of a
			// field that is at most 800 wide. For example, distance 20 out of length 100 gives
			// 0.07, which is 56 px on a field 800 or more wide.
			float offset = (float)action.getDistance()/totalProgress*0.35f;
			float distance = Math.min(d_2.b.b(), 800.0f)*offset;
			Log.e("battlelog", "offsetX "+offset+" distance"+distance);

			c.d.h cacheSprites;
			if(moveRight)
			{
				cacheSprites = getMoveImage(attack.stats.type);
			}
			else
			{
				cacheSprites = getMoveImageWrapped(attack.stats.type);
				// Defenders walk left, so the distance is negated. The same signed distance is
				// added to location below.
				distance = -distance;
			}

			// Both values follow offset. For offset 0.07 the walk gets max(1, (int)2.33) = 2
			// frames and takes max(1, 1.17) = 1.17 s. A march always gets at least 1 frame and 1
			// s.
			int frameCount = Math.max(1, (int)(offset/0.03f));
			float delay = Math.max(1.0f, offset*0.5f/0.03f);
			image.march(attack.stats.type, cacheSprites, moveRight, 0.2f, delay, distance, frameCount);

			// The label slides by the same distance and duration as the sprite. animListener is
			// attached to this slide, so a move action signals completion when the slide ends.
			c.g.a.a.h moveAction = c.g.a.a.h.a(distance, 0.f, 0.2f, delay);
			attack.label.a(moveAction);
			moveAction.a(animListener);

			// location holds the unit's centre. Hit and send effects are placed from location.a
			// later, so it has to follow the march or later effects land where the unit used to
			// be.
			c.f.d grid = new c.f.d(attack.location.a,attack.location.b);
			grid.a += distance;
			attack.location.a(grid);
		}
	}

	protected void addBattleUnits(Amount troops)
	{
		if(troops!=null && troops.getTroopsCount()>0)
		{
			for(int index=0;index<troops.getTroopsCount();index++)
			{
				Troop troop = troops.getTroops(index);
				if(troop.getCount()>0)
				{
					BattleUnit scene = createUnitSprite(getAttackRowOffset(troop.getType().getNumber()),troop,
							getAttackPosition(troop.getType().getNumber()),true);
					// Attacking soldiers are keyed by type number, so only one stack per type is
					// kept. Stacks with a count of 0 get no sprite, and actions naming them play
					// nothing.
					this.offenseUnits.put(troop.getType().getNumber(), scene);
				}
			}
		}
	}

	protected void addDodgeFrames(ArrayList<c.d.k> frames)
	{
		addFrames(frames, ImageRegistry.getInstance().getCache().a("bat_shan", c.d.h.class), 17);
	}

	protected void addCritFrames(ArrayList<c.d.k> frames,int troopType)
	{
		int frameCount = getCritFrameCount(troopType);
		addFrames(frames, getCritImage(troopType), frameCount);
	}

	protected void addHitFrames(ArrayList<c.d.k> frames,int troopType,boolean offense)
	{
		int frameCount = getHitFrameCount(troopType);
		// A footman uses the shaped sheet read right to left when defending. An archer does so
		// when attacking. Every other case reads the raw sheet left to right.
		if(troopType == 0)
		{
			if(offense)
			{
				addFrames(frames, getSufferImageRaw(troopType), frameCount);
			}
			else
			{
				addFramesMirrored(frames, getSufferImage(troopType), frameCount);
			}
		}
		else if(2 == troopType)
		{
			if(offense)
			{
				addFramesMirrored(frames, getSufferImage(troopType), frameCount);
			}
			else
			{
				addFrames(frames, getSufferImageRaw(troopType), frameCount);
			}
		}
		else
		{
			addFrames(frames, getSufferImageRaw(troopType), frameCount);
		}
	}

	// the sheet holds up to 5 frames per row, read left to right
	protected void addFrames(ArrayList<c.d.k> frames,c.d.h image,int frameCount)
	{
		int frameWidth = image.c()/5;
		int rows = (int)Math.ceil(frameCount/5.0);
		int frameHeight = image.d()/rows;
		int top;
		for(int row=0;row<rows;row++)
		{
			top = frameHeight*row;
			int left;
			for(int column=0;column<5 && row*5+column+1<=frameCount;column++)
			{
				left = frameWidth*column;
				frames.add(new c.d.k(image,left,top,frameWidth,frameHeight));
			}
		}
	}

	@Override
	public boolean a(char character)
	{
		return false;
	}

	@Override
	public boolean a(int towards,int avoid,int towardsType)
	{
		return false;
	}

	@Override
	public boolean a(int x,int y,int activityId,int type)
	{
		// Touches go only to the bottom menu. While it is absent, none are consumed.
		return bottomMenuLayer!=null && bottomMenuLayer.a(x, y, activityId, type);
	}

	public void reset()
	{
		lastDesc = "";
		currentDesc = "";
		actionIndex = 0;
		offenseUnits = new UnitMap();
		towerUnits = new UnitMap();
		trapUnits = new UnitMap();
		defenseUnits = new UnitMap();
		animListener = new AnimActor(this);
		battleOver = false;
		elapsedTime = 0;
		paused = false;
		reportSent = false;
		battleCallback = new BattleCallback(this);
		pendingTroops = new PendingTroops(this);
		lock = new c.h.k();

		// Every layer is cleared before setUp runs again. The sprite maps and counters above are
		// replaced rather than emptied.
		bgLayer.y();
		troopLayer.y();
		effectLayer.y();
		playerInfo1Layer.y();
		playerInfo2Layer.y();
		bottomMenuLayer.y();
		battleDescLayer.y();

		setUp();
	}

	protected void updateLayers(float frameRate)
	{
		if(bgLayer!=null)
		{
			bgLayer.e(frameRate);
		}

		if(troopLayer!=null)
		{
			troopLayer.e(frameRate);
		}

		if(effectLayer!=null)
		{
			effectLayer.e(frameRate);
		}
	}

	protected void loadBattle(long reportId)
	{
		PlayerProfile playerForm = currentBattle();
		// The callback is given the attacker and defender amounts before any sprites are built
		// from the same amounts.
		battleCallback.setTypes(playerForm.getPrimaryAttr().getNumber(), playerForm.getSecondaryAttr().getNumber());
		battleCallback.setBattleId(playerForm.getWallet());
		battleCallback.setTargetId(playerForm.getPrestige());
		battleCallback.prepare();
		battleCallback.start();

		addBattleDefenseUnits(playerForm.getPrestige());
		addBattleUnits(playerForm.getWallet());
		this.actionIndex = 0;
		// skip leading actions that do nothing
		for(int index=this.actionIndex;index<playerForm.getCardsCount();index++)
		{
			if(playerForm.getCards(index).getAction() != BattleAction.MO_NOP)
			{
				this.actionIndex = index;
				break;
			}
		}
		// If every action is MO_NOP, actionIndex stays 0 and action 0 is still played.
		if(this.actionIndex<playerForm.getCardsCount())
		{
			playAction(this.actionIndex);
		}
		// A report with no actions is marked over at once, so the report message goes out about 3
		// seconds later.
		if(playerForm.getCardsCount()<=0)
		{
			battleOver = true;
		}
	}

	// an attacking soldier strikes a defending soldier or tower
	protected void playDefenseEffects(BattleUnit attacker,BattleUnit target,BattleCourse action,float offset)
	{
		float scale = ChatState.uiScale;
		if(scale>1)
		{
			scale = 1.f;
		}
		int defaultTextSize = 24;
		if(scale<1)
		{
			defaultTextSize = 16;
		}
		c.a.f cache = ImageRegistry.getInstance().getCache();

		if(action.getAction() == BattleAction.MO_COUNTERSTRIKE)
		{
			c.d.h wordImage = cache.a("bat_word_fanji", c.d.h.class);
			c.d.k scaledImage = new c.d.k(wordImage,0,0,wordImage.c(),wordImage.d());
			c.g.a.b.b_2 wordEffect = new c.g.a.b.b_2(effectLayer,scaledImage,c.h.ag.stretch,"counterstrike",
					new c.f.b_2(attacker.label.m()+attacker.sprite.o()*1.0f/2.0f,attacker.sprite.n()-30,wordImage.c(),wordImage.d()));
			wordEffect.b(false);
			effectLayer.a(wordEffect);
			wordEffect.a(c.g.a.a.n.a(0.f, true));
			wordEffect.a(c.g.a.a.h.a(0.f, 0.f, 0.f, 1.f));
			wordEffect.a(c.g.a.a.j.b(1.f));
		}

		float subOffset;
		if(action.getAction() == BattleAction.MO_COUNTERSTRIKE)
		{
			subOffset = 0.5f;
		}
		else
		{
			subOffset = 0.f;
		}

		((SoldierSprite)attacker.sprite).playAttack(getIdleImage(attacker.stats.type), true, 0+subOffset, 0.2f);

		if(5!=attacker.stats.type)
		{
			ArrayList<c.d.k> frames = new ArrayList<c.d.k>();
			addCounterFrames(frames, attacker.stats.type, true);
			c.d.k firstFrame = frames.get(0);
			float texX = attacker.location.a - firstFrame.d()/2;
			float texY = attacker.sprite.n()+attacker.sprite.p()-firstFrame.e();

			c.g.a.b.b_2 effect = new c.g.a.b.b_2(this.effectLayer,null,c.h.ag.stretch,null,
					new c.f.b_2(texX,texY,firstFrame.d(),firstFrame.e()));
			this.effectLayer.a(effect);
			subOffset += 0.2f;
			effect.a(c.g.a.a.d.a(subOffset,1.f/frames.size(),false,frames));
			effect.a(c.g.a.a.j.b(1+subOffset));
		}

		ArrayList<c.d.k> frames = new ArrayList<c.d.k>();
		if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
		{
			addCritFrames(frames, attacker.stats.type);
		}
		else if(action.getAction() == BattleAction.MO_DODGE)
		{
			addDodgeFrames(frames);
		}
		else
		{
			addHitFrames(frames, attacker.stats.type, true);
		}

		c.d.k hitFrame = frames.get(0);
		float texX = target.location.a - hitFrame.d()/2;
		float texY = target.sprite.n()+target.sprite.p()-hitFrame.e();

		c.g.a.b.b_2 hitEffect = new c.g.a.b.b_2(this.effectLayer,null,c.h.ag.stretch,null,
				new c.f.b_2(texX,texY,hitFrame.d(),hitFrame.e()));
		this.effectLayer.a(hitEffect);

		float hitOffset = subOffset+0.2f;
		hitEffect.a(c.g.a.a.d.a(1+hitOffset,1.f/frames.size(),false,frames));
		float endTime = 2+hitOffset;
		c.g.a.a.j action2 = c.g.a.a.j.b(endTime);
		action2.a(this.animListener);
		hitEffect.a(action2);

		if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
		{
			c.d.h wordImage = cache.a("bat_word_baoji", c.d.h.class);
			c.d.k scaledImage = new c.d.k(wordImage,0,0,wordImage.c(),wordImage.d());
			c.g.a.b.b_2 wordEffect = new c.g.a.b.b_2(effectLayer,scaledImage,c.h.ag.stretch,"crit",
					new c.f.b_2(target.label.m()-wordImage.c()*1/2,target.sprite.n()-20,wordImage.c(),wordImage.d()));
			wordEffect.b(false);
			effectLayer.a(wordEffect);
			wordEffect.a(c.g.a.a.n.a(1+hitOffset, true));
			wordEffect.a(c.g.a.a.h.a(0.f, 0.f, 1+hitOffset, 1.f));
			wordEffect.a(c.g.a.a.j.b(endTime));
		}
		else if(action.getAction() == BattleAction.MO_DODGE)
		{
			c.d.h wordImage = cache.a("bat_word_shan", c.d.h.class);
			c.d.k scaledImage = new c.d.k(wordImage,0,0,wordImage.c(),wordImage.d());
			c.g.a.b.b_2 wordEffect = new c.g.a.b.b_2(effectLayer,scaledImage,c.h.ag.stretch,"shan",
					new c.f.b_2(target.label.m()-wordImage.c()*1/2,target.sprite.n()-20,wordImage.c(),wordImage.d()));
			wordEffect.b(false);
			effectLayer.a(wordEffect);
			wordEffect.a(c.g.a.a.n.a(1+hitOffset, true));
			wordEffect.a(c.g.a.a.h.a(0.f, 0.f, 1+hitOffset, 1.f));
			wordEffect.a(c.g.a.a.j.b(endTime));
		}

		// A tower loses hp by the action's damage and is destroyed at endTime once hp reaches 0 or
		// less. Soldiers lose count by the action's loss instead.
		if(4==target.stats.type)
		{
			int hpTotal = target.stats.maxHp;
			target.hp -= action.getDamage();
			if(((float)target.hp)/hpTotal <= 0)
			{
				((ArrowTowerSprite)target.sprite).destroy(endTime);
			}
		}
		else
		{
			SoldierSprite souldierAction = (SoldierSprite)target.sprite;
			// The target shakes with +10 here, while a soldier struck by a defender shakes with
			// -10.
			souldierAction.shake(1+hitOffset, 0.2f, 10, 0);

			if(action.getLoss()>0)
			{
				target.count -= action.getLoss();
				String numberStr = ""+Integer.toString( -action.getLoss() );

				c.g.a.b.c_2 description = new c.g.a.b.c_2(this.effectLayer,null,numberStr,1,defaultTextSize*3/2,0xFFFF0000,
						new c.f.b_2(target.label.m(),target.label.n(),target.label.o(),target.label.p()));
				description.d(1);
				description.b(false);
				this.effectLayer.a(description);

				float durationChange = 1.75f+hitOffset;
				target.label.a(c.g.a.a.f.a(Integer.toString( target.count ), durationChange));
				description.a(c.g.a.a.n.a(1+hitOffset, true));
				description.a(c.g.a.a.h.a(0.f, -40.f, 1+hitOffset, 0.75f));
				description.a(c.g.a.a.j.b(1.75f+hitOffset));

				float hpRatio = ((float)target.count)/target.stats.maxCount;
				souldierAction.hurt(durationChange);
				if(hpRatio <= 0)
				{
					((c.g.a.b.c_2)target.label).a(c.g.a.a.n.a(durationChange, false));
					souldierAction.die(durationChange);
				}
			}
		}
	}

	protected void addBattleDefenseUnits(Amount units)
	{
		if(units!=null && units.getTroopsCount()>0)
		{
			int towerIndex = 0;
			for(int index=0;index<units.getTroopsCount();index++)
			{
				Troop unit = units.getTroops(index);
				if(unit.getType() == UnitType.FB_PITFALL)
				{
					// Traps are queued with column -1, and towers with columns 11, 13, 15 and so
					// on. The second pass reads pendingTroops.entries after layout(), so sprites
					// are created in that order rather than in report order.
					pendingTroops.add(unit, -1);
				}
				else if(unit.getType() == UnitType.FB_TOWER)
				{
					// tower columns 11, 13, 15...
					pendingTroops.add(unit, towerIndex*2+11);
					towerIndex++;
				}
			}
		}

		pendingTroops.layout();

		if(units!=null && units.getTroopsCount()>0)
		{
			int categoryTowerIndex = 0;
			int categoryTrapIndex = 0;
			for(int index=0;index<pendingTroops.entries.size();index++)
			{
				Troop unit = ((PendingTroop)pendingTroops.entries.get(index)).troop;

				if(unit.getType() == UnitType.FB_PITFALL)
				{
					BuildingLevelStats upgradeForm = ConfigManager.getInstance().getTrapLevels(false).get(unit.getLevel());
					// Trap columns run 1, 5, 9, 13, matching getTrapPosition. A fifth trap would
					// get column 17, which has no position there.
					int columnIndex = categoryTrapIndex*4+1;
					BattleUnit scene = createUnitSprite(columnIndex,unit,getTrapPosition(columnIndex),false);
					// maxHp falls back to 10 when there is no upgrade row for the unit's level.
					scene.stats.maxHp = 10;
					if(upgradeForm!=null)
					{
						scene.stats.maxHp = upgradeForm.life;
						scene.hp = upgradeForm.life;
					}
					// Traps and towers are keyed by unit id because actions name them by sourceId
					// or targetId. Soldiers are keyed by type number, so a second stack of the
					// same type replaces the first.
					trapUnits.put(unit.getId(), scene);
					categoryTrapIndex++;
				}
				else if(unit.getType() == UnitType.FB_TOWER)
				{
					BuildingLevelStats upgradeForm = ConfigManager.getInstance().getArrowTowerLevels(false).get(unit.getLevel());
					// Tower columns run 3, 7, 11, 15, matching getTowerPosition. A fifth tower
					// would get column 19, which has no position there.
					int columnIndex = categoryTowerIndex*4+3;
					BattleUnit scene = createUnitSprite(columnIndex,unit,getTowerPosition(columnIndex),false);
					scene.stats.maxHp = 10;
					if(upgradeForm!=null)
					{
						scene.stats.maxHp = upgradeForm.life;
						scene.hp = upgradeForm.life;
					}
					towerUnits.put(unit.getId(), scene);
					categoryTowerIndex++;
				}
				else if(unit.getCount()>0)
				{
					BattleUnit scene = createUnitSprite(getDefenseRowOffset(unit.getType().getNumber()),unit,
							getDefensePosition(unit.getType().getNumber()),false);
					defenseUnits.put(unit.getType().getNumber(), scene);
				}
			}
		}
	}

	protected void addCounterFrames(ArrayList<c.d.k> frames,int troopType,boolean offense)
	{
		int frameCount = getCounterFrameCount(troopType);
		if(troopType == 0)
		{
			if(offense)
			{
				addFrames(frames, getSendImageRaw(troopType), frameCount);
			}
			else
			{
				addFramesMirrored(frames, getSendImage(troopType), frameCount);
			}
		}
		else
		{
			addFrames(frames, getSendImageRaw(troopType), frameCount);
		}
	}

	// the sheet holds up to 5 frames per row, read right to left
	protected void addFramesMirrored(ArrayList<c.d.k> frames,c.d.h image,int frameCount)
	{
		int frameWidth = image.c()/5;
		int rows = (int)Math.ceil(frameCount/5.0);
		int frameHeight = image.d()/rows;
		int top;
		for(int row=0;row<rows;row++)
		{
			// Each row is read from its rightmost column leftward, so frame 1 starts at width
			// minus frameWidth.
			int left = image.c()-frameWidth;
			top = frameHeight*row;
			for(int column=0;column<5 && row*5+column+1<=frameCount;column++)
			{
				int frameLeft = left-frameWidth*column;
				frames.add(new c.d.k(image,frameLeft,top,frameWidth,frameHeight));
			}
		}
	}

	@Override
	public boolean b(int keyCode)
	{
		boolean handled = false;
		// Key code 4 is the Android back key.
		if(keyCode == 4)
		{
			((MainActivity) d_2.a).postMessage(6,0,0,null,null);
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean b(int x,int y,int activityId,int type)
	{
		return bottomMenuLayer!=null && bottomMenuLayer.b(x, y, activityId, type);
	}

	protected PlayerProfile currentBattle()
	{
		PlayerProfile form;

		// While a platform login is in progress, the session's profile is used instead of a
		// mailbox report. The bottom menu buttons are also left out in that case.
		if(!platformLogin.instance.loginInProgress)
		{
			MailBox title = GameManager.getInstance().getTitleInfo();
			MailBox miniCost = this.isForward?GameManager.getInstance().getCostInfo():title;
			// Report type 19 reads from the time mailbox. Otherwise isForward chooses the cost
			// mailbox over the title mailbox. The report is looked up again on every call.
			MailBox targetMap = (19 == this.reportType?GameManager.getInstance().getTimeInfo():miniCost);
			form = targetMap.getMail(reportId).detail.getReport();
		}
		else
		{
			form = platformLogin.instance.sessionInfo;
		}
		return form;
	}

	@Override
	public boolean c(int keyCode)
	{
		return false;
	}

	protected void onPrepare()
	{
	}

	protected void showBattleDesc(int index)
	{
		lastDesc = currentDesc;
		PlayerProfile playerForm = currentBattle();
		BattleCourse action = playerForm.getCards(index);
		StringTable table = ConfigManager.getInstance().getStringTable(false);
		boolean isAttacker = playerForm.getAttackerId() == GameManager.getInstance().getStringData().playerId;
		String desc = "";
		boolean ownSide;
		describe:
		{
			// The viewer counts as the attacker when the report's attacker id equals the user id.
			// The viewer's own side is then the offensive stance, otherwise the defensive one.
			if(isAttacker && action.getStance() == BattleStance.BS_OFFENSIVE || !isAttacker && action.getStance() == BattleStance.BS_DEFENSIVE)
			{
				if(action.getUnitType() == UnitType.FB_PITFALL)
				{
					// For a trap line, %1$b is the unit caught and %2$b is the loss, because the
					// trap itself is not named.
					desc = table.get("battledesc10").replace("%1$b", getTroopName(action.getTargetType().getNumber()))
							.replace("%2$b", Integer.toString(action.getLoss()));
					ownSide = true;
					break describe;
				}
				if(action.getAction() == BattleAction.MO_FIRE)
				{
					desc = table.get("battledesc1");
				}
				else if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
				{
					desc = table.get("battledesc3");
				}
				else if(action.getAction() == BattleAction.MO_COUNTERSTRIKE)
				{
					desc = table.get("battledesc4");
				}
				// Only FIRE, CRITICAL_STRIKE and COUNTERSTRIKE fill desc here. Placeholders: %1$b
				// is the acting unit, %2$b the target, %3$b the loss.
				if(desc.length()>0)
				{
					desc = desc.replace("%1$b", getTroopName(action.getUnitType().getNumber()))
							.replace("%2$b", getTroopName(action.getTargetType().getNumber()))
							.replace("%3$b", Integer.toString(action.getLoss()));
					ownSide = true;
					break describe;
				}
				if(action.getAction() == BattleAction.MO_MOVE)
				{
					desc = table.get("battledesc2").replace("%1$b", getTroopName(action.getUnitType().getNumber()))
							.replace("%2$b", Integer.toString(action.getDistance()));
					ownSide = true;
					break describe;
				}
			}
			// An own-side action of any other kind reaches this point with desc still empty. The
			// second test cannot match it, so an empty line is shown with ownSide false.
			ownSide = false;
			if(isAttacker && action.getStance() == BattleStance.BS_DEFENSIVE || !isAttacker && action.getStance() == BattleStance.BS_OFFENSIVE)
			{
				if(action.getUnitType() == UnitType.FB_PITFALL)
				{
					desc = table.get("battledesc5").replace("%1$b", getTroopName(action.getTargetType().getNumber()))
							.replace("%2$b", Integer.toString(action.getLoss()));
				}
				else
				{
					if(action.getAction() == BattleAction.MO_FIRE)
					{
						desc = table.get("battledesc6");
					}
					else if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
					{
						desc = table.get("battledesc8");
					}
					else if(action.getAction() == BattleAction.MO_COUNTERSTRIKE)
					{
						desc = table.get("battledesc7");
					}
					if(desc.length()>0)
					{
						desc = desc.replace("%1$b", getTroopName(action.getUnitType().getNumber()))
								.replace("%2$b", getTroopName(action.getTargetType().getNumber()))
								.replace("%3$b", Integer.toString(action.getLoss()));
					}
					else if(action.getAction() == BattleAction.MO_MOVE)
					{
						desc = table.get("battledesc9").replace("%1$b", getTroopName(action.getUnitType().getNumber()))
								.replace("%2$b", Integer.toString(action.getDistance()));
					}
				}
			}
		}

		c.g.a.b.c_2 nowLabel = (c.g.a.b.c_2) battleDescLayer.b("battledescnow");
		// The old line moves to the upper label and keeps the colour it had while it was current.
		int lastColor = nowLabel.a();
		c.g.a.b.c_2 lastLabel = (c.g.a.b.c_2) battleDescLayer.b("battledesclast");
		lastLabel.a(lastDesc);
		lastLabel.f(lastColor);
		currentDesc = desc;
		nowLabel.a(currentDesc);
		// own side's actions in white, the enemy's in red
		if(ownSide)
		{
			nowLabel.f(-1);
		}
		else
		{
			nowLabel.f(-65536);
		}
	}

	/**
	 * An unknown type yields an empty name, which leaves an empty gap in the battle text.
	 */
	protected String getTroopName(int troopType)
	{
		StringTable table = ConfigManager.getInstance().getStringTable(false);
		String name = "";
		if(troopType == 0)
		{
			name = table.get("footman");
		}
		else if(1 == troopType)
		{
			name = table.get("cavalry");
		}
		else if(2 == troopType)
		{
			name = table.get("archer");
		}
		else if(3 == troopType)
		{
			name = table.get("chariot");
		}
		else if(5 == troopType)
		{
			name = table.get("trap");
		}
		else if(4 == troopType)
		{
			name = table.get("arrowtower");
		}
		return name;
	}

	@Override
	public void onTimer()
	{
		Log.e("battlelog", "timerCall");
		// The pending animation timer is cancelled before the report message is posted.
		GameManager.getInstance().getStatsInfo().cancel(animOverTag);
		MainActivity main = (MainActivity) d_2.a;
		Bundle bundle = new Bundle();
		bundle.putLong("reportId", reportId);
		bundle.putBoolean("isforward", this.isForward);
		bundle.putInt("reporttype", this.reportType);
		main.postMessage(1,72,0,null,bundle);
	}

	@Override
	public void e(int width, int height)
	{
	}

	/**
	 * Offense columns are 0, 4, 8, 12 and defense columns are 2, 6, 10, 14. Together with trap and
	 * tower columns, this keeps every "power" label name on effectLayer distinct.
	 */
	protected int getAttackRowOffset(int troopType)
	{
		int columnIndex = 0;
		if(2==troopType)
		{
			columnIndex = 4;
		}
		else if (1 == troopType)
		{
			columnIndex = 8;
		}
		else if (0 == troopType)
		{
			columnIndex = 0;
		}
		else if (3 == troopType)
		{
			columnIndex = 12;
		}
		return columnIndex;
	}

	protected void createPlayerInfo()
	{
		float scale = ChatState.uiScale;
		if(scale>1)
		{
			scale = 1.f;
		}
		int defaultTextSize = 18;
		if(scale<1)
		{
			defaultTextSize = 14;
		}

		int screenWidth = d_2.b.b();
		PlayerProfile playerForm = currentBattle();
		c.a.f cache = ImageRegistry.getInstance().getCache();

		c.d.h stretchedImage = cache.a("bat_player1",c.d.h.class);
		float width = stretchedImage.c();
		float height = stretchedImage.d();
		playerInfo1Layer = new c.g.a.f("playerinfo1",new c.f.b_2(0,0,width,height));

		stretchedImage = cache.a("atk_face",c.d.h.class);
		c.d.k scaledImage = new c.d.k(stretchedImage,0,0,stretchedImage.c(),stretchedImage.d());
		c.g.a.b.b_2 faceImage = new c.g.a.b.b_2(playerInfo1Layer,scaledImage,c.h.ag.stretch,"player1face",
				new c.f.b_2(0,0,stretchedImage.c(),stretchedImage.d()));
		playerInfo1Layer.a(faceImage);

		int faceWidth = stretchedImage.c();
		int faceHeight = stretchedImage.d();

		stretchedImage = cache.a("bat_player1",c.d.h.class);
		scaledImage = new c.d.k(stretchedImage,0,0,stretchedImage.c(),stretchedImage.d());
		c.g.a.b.b_2 description = new c.g.a.b.b_2(playerInfo1Layer,scaledImage,c.h.ag.stretch,"player1bg",
				new c.f.b_2(0,0,stretchedImage.c(),stretchedImage.d()));
		description.d(defaultTextSize);
		description.e(-1);
		int padLeft = 78;
		int padTop = 2;
		int padRight = 10;
		int padBottom = 38;
		if(scale<1)
		{
			// Padding shrinks with scale: at 0.6, 78/2/10/38 becomes 46/1/6/22 after truncation.
			padLeft = (int)(78*scale);
			padTop = (int)(2*scale);
			padRight = (int)(10*scale);
			padBottom = (int)(38*scale);
		}
		description.c(padLeft,padTop,padRight,padBottom);
		description.a(playerForm.getNickname());
		playerInfo1Layer.a(description);

		stretchedImage = cache.a("bat_player2",c.d.h.class);
		float demiX = screenWidth-stretchedImage.c();
		playerInfo2Layer = new c.g.a.f("playerinfo2",new c.f.b_2(demiX,0,stretchedImage.c(),stretchedImage.d()));

		stretchedImage = cache.a("defense_face",c.d.h.class);
		scaledImage = new c.d.k(stretchedImage,0,0,stretchedImage.c(),stretchedImage.d());
		// The defender's face uses the attacker face's size and sits flush with the right edge.
		faceImage = new c.g.a.b.b_2(playerInfo2Layer,scaledImage,c.h.ag.stretch,"player2face",
				new c.f.b_2(screenWidth-faceWidth,0,faceWidth,faceHeight));
		playerInfo2Layer.a(faceImage);

		stretchedImage = cache.a("bat_player2",c.d.h.class);
		demiX = screenWidth-stretchedImage.c();
		scaledImage = new c.d.k(stretchedImage,0,0,stretchedImage.c(),stretchedImage.d());
		description = new c.g.a.b.b_2(playerInfo2Layer,scaledImage,c.h.ag.stretch,"player2bg",
				new c.f.b_2(demiX,0,stretchedImage.c(),stretchedImage.d()));
		description.d(defaultTextSize);
		description.e(-1);
		padLeft = 10;
		padTop = 2;
		padRight = 78;
		padBottom = 38;
		if(scale<1)
		{
			padLeft = (int)(10*scale);
			padTop = (int)(2*scale);
			padRight = (int)(78*scale);
			padBottom = (int)(38*scale);
		}
		description.c(padLeft,padTop,padRight,padBottom);

		// Report type 19 and city or town battles show the defender's signature. Any other terrain
		// shows the terrain's name.
		if(19 == this.reportType)
		{
			description.a(playerForm.getSignature());
		}
		else if(playerForm.getTerrainType()!=TerrainType.BASE_CITY && playerForm.getTerrainType()!=TerrainType.TOWN)
		{
			description.a(TextUtil.getTerrainName(playerForm.getTerrainType().getNumber()));
		}
		else
		{
			description.a(playerForm.getSignature());
		}

		playerInfo2Layer.a(description);
	}

	protected int getDefenseRowOffset(int troopType)
	{
		int columnIndex = 2;
		if(2==troopType)
		{
			columnIndex = 6;
		}
		else if (1 == troopType)
		{
			columnIndex = 10;
		}
		else if (0 == troopType)
		{
			columnIndex = 2;
		}
		else if (3 == troopType)
		{
			columnIndex = 14;
		}
		else
		{
			columnIndex = 0;
		}
		return columnIndex;
	}

	protected void createBottomMenu()
	{
		float scale = ChatState.uiScale;
		if(scale>1)
		{
			scale = 1.f;
		}
		int screenWidth = d_2.b.b();
		int screenHeight = d_2.b.a();
		StringTable table = ConfigManager.getInstance().getStringTable(false);
		BattleMenuListener listener = new BattleMenuListener(this);

		c.d.h stretchedImage = ImageRegistry.getInstance().getCache().a("combtnl_nonf",c.d.h.class);
		c.d.k scaledImage = new c.d.k(stretchedImage,0,0,stretchedImage.c(),stretchedImage.d());

		// Two buttons of scaled width are separated by a gap of 1/5 button width, with 80 × scale
		// kept clear at the right edge. A 100 px button at scale 1 gives a 220 px menu starting at
		// screen width minus 300.
		float offset = stretchedImage.c()*scale/5.f;
		float width = stretchedImage.c()*2*scale+offset;
		float height = stretchedImage.d()*scale;
		float demiX = screenWidth-width-80*scale;
		float demiY = screenHeight-0-height;

		bottomMenuLayer = new c.g.a.f("bottommenu",new c.f.b_2(demiX,demiY,width,height));

		c.g.a.b.b_2 description = new c.g.a.b.b_2(bottomMenuLayer,scaledImage,c.h.ag.stretch,"batresult",
				new c.f.b_2(demiX,demiY,stretchedImage.c()*scale,stretchedImage.d()*scale));
		description.e(-1);
		description.a(table.get("result"));
		if(scale<1)
		{
			description.d(14);
		}
		description.a(listener);
		if(!platformLogin.instance.loginInProgress)
		{
			bottomMenuLayer.a(description);
		}

		float closeX = stretchedImage.c()*scale+demiX+offset;
		description = new c.g.a.b.b_2(bottomMenuLayer,scaledImage,c.h.ag.stretch,"close",
				new c.f.b_2(closeX,demiY,stretchedImage.c()*scale,stretchedImage.d()*scale));
		description.e(-1);
		description.a(table.get("close"));
		if(scale<1)
		{
			description.d(14);
		}
		description.a(listener);
		if(!platformLogin.instance.loginInProgress)
		{
			bottomMenuLayer.a(description);
		}
	}

	/**
	 * Soldier rows are 0.16 apart, from 0.17 to 0.65. Trap rows sit 0.06 below each of them.
	 */
	protected c.f.d getAttackPosition(int troopType)
	{
		c.f.d position = new c.f.d();
		if(0==troopType)
		{
			position.a(0.04f,0.17f);
		}
		else if(2==troopType)
		{
			position.a(0.04f,0.33f);
		}
		else if(1==troopType)
		{
			position.a(0.04f,0.49f);
		}
		else if(3==troopType)
		{
			position.a(0.04f,0.65f);
		}
		return position;
	}

	protected void createBattleDesc()
	{
		float scale = ChatState.uiScale;
		if(scale>1)
		{
			scale = 1.f;
		}
		int defaultTextSize = 16;
		if(scale<1)
		{
			// Below scale 1 the text shrinks and rounds up: 0.6 × 16 = 9.6, which becomes 10. The
			// layer is then 3 lines tall, for example 30.
			defaultTextSize = (int)Math.ceil(scale*16);
		}

		float screenWidth = d_2.b.b();
		float screenHeight = d_2.b.a();
		float height = defaultTextSize*3;
		// This reads bottomMenuLayer, so createBottomMenu must run before it, as setUp does. The
		// text area is 4/5 of the width left of the menu, centred in that space.
		float width = (screenWidth-bottomMenuLayer.o())*4.0f/5.0f;
		float demiX = (screenWidth-bottomMenuLayer.o()-width)/2.0f;
		float demiY = screenHeight-height;

		battleDescLayer = new c.g.a.f("battledesc",new c.f.b_2(demiX,demiY,width,height));

		c.g.a.b.c_2 description = new c.g.a.b.c_2(battleDescLayer,"battledesclast","",1,defaultTextSize,-1,
				new c.f.b_2(demiX,demiY,width,height/2.0f));
		description.d(8);
		description.h(2.0f, 0.0f);
		description.i(2.0f, 0.0f);
		description.a(false);
		description.a(this.font);
		battleDescLayer.a(description);

		description = new c.g.a.b.c_2(battleDescLayer,"battledescnow","",1,defaultTextSize,-1,
				new c.f.b_2(demiX,demiY+height/2.0f,width,height/2.0f));
		description.d(8);
		description.h(2.0f, 0.0f);
		description.i(2.0f, 0.0f);
		description.a(false);
		description.a(this.font);
		battleDescLayer.a(description);
	}

	protected c.f.d getDefensePosition(int troopType)
	{
		c.f.d position = new c.f.d();
		if(0==troopType)
		{
			position.a(0.74f,0.17f);
		}
		else if(2==troopType)
		{
			position.a(0.74f,0.33f);
		}
		else if(1==troopType)
		{
			position.a(0.74f,0.49f);
		}
		else if(3==troopType)
		{
			position.a(0.74f,0.65f);
		}
		return position;
	}

	protected void createBackground()
	{
		int screenWidth = d_2.b.b();
		int screenHeight = d_2.b.a();

		bgLayer = new c.g.a.f("battlebg",new c.f.b_2(0,0,screenWidth,screenHeight));
		c.d.h stretchedImage = ImageRegistry.getInstance().getCache().a("bat_bg",c.d.h.class);
		c.d.k scaledImage = new c.d.k(stretchedImage,0,0,stretchedImage.c(),stretchedImage.d());
		c.g.a.b.b_2 image = new c.g.a.b.b_2(bgLayer,scaledImage,c.h.ag.stretch,"bat_bg",new c.f.b_2(0,0,screenWidth,screenHeight));
		bgLayer.a(image);
	}

	protected c.f.d getTrapPosition(int rowOffset)
	{
		c.f.d position = new c.f.d();
		if(1==rowOffset)
		{
			position.a(0.5f,0.23f);
		}
		else if(5==rowOffset)
		{
			position.a(0.5f,0.39f);
		}
		else if(9==rowOffset)
		{
			position.a(0.5f,0.55f);
		}
		else if(13==rowOffset)
		{
			position.a(0.5f,0.71f);
		}
		return position;
	}

	protected void createLayers()
	{
		int screenWidth = d_2.b.b();
		int screenHeight = d_2.b.a();
		// effectLayer and troopLayer are created only once and reused by reset() and setUp(). The
		// other layers are replaced on every setUp().
		if(this.effectLayer==null)
		{
			this.effectLayer = new c.g.a.f("battlescene",new c.f.b_2(0,0,screenWidth,screenHeight));
		}
		if(troopLayer==null)
		{
			this.troopLayer = new c.g.a.f("troops",new c.f.b_2(0,0,screenWidth,screenHeight));
		}
	}

	protected c.f.d getTowerPosition(int rowOffset)
	{
		c.f.d position = new c.f.d();
		if(3==rowOffset)
		{
			position.a(0.89125f,0.05f);
		}
		else if(7==rowOffset)
		{
			position.a(0.89125f,0.28f);
		}
		else if(11==rowOffset)
		{
			position.a(0.89125f,0.51f);
		}
		else if(15==rowOffset)
		{
			position.a(0.89125f,0.75f);
		}
		return position;
	}

	protected c.d.h getCritImage(int troopType)
	{
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.d.h crit = null;
		if(2 == troopType)
		{
			crit = cache.a("bat_archer_baoji", c.d.h.class);
		}
		else if (1 == troopType)
		{
			crit = cache.a("bat_cavalry_baoji", c.d.h.class);
		}
		else if (0 == troopType)
		{
			crit = cache.a("bat_footman_baoji", c.d.h.class);
		}
		else if (3 == troopType)
		{
			crit = cache.a("bat_chariot_baoji", c.d.h.class);
		}
		else if (4 == troopType)
		{
			crit = cache.a("bat_arrowtower_atk_suffer", c.d.h.class);
		}
		else if (5 == troopType)
		{
			crit = cache.a("bat_trap_atk", c.d.h.class);
		}
		return crit;
	}

	protected c.d.h getSufferImage(int troopType)
	{
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.d.h suffer = null;
		c.d.i shaper = d_2.f;
		if(2 == troopType)
		{
			c.d.h spriteImage = cache.a("bat_archer_atk_suffer", c.d.h.class);
			suffer = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if (1 == troopType)
		{
			suffer = cache.a("bat_cavalry_atk_suffer", c.d.h.class);
		}
		else if (0 == troopType)
		{
			c.d.h spriteImage = cache.a("bat_footman_atk_suffer", c.d.h.class);
			suffer = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if (3 == troopType)
		{
			suffer = cache.a("bat_chariot_atk_suffer", c.d.h.class);
		}
		else if (4 == troopType)
		{
			suffer = cache.a("bat_arrowtower_atk_suffer", c.d.h.class);
		}
		else if (5 == troopType)
		{
			suffer = cache.a("bat_trap_atk", c.d.h.class);
		}
		return suffer;
	}

	protected c.d.h getSufferImageRaw(int troopType)
	{
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.d.h suffer = null;
		if(2 == troopType)
		{
			suffer = cache.a("bat_archer_atk_suffer", c.d.h.class);
		}
		else if (1 == troopType)
		{
			suffer = cache.a("bat_cavalry_atk_suffer", c.d.h.class);
		}
		else if (0 == troopType)
		{
			suffer = cache.a("bat_footman_atk_suffer", c.d.h.class);
		}
		else if (3 == troopType)
		{
			suffer = cache.a("bat_chariot_atk_suffer", c.d.h.class);
		}
		else if (4 == troopType)
		{
			suffer = cache.a("bat_arrowtower_atk_suffer", c.d.h.class);
		}
		else if (5 == troopType)
		{
			suffer = cache.a("bat_trap_atk", c.d.h.class);
		}
		return suffer;
	}

	@Override
	public void n()
	{
	}

	protected c.d.h getSendImage(int troopType)
	{
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.d.h send = null;
		c.d.i shaper = d_2.f;
		if(2 == troopType)
		{
			send = cache.a("bat_archer_atk_send", c.d.h.class);
		}
		else if (1 == troopType)
		{
			send = cache.a("bat_cavalry_atk_send", c.d.h.class);
		}
		else if (0 == troopType)
		{
			c.d.h spriteImage = cache.a("bat_footman_atk_send", c.d.h.class);
			send = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if (3 == troopType)
		{
			send = cache.a("bat_chariot_atk_send", c.d.h.class);
		}
		else if (4 == troopType)
		{
			send = cache.a("bat_arrowtower_atk_send", c.d.h.class);
		}
		else if (5 == troopType)
		{
			send = cache.a("bat_trap_atk", c.d.h.class);
		}
		return send;
	}

	@Override
	public void o()
	{
	}

	protected c.d.h getSendImageRaw(int troopType)
	{
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.d.h send = null;
		if(2 == troopType)
		{
			send = cache.a("bat_archer_atk_send", c.d.h.class);
		}
		else if (1 == troopType)
		{
			send = cache.a("bat_cavalry_atk_send", c.d.h.class);
		}
		else if (0 == troopType)
		{
			send = cache.a("bat_footman_atk_send", c.d.h.class);
		}
		else if (3 == troopType)
		{
			send = cache.a("bat_chariot_atk_send", c.d.h.class);
		}
		else if (4 == troopType)
		{
			send = cache.a("bat_arrowtower_atk_send", c.d.h.class);
		}
		else if (5 == troopType)
		{
			send = cache.a("bat_trap_atk", c.d.h.class);
		}
		return send;
	}

	@Override
	public void p()
	{
	}

	protected c.d.h getMoveImage(int troopType)
	{
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.d.h moveImage = null;
		if( 2 == troopType )
		{
			moveImage = cache.a("bat_archer1_move", c.d.h.class);
		}
		else if ( 1 == troopType )
		{
			moveImage = cache.a("bat_cavalry1_move", c.d.h.class);
		}
		else if ( 0 == troopType )
		{
			moveImage = cache.a("bat_footman1_move", c.d.h.class);
		}
		else if ( 3 == troopType )
		{
			moveImage = cache.a("bat_chariot1_move", c.d.h.class);
		}
		return moveImage;
	}

	@Override
	public void q()
	{
	}

	protected c.d.h getMoveImageWrapped(int troopType)
	{
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.d.h moveImage = null;
		c.d.i shaper = d_2.f;
		if( 2 == troopType )
		{
			c.d.h spriteImage = cache.a("bat_archer2_move", c.d.h.class);
			moveImage = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if ( 1 == troopType )
		{
			c.d.h spriteImage = cache.a("bat_cavalry2_move", c.d.h.class);
			moveImage = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if ( 0 == troopType )
		{
			c.d.h spriteImage = cache.a("bat_footman2_move", c.d.h.class);
			moveImage = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if ( 3 == troopType )
		{
			c.d.h spriteImage = cache.a("bat_chariot2_move", c.d.h.class);
			moveImage = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		return moveImage;
	}

	@Override
	public void r()
	{
		// Teardown stops run() from acting, unloads the battle sprites, clears the in-battle flag
		// set by setUp, and restores the normal music.
		bgLayer.y();
		troopLayer.y();
		effectLayer.y();
		playerInfo1Layer.y();
		playerInfo2Layer.y();
		bottomMenuLayer.y();
		battleDescLayer.y();

		// Once paused, run() skips both the restart check and event handling. Only reset() clears
		// this flag again.
		paused = true;
		ImageRegistry.getInstance().unloadBattleSprites();
		AppState.inBattle = false;
		GameManager.getInstance().getStatsInfo().cancel(animOverTag);
		SoundManager.getInstance().replayMusic(R.raw.bgmusic, true);
	}

	@Override
	public void run()
	{
		int index = 0;
		if(!paused)
		{
			// When restartTicks is exactly 10, the whole scene is rebuilt through setUp and the
			// counter goes back to 0. Any other value leaves the scene alone.
			if(10 == restartTicks)
			{
				setUp();
				restartTicks = 0;
			}
			synchronized(lock)
			{
				// Events queued by postEvent are read and handled under the same monitor that
				// postEvent holds, so none can be added halfway through the pass.
				for(;index<lock.b;index++)
				{
					// event 14 asks for a replay
					if(14 == lock.b(index))
					{
						Log.e("battlelog","replay");
						reset();
					}
				}
				lock.a();
			}
		}
	}

	protected c.d.h getBattleImage(int troopType)
	{
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.d.h battleImage = null;
		c.d.i shaper = d_2.f;
		if( 2 == troopType )
		{
			c.d.h spriteImage = cache.a("bat_archer2", c.d.h.class);
			battleImage = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if ( 1 == troopType )
		{
			c.d.h spriteImage = cache.a("bat_cavalry2", c.d.h.class);
			battleImage = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if ( 0 == troopType )
		{
			c.d.h spriteImage = cache.a("bat_footman2", c.d.h.class);
			battleImage = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if ( 3 == troopType )
		{
			c.d.h spriteImage = cache.a("bat_chariot2", c.d.h.class);
			battleImage = shaper.a(spriteImage, spriteImage.c(), spriteImage.d());
		}
		else if ( 5 == troopType )
		{
			battleImage = cache.a("bat_trap", c.d.h.class);
		}
		else if ( 4 == troopType )
		{
			battleImage = cache.a("bat_arrowtower", c.d.h.class);
		}
		return battleImage;
	}

	protected c.d.h getIdleImage(int troopType)
	{
		c.a.f cache = ImageRegistry.getInstance().getCache();
		c.d.h idleImage = null;
		if( 2 == troopType )
		{
			idleImage = cache.a("bat_archer1", c.d.h.class);
		}
		else if ( 1 == troopType )
		{
			idleImage = cache.a("bat_cavalry1", c.d.h.class);
		}
		else if ( 0 == troopType )
		{
			idleImage = cache.a("bat_footman1", c.d.h.class);
		}
		else if ( 3 == troopType )
		{
			idleImage = cache.a("bat_chariot1", c.d.h.class);
		}
		return idleImage;
	}

	protected void playAction(int index)
	{
		PlayerProfile playerForm = currentBattle();
		showBattleDesc(index);
		BattleCourse action = playerForm.getCards(index);
		if(action.getAction() == BattleAction.MO_MOVE)
		{
			playMove(action);
		}
		else
		{
			UnitType targetType = action.getTargetType();
			UnitType unitType = action.getUnitType();
			if(action.getStance() == BattleStance.BS_OFFENSIVE)
			{
				// Offensive actions aimed at a trap play no effect. Towers are looked up by
				// targetId, and soldiers by target type.
				if(UnitType.FB_PITFALL != targetType)
				{
					if(UnitType.FB_TOWER == targetType)
					{
						long targetId = action.getTargetId();
						BattleUnit defenseU = towerUnits.get(targetId);
						BattleUnit offense = offenseUnits.get(unitType.getNumber());
						if(offense!=null && defenseU!=null)
						{
							playDefenseEffects(offense, defenseU, action, 0.f);
						}
					}
					else
					{
						BattleUnit defenseU = defenseUnits.get(targetType.getNumber());
						BattleUnit offense = offenseUnits.get(unitType.getNumber());
						if(offense!=null && defenseU!=null)
						{
							playDefenseEffects(offense, defenseU, action, 0.f);
						}
					}
				}
			}
			else if(UnitType.FB_PITFALL == unitType)
			{
				long sourceId = action.getSourceId();
				BattleUnit defenseU = trapUnits.get(sourceId);
				BattleUnit offense = offenseUnits.get(targetType.getNumber());
				if(defenseU!=null && offense!=null)
				{
					playAttackEffects(defenseU, offense, action, 0.f);
				}
			}
			else if(UnitType.FB_TOWER == unitType)
			{
				long sourceId = action.getSourceId();
				BattleUnit defenseU = towerUnits.get(sourceId);
				BattleUnit offense = offenseUnits.get(targetType.getNumber());
				if(defenseU!=null && offense!=null)
				{
					playAttackEffects(defenseU, offense, action, 0.f);
				}
			}
			else
			{
				BattleUnit defenseU = defenseUnits.get(unitType.getNumber());
				BattleUnit offense = offenseUnits.get(targetType.getNumber());
				if(defenseU!=null && offense!=null)
				{
					playAttackEffects(defenseU, offense, action, 0.f);
				}
			}
		}
	}

	/**
	 * Crit frames: archer 8, cavalry 14, footman 16, chariot 19, tower 20, trap 14, any other type
	 * 0.
	 */
	protected int getCritFrameCount(int troopType)
	{
		int frameCount = 14;
		if(2 == troopType)
		{
			frameCount = 8;
		}
		else if(1 != troopType)
		{
			if(0 == troopType)
			{
				frameCount = 16;
			}
			else if(3 == troopType)
			{
				frameCount = 19;
			}
			else if(4 == troopType)
			{
				frameCount = 20;
			}
			else if(5 != troopType)
			{
				frameCount = 0;
			}
		}
		return frameCount;
	}

	/**
	 * Hit frames: archer and chariot 13, cavalry and footman 14, tower 20, trap 14, any other type
	 * 0.
	 */
	protected int getHitFrameCount(int troopType)
	{
		int frameCount = 13;
		if(2 != troopType)
		{
			if(1 == troopType)
			{
				frameCount = 14;
			}
			else if(0 == troopType)
			{
				frameCount = 14;
			}
			else if(3 != troopType)
			{
				frameCount = 4 == troopType ? 20 : 5 == troopType ? 14 : 0;
			}
		}
		return frameCount;
	}

	/**
	 * Send frames: archer and chariot 10, cavalry 9, footman 5, tower 13, trap 14, any other type
	 * 0.
	 */
	protected int getCounterFrameCount(int troopType)
	{
		int frameCount = 10;
		if(2 != troopType)
		{
			if(1 == troopType)
			{
				frameCount = 9;
			}
			else if(0 == troopType)
			{
				frameCount = 5;
			}
			else if(3 != troopType)
			{
				frameCount = 4 == troopType ? 13 : 5 == troopType ? 14 : 0;
			}
		}
		return frameCount;
	}

	/**
	 * Events are only queued here. They take effect on the next run() that is not paused.
	 */
	public void postEvent(int event)
	{
		synchronized(lock)
		{
			lock.a(event);
		}
	}
}
