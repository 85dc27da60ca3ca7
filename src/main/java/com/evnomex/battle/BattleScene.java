/*
 * Replays a stored battle report as an animated scene, drawing the attacking troops on the left
 * and the defending troops, towers and traps on the right of an 800x480 battlefield. setUp builds
 * the background, the player banners, the troop and effect stages, the bottom buttons and the
 * two-line action text, then loadBattle places the units and plays the first report card that is
 * not MO_NOP. Every report lookup goes through currentBattle, which uses reportId, isForward and
 * reportType, so those must be set before setUp runs. playAction sends each card to playMove, to
 * playDefenseEffects for attacker strikes, or to playAttackEffects for strikes by defenders,
 * towers and traps; each of these queues timed actions on actors and attaches animListener to the
 * final step. update advances the stages each frame and posts the report message once the battle
 * is over, while run drains the events that postEvent queued under the shared lock.
 */
package com.evnomex.battle;

import app.graphics.ImageMirror;
import app.graphics.TextureRegion;
import app.graphics.scene.ui.ImageActor;
import app.graphics.scene.ui.LabelActor;
import app.scene.actions.ActivateAction;
import app.scene.actions.AnimationAction;
import app.scene.actions.MoveByAction;
import app.scene.actions.PlaySoundAction;
import app.scene.actions.SetBooleanAction;
import engine.graphics.ImageResource;
import engine.math.Rectangle;
import engine.utils.Scaling;

import app.GameEngine;
import app.graphics.scene.Stage;
import app.util.BuildQueue;
import common.ActivityHolder;
import engine.assets.ResourceLoader;
import engine.math.CityMarker;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;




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

/**
 * Implements GameEngine for the frame, input and lifecycle callbacks, RefreshListener for
 * requestRefresh, and Runnable so that run can process the events queued by postEvent.
 */
public class BattleScene implements GameEngine, RefreshListener, Runnable
{
	/**
	 * Seven stages drawn as separate layers, each built by one of the create methods during setUp;
	 * update resizes every one that is not null to the current view size on each frame.
	 */
	protected Stage 	bgLayer;
	protected Stage 	troopLayer;
	protected Stage 	effectLayer;
	protected Stage 	playerInfo1Layer;
	protected Stage 	playerInfo2Layer;
	protected Stage 	bottomMenuLayer;
	protected Stage 	battleDescLayer;
	/**
	 * When run sees this counter at exactly 10 it rebuilds the scene through setUp and sets the
	 * counter back to 0.
	 */
	protected int 		restartTicks;
	/**
	 * showBattleDesc moves currentDesc into lastDesc before writing the new text, so the two
	 * labels always show the previous action and the latest one.
	 */
	protected String 	lastDesc = "";
	protected String 	currentDesc = "";
	/**
	 * Read from GameManager when the scene object is constructed, and applied to soldier count
	 * labels and both description labels.
	 */
	protected Typeface  font = GameManager.getInstance().getTypeface();
	protected long 		reportId = 0;
	/**
	 * Position in the report's card list; loadBattle sets it to the first card whose action is not
	 * MO_NOP.
	 */
	protected int 		actionIndex = 0;
	/**
	 * offenseUnits and defenseUnits are keyed by unit type number, so each side holds one view per
	 * type. towerUnits and trapUnits are keyed by troop id, because several towers or traps can be
	 * present and cards name them by source or target id.
	 */
	private   UnitViewMap 	offenseUnits = new UnitViewMap();
	private   UnitViewMap 	towerUnits = new UnitViewMap();
	private   UnitViewMap 	trapUnits = new UnitViewMap();
	private   UnitViewMap 	defenseUnits = new UnitViewMap();
	/**
	 * Set as the callback on the last timed step of every hit effect and on the label slide of a
	 * move, so it is told when each action's animation ends.
	 */
	private   AnimListener animListener = new AnimListener(this);
	private   boolean   battleOver = false;
	private   float     elapsedTime = 0;
	private   boolean   paused = false;
	/**
	 * Set before the message is posted, so update sends the report message at most once per setup;
	 * reset clears it again.
	 */
	private   boolean   reportSent = false;
	/**
	 * loadBattle gives it both sides and both troop lists, then calls prepare followed by refresh.
	 */
	private   DescUpdater battleCallback = new DescUpdater(this);
	/**
	 * addBattleDefenseUnits registers every defending troop here with a column, and after layout
	 * its entries list sets the order in which the defending sprites are created.
	 */
	PendingTroops pendingTroops = new PendingTroops(this);
	/**
	 * Timer tag that requestRefresh and onDestroy cancel.
	 */
	String animOverTag = "forAnimationPlayOver";
	/**
	 * When true, currentBattle reads the cost mailbox instead of the title mailbox; the flag is
	 * also carried in every report bundle.
	 */
	boolean isForward = false;
	/**
	 * Event queue and lock in one object: postEvent adds under its monitor and run drains it under
	 * the same monitor, so an add never interleaves with a drain.
	 */
	private   BuildQueue     lock = new BuildQueue();
	/**
	 * The value 19 switches currentBattle to the time mailbox, makes startBattle pass the reward
	 * level, and makes createPlayerInfo show the signature.
	 */
	protected int 		reportType = 0;

	/**
	 * Creates one unit's sprite on troopLayer and its count label and returns the view, with
	 * center at the middle of the sprite. rowOffset is only appended to actor names, and position
	 * holds fractions of the battlefield that are converted to pixels below.
	 */
	protected UnitView createUnitSprite(int rowOffset,Troop unit,CityMarker position,boolean offense)
	{
		// uiScale is clamped to 1 only to pick the label text size: 18 at full scale and 14 when
		// uiScale is below 1.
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

		float screenWidth = ActivityHolder.screen.getWidth();
		float screenHeight = ActivityHolder.screen.getHeight();
		float x = 0;
		float y = 0;
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		CityMarker center = new CityMarker();

		// the battlefield is laid out on an 800x480 area centered on larger screens
		if(screenWidth>=800 && screenHeight>=480)
		{
			x = (screenWidth-800)/2;
			y = (screenHeight-480)/2;
			screenWidth = 800;
			screenHeight = 480;
		}
		// On a 1280x720 screen the offsets are x 240 and y 120, so the defender position (0.74,
		// 0.17) lands at 240+800*0.74=832 and 120+480*0.17=201.6. On screens smaller than 800x480
		// the whole screen is used with no offset, so positions scale with the screen.
		float posX = x+screenWidth*position.x;
		float posY = y+screenHeight*position.y;

		UnitView defenseUnit = new UnitView();
		// The troop is set on the view's unit, and count starts at the troop's count; the strike
		// methods later subtract losses from count.
		defenseUnit.unit.set(unit);
		defenseUnit.count = unit.getCount();
		// Traps and towers use the first third of their sheet's width as the resting frame, and
		// their label sits one text height below the sprite's y.
		if(UnitType.FB_PITFALL == unit.getType())
		{
			ImageResource stretchedImage = cache.get("bat_trap",ImageResource.class);
			TextureRegion scaledImage = new TextureRegion(stretchedImage,0,0,stretchedImage.getWidth()/3,stretchedImage.getHeight());
			TrapSprite sprite = new TrapSprite(troopLayer,"trap"+rowOffset,new Rectangle(posX,posY,0,0),scaledImage);
			troopLayer.addActor(sprite);

			// The center is read back from the sprite's own bounds after it is built, not from
			// posX and posY, so it reflects the size the sprite ends up with.
			center.x = sprite.getX()+sprite.getWidth()/2.0f;
			center.y = sprite.getY()+sprite.getHeight()/2.0f;
			defenseUnit.center.set(center);
			defenseUnit.actor = sprite;
			float labelX = sprite.getX();
			float labelY = sprite.getY()-defaultTextSize;
			defenseUnit.label = new LabelActor(effectLayer,"power"+rowOffset,Integer.toString(defenseUnit.count),1,defaultTextSize,-1,
					new Rectangle(labelX,labelY,sprite.getWidth(),30));
		}
		else if(UnitType.FB_TOWER == unit.getType())
		{
			ImageResource stretchedImage = cache.get("bat_arrowtower",ImageResource.class);
			TextureRegion scaledImage = new TextureRegion(stretchedImage,0,0,stretchedImage.getWidth()/3,stretchedImage.getHeight());
			ArrowTowerSprite sprite = new ArrowTowerSprite(troopLayer,"arrowtower"+rowOffset,new Rectangle(posX,posY,0,0),scaledImage);
			troopLayer.addActor(sprite);

			center.x = sprite.getX()+sprite.getWidth()/2.0f;
			center.y = sprite.getY()+sprite.getHeight()/2.0f;
			defenseUnit.center.set(center);
			defenseUnit.actor = sprite;
			float labelX = sprite.getX();
			float labelY = sprite.getY()-defaultTextSize;
			defenseUnit.label = new LabelActor(effectLayer,"power"+rowOffset,Integer.toString(defenseUnit.count),1,defaultTextSize,-1,
					new Rectangle(labelX,labelY,sprite.getWidth(),30));
		}
		else
		{
			// Attackers show the leftmost third of their idle sheet, and defenders the rightmost
			// third of the mirrored battle sheet; for a 300-wide sheet these are x 0 to 100 and x
			// 200 to 300.
			TextureRegion scaledImage;
			if(offense)
			{
				ImageResource image = getIdleImage(unit.getType().getNumber());
				scaledImage = new TextureRegion(image,0,0,image.getWidth()/3,image.getHeight());
			}
			else
			{
				ImageResource image = getBattleImage(unit.getType().getNumber());
				scaledImage = new TextureRegion(image,image.getWidth()-image.getWidth()/3,0,image.getWidth()/3,image.getHeight());
			}
			CityMarker startPosition = new CityMarker(posX,posY);
			// The flag passed to the sprite is true for defenders, and the unclamped uiScale is
			// passed as well.
			SoldierSprite sprite = new SoldierSprite(troopLayer,"soldier"+rowOffset,new Rectangle(posX,posY,0,0),scaledImage,startPosition,
					!offense,unit.getType().getNumber(),ChatState.uiScale);
			troopLayer.addActor(sprite);

			center.x = sprite.getX()+sprite.getWidth()/2.0f;
			center.y = sprite.getY()+sprite.getHeight()/2.0f;
			defenseUnit.center.set(center);

			float labelX = sprite.getX();
			float labelY = sprite.getY()-defaultTextSize;
			LabelActor reference = new LabelActor(effectLayer,"power"+rowOffset,Integer.toString(defenseUnit.count),1,defaultTextSize,-1,
					new Rectangle(labelX,labelY,sprite.getWidth(),30));
			// Soldier labels are centered, given the scene font and added to effectLayer here, so
			// their count shows under the troop.
			reference.setAlignment(1);
			reference.setFont(font);
			effectLayer.addActor(reference);
			defenseUnit.label = reference;
			defenseUnit.actor = sprite;
		}

		return defenseUnit;
	}

	/**
	 * The build order matters: createBattleDesc reads bottomMenuLayer's width, so createBottomMenu
	 * must run before it, and loadBattle needs troopLayer and effectLayer from createLayers plus
	 * the description labels that showBattleDesc looks up. onPrepare is an empty hook that runs
	 * first.
	 */
	public void setUp()
	{
		onPrepare();

		createBackground();
		createPlayerInfo();
		createLayers();
		createBottomMenu();
		createBattleDesc();
		loadBattle(this.reportId);
		// Marks the app as being in battle and switches to the fight music; onDestroy reverses
		// both.
		AppState.inBattle = true;
		SoundManager.getInstance().replayMusic(R.raw.fight, true);
		ActivityTracker.register(this);
	}

	/**
	 * Runs every frame with the time step. It adds the step to elapsedTime, posts the report
	 * message once the battle is over, advances the animated stages, and then resizes all stages
	 * to the view.
	 */
	@Override
	public void update(float frameRate)
	{
		elapsedTime += frameRate;
		// Fires only after battleOver is set and elapsedTime has passed 3; reportSent then blocks
		// any repeat. The bundle carries the same three values that requestRefresh sends.
		if(battleOver && elapsedTime> 3 && !reportSent)
		{
			reportSent = true;
			MainActivity main = (MainActivity) ActivityHolder.activity;
			Bundle bundle = new Bundle();
			bundle.putLong("reportId", reportId);
			bundle.putBoolean("isforward", this.isForward);
			bundle.putInt("reporttype", this.reportType);
			main.postMessage(1,72,0,null,bundle);
		}

		// Only bgLayer, troopLayer and effectLayer receive act, so timed actions run only on
		// actors that sit in those stages.
		updateLayers(frameRate);

		// The null checks let update run before setUp has built every stage.
		if(bgLayer!=null)
		{
			bgLayer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
		}

		if(playerInfo1Layer!=null)
		{
			playerInfo1Layer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
		}

		if(playerInfo2Layer!=null)
		{
			playerInfo2Layer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
		}

		if(troopLayer!=null)
		{
			troopLayer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
		}

		if(effectLayer!=null)
		{
			effectLayer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
		}

		if(bottomMenuLayer!=null)
		{
			bottomMenuLayer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
		}

		if(this.battleDescLayer!=null)
		{
			battleDescLayer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
		}
	}

	/**
	 * Must be set before setUp, because currentBattle, startBattle and createPlayerInfo all read
	 * it.
	 */
	public void setReportType(int reportType)
	{
		this.reportType = reportType;
	}

	/**
	 * currentBattle looks up the mail with this id, so the id must be set before setUp;
	 * startBattle also sets it.
	 */
	public void setReportId(long reportId)
	{
		this.reportId = reportId;
	}

	/**
	 * Prepares a battle before the scene is built: sets the scale, records which report to show,
	 * and asks ImageRegistry to load the defense sprites using values read from that report. A
	 * ScaleListener wrapping this scene is registered before the load starts.
	 */
	public void startBattle(long reportId,boolean isForward)
	{
		if(!GameManager.getInstance().getPlayerInfo().fixedScale)
		{
			// Unless the player profile has fixedScale set, uiScale becomes the screen width over
			// 800, so a 1200-wide screen gives 1.5 and a 480-wide screen gives 0.6; the local copy
			// below is clamped to 1.
			ChatState.uiScale = ActivityHolder.screen.getWidth()/800.f;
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
		// The report's soul count and arena score are passed to the sprite loader as its two level
		// arguments.
		int technicLevel  = playerForm.getSoulCount();
		int settlerLevel = playerForm.getArenaScore();
		ImageRegistry.getInstance().setListener(new ScaleListener(this));
		int winGauge;
		// Reports of type 19 pass the reward level; every other type passes -1.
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
	protected void playAttackEffects(UnitView defenseU,UnitView offense,BattleCourse action,float offset)
	{
		// Everything is scheduled as delayed actions. The counterstrike word shows at 0, the swing
		// and launch effect follow, then the hit frames, word and damage land on the target at
		// 1+hitOffset. For a plain strike the launch starts at 0.2 and the hit at 1.4, ending at
		// 2.4 when animListener fires; a counterstrike shifts every step by 0.5.
		float scale = ChatState.uiScale;
		if(scale>1)
		{
			scale = 1.f;
		}
		// The floating damage number is drawn at 1.5 times this size, so 36 at full scale and 24
		// below it.
		int defaultTextSize = 24;
		if(scale<1)
		{
			defaultTextSize = 16;
		}
		ResourceLoader cache = ImageRegistry.getInstance().getCache();

		// The counterstrike word shows over the defender at once and is removed after 1; the 0.5
		// subOffset below delays the rest of the sequence so that it follows the word.
		if(action.getAction() == BattleAction.MO_COUNTERSTRIKE)
		{
			ImageResource wordImage = cache.get("bat_word_fanji", ImageResource.class);
			TextureRegion scaledImage = new TextureRegion(wordImage,0,0,wordImage.getWidth(),wordImage.getHeight());
			ImageActor wordEffect = new ImageActor(effectLayer,scaledImage,Scaling.stretch,"counterstrike",
					new Rectangle(defenseU.label.getX()-wordImage.getWidth()*1/2,defenseU.actor.getY()-30,wordImage.getWidth(),wordImage.getHeight()));
			wordEffect.setEnabled(false);
			effectLayer.addActor(wordEffect);
			wordEffect.addAction(SetBooleanAction.create(0.f, true));
			wordEffect.addAction(MoveByAction.create(0.f, 0.f, 0.f, 1.f));
			wordEffect.addAction(ActivateAction.create(1.f));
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

		// Type 5 uses the trap images and is cast to TrapSprite, and type 4 uses the tower images
		// and is cast to ArrowTowerSprite, so these actors must come from the matching branches of
		// createUnitSprite. A trap strikes once and is destroyed at 0.5.
		if(5 == defenseU.unit.type)
		{
			TrapSprite trapAction = (TrapSprite)defenseU.actor;
			trapAction.playAttack(getBattleImage(5), 0.f, 0.15f);
			trapAction.destroy(0.5f);
		}
		else if(4 == defenseU.unit.type)
		{
			((ArrowTowerSprite)defenseU.actor).playAttack(getBattleImage(4), subOffset, 0.15f);
		}
		else
		{
			((SoldierSprite)defenseU.actor).playAttack(getBattleImage(defenseU.unit.type), false, subOffset, 0.2f);
		}

		// Traps get no launch effect, so subOffset stays 0 and their hit lands 0.2 earlier than
		// other strikers' hits.
		if(5 != defenseU.unit.type)
		{
			ArrayList<TextureRegion> frames = new ArrayList<TextureRegion>();
			addCounterFrames(frames, defenseU.unit.type, false);
			// At least one frame is needed: getCounterFrameCount gives 0 for types outside 0 to 5,
			// and get(0) would then throw.
			TextureRegion firstFrame = frames.get(0);
			// The effect is centered on the unit's x and lined up with the top edge of its sprite.
			float texX = defenseU.center.x - firstFrame.getRegionWidth()/2;
			float texY = defenseU.actor.getY()+defenseU.actor.getHeight()-firstFrame.getRegionHeight();

			ImageActor effect = new ImageActor(this.effectLayer,null,Scaling.stretch,null,
					new Rectangle(texX,texY,firstFrame.getRegionWidth(),firstFrame.getRegionHeight()));
			this.effectLayer.addActor(effect);
			subOffset += 0.2f;
			// Each frame is given 1 divided by the frame count, and the effect is removed 1 after
			// it starts, so the whole strip fits in that span; 10 frames give 0.1 each.
			effect.addAction(AnimationAction.create(subOffset,1.f/frames.size(),false,frames));
			effect.addAction(ActivateAction.create(1+subOffset));
		}

		ArrayList<TextureRegion> frames = new ArrayList<TextureRegion>();
		// Crit and dodge frames replace the normal hit frames; addHitFrames picks a raw or
		// mirrored sheet from the type and the side.
		if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
		{
			addCritFrames(frames, defenseU.unit.type);
		}
		else if(action.getAction() == BattleAction.MO_DODGE)
		{
			addDodgeFrames(frames);
		}
		else
		{
			addHitFrames(frames, defenseU.unit.type, false);
		}

		TextureRegion hitFrame = frames.get(0);
		float texX = offense.center.x - hitFrame.getRegionWidth()/2;
		float texY = offense.actor.getY()+offense.actor.getHeight()-hitFrame.getRegionHeight();

		ImageActor hitEffect = new ImageActor(this.effectLayer,null,Scaling.stretch,null,
				new Rectangle(texX,texY,hitFrame.getRegionWidth(),hitFrame.getRegionHeight()));
		this.effectLayer.addActor(hitEffect);

		// The hit starts 0.2 after the launch effect, and the extra 1 in the calls below leaves
		// the launch time to play before the hit.
		float hitOffset = subOffset+0.2f;
		hitEffect.addAction(AnimationAction.create(1+hitOffset,1.f/frames.size(),false,frames));
		float endTime = 2+hitOffset;
		ActivateAction action2 = ActivateAction.create(endTime);
		// Only this last step carries animListener, so the listener is told once per strike, at
		// endTime.
		action2.setCallback(this.animListener);
		hitEffect.addAction(action2);

		// The crit or dodge word over the target appears when the hit lands and stays until
		// endTime.
		if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
		{
			ImageResource wordImage = cache.get("bat_word_baoji", ImageResource.class);
			TextureRegion scaledImage = new TextureRegion(wordImage,0,0,wordImage.getWidth(),wordImage.getHeight());
			ImageActor wordEffect = new ImageActor(effectLayer,scaledImage,Scaling.stretch,"crit",
					new Rectangle(offense.label.getX()+offense.actor.getWidth()*1.0f/2.0f,offense.actor.getY()-20,wordImage.getWidth(),wordImage.getHeight()));
			wordEffect.setEnabled(false);
			effectLayer.addActor(wordEffect);
			wordEffect.addAction(SetBooleanAction.create(1+hitOffset, true));
			wordEffect.addAction(MoveByAction.create(0.f, 0.f, 1+hitOffset, 1.f));
			wordEffect.addAction(ActivateAction.create(endTime));
		}
		else if(action.getAction() == BattleAction.MO_DODGE)
		{
			ImageResource wordImage = cache.get("bat_word_shan", ImageResource.class);
			TextureRegion scaledImage = new TextureRegion(wordImage,0,0,wordImage.getWidth(),wordImage.getHeight());
			ImageActor wordEffect = new ImageActor(effectLayer,scaledImage,Scaling.stretch,"shan",
					new Rectangle(offense.label.getX()+offense.actor.getWidth()*1.0f/2.0f,offense.actor.getY()-20,wordImage.getWidth(),wordImage.getHeight()));
			wordEffect.setEnabled(false);
			effectLayer.addActor(wordEffect);
			wordEffect.addAction(SetBooleanAction.create(1+hitOffset, true));
			wordEffect.addAction(MoveByAction.create(0.f, 0.f, 1+hitOffset, 1.f));
			wordEffect.addAction(ActivateAction.create(endTime));
		}

		// The attacked soldier shakes with an x amount of -10, the opposite sign to the +10 that
		// playDefenseEffects uses on defenders.
		SoldierSprite souldierAction = (SoldierSprite)offense.actor;
		souldierAction.shake(1+hitOffset, 0.2f, -10, 0);

		// A loss lowers the view's count. The new count string is queued on the label through a
		// PlaySoundAction at durationChange, and a red -loss number rises 40 over 0.75 before it
		// is removed.
		if(action.getLoss()>0)
		{
			offense.count -= action.getLoss();
			String numberStr = ""+Integer.toString( -action.getLoss() );

			LabelActor description = new LabelActor(this.effectLayer,null,numberStr,1,defaultTextSize*3/2,0xFFFF0000,
					new Rectangle(offense.label.getX(),offense.label.getY(),offense.label.getWidth(),offense.label.getHeight()));
			description.setAlignment(1);
			description.setEnabled(false);
			this.effectLayer.addActor(description);

			// durationChange, 1.75+hitOffset, is when the rising number ends, so the count change,
			// the hurt animation and any death all land at the same moment.
			float durationChange = 1.75f+hitOffset;
			offense.label.addAction(PlaySoundAction.create(Integer.toString( offense.count ), durationChange));
			description.addAction(SetBooleanAction.create(1+hitOffset, true));
			description.addAction(MoveByAction.create(0.f, -40.f, 1+hitOffset, 0.75f));
			description.addAction(ActivateAction.create(1.75f+hitOffset));

			// With count 100, maxCount 100 and loss 30 the label shows 70 and the ratio is 0.7, so
			// only the hurt animation plays. A loss of 100 or more gives a ratio of 0 or below, so
			// the label is hidden and the death animation plays.
			float hpRatio = ((float)offense.count)/offense.unit.maxCount;
			souldierAction.playHurt(durationChange);
			if(hpRatio <= 0)
			{
				((LabelActor)offense.label).addAction(SetBooleanAction.create(durationChange, false));
				souldierAction.playDeath(durationChange);
			}
		}
	}

	/**
	 * Animates one MO_MOVE card: a word appears over the unit, the sprite walks, its label slides
	 * along, and center is moved so later effects follow the unit.
	 */
	protected void playMove(BattleCourse action)
	{
		// The moving unit is looked up by type on the side given by the card's stance; when no
		// view exists the card plays nothing.
		UnitView attack;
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
			// The advance word shows from 0.2 for 0.5, to the right of an attacker's label or to
			// the left of a defender's label.
			float labelY = attack.actor.getY()-20;
			ImageResource wordImage = ImageRegistry.getInstance().getCache().get("bat_word_qianjin", ImageResource.class);

			float labelX;
			boolean moveRight;
			if(action.getStance() == BattleStance.BS_OFFENSIVE)
			{
				labelX = attack.label.getX()+attack.actor.getWidth()*1.0f/2.0f;
				moveRight = true;
			}
			else
			{
				labelX = attack.label.getX()-wordImage.getWidth()*1/2;
				moveRight = false;
			}
			TextureRegion scaledImage = new TextureRegion(wordImage,0,0,wordImage.getWidth(),wordImage.getHeight());
			ImageActor description = new ImageActor(effectLayer,scaledImage,Scaling.stretch,"forward",
					new Rectangle(labelX,labelY,wordImage.getWidth(),wordImage.getHeight()));
			description.setEnabled(false);
			effectLayer.addActor(description);

			description.addAction(SetBooleanAction.create(0.2f, true));
			description.addAction(MoveByAction.create(0.f, 0.f, 0.2f, 0.5f));
			description.addAction(ActivateAction.create(0.2f+0.5f));

			SoldierSprite image = (SoldierSprite)attack.actor;

			// A move covers its share of the report's battle length, scaled so that a full-length
			// move crosses 35% of the field width, with the width capped at 800. A distance of 20
			// out of 100 gives an offset of 0.07, which is 56 pixels on a wide screen.
			int totalProgress = currentBattle().getBattleLength();
			float offset = (float)action.getDistance()/totalProgress*0.35f;
			float distance = Math.min(ActivityHolder.screen.getWidth(), 800.0f)*offset;
			Log.e("battlelog", "offsetX "+offset+" distance"+distance);

			ImageResource cacheSprites;
			if(moveRight)
			{
				cacheSprites = getMoveImage(attack.unit.type);
			}
			else
			{
				// Defenders walk left using the mirrored move sheet, so the distance is negated.
				cacheSprites = getMoveImageWrapped(attack.unit.type);
				distance = -distance;
			}

			// An offset of 0.07 gives 2 walk frames and a duration of max(1, 1.17)=1.17; short
			// moves keep at least one frame and a duration of 1.
			int frameCount = Math.max(1, (int)(offset/0.03f));
			float delay = Math.max(1.0f, offset*0.5f/0.03f);
			image.playMove(attack.unit.type, cacheSprites, moveRight, 0.2f, delay, distance, frameCount);

			// The label slides the same distance over the same span as the sprite, and the end of
			// its slide notifies animListener.
			MoveByAction moveAction = MoveByAction.create(distance, 0.f, 0.2f, delay);
			attack.label.addAction(moveAction);
			moveAction.setCallback(animListener);

			// center is moved as well, so later launch and hit effects are centered on the unit's
			// new spot.
			CityMarker grid = new CityMarker(attack.center.x,attack.center.y);
			grid.x += distance;
			attack.center.set(grid);
		}
	}

	/**
	 * Adds a sprite for each attacking troop with a positive count, placed by type. A second troop
	 * of the same type replaces the first in offenseUnits, while both sprites stay on the stage.
	 */
	protected void addBattleUnits(Amount troops)
	{
		if(troops!=null && troops.getTroopsCount()>0)
		{
			for(int index=0;index<troops.getTroopsCount();index++)
			{
				Troop troop = troops.getTroops(index);
				if(troop.getCount()>0)
				{
					UnitView scene = createUnitSprite(getAttackRowOffset(troop.getType().getNumber()),troop,
							getAttackPosition(troop.getType().getNumber()),true);
					this.offenseUnits.put(troop.getType().getNumber(), scene);
				}
			}
		}
	}

	/**
	 * The dodge sheet is read as 17 frames, which addFrames splits into 4 rows.
	 */
	protected void addDodgeFrames(ArrayList<TextureRegion> frames)
	{
		addFrames(frames, ImageRegistry.getInstance().getCache().get("bat_shan", ImageResource.class), 17);
	}

	/**
	 * Uses the crit sheet and frame count for the striker's type; for an unknown type the count is
	 * 0 and the sheet is null.
	 */
	protected void addCritFrames(ArrayList<TextureRegion> frames,int troopType)
	{
		int frameCount = getCritFrameCount(troopType);
		addFrames(frames, getCritImage(troopType), frameCount);
	}

	/**
	 * Footman (0) and archer (2) pick their sheet by side: footmen use a mirrored copy read right
	 * to left when a defender strikes, archers when an attacker strikes. Every other type uses the
	 * raw sheet.
	 */
	protected void addHitFrames(ArrayList<TextureRegion> frames,int troopType,boolean offense)
	{
		int frameCount = getHitFrameCount(troopType);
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
	protected void addFrames(ArrayList<TextureRegion> frames,ImageResource image,int frameCount)
	{
		// For a 500x300 sheet with 13 frames, cells are 100 wide, there are 3 rows 100 high, and
		// rows 0 and 1 give 5 frames each while row 2 gives 3. A frameCount of 0 gives 0 rows, and
		// the integer division then throws ArithmeticException.
		int frameWidth = image.getWidth()/5;
		int rows = (int)Math.ceil(frameCount/5.0);
		int frameHeight = image.getHeight()/rows;
		int top;
		for(int row=0;row<rows;row++)
		{
			top = frameHeight*row;
			int left;
			for(int column=0;column<5 && row*5+column+1<=frameCount;column++)
			{
				left = frameWidth*column;
				frames.add(new TextureRegion(image,left,top,frameWidth,frameHeight));
			}
		}
	}

	/**
	 * Typed characters and touch-downs are not handled by this scene.
	 */
	@Override
	public boolean onCharTyped(char character)
	{
		return false;
	}

	@Override
	public boolean onTouchDown(int towards,int avoid,int towardsType)
	{
		return false;
	}

	/**
	 * Touch moves and releases go only to the bottom menu; the result is false until that stage
	 * exists.
	 */
	@Override
	public boolean onTouchMove(int x,int y,int activityId,int type)
	{
		return bottomMenuLayer!=null && bottomMenuLayer.touchMove(x, y, activityId, type);
	}

	/**
	 * Returns the scene to its first state for a replay. It builds new maps and helpers, empties
	 * the event queue, clears every stage and runs setUp again. setUp builds new background,
	 * banner, menu and description stages, but reuses troopLayer and effectLayer because
	 * createLayers only fills null fields.
	 */
	public void reset()
	{
		lastDesc = "";
		currentDesc = "";
		actionIndex = 0;
		offenseUnits = new UnitViewMap();
		towerUnits = new UnitViewMap();
		trapUnits = new UnitViewMap();
		defenseUnits = new UnitViewMap();
		animListener = new AnimListener(this);
		battleOver = false;
		elapsedTime = 0;
		paused = false;
		reportSent = false;
		battleCallback = new DescUpdater(this);
		pendingTroops = new PendingTroops(this);
		// reset is called from run while run holds this lock; taking the same monitor again works
		// because Java monitors are reentrant.
		synchronized(lock)
		{
			lock.clear();
		}

		// Clearing needs every stage to exist, so reset may only be called after setUp.
		bgLayer.clear();
		troopLayer.clear();
		effectLayer.clear();
		playerInfo1Layer.clear();
		playerInfo2Layer.clear();
		bottomMenuLayer.clear();
		battleDescLayer.clear();

		setUp();
	}

	protected void updateLayers(float frameRate)
	{
		if(bgLayer!=null)
		{
			bgLayer.act(frameRate);
		}

		if(troopLayer!=null)
		{
			troopLayer.act(frameRate);
		}

		if(effectLayer!=null)
		{
			effectLayer.act(frameRate);
		}
	}

	/**
	 * Feeds battleCallback, then builds the defenders from the report's prestige field before the
	 * attackers from its wallet field, and plays one card.
	 */
	protected void loadBattle(long reportId)
	{
		PlayerProfile playerForm = currentBattle();
		battleCallback.setSides(playerForm.getPrimaryAttr().getNumber(), playerForm.getSecondaryAttr().getNumber());
		battleCallback.setAttackerTroops(playerForm.getWallet());
		battleCallback.setDefenderTroops(playerForm.getPrestige());
		battleCallback.prepare();
		battleCallback.refresh();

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
		// Only one card is played here. If every card is MO_NOP, actionIndex stays 0 and that
		// no-op card is still played.
		if(this.actionIndex<playerForm.getCardsCount())
		{
			playAction(this.actionIndex);
		}
		// A report with no cards is over at once, so update posts the report message after the
		// delay.
		if(playerForm.getCardsCount()<=0)
		{
			battleOver = true;
		}
	}

	// an attacking soldier strikes a defending soldier or tower
	protected void playDefenseEffects(UnitView attacker,UnitView target,BattleCourse action,float offset)
	{
		// Follows the same schedule as playAttackEffects with the roles swapped. The attacker
		// swings using its idle sheet, its launch and hit frames use the offense variants, and the
		// words sit to the left of the target's label. The target can be a tower, which loses hp
		// instead of count.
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
		ResourceLoader cache = ImageRegistry.getInstance().getCache();

		if(action.getAction() == BattleAction.MO_COUNTERSTRIKE)
		{
			ImageResource wordImage = cache.get("bat_word_fanji", ImageResource.class);
			TextureRegion scaledImage = new TextureRegion(wordImage,0,0,wordImage.getWidth(),wordImage.getHeight());
			ImageActor wordEffect = new ImageActor(effectLayer,scaledImage,Scaling.stretch,"counterstrike",
					new Rectangle(attacker.label.getX()+attacker.actor.getWidth()*1.0f/2.0f,attacker.actor.getY()-30,wordImage.getWidth(),wordImage.getHeight()));
			wordEffect.setEnabled(false);
			effectLayer.addActor(wordEffect);
			wordEffect.addAction(SetBooleanAction.create(0.f, true));
			wordEffect.addAction(MoveByAction.create(0.f, 0.f, 0.f, 1.f));
			wordEffect.addAction(ActivateAction.create(1.f));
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

		((SoldierSprite)attacker.actor).playAttack(getIdleImage(attacker.unit.type), true, 0+subOffset, 0.2f);

		// The attacker is read as a soldier here, so type 5 never applies and the launch effect
		// always plays, adding 0.2 to subOffset.
		if(5!=attacker.unit.type)
		{
			ArrayList<TextureRegion> frames = new ArrayList<TextureRegion>();
			addCounterFrames(frames, attacker.unit.type, true);
			TextureRegion firstFrame = frames.get(0);
			float texX = attacker.center.x - firstFrame.getRegionWidth()/2;
			float texY = attacker.actor.getY()+attacker.actor.getHeight()-firstFrame.getRegionHeight();

			ImageActor effect = new ImageActor(this.effectLayer,null,Scaling.stretch,null,
					new Rectangle(texX,texY,firstFrame.getRegionWidth(),firstFrame.getRegionHeight()));
			this.effectLayer.addActor(effect);
			subOffset += 0.2f;
			effect.addAction(AnimationAction.create(subOffset,1.f/frames.size(),false,frames));
			effect.addAction(ActivateAction.create(1+subOffset));
		}

		ArrayList<TextureRegion> frames = new ArrayList<TextureRegion>();
		if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
		{
			addCritFrames(frames, attacker.unit.type);
		}
		else if(action.getAction() == BattleAction.MO_DODGE)
		{
			addDodgeFrames(frames);
		}
		else
		{
			addHitFrames(frames, attacker.unit.type, true);
		}

		TextureRegion hitFrame = frames.get(0);
		float texX = target.center.x - hitFrame.getRegionWidth()/2;
		float texY = target.actor.getY()+target.actor.getHeight()-hitFrame.getRegionHeight();

		ImageActor hitEffect = new ImageActor(this.effectLayer,null,Scaling.stretch,null,
				new Rectangle(texX,texY,hitFrame.getRegionWidth(),hitFrame.getRegionHeight()));
		this.effectLayer.addActor(hitEffect);

		float hitOffset = subOffset+0.2f;
		hitEffect.addAction(AnimationAction.create(1+hitOffset,1.f/frames.size(),false,frames));
		float endTime = 2+hitOffset;
		ActivateAction action2 = ActivateAction.create(endTime);
		action2.setCallback(this.animListener);
		hitEffect.addAction(action2);

		if(action.getAction() == BattleAction.MO_CRITICAL_STRIKE)
		{
			ImageResource wordImage = cache.get("bat_word_baoji", ImageResource.class);
			TextureRegion scaledImage = new TextureRegion(wordImage,0,0,wordImage.getWidth(),wordImage.getHeight());
			ImageActor wordEffect = new ImageActor(effectLayer,scaledImage,Scaling.stretch,"crit",
					new Rectangle(target.label.getX()-wordImage.getWidth()*1/2,target.actor.getY()-20,wordImage.getWidth(),wordImage.getHeight()));
			wordEffect.setEnabled(false);
			effectLayer.addActor(wordEffect);
			wordEffect.addAction(SetBooleanAction.create(1+hitOffset, true));
			wordEffect.addAction(MoveByAction.create(0.f, 0.f, 1+hitOffset, 1.f));
			wordEffect.addAction(ActivateAction.create(endTime));
		}
		else if(action.getAction() == BattleAction.MO_DODGE)
		{
			ImageResource wordImage = cache.get("bat_word_shan", ImageResource.class);
			TextureRegion scaledImage = new TextureRegion(wordImage,0,0,wordImage.getWidth(),wordImage.getHeight());
			ImageActor wordEffect = new ImageActor(effectLayer,scaledImage,Scaling.stretch,"shan",
					new Rectangle(target.label.getX()-wordImage.getWidth()*1/2,target.actor.getY()-20,wordImage.getWidth(),wordImage.getHeight()));
			wordEffect.setEnabled(false);
			effectLayer.addActor(wordEffect);
			wordEffect.addAction(SetBooleanAction.create(1+hitOffset, true));
			wordEffect.addAction(MoveByAction.create(0.f, 0.f, 1+hitOffset, 1.f));
			wordEffect.addAction(ActivateAction.create(endTime));
		}

		// Towers track hp against the maxHp set in addBattleDefenseUnits, and are destroyed at
		// endTime once hp reaches 0 or below. With maxHp 300 and 120 damage per strike, hp goes
		// 180, 60, then -60, and the tower falls on the third strike.
		if(4==target.unit.type)
		{
			int hpTotal = target.unit.maxHp;
			target.hp -= action.getDamage();
			if(((float)target.hp)/hpTotal <= 0)
			{
				((ArrowTowerSprite)target.actor).destroy(endTime);
			}
		}
		else
		{
			SoldierSprite souldierAction = (SoldierSprite)target.actor;
			souldierAction.shake(1+hitOffset, 0.2f, 10, 0);

			if(action.getLoss()>0)
			{
				target.count -= action.getLoss();
				String numberStr = ""+Integer.toString( -action.getLoss() );

				LabelActor description = new LabelActor(this.effectLayer,null,numberStr,1,defaultTextSize*3/2,0xFFFF0000,
						new Rectangle(target.label.getX(),target.label.getY(),target.label.getWidth(),target.label.getHeight()));
				description.setAlignment(1);
				description.setEnabled(false);
				this.effectLayer.addActor(description);

				float durationChange = 1.75f+hitOffset;
				target.label.addAction(PlaySoundAction.create(Integer.toString( target.count ), durationChange));
				description.addAction(SetBooleanAction.create(1+hitOffset, true));
				description.addAction(MoveByAction.create(0.f, -40.f, 1+hitOffset, 0.75f));
				description.addAction(ActivateAction.create(1.75f+hitOffset));

				float hpRatio = ((float)target.count)/target.unit.maxCount;
				souldierAction.playHurt(durationChange);
				if(hpRatio <= 0)
				{
					((LabelActor)target.label).addAction(SetBooleanAction.create(durationChange, false));
					souldierAction.playDeath(durationChange);
				}
			}
		}
	}

	/**
	 * Works in two passes. The first registers every defending troop with pendingTroops, giving
	 * traps -1, towers odd columns and soldiers their type column. After layout, the second pass
	 * creates the sprites in entry order.
	 */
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
					pendingTroops.add(unit, -1);
				}
				else if(unit.getType() == UnitType.FB_TOWER)
				{
					// tower columns 11, 13, 15...
					pendingTroops.add(unit, towerIndex*2+11);
					towerIndex++;
				}
				else
				{
					pendingTroops.add(unit, getDefenseRowOffset(unit.getType().getNumber()));
				}
			}
		}

		// layout runs even when units is null or empty, and the second pass is skipped in that
		// case.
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
					// When the level table has an entry, its life value sets both maxHp and hp;
					// otherwise maxHp falls back to 10.
					BuildingLevelStats upgradeForm = ConfigManager.getInstance().getTrapLevels(false).get(unit.getLevel());
					int columnIndex = categoryTrapIndex*4+1;
					UnitView scene = createUnitSprite(columnIndex,unit,getTrapPosition(columnIndex),false);
					scene.unit.maxHp = 10;
					if(upgradeForm!=null)
					{
						scene.unit.maxHp = upgradeForm.life;
						scene.hp = upgradeForm.life;
					}
					trapUnits.put(unit.getId(), scene);
					categoryTrapIndex++;
				}
				else if(unit.getType() == UnitType.FB_TOWER)
				{
					BuildingLevelStats upgradeForm = ConfigManager.getInstance().getArrowTowerLevels(false).get(unit.getLevel());
					// The k-th tower gets column 4k+3 (3, 7, 11, 15), the keys getTowerPosition
					// knows; the k-th trap above gets 4k+1. A fifth tower or trap gets a column
					// with no set position and is drawn at the default marker.
					int columnIndex = categoryTowerIndex*4+3;
					UnitView scene = createUnitSprite(columnIndex,unit,getTowerPosition(columnIndex),false);
					scene.unit.maxHp = 10;
					if(upgradeForm!=null)
					{
						scene.unit.maxHp = upgradeForm.life;
						scene.hp = upgradeForm.life;
					}
					towerUnits.put(unit.getId(), scene);
					categoryTowerIndex++;
				}
				else if(unit.getCount()>0)
				{
					UnitView scene = createUnitSprite(getDefenseRowOffset(unit.getType().getNumber()),unit,
							getDefensePosition(unit.getType().getNumber()),false);
					defenseUnits.put(unit.getType().getNumber(), scene);
				}
			}
		}
	}

	/**
	 * Only footmen differ by side: a defending footman's launch uses a mirrored copy read right to
	 * left, and an attacking footman's uses the raw sheet.
	 */
	protected void addCounterFrames(ArrayList<TextureRegion> frames,int troopType,boolean offense)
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
	protected void addFramesMirrored(ArrayList<TextureRegion> frames,ImageResource image,int frameCount)
	{
		// Uses the same grid as addFrames, but each row starts at the rightmost cell and steps
		// left, so the cells of a mirrored sheet come out in their original order. On a 500-wide
		// sheet column 0 is at x 400 and column 4 at x 0.
		int frameWidth = image.getWidth()/5;
		int rows = (int)Math.ceil(frameCount/5.0);
		int frameHeight = image.getHeight()/rows;
		int top;
		for(int row=0;row<rows;row++)
		{
			int left = image.getWidth()-frameWidth;
			top = frameHeight*row;
			for(int column=0;column<5 && row*5+column+1<=frameCount;column++)
			{
				int frameLeft = left-frameWidth*column;
				frames.add(new TextureRegion(image,frameLeft,top,frameWidth,frameHeight));
			}
		}
	}

	/**
	 * Key code 4 posts message 6 to the main activity and counts as handled; every other key is
	 * left unhandled.
	 */
	@Override
	public boolean onKeyDown(int keyCode)
	{
		boolean handled = false;
		if(keyCode == 4)
		{
			((MainActivity) ActivityHolder.activity).postMessage(6,0,0,null,null);
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onTouchEvent(int x,int y,int activityId,int type)
	{
		return bottomMenuLayer!=null && bottomMenuLayer.touchUp(x, y, activityId, type);
	}

	/**
	 * Looked up again on every call rather than stored, so each caller sees the report for the
	 * current reportId, isForward and reportType.
	 */
	protected PlayerProfile currentBattle()
	{
		PlayerProfile form;

		// Outside a login in progress, the time mailbox is used for type 19, the cost mailbox when
		// isForward is set, and the title mailbox otherwise; during a login, the session profile
		// stands in for the report.
		if(!platformLogin.instance.loginInProgress)
		{
			MailBox title = GameManager.getInstance().getTitleInfo();
			MailBox miniCost = this.isForward?GameManager.getInstance().getCostInfo():title;
			MailBox targetMap = (19 == this.reportType?GameManager.getInstance().getTimeInfo():miniCost);
			form = targetMap.getMail(reportId).content.getReport();
		}
		else
		{
			form = platformLogin.instance.sessionInfo;
		}
		return form;
	}

	@Override
	public boolean onKeyUp(int keyCode)
	{
		return false;
	}

	protected void onPrepare()
	{
	}

	/**
	 * Builds the text for one card from the string table, shows it on the lower label, and moves
	 * the previous text to the upper label. A card counts as own-side when the viewer is the
	 * attacker and the stance is offensive, or the defender and the stance is defensive.
	 */
	protected void showBattleDesc(int index)
	{
		lastDesc = currentDesc;
		PlayerProfile playerForm = currentBattle();
		BattleCourse action = playerForm.getCards(index);
		StringTable table = ConfigManager.getInstance().getStringTable(false);
		boolean isAttacker = playerForm.getAttackerId() == GameManager.getInstance().getPlayerInfo().playerId;
		String desc = "";
		boolean ownSide;
		// Each own-side case breaks out of the labelled block with ownSide true. Falling through,
		// including an own-side card of any other kind, leaves ownSide false, and such a card ends
		// with empty text.
		describe:
		{
			if(isAttacker && action.getStance() == BattleStance.BS_OFFENSIVE || !isAttacker && action.getStance() == BattleStance.BS_DEFENSIVE)
			{
				if(action.getUnitType() == UnitType.FB_PITFALL)
				{
					// Placeholders are replaced with String.replace, not formatted: the trap text
					// gets the target's name and the loss, and strike texts get the striker, the
					// target and the loss.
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
			// Enemy-side cards are described the same way with their own string keys; ownSide is
			// already false here, so they are shown in red.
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

		// Both labels were made by createBattleDesc, so findActor finds them only after that has
		// run.
		LabelActor nowLabel = (LabelActor) battleDescLayer.findActor("battledescnow");
		// The old text keeps the color it was shown in, because the color is read from the lower
		// label before it changes.
		int lastColor = nowLabel.getTextColor();
		LabelActor lastLabel = (LabelActor) battleDescLayer.findActor("battledesclast");
		lastLabel.setText(lastDesc);
		lastLabel.setColor(lastColor);
		currentDesc = desc;
		nowLabel.setText(currentDesc);
		// own side's actions in white, the enemy's in red
		if(ownSide)
		{
			nowLabel.setColor(-1);
		}
		else
		{
			nowLabel.setColor(-65536);
		}
	}

	/**
	 * An unknown type returns an empty string, so its placeholder is replaced with nothing.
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

	/**
	 * Cancels the animOverTag timer and posts the same report message that update sends, with the
	 * same three values.
	 */
	@Override
	public void requestRefresh()
	{
		Log.e("battlelog", "timerCall");
		GameManager.getInstance().getTimerManager().cancel(animOverTag);
		MainActivity main = (MainActivity) ActivityHolder.activity;
		Bundle bundle = new Bundle();
		bundle.putLong("reportId", reportId);
		bundle.putBoolean("isforward", this.isForward);
		bundle.putInt("reporttype", this.reportType);
		main.postMessage(1,72,0,null,bundle);
	}

	@Override
	public void onTouchUp(int width, int height)
	{
	}

	/**
	 * Attack columns 0, 4, 8 and 12 go to types 0, 2, 1 and 3, and any other type also gets 0; the
	 * column is only used in actor names.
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

	/**
	 * Builds the two banners: the attacker's face and nickname at the top left, and the defender's
	 * face and label at the top right. Margins shrink with uiScale below 1; at 0.6 the left margin
	 * 78 becomes 46.
	 */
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

		int screenWidth = ActivityHolder.screen.getWidth();
		PlayerProfile playerForm = currentBattle();
		ResourceLoader cache = ImageRegistry.getInstance().getCache();

		ImageResource stretchedImage = cache.get("bat_player1",ImageResource.class);
		float width = stretchedImage.getWidth();
		float height = stretchedImage.getHeight();
		playerInfo1Layer = new Stage("playerinfo1",new Rectangle(0,0,width,height));

		// The attacker face's size is kept so the defender face can be placed flush with the right
		// edge at the same size.
		stretchedImage = cache.get("atk_face",ImageResource.class);
		TextureRegion scaledImage = new TextureRegion(stretchedImage,0,0,stretchedImage.getWidth(),stretchedImage.getHeight());
		ImageActor faceImage = new ImageActor(playerInfo1Layer,scaledImage,Scaling.stretch,"player1face",
				new Rectangle(0,0,stretchedImage.getWidth(),stretchedImage.getHeight()));
		playerInfo1Layer.addActor(faceImage);

		int faceWidth = stretchedImage.getWidth();
		int faceHeight = stretchedImage.getHeight();

		stretchedImage = cache.get("bat_player1",ImageResource.class);
		scaledImage = new TextureRegion(stretchedImage,0,0,stretchedImage.getWidth(),stretchedImage.getHeight());
		ImageActor description = new ImageActor(playerInfo1Layer,scaledImage,Scaling.stretch,"player1bg",
				new Rectangle(0,0,stretchedImage.getWidth(),stretchedImage.getHeight()));
		description.setFontSize(defaultTextSize);
		description.setColor(-1);
		int padLeft = 78;
		int padTop = 2;
		int padRight = 10;
		int padBottom = 38;
		if(scale<1)
		{
			padLeft = (int)(78*scale);
			padTop = (int)(2*scale);
			padRight = (int)(10*scale);
			padBottom = (int)(38*scale);
		}
		description.setMargin(padLeft,padTop,padRight,padBottom);
		description.setText(playerForm.getNickname());
		playerInfo1Layer.addActor(description);

		stretchedImage = cache.get("bat_player2",ImageResource.class);
		// The defender stage starts so its right edge meets the screen edge; the actors inside it
		// use the same screen coordinates.
		float demiX = screenWidth-stretchedImage.getWidth();
		playerInfo2Layer = new Stage("playerinfo2",new Rectangle(demiX,0,stretchedImage.getWidth(),stretchedImage.getHeight()));

		stretchedImage = cache.get("defense_face",ImageResource.class);
		scaledImage = new TextureRegion(stretchedImage,0,0,stretchedImage.getWidth(),stretchedImage.getHeight());
		faceImage = new ImageActor(playerInfo2Layer,scaledImage,Scaling.stretch,"player2face",
				new Rectangle(screenWidth-faceWidth,0,faceWidth,faceHeight));
		playerInfo2Layer.addActor(faceImage);

		stretchedImage = cache.get("bat_player2",ImageResource.class);
		demiX = screenWidth-stretchedImage.getWidth();
		scaledImage = new TextureRegion(stretchedImage,0,0,stretchedImage.getWidth(),stretchedImage.getHeight());
		description = new ImageActor(playerInfo2Layer,scaledImage,Scaling.stretch,"player2bg",
				new Rectangle(demiX,0,stretchedImage.getWidth(),stretchedImage.getHeight()));
		description.setFontSize(defaultTextSize);
		description.setColor(-1);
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
		description.setMargin(padLeft,padTop,padRight,padBottom);

		// The label shows the signature for report type 19, the terrain type's name when the
		// terrain is neither BASE_CITY nor TOWN, and the signature otherwise.
		if(19 == this.reportType)
		{
			description.setText(playerForm.getSignature());
		}
		else if(playerForm.getTerrainType()!=TerrainType.BASE_CITY && playerForm.getTerrainType()!=TerrainType.TOWN)
		{
			description.setText(TextUtil.getTypeName(playerForm.getTerrainType().getNumber()));
		}
		else
		{
			description.setText(playerForm.getSignature());
		}

		playerInfo2Layer.addActor(description);
	}

	/**
	 * Defense columns 2, 6, 10 and 14 go to types 0, 2, 1 and 3 and fall between the attack
	 * columns; any other type gets 0.
	 */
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

	/**
	 * Places two buttons with the same skin side by side at the bottom right, with a gap of a
	 * fifth of a button and 80*scale from the right edge. For a 100x40 image at scale 1 on
	 * 800x480, the gap is 20, the width 220, x 500 and y 440, so the second button starts at 620.
	 */
	protected void createBottomMenu()
	{
		float scale = ChatState.uiScale;
		if(scale>1)
		{
			scale = 1.f;
		}
		int screenWidth = ActivityHolder.screen.getWidth();
		int screenHeight = ActivityHolder.screen.getHeight();
		StringTable table = ConfigManager.getInstance().getStringTable(false);
		MenuClickListener listener = new MenuClickListener(this);

		ImageResource stretchedImage = ImageRegistry.getInstance().getCache().get("combtnl_nonf",ImageResource.class);
		TextureRegion scaledImage = new TextureRegion(stretchedImage,0,0,stretchedImage.getWidth(),stretchedImage.getHeight());

		float offset = stretchedImage.getWidth()*scale/5.f;
		float width = stretchedImage.getWidth()*2*scale+offset;
		float height = stretchedImage.getHeight()*scale;
		float demiX = screenWidth-width-80*scale;
		float demiY = screenHeight-0-height;

		bottomMenuLayer = new Stage("bottommenu",new Rectangle(demiX,demiY,width,height));

		ImageActor description = new ImageActor(bottomMenuLayer,scaledImage,Scaling.stretch,"batresult",
				new Rectangle(demiX,demiY,stretchedImage.getWidth()*scale,stretchedImage.getHeight()*scale));
		description.setColor(-1);
		description.setText(table.get("result"));
		if(scale<1)
		{
			description.setFontSize(14);
		}
		description.setClickListener(listener);
		// During a login in progress neither button is added, but the stage still exists with its
		// size, which createBattleDesc needs.
		if(!platformLogin.instance.loginInProgress)
		{
			bottomMenuLayer.addActor(description);
		}

		float closeX = stretchedImage.getWidth()*scale+demiX+offset;
		description = new ImageActor(bottomMenuLayer,scaledImage,Scaling.stretch,"close",
				new Rectangle(closeX,demiY,stretchedImage.getWidth()*scale,stretchedImage.getHeight()*scale));
		description.setColor(-1);
		description.setText(table.get("close"));
		if(scale<1)
		{
			description.setFontSize(14);
		}
		description.setClickListener(listener);
		if(!platformLogin.instance.loginInProgress)
		{
			bottomMenuLayer.addActor(description);
		}
	}

	/**
	 * Attackers sit 4% of the way across, with rows from 0.17 to 0.65 down in steps of 0.16;
	 * unknown types keep the default marker.
	 */
	protected CityMarker getAttackPosition(int troopType)
	{
		CityMarker position = new CityMarker();
		if(0==troopType)
		{
			position.set(0.04f,0.17f);
		}
		else if(2==troopType)
		{
			position.set(0.04f,0.33f);
		}
		else if(1==troopType)
		{
			position.set(0.04f,0.49f);
		}
		else if(3==troopType)
		{
			position.set(0.04f,0.65f);
		}
		return position;
	}

	/**
	 * Builds two one-line labels, each half of three text heights tall, that fill 4/5 of the width
	 * left of the bottom menu and are centered in it. On 800x480 with a 220-wide menu at scale 1
	 * the stage is 464 by 48 at x 58 and y 432.
	 */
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
			// Below full scale the text size is scale*16 rounded up, so 0.6 gives 10.
			defaultTextSize = (int)Math.ceil(scale*16);
		}

		float screenWidth = ActivityHolder.screen.getWidth();
		float screenHeight = ActivityHolder.screen.getHeight();
		float height = defaultTextSize*3;
		float width = (screenWidth-bottomMenuLayer.getWidth())*4.0f/5.0f;
		float demiX = (screenWidth-bottomMenuLayer.getWidth()-width)/2.0f;
		float demiY = screenHeight-height;

		battleDescLayer = new Stage("battledesc",new Rectangle(demiX,demiY,width,height));

		// The previous action's text goes in the upper half and the current text in the lower
		// half; showBattleDesc finds them by these names.
		LabelActor description = new LabelActor(battleDescLayer,"battledesclast","",1,defaultTextSize,-1,
				new Rectangle(demiX,demiY,width,height/2.0f));
		description.setAlignment(8);
		description.setMargin(2.0f, 0.0f);
		description.setPadding(2.0f, 0.0f);
		description.setWrap(false);
		description.setFont(this.font);
		battleDescLayer.addActor(description);

		description = new LabelActor(battleDescLayer,"battledescnow","",1,defaultTextSize,-1,
				new Rectangle(demiX,demiY+height/2.0f,width,height/2.0f));
		description.setAlignment(8);
		description.setMargin(2.0f, 0.0f);
		description.setPadding(2.0f, 0.0f);
		description.setWrap(false);
		description.setFont(this.font);
		battleDescLayer.addActor(description);
	}

	/**
	 * Defenders sit 74% of the way across, on the same rows as the attackers.
	 */
	protected CityMarker getDefensePosition(int troopType)
	{
		CityMarker position = new CityMarker();
		if(0==troopType)
		{
			position.set(0.74f,0.17f);
		}
		else if(2==troopType)
		{
			position.set(0.74f,0.33f);
		}
		else if(1==troopType)
		{
			position.set(0.74f,0.49f);
		}
		else if(3==troopType)
		{
			position.set(0.74f,0.65f);
		}
		return position;
	}

	/**
	 * Stretches the background image over the whole screen, not just the 800x480 field.
	 */
	protected void createBackground()
	{
		int screenWidth = ActivityHolder.screen.getWidth();
		int screenHeight = ActivityHolder.screen.getHeight();

		bgLayer = new Stage("battlebg",new Rectangle(0,0,screenWidth,screenHeight));
		ImageResource stretchedImage = ImageRegistry.getInstance().getCache().get("bat_bg",ImageResource.class);
		TextureRegion scaledImage = new TextureRegion(stretchedImage,0,0,stretchedImage.getWidth(),stretchedImage.getHeight());
		ImageActor image = new ImageActor(bgLayer,scaledImage,Scaling.stretch,"bat_bg",new Rectangle(0,0,screenWidth,screenHeight));
		bgLayer.addActor(image);
	}

	/**
	 * Keys 1, 5, 9 and 13 match the 4k+1 trap columns. Traps stand mid-field at 0.5, each 0.06
	 * below the matching soldier row.
	 */
	protected CityMarker getTrapPosition(int rowOffset)
	{
		CityMarker position = new CityMarker();
		if(1==rowOffset)
		{
			position.set(0.5f,0.23f);
		}
		else if(5==rowOffset)
		{
			position.set(0.5f,0.39f);
		}
		else if(9==rowOffset)
		{
			position.set(0.5f,0.55f);
		}
		else if(13==rowOffset)
		{
			position.set(0.5f,0.71f);
		}
		return position;
	}

	/**
	 * Each stage is created only when its field is null, so after reset these two stages and their
	 * cleared contents are reused.
	 */
	protected void createLayers()
	{
		int screenWidth = ActivityHolder.screen.getWidth();
		int screenHeight = ActivityHolder.screen.getHeight();
		if(this.effectLayer==null)
		{
			this.effectLayer = new Stage("battlescene",new Rectangle(0,0,screenWidth,screenHeight));
		}
		if(troopLayer==null)
		{
			this.troopLayer = new Stage("troops",new Rectangle(0,0,screenWidth,screenHeight));
		}
	}

	/**
	 * Keys 3, 7, 11 and 15 match the 4k+3 tower columns; towers stand near the right edge at
	 * 0.89125 across.
	 */
	protected CityMarker getTowerPosition(int rowOffset)
	{
		CityMarker position = new CityMarker();
		if(3==rowOffset)
		{
			position.set(0.89125f,0.05f);
		}
		else if(7==rowOffset)
		{
			position.set(0.89125f,0.28f);
		}
		else if(11==rowOffset)
		{
			position.set(0.89125f,0.51f);
		}
		else if(15==rowOffset)
		{
			position.set(0.89125f,0.75f);
		}
		return position;
	}

	/**
	 * Towers and traps reuse their suffer and attack sheets as crit sheets; any other type returns
	 * null.
	 */
	protected ImageResource getCritImage(int troopType)
	{
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ImageResource crit = null;
		if(2 == troopType)
		{
			crit = cache.get("bat_archer_baoji", ImageResource.class);
		}
		else if (1 == troopType)
		{
			crit = cache.get("bat_cavalry_baoji", ImageResource.class);
		}
		else if (0 == troopType)
		{
			crit = cache.get("bat_footman_baoji", ImageResource.class);
		}
		else if (3 == troopType)
		{
			crit = cache.get("bat_chariot_baoji", ImageResource.class);
		}
		else if (4 == troopType)
		{
			crit = cache.get("bat_arrowtower_atk_suffer", ImageResource.class);
		}
		else if (5 == troopType)
		{
			crit = cache.get("bat_trap_atk", ImageResource.class);
		}
		return crit;
	}

	/**
	 * Archer and footman sheets go through ActivityHolder.mirror, and the other types come
	 * straight from the cache.
	 */
	protected ImageResource getSufferImage(int troopType)
	{
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ImageResource suffer = null;
		ImageMirror shaper = ActivityHolder.mirror;
		if(2 == troopType)
		{
			ImageResource spriteImage = cache.get("bat_archer_atk_suffer", ImageResource.class);
			suffer = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if (1 == troopType)
		{
			suffer = cache.get("bat_cavalry_atk_suffer", ImageResource.class);
		}
		else if (0 == troopType)
		{
			ImageResource spriteImage = cache.get("bat_footman_atk_suffer", ImageResource.class);
			suffer = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if (3 == troopType)
		{
			suffer = cache.get("bat_chariot_atk_suffer", ImageResource.class);
		}
		else if (4 == troopType)
		{
			suffer = cache.get("bat_arrowtower_atk_suffer", ImageResource.class);
		}
		else if (5 == troopType)
		{
			suffer = cache.get("bat_trap_atk", ImageResource.class);
		}
		return suffer;
	}

	/**
	 * Uses the same keys as getSufferImage without mirroring; addHitFrames chooses between the
	 * two.
	 */
	protected ImageResource getSufferImageRaw(int troopType)
	{
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ImageResource suffer = null;
		if(2 == troopType)
		{
			suffer = cache.get("bat_archer_atk_suffer", ImageResource.class);
		}
		else if (1 == troopType)
		{
			suffer = cache.get("bat_cavalry_atk_suffer", ImageResource.class);
		}
		else if (0 == troopType)
		{
			suffer = cache.get("bat_footman_atk_suffer", ImageResource.class);
		}
		else if (3 == troopType)
		{
			suffer = cache.get("bat_chariot_atk_suffer", ImageResource.class);
		}
		else if (4 == troopType)
		{
			suffer = cache.get("bat_arrowtower_atk_suffer", ImageResource.class);
		}
		else if (5 == troopType)
		{
			suffer = cache.get("bat_trap_atk", ImageResource.class);
		}
		return suffer;
	}

	@Override
	public void onShow()
	{
	}

	/**
	 * Only the footman sheet is mirrored here; getSendImageRaw returns every sheet unmirrored.
	 */
	protected ImageResource getSendImage(int troopType)
	{
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ImageResource send = null;
		ImageMirror shaper = ActivityHolder.mirror;
		if(2 == troopType)
		{
			send = cache.get("bat_archer_atk_send", ImageResource.class);
		}
		else if (1 == troopType)
		{
			send = cache.get("bat_cavalry_atk_send", ImageResource.class);
		}
		else if (0 == troopType)
		{
			ImageResource spriteImage = cache.get("bat_footman_atk_send", ImageResource.class);
			send = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if (3 == troopType)
		{
			send = cache.get("bat_chariot_atk_send", ImageResource.class);
		}
		else if (4 == troopType)
		{
			send = cache.get("bat_arrowtower_atk_send", ImageResource.class);
		}
		else if (5 == troopType)
		{
			send = cache.get("bat_trap_atk", ImageResource.class);
		}
		return send;
	}

	@Override
	public void onHide()
	{
	}

	/**
	 * Unmirrored launch sheets, read left to right by addFrames.
	 */
	protected ImageResource getSendImageRaw(int troopType)
	{
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ImageResource send = null;
		if(2 == troopType)
		{
			send = cache.get("bat_archer_atk_send", ImageResource.class);
		}
		else if (1 == troopType)
		{
			send = cache.get("bat_cavalry_atk_send", ImageResource.class);
		}
		else if (0 == troopType)
		{
			send = cache.get("bat_footman_atk_send", ImageResource.class);
		}
		else if (3 == troopType)
		{
			send = cache.get("bat_chariot_atk_send", ImageResource.class);
		}
		else if (4 == troopType)
		{
			send = cache.get("bat_arrowtower_atk_send", ImageResource.class);
		}
		else if (5 == troopType)
		{
			send = cache.get("bat_trap_atk", ImageResource.class);
		}
		return send;
	}

	@Override
	public void onActive()
	{
	}

	/**
	 * Right-facing move sheets used by attackers; only the four soldier types have one, and any
	 * other type returns null.
	 */
	protected ImageResource getMoveImage(int troopType)
	{
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ImageResource moveImage = null;
		if( 2 == troopType )
		{
			moveImage = cache.get("bat_archer1_move", ImageResource.class);
		}
		else if ( 1 == troopType )
		{
			moveImage = cache.get("bat_cavalry1_move", ImageResource.class);
		}
		else if ( 0 == troopType )
		{
			moveImage = cache.get("bat_footman1_move", ImageResource.class);
		}
		else if ( 3 == troopType )
		{
			moveImage = cache.get("bat_chariot1_move", ImageResource.class);
		}
		return moveImage;
	}

	@Override
	public void onInactive()
	{
	}

	/**
	 * Defenders use the second set of move sheets, mirrored, while walking left.
	 */
	protected ImageResource getMoveImageWrapped(int troopType)
	{
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ImageResource moveImage = null;
		ImageMirror shaper = ActivityHolder.mirror;
		if( 2 == troopType )
		{
			ImageResource spriteImage = cache.get("bat_archer2_move", ImageResource.class);
			moveImage = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if ( 1 == troopType )
		{
			ImageResource spriteImage = cache.get("bat_cavalry2_move", ImageResource.class);
			moveImage = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if ( 0 == troopType )
		{
			ImageResource spriteImage = cache.get("bat_footman2_move", ImageResource.class);
			moveImage = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if ( 3 == troopType )
		{
			ImageResource spriteImage = cache.get("bat_chariot2_move", ImageResource.class);
			moveImage = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		return moveImage;
	}

	/**
	 * Clears every stage, pauses run, unloads the battle sprites, leaves the battle state, cancels
	 * the timer and restores the normal music.
	 */
	@Override
	public void onDestroy()
	{
		bgLayer.clear();
		troopLayer.clear();
		effectLayer.clear();
		playerInfo1Layer.clear();
		playerInfo2Layer.clear();
		bottomMenuLayer.clear();
		battleDescLayer.clear();

		// With paused set, run ignores both the restart check and any queued events.
		paused = true;
		ImageRegistry.getInstance().unloadBattleSprites();
		AppState.inBattle = false;
		GameManager.getInstance().getTimerManager().cancel(animOverTag);
		SoundManager.getInstance().replayMusic(R.raw.bgmusic, true);
	}

	/**
	 * Processes queued events on whichever thread calls run. Holding the lock through the whole
	 * scan makes postEvent wait, and the clear then drops every event that was read, so each event
	 * is handled at most once.
	 */
	@Override
	public void run()
	{
		int index = 0;
		if(!paused)
		{
			// The restart check runs before the queue is drained.
			if(10 == restartTicks)
			{
				setUp();
				restartTicks = 0;
			}
			synchronized(lock)
			{
				for(;index<lock.size;index++)
				{
					// event 14 asks for a replay
					if(14 == lock.get(index))
					{
						Log.e("battlelog","replay");
						reset();
					}
				}
				lock.clear();
			}
		}
	}

	/**
	 * Soldier defenders use their second sheet, mirrored; traps and towers use their sheet as
	 * stored.
	 */
	protected ImageResource getBattleImage(int troopType)
	{
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ImageResource battleImage = null;
		ImageMirror shaper = ActivityHolder.mirror;
		if( 2 == troopType )
		{
			ImageResource spriteImage = cache.get("bat_archer2", ImageResource.class);
			battleImage = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if ( 1 == troopType )
		{
			ImageResource spriteImage = cache.get("bat_cavalry2", ImageResource.class);
			battleImage = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if ( 0 == troopType )
		{
			ImageResource spriteImage = cache.get("bat_footman2", ImageResource.class);
			battleImage = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if ( 3 == troopType )
		{
			ImageResource spriteImage = cache.get("bat_chariot2", ImageResource.class);
			battleImage = shaper.mirror(spriteImage, spriteImage.getWidth(), spriteImage.getHeight());
		}
		else if ( 5 == troopType )
		{
			battleImage = cache.get("bat_trap", ImageResource.class);
		}
		else if ( 4 == troopType )
		{
			battleImage = cache.get("bat_arrowtower", ImageResource.class);
		}
		return battleImage;
	}

	/**
	 * Idle sheets for attacking soldiers; createUnitSprite and playDefenseEffects read them
	 * unmirrored, and any other type returns null.
	 */
	protected ImageResource getIdleImage(int troopType)
	{
		ResourceLoader cache = ImageRegistry.getInstance().getCache();
		ImageResource idleImage = null;
		if( 2 == troopType )
		{
			idleImage = cache.get("bat_archer1", ImageResource.class);
		}
		else if ( 1 == troopType )
		{
			idleImage = cache.get("bat_cavalry1", ImageResource.class);
		}
		else if ( 0 == troopType )
		{
			idleImage = cache.get("bat_footman1", ImageResource.class);
		}
		else if ( 3 == troopType )
		{
			idleImage = cache.get("bat_chariot1", ImageResource.class);
		}
		return idleImage;
	}

	/**
	 * Shows the card's text first, then sends it to one animation. Offensive strikes find their
	 * target in towerUnits by target id or in defenseUnits by type. Traps and towers that strike
	 * are found by source id, and other defenders by type. When either view is missing, no
	 * animation plays.
	 */
	protected void playAction(int index)
	{
		PlayerProfile playerForm = currentBattle();
		showBattleDesc(index);
		BattleCourse action = playerForm.getCards(index);
		// Moves go to playMove whatever their stance.
		if(action.getAction() == BattleAction.MO_MOVE)
		{
			playMove(action);
		}
		else
		{
			UnitType targetType = action.getTargetType();
			UnitType unitType = action.getUnitType();
			// An offensive card aimed at a pitfall plays no animation, though its text was already
			// shown.
			if(action.getStance() == BattleStance.BS_OFFENSIVE)
			{
				if(UnitType.FB_PITFALL != targetType)
				{
					if(UnitType.FB_TOWER == targetType)
					{
						long targetId = action.getTargetId();
						UnitView defenseU = towerUnits.get(targetId);
						UnitView offense = offenseUnits.get(unitType.getNumber());
						if(offense!=null && defenseU!=null)
						{
							playDefenseEffects(offense, defenseU, action, 0.f);
						}
					}
					else
					{
						UnitView defenseU = defenseUnits.get(targetType.getNumber());
						UnitView offense = offenseUnits.get(unitType.getNumber());
						if(offense!=null && defenseU!=null)
						{
							playDefenseEffects(offense, defenseU, action, 0.f);
						}
					}
				}
			}
			else if(UnitType.FB_PITFALL == unitType)
			{
				// Traps and towers can appear more than once, so the card's source id picks the
				// exact one.
				long sourceId = action.getSourceId();
				UnitView defenseU = trapUnits.get(sourceId);
				UnitView offense = offenseUnits.get(targetType.getNumber());
				if(defenseU!=null && offense!=null)
				{
					playAttackEffects(defenseU, offense, action, 0.f);
				}
			}
			else if(UnitType.FB_TOWER == unitType)
			{
				long sourceId = action.getSourceId();
				UnitView defenseU = towerUnits.get(sourceId);
				UnitView offense = offenseUnits.get(targetType.getNumber());
				if(defenseU!=null && offense!=null)
				{
					playAttackEffects(defenseU, offense, action, 0.f);
				}
			}
			else
			{
				UnitView defenseU = defenseUnits.get(unitType.getNumber());
				UnitView offense = offenseUnits.get(targetType.getNumber());
				if(defenseU!=null && offense!=null)
				{
					playAttackEffects(defenseU, offense, action, 0.f);
				}
			}
		}
	}

	/**
	 * 14 frames for cavalry (1) and traps (5), 8 for archers, 16 for footmen, 19 for chariots, 20
	 * for towers, and 0 for any other type.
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
	 * 13 frames for archers and chariots, 14 for cavalry, footmen and traps, 20 for towers, and 0
	 * for any other type.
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
	 * 10 frames for archers and chariots, 9 for cavalry, 5 for footmen, 13 for towers, 14 for
	 * traps, and 0 for any other type.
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
	 * Can be called from any thread; the event waits in the queue until the next run drains it,
	 * and nothing happens to it while the scene is paused.
	 */
	public void postEvent(int event)
	{
		synchronized(lock)
		{
			lock.add(event);
		}
	}
}
