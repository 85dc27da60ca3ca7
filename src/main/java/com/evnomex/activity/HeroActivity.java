/*
 * Shows one hero's screen and lets the player hand out free attribute points. refreshView rebuilds
 * the screen from the CityInfo taken from GameManager when the activity is constructed: title,
 * face and rank, a three-by-five grid of equipment, skill and battle-array slots, the four
 * attributes with add buttons, experience bar, level digits and VIP/free-war marks. allocatePoint
 * changes only on-screen numbers and per-attribute counters, and syncAttrBuilder copies those
 * counters into the static attrBuilder. Network replies reach handleMessage, whose handlers update
 * the hero on success, zero attrBuilder and call refreshView. onCreate must size the slots before
 * the first refreshView and registers with MessageSender, while onDestroy and the back key
 * unregister.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BannerRank;
import com.evnomex.data.config.GenerateResConfig;
import com.evnomex.config.table.HeroLevelInfo;
import com.evnomex.config.table.HeroLevelTable;
import com.evnomex.game.AppState;
import com.evnomex.game.ArrayInfo;
import com.evnomex.game.CityInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.GoodsBean;
import com.evnomex.game.IntentKeys;
import com.evnomex.game.KeyItem;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex.proto.BattleArrayInfo;
import com.evnomex.proto.BattleArrayInfoBuilder;
import com.evnomex.proto.DefaultsReply;
import com.evnomex.proto.HeroInfo2;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;
import com.evnomex_8849.hszg.R;

/**
 * 玩家武将界面
 */
public class HeroActivity extends BaseActivity implements RefreshListener, com.evnomex.network.MessageHandler {
	
	/**
	 * Base-value views for the four attributes; allocatePoint parses their text back to int, so it
	 * must stay numeric, which padNumber's zero-padded output does.
	 */
	private TextView attackBaseView;
	private TextView speedBaseView;
	/**
	 * Free-point display that doubles as the working free-point counter: allocatePoint decrements
	 * its text and applyAllocatedAttrs copies its parsed value into hero.freePoints.
	 */
	private TextView assignValueView;
	private TextView defenseBaseView;
	private TextView luckBaseView;
	
	/**
	 * Bonus views filled from getAttackBonus and its siblings; allocatePoint never changes them.
	 */
	private TextView attackAddView;
	private TextView speedAddView;
	private TextView defenseAddView;
	private TextView luckAddView;
	

	/// 分类属性行数
	private int categoryCount = 3;

	/// 每个分类下面的单元数
	private int slotsPerRow = 5;

	/// 属性单元的宽和高
	private int slotWidth = 0;
	/**
	 * Set equal to slotWidth in onCreate, so slot icons are square.
	 */
	private int slotHeight = 0;
	
	/// 头像的宽和高
	private int faceWidth = 0;
	/**
	 * Set equal to faceWidth in onCreate, so the face area is square.
	 */
	private int faceHeight = 0;
	
	/// VIP的宽度
	private int vipIconWidth = 0;

	private int levelCap = 20;

	/// 头像宽度占屏幕宽的比例
	private double faceRatio = 0.2;

	/// 属性单元宽度占屏幕宽的比例
	private double slotRatio = 0.08;

	/// VIP宽度占屏幕宽的比例
	private double vipRatio = 0.15;
	
	/**
	 * @Fields hero : hero的属性
	 */
	private CityInfo hero = GameManager.getInstance().getItemData();
	/**
	 * Reloaded on every refreshView from the banner-rank config by the player's rank; only its
	 * name is shown.
	 */
	private BannerRank banneretInfo ;
	/**
	 * Static, so one builder is shared by every instance of this activity; holds the pending
	 * per-attribute additions, which clearAttrBuilder zeros and syncAttrBuilder overwrites.
	 */
	static BattleArrayInfoBuilder attrBuilder = BattleArrayInfo.newBuilder();
	
	String typeIdTag = "TypeId";
	
	/**
	 * Points added to each attribute on screen since the last refreshView, which sets all four
	 * back to zero; allocatePoint increments them one at a time.
	 */
	int attackPoints = 0;
	int speedPoints = 0;
	int defensePoints = 0;
	int luckPoints = 0;
	
	/**
	 * Only read in onActivityResult, which clears it when it equals IntentKeys.HERO_KEY.
	 */
	String pendingKey = null;
	
	/// 获得屏幕可用宽度的百分比
	private int percentOfScreenWidth(double percent) {
		// Uses the default display's full width in pixels; the cast truncates, e.g. width 480 at
		// 0.08 gives 38.4, returned as 38.
		Display display = getWindowManager().getDefaultDisplay();
		@SuppressWarnings("unused")
		int height = display.getHeight();
		int width = display.getWidth();
		return (int) (width * percent);
	}
	
	/*
	 * 属性格子的资源ID
	 */
	private int[][] slotIconIds = {
			{R.drawable.equip_weapon_default,
			R.drawable.equip_corselet_default,
			R.drawable.equip_warbook_default,
			R.drawable.equip_jade_default,
			R.drawable.equip_warhorse_default},
			{R.drawable.skill_openbox_light,
			R.drawable.skill_march_light,
			R.drawable.skill_medcine_light,
			R.drawable.skill_openstore_light,
			R.drawable.skill_capitulate_light},
			{R.drawable.battle_arrows_light,
			R.drawable.battle_trigrams_light,
			R.drawable.battle_snake_light,
			R.drawable.battle_fish_light,
			R.drawable.battle_cone_light}
	};
	
	int slotFlag = 0;
	
	public String intToString(int value){
		return Integer.toString(value);
	}
	
	/**
	 * @Description: 属性添值编辑，清空状态
	 */
	public void clearAttrBuilder(){
		// Zeros the four pending additions on the shared builder; called in onCreate and after
		// each successful reply so the next edit starts from nothing.
		attrBuilder.setAttack(0);
		attrBuilder.setDefense(0);
		attrBuilder.setLuck(0);
		attrBuilder.setSpeed(0);
	}
	
	/**
	 * @Description: 把各项基础属性点全部归还为可分配点数
	 * @param city
	 */
	public void foldBonusesIntoBase(CityInfo city){
		// Returns every allocated point to the free pool while keeping the total: free 3, attack
		// 5, defense 2, speed 1, luck 0 becomes free 11 with all four at 0.
		int newBase = city.freePoints + city.attack
				+city.defense + city.speed + city.luck;
		city.attack = 0;
		city.defense = 0;
		city.speed = 0;
		city.luck = 0;
		city.freePoints = newBase;
	}
	
	/**
	 * @Description: 武将属性分配后，同步值
	 * @param info
	 */
	public void applyAllocatedAttrs(BattleArrayInfo info){
		
		// Free points come from the displayed text rather than hero.freePoints, because
		// allocatePoint has already taken spent points off that text; parseInt throws if the view
		// does not hold a number.
		hero.freePoints = Integer.parseInt(assignValueView.getText().toString()) ;
		// Adds the builder's additions to the stored values, e.g. attack 10 plus an info attack of
		// 3 gives 13.
		hero.attack += info.getAttack();
		hero.speed += info.getSpeed();
		hero.defense += info.getDefense();
		hero.luck += info.getLuck();
	}

	/**
	 * @Description: 显示普通提示对话框
	 * @param msg
	 */
	public void showTipDialog(String msg) {
		// Differs from showRetryDialog only in its OK listener, HeroResetConfirmListener.
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setIcon(R.drawable.icon);
		dlg.setTitle(R.string.tips);
		dlg.setMessage(msg);
		dlg.setPositiveButton(R.string.ok,
				new HeroResetConfirmListener(this));
		dlg.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
		dlg.show();
	}
	

	/**
	 * @Fields : handler 接收刷新请求的Handler
	 */
	private HeroRefreshHandler handler = new HeroRefreshHandler(this);
	TimerManager resourceMgr = GameManager.getInstance().getTimerManager();
	
	@Override
	public boolean handleMessage(Message msg) {
		// Returns whether the message was consumed. The what and arg1 codes are compared as raw
		// numbers; arg1 7 carries a DefaultsReply, while 50 and 49 carry NetResponse replies that
		// also get the send-failure and timeout checks.
		boolean noticed = false;
		switch (msg.what) {
		// Send failure is checked only when arg2 is nonzero and arg1 is 50 or 49.
		case 61441:
			if (0 != msg.arg2
					&& (50 == msg.arg1 || 49 == msg.arg1)) {
				noticed = checkSendFailure();
			}
			break;
		case 61442:
			// The results of handleSaveResult and handleCleanResult are not kept, so noticed stays
			// false for those replies.
			if (7 == msg.arg1) {
				// 武将界面更新
				handleHeroUpdate((DefaultsReply) msg.obj);
				noticed = true;
			} else if (50 == msg.arg1) {
				handleSaveResult((NetResponse) msg.obj);
			} else if (49 == msg.arg1) {
				handleCleanResult((NetResponse) msg.obj);
			}
			break;
		case 61446:
			// Timeouts are reported only for arg1 50 or 49; other codes leave noticed false.
			if (50 == msg.arg1
					|| 49 == msg.arg1) {
				noticed = checkNetTimeout();
			}
			break;
		}
		return noticed;
	}

	/**
	 * On success folds every allocated point back into free points, then charges a configured
	 * amount; it does not apply attrBuilder's values, it only zeros them.
	 */
	public boolean handleSaveResult(NetResponse response) {
		boolean noticed = false;
		// The network dialog is closed first so it goes away even when the response is null or an
		// error.
		dismissNetDialog();
		if (null != response && ResultCode.OK == response.getResult()) {
			// 所有属性点归还为可分配点数
			foldBonusesIntoBase(hero);
			// 重置加值器
			clearAttrBuilder();
			// Rebuilds the screen from the folded values; refreshView also zeros the local
			// counters.
			refreshView();
			// The cost comes from entry 1 of the generate-res config; a missing entry makes the
			// charge 0.
			GenerateResConfig conf = ConfigManager.getInstance().getGenerateResItemsConfig(false).get(1);
			int tempSilver = conf!= null?conf.silver:0;
			ResourceGenerator gen = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
			ResourceCost productCost = new ResourceCost();
			// The configured silver value goes into the cost's copper field, and it is consumed
			// from the timer manager's generateres generator only after the view is refreshed.
			productCost.copper = tempSilver;
			gen.consume(productCost);
			noticed = true;
		} else if (null != response) {
			// A null response skips both branches, leaving only the dialog dismissal.
			showErrorByCode(response.getResult().getNumber());
		}
		return noticed;
	}
	
	/**
	 * Copies the server's HeroInfo2 into the hero object shared with refreshView; like the other
	 * handlers it dismisses the dialog first and shows the error code on a non-OK result.
	 */
	public boolean handleHeroUpdate(DefaultsReply response) {
		boolean noticed = false;
		dismissNetDialog();
		if (null != response && ResultCode.OK == response.getResult()) {
			HeroInfo2 hero2 = response.getHero();
			// 更新数据
			hero.update(hero2);
			// 重置加值器
			clearAttrBuilder();
			refreshView();
			noticed = true;
		} else if (null != response) {
			showErrorByCode(response.getResult().getNumber());
		}
		return noticed;
	}

	/**
	 * @Description: 填充，不足三位，前面补零
	 * @param value 数字
	 * @return 补零后的字符串
	 */
	public String padNumber(int value) {
		String rv;
		// Pads to at least three digits: 7 gives 007, 42 gives 042, while 123 and 1234 stay as
		// they are.
		if (value < 10) {
			rv = "00" + Integer.toString(value);
		} else if (value < 100) {
			rv = "0" + Integer.toString(value);
		} else {
			rv = Integer.toString(value);
		}
		return rv;
	}
	
	/**
	 * @Description: 属性编辑修改，同步值
	 */
	public void syncAttrBuilder(){

		// Overwrites rather than adds, so the builder holds the counters' current totals, which
		// handleCleanResult later builds and applies.
		attrBuilder.setAttack(attackPoints);
		attrBuilder.setDefense(defensePoints);
		attrBuilder.setLuck(luckPoints);
		attrBuilder.setSpeed(speedPoints);
	}
	
	/**
	 * @Description: 显示重试操作对话框
	 * @param msg
	 */
	public void showRetryDialog(String msg) {
		// Same as showTipDialog except that OK goes to HeroResetDialogListener.
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setIcon(R.drawable.icon);
		dlg.setTitle(R.string.tips);
		dlg.setMessage(msg);
		dlg.setPositiveButton(R.string.ok,
				new HeroResetDialogListener(this));
		dlg.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
		dlg.show();
	}
	
	/**
	 * On success applies whatever syncAttrBuilder last copied into attrBuilder, then zeros the
	 * builder; building before clearAttrBuilder matters, since clearing first would apply nothing.
	 */
	public boolean handleCleanResult(NetResponse response) {
		boolean noticed = false;
		dismissNetDialog();
		if (null != response && ResultCode.OK == response.getResult()) {
			// 属性更新
			BattleArrayInfo info = attrBuilder.build();
			// 同步分配的属性
			applyAllocatedAttrs(info);
			// 重置加值器
			clearAttrBuilder();
			refreshView();
			noticed = true;
		} else if (null != response) {
			showErrorByCode(response.getResult().getNumber());
		}
		return noticed;
	}
	
	/**
	 * Rebuilds the screen from hero and PlayerInfo and can run repeatedly because dynamic
	 * containers are emptied first; it needs the sizes computed in onCreate and drops any unsaved
	 * on-screen allocation by resetting the counters.
	 */
	protected void refreshView() {

		// 显示标题
		TextView viewTitlte = (TextView) findViewById(R.id.tv_title);
		viewTitlte.setText(hero.name);

		// 显示头像
		LinearLayout faceLayout = (LinearLayout) findViewById(R.id.hero_face);
		// Face size comes from onCreate; lordType 1 to 4 picks a background, and any other value
		// keeps the layout's own.
		LinearLayout.LayoutParams faceParams = new LinearLayout.LayoutParams(faceWidth, faceHeight);
		faceLayout.setLayoutParams(faceParams);
		int lord = GameManager.getInstance().getPlayerInfo().lordType;
		switch (lord) {
		case 1:
			faceLayout.setBackgroundResource(R.drawable.hero_power);
			break;
		case 2:
			faceLayout.setBackgroundResource(R.drawable.hero_yyah);
			break;
		case 3:
			faceLayout.setBackgroundResource(R.drawable.hero_wisdom);
			break;
		case 4:
			faceLayout.setBackgroundResource(R.drawable.hero_purity);
			break;
		default:
			break;
		}
		
		// 显示头衔级别
		TextView viewBannerLevel = (TextView) findViewById(R.id.BanneretLevel);
		// The player's rank is the lookup key into the banner-rank config.
		banneretInfo = ConfigManager.getInstance().getBannerRanks(false)
				.get(GameManager.getInstance().getPlayerInfo().rank);
		viewBannerLevel.setText(banneretInfo.name);
		// 获得属性布局
		LinearLayout attrLayouts = (LinearLayout) findViewById(R.id.Hero_AttributeLayout1);
		// Emptied first so each refresh replaces the grid instead of appending another three rows.
		attrLayouts.removeAllViews();
		// One horizontal row per category, with r1 0 for equipment, 1 for skills and 2 for battle
		// arrays, each a label followed by slotsPerRow slots.
		for (int r1 = 0; r1 < categoryCount; r1++) {
			// 新行
			LinearLayout attributeRowLayout = new LinearLayout(this);
			attributeRowLayout.setOrientation(LinearLayout.HORIZONTAL);
			attributeRowLayout.setGravity(Gravity.CENTER_VERTICAL);
			// 分类标签
			TextView rowLabel = new TextView(this);
			String category = "";
			switch (r1) {
			case 0:
				category = this.getString(R.string.EquipmentLabel);
				rowLabel.setBackgroundResource(R.drawable.label_equip);
				
				break;
			case 1:
				category = this.getString(R.string.SkillLabel);
				rowLabel.setBackgroundResource(R.drawable.label_skill);
				break;
			case 2:
				category = this.getString(R.string.BattlearrayLabel);
				rowLabel.setBackgroundResource(R.drawable.label_batarray);
				break;
			}
			attributeRowLayout.addView(rowLabel);
			// 获得单元宽度
			RelativeLayout.LayoutParams subRowParams = new RelativeLayout.LayoutParams(
					slotWidth, slotHeight);
			// 创建一行内全部属性单元
			for (int i = 0; i < slotsPerRow; ++i) {
				// 创建属性单元
				View rowView = getLayoutInflater().inflate(R.layout.hero_sub,
						null);
				// Each slot is a freshly inflated hero_sub view whose icon gets the shared square
				// slot size.
				View attrIcon = rowView.findViewById(R.id.hero_attrImage);
				attrIcon.setLayoutParams(subRowParams);
				// 填充属性单元上的数据
				Object item = null;
				// 有值时，获得武器第一个...第n个武具
				if (r1 == 0) {
					// Columns 0 to 4 map to equipment slots 1, 3, 2, 5, 4. A present item shows
					// its own icon resolved from iconName, any exception there falls back to
					// market_default, and an empty slot shows its default picture.
					switch (i) {
					case 0:// 武器
						item = (GoodsBean) hero.getEquipment(1);
						if (null != item) {
							String quality = ((GoodsBean) item).iconName;
							try {
								int qualityId = ColorUtils.getDrawableId(quality);// 获得图标资源id
								attrIcon.setBackgroundResource(qualityId);
							} catch (Exception e) {
								attrIcon.setBackgroundResource(R.drawable.market_default);
								e.printStackTrace();
							}
						} else {
							attrIcon.setBackgroundResource(R.drawable.equip_weapon_default);
						}
						break;
					case 1:// 盔甲
						item = (GoodsBean) hero.getEquipment(3);
						if (null != item) {
							String quality = ((GoodsBean) item).iconName;
							try {
								int qualityId = ColorUtils.getDrawableId(quality);
								attrIcon.setBackgroundResource(qualityId);
							} catch (Exception e) {
								attrIcon.setBackgroundResource(R.drawable.market_default);
								e.printStackTrace();
							}
						} else {
							attrIcon.setBackgroundResource(R.drawable.equip_corselet_default);
						}
						break;
					case 2:// 兵书
						item = (GoodsBean) hero.getEquipment(2);
						if (null != item) {
							String quality = ((GoodsBean) item).iconName;
							try {
								int qualityId = ColorUtils.getDrawableId(quality);
								attrIcon.setBackgroundResource(qualityId);
							} catch (Exception e) {
								attrIcon.setBackgroundResource(R.drawable.market_default);
								e.printStackTrace();
							}
						} else {
							attrIcon.setBackgroundResource(R.drawable.equip_warbook_default);
						}
						break;
					case 3:// 玉印
						item = (GoodsBean) hero.getEquipment(5);
						if (null != item) {
							String quality = ((GoodsBean) item).iconName;
							try {
								int qualityId = ColorUtils.getDrawableId(quality);
								attrIcon.setBackgroundResource(qualityId);
							} catch (Exception e) {
								attrIcon.setBackgroundResource(R.drawable.market_default);
								e.printStackTrace();
							}

						} else {
							attrIcon.setBackgroundResource(R.drawable.equip_jade_default);
						}
						break;
					case 4:// 战马
						item = (GoodsBean) hero.getEquipment(4);
						if (null != item) {
							String quality = ((GoodsBean) item).iconName;
							try {
								int qualityId = ColorUtils.getDrawableId(quality);
								attrIcon.setBackgroundResource(qualityId);
							} catch (Exception e) {
								attrIcon.setBackgroundResource(R.drawable.market_default);
								e.printStackTrace();
							}
						} else {
							attrIcon.setBackgroundResource(R.drawable.equip_warhorse_default);
						}
						break;
					default:
						break;
					}
				     // Equipped slots get a quality overlay sized like the icon, a +n label only
				     // when the strengthen level is above 0, and a slotIconIds id with
				     // HeroSubNavListener; empty slots get HeroOutfitTipListener and keep their
				     // inflated id.
				     if (null!=item) {
				    	ImageView iv_qualityLevelEffect = (ImageView)rowView.findViewById(R.id.iv_qualityLevelEffect);
				    	   iv_qualityLevelEffect.setLayoutParams(new RelativeLayout.LayoutParams(slotWidth,slotHeight));
				    	   int QualityRes = ColorUtils.getQualityBackground(((GoodsBean)item).qualityEffect);
				    	   iv_qualityLevelEffect.setBackgroundResource(QualityRes);
				    	   
                			int plusLevel = ((GoodsBean)item).strengthenLevel;
     						TextView attValue = (TextView)rowView.findViewById(R.id.hero_attrValue);
     						if (plusLevel>0) {
     							attValue.setText("+" + intToString(plusLevel));
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								layoutParams.gravity = Gravity.TOP;	//子控件顶部对齐
								int widthDimension= this.getResources().getDimensionPixelSize(R.dimen.two_dp);
								layoutParams.rightMargin=widthDimension;
								attValue.setLayoutParams(layoutParams);
							}
     						// The slotIconIds entry for this row and column becomes the view id,
     						// giving each active slot a distinct id.
     						attrIcon.setId(slotIconIds[r1][i]);
     						attrIcon.setOnClickListener(new HeroSubNavListener(this));
						}
				      else {
						attrIcon.setOnClickListener(new HeroOutfitTipListener(this));
				    }
				}// 有值时，获得术技第一个...第n个技能
				else if (1 == r1) {
					// Skills use indices 0 to 4; a slot is lit only when the skill exists with a
					// level above 0.
					switch (i) {
					case 0:
						item = (KeyItem) hero.getSkill(0);
						if (null != item && ((KeyItem) item).level > 0) {
							attrIcon.setBackgroundResource(R.drawable.skill_openbox_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.skill_openbox_dark);
						}
						break;
					case 1:// 行军

						item = (KeyItem) hero.getSkill(1);
						if (null != item && ((KeyItem) item).level > 0) {
							attrIcon.setBackgroundResource(R.drawable.skill_march_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.skill_march_dark);
						}
						break;
					case 2:// 治疗
						item = (KeyItem) hero.getSkill(2);
						if (null != item && ((KeyItem) item).level > 0) {
							attrIcon.setBackgroundResource(R.drawable.skill_medcine_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.skill_medcine_dark);
						}
						break;
					case 3:
						item = (KeyItem) hero.getSkill(3);
						if (null != item && ((KeyItem) item).level > 0) {
							attrIcon.setBackgroundResource(R.drawable.skill_openstore_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.skill_openstore_dark);
						}
						break;
					case 4:// 劝降
						item = (KeyItem) hero.getSkill(4);
						if (null != item && ((KeyItem) item).level > 0) {
							attrIcon.setBackgroundResource(R.drawable.skill_capitulate_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.skill_capitulate_dark);
						}
						break;
					default:
						break;
					}

					// The level number is shown for learned skills only, but every skill slot gets
					// an id and HeroSubNavListener, lit or dark.
					if (null != item && ((KeyItem) item).level > 0) {
						int no = ((KeyItem) item).level;
						TextView skillTips = (TextView) rowView
								.findViewById(R.id.hero_attrValue);
						skillTips.setText(intToString(no));
					}
					// 设置点击事件
					attrIcon.setId(slotIconIds[r1][i]);
					attrIcon.setOnClickListener(new HeroSubNavListener(this));
				}// 有值时，获得布阵第一个...第n个兵种
				else if (2 == r1) {
					// Battle arrays use indices 1 to 5; any returned entry lights the slot
					// whatever its level.
					switch (i) {
					case 0:// 强弩兵
						item = (ArrayInfo) hero.getBattleArray(1);
						if (null != item) {
							attrIcon.setBackgroundResource(R.drawable.battle_arrows_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.battle_arrows_dark);
						}
						break;
					case 1:// 八卦兵
						item = (ArrayInfo) hero.getBattleArray(2);
						if (null != item) {
							attrIcon.setBackgroundResource(R.drawable.battle_trigrams_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.battle_trigrams_dark);
						}
						break;
					case 2:// 灵蛇兵
						item = (ArrayInfo) hero.getBattleArray(3);
						if (null != item) {
							attrIcon.setBackgroundResource(R.drawable.battle_snake_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.battle_snake_dark);
						}
						break;
					case 3:// 鱼鳞兵
						item = (ArrayInfo) hero.getBattleArray(4);
						if (null != item) {
							attrIcon.setBackgroundResource(R.drawable.battle_fish_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.battle_fish_dark);
						}
						break;
					case 4:// 锥形阵
						item = (ArrayInfo) hero.getBattleArray(5);
						if (null != item) {
							attrIcon.setBackgroundResource(R.drawable.battle_cone_light);
						} else {
							attrIcon.setBackgroundResource(R.drawable.battle_cone_dark);
						}
						break;
					default:
						break;
					}

					// Levels 1, 2 and 3 map to beginner, skilled and master labels, and any other
					// level leaves the label as inflated. Missing arrays get HeroLearnTipListener
					// and no slotIconIds id.
					if (null != item) {
						int kind = ((ArrayInfo) item).level;
						attrIcon.setId(slotIconIds[r1][i]);
						attrIcon.setOnClickListener(new HeroSubNavListener(this));
						TextView figureTips = (TextView) rowView
								.findViewById(R.id.hero_attrValue);
						switch (kind) {
						case 1:
							figureTips.setText(R.string.beginnerLevel);
							break;
						case 2:
							figureTips.setText(R.string.skilledLevel);
							break;
						case 3:
							figureTips.setText(R.string.masterLevel);
							break;
						default:
							break;
						}
					} else {
						// 显示布阵的专用提示
						attrIcon.setOnClickListener(new HeroLearnTipListener(this));
					}

				}
				// 把第n个添加到（row）布局中
				attributeRowLayout.addView(rowView);
			}
			// 把这一（行，内含n个属性）布局添加到属性区布局中
			attrLayouts.addView(attributeRowLayout);

		}
		
		// One instance of each listener is shared by all four add buttons; allocatePoint tells the
		// buttons apart by their view ids.
		HeroAddPointClickListener btnAddListener = new HeroAddPointClickListener(this);
		HeroAddPointLongClickListener btnLongAddListen = new HeroAddPointLongClickListener(this);
		HeroAddPointTouchListener btnTouchAddListen = new HeroAddPointTouchListener(this);
		
		// 分配点数
		attackBaseView = (TextView) findViewById(R.id.heroAttackbaseValue);
		// Base views show the stored values and the counter restarts at 0, so any unsaved
		// on-screen allocation is dropped on every refresh.
		attackBaseView.setText(padNumber(hero.attack));
		attackPoints = 0;

		attackAddView = (TextView) findViewById(R.id.heroAttackaddValue);
		attackAddView.setText(padNumber(hero.getAttackBonus()));

		ImageButton btnAttack = (ImageButton) findViewById(R.id.btn_addheroAttack);
		btnAttack.setOnClickListener(btnAddListener);
		btnAttack.setOnLongClickListener(btnLongAddListen);
		btnAttack.setOnTouchListener(btnTouchAddListen);
		
		speedBaseView = (TextView) findViewById(R.id.heroSpeedbaseValue);
		speedBaseView.setText(padNumber(hero.speed));
		speedPoints = 0;

		speedAddView = (TextView) findViewById(R.id.heroSpeedaddValue);
		speedAddView.setText(padNumber(hero.getSpeedBonus()));

		Button btnSpeed = (Button) findViewById(R.id.btn_addheroSpeed);
		btnSpeed.setOnClickListener(btnAddListener);
		btnSpeed.setOnLongClickListener(btnLongAddListen);
		btnSpeed.setOnTouchListener(btnTouchAddListen);

		
		assignValueView = (TextView) findViewById(R.id.AssignAttrValue);
		// This text becomes the working free-point count that allocatePoint decrements.
		assignValueView.setText(intToString(hero.freePoints));
		
		defenseBaseView = (TextView) findViewById(R.id.heroDefensebaseValue);
		defenseBaseView.setText(padNumber(hero.defense));
		defensePoints = 0;

		defenseAddView = (TextView) findViewById(R.id.heroDefenseaddValue);
		defenseAddView.setText(padNumber(hero.getDefenseBonus()));

		Button btnDefense = (Button) findViewById(R.id.btn_addheroDefense);
		btnDefense.setOnClickListener(btnAddListener);
		btnDefense.setOnLongClickListener(btnLongAddListen);
		btnDefense.setOnTouchListener(btnTouchAddListen);	
		
		
		luckBaseView =  (TextView) findViewById(R.id.heroLuckbaseValue);
		luckBaseView.setText(padNumber(hero.luck));
		luckPoints =0 ;

		luckAddView = (TextView) findViewById(R.id.heroLuckaddValue);
		luckAddView.setText(padNumber(hero.getLuckBonus()));

		
		Button btnLuck = (Button) findViewById(R.id.btn_addheroLuck);
		btnLuck.setOnClickListener(btnAddListener);
		btnLuck.setOnLongClickListener(btnLongAddListen);
		btnLuck.setOnTouchListener(btnTouchAddListen);
		
		
		Button btnSave = (Button) findViewById(R.id.btn_heroSave);
		btnSave.setOnClickListener(new HeroSaveAttrListener(this));
		
		Button btnReset = (Button) findViewById(R.id.btn_heroCleanValue);
		btnReset.setOnClickListener(new HeroResetAttrTipListener(this));

		// 经验进度条
		SeekBar bar = (SeekBar) findViewById(R.id.ExperienceBar);

		HeroLevelTable heroConfig = ConfigManager.getInstance().getHeroLevelTable(false);
		// The cap is read from the level table on each refresh.
		int levelCap = heroConfig.getMaxLevel();
		TextView expProgress = (TextView) findViewById(R.id.tvProgress);
		// Below the cap the bar spans only the current level: with totalExp 100 at this level, 250
		// at the next and experience 160, max is 150, progress is 60 and the text reads 60/150.
		// The table must hold entries for level and level + 1.
		if (hero.level < levelCap) {
			HeroLevelInfo levelInfo = heroConfig.get(hero.level);
			HeroLevelInfo nextLevelInfo = heroConfig.get(hero.level + 1);

			// 取得经验总和
			int nextRaidingUpPrice = nextLevelInfo.totalExp - levelInfo.totalExp;
			int owned = hero.experience - levelInfo.totalExp;
			bar.setMax(nextRaidingUpPrice);
			bar.setProgress(owned);
			expProgress.setText(owned + "/" + nextRaidingUpPrice);
		} else {
			// 经验达到最高上限
			bar.setMax(100);
			bar.setProgress(100);
			expProgress.setText("--/--");
		}

		bar.setOnTouchListener(new ExperienceBarTouchListener(this));

		// 荣誉
		TextView guild = (TextView) findViewById(R.id.heroReputation);
		// Shows the same experience value the bar is computed from.
		guild.setText(intToString(hero.experience));

		// 显示等级
		refreshLevelDigits();

		// 显示VIP/免战图标
		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
		ImageView vipView = (ImageView) findViewById(R.id.imgView_VIP);
		int iconWidth = vipIconWidth;
		// Keeps a 113:66 width-to-height ratio; width 72 gives 66 × 72 / 113 = 42.05, truncated to
		// 42.
		int iconHeight = (int) (66.0 * (iconWidth / 113f));
		LinearLayout.LayoutParams vipParam = new LinearLayout.LayoutParams(iconWidth, iconHeight);
		vipView.setLayoutParams(vipParam);
		vipView.setOnClickListener(new VipMarkClickListener(this));
		if (player.vip) {
			// VIP用户
			vipView.setImageResource(R.drawable.mark_vip);
		} else {
			vipView.setImageResource(R.drawable.mark_nonvip);
		}

		// 显示免战图标
		ImageView censureView = (ImageView) findViewById(R.id.imgView_Freewar);
		// Reuses the VIP params, so both marks are the same size.
		censureView.setLayoutParams(vipParam);
		censureView.setOnClickListener(new FreewarMarkClickListener(this));
		if (player.freeWar) {
			// 免战中
			censureView.setImageResource(R.drawable.mark_freewar);
		} else {
			censureView.setImageResource(R.drawable.mark_nonfreewar);
		}
	}
	
	
	/**
	 * @Description: 分配属性点
	 * @param id 属性的识别id
	 */
	public void allocatePoint(int id){
		
		// Reads the free count from the screen, not from hero, so each tap sees earlier
		// decrements. With free 5 and attack 012, one attack tap shows 013, free 4 and
		// attackPoints 1; with free 0 nothing changes, and an unknown id only parses the free
		// count.
		int assign = Integer.parseInt(assignValueView.getText()
				.toString());
		switch (id) {
		// 攻击+
		case R.id.btn_addheroAttack:
			String attack = attackBaseView.getText().toString();
			int att = Integer.parseInt(attack);
			if (assign > 0) {
				attackBaseView.setText(padNumber(++att));
				assignValueView.setText(intToString(--assign));
				attackPoints++;
			} 
			break;
			
		// 速度+
		case R.id.btn_addheroSpeed:
			String speed = speedBaseView.getText().toString();
			int spe = Integer.parseInt(speed);
			if (assign > 0) {
				speedBaseView.setText(padNumber(++spe));
				assignValueView.setText(intToString(--assign));
				speedPoints++;
			} 
			break;
			
		// 防御+
		case R.id.btn_addheroDefense:
			String defense = defenseBaseView.getText().toString();
			int def = Integer.parseInt(defense);
			if (assign > 0) {
				defenseBaseView.setText(padNumber(++def));
				assignValueView.setText(intToString(--assign));
				defensePoints++;
			} 
			break;
			
		// 幸运+
		case R.id.btn_addheroLuck:
			String luck = luckBaseView.getText().toString();
			int amo = Integer.parseInt(luck);
			if (assign > 0) {
				luckBaseView.setText(padNumber(++amo));
				assignValueView.setText(intToString(--assign));
				luckPoints++;
			} 
			break;
		}

	}

	/**
	 * @Description: 显示等级数字
	 */
	public void refreshLevelDigits() {
		LinearLayout levelView = (LinearLayout) findViewById(R.id.view_heroLevel);
		levelView.removeAllViews();
		// Draws the level as one image per decimal digit after removing old ones, e.g. 15 gives
		// digit_1 then digit_5; a character outside 0 to 9 adds an image with no background.
		char[] lv = String.valueOf(hero.level).toCharArray();
		for (int i = 0; i < lv.length; ++i) {
			ImageView digitView = new ImageView(this);
			// 设置图像资源
			switch (lv[i] - '0') {
			case 0:
				digitView.setBackgroundResource(R.drawable.digit_0);
				break;
			case 1:
				digitView.setBackgroundResource(R.drawable.digit_1);
				break;
			case 2:
				digitView.setBackgroundResource(R.drawable.digit_2);
				break;
			case 3:
				digitView.setBackgroundResource(R.drawable.digit_3);
				break;
			case 4:
				digitView.setBackgroundResource(R.drawable.digit_4);
				break;
			case 5:
				digitView.setBackgroundResource(R.drawable.digit_5);
				break;
			case 6:
				digitView.setBackgroundResource(R.drawable.digit_6);
				break;
			case 7:
				digitView.setBackgroundResource(R.drawable.digit_7);
				break;
			case 8:
				digitView.setBackgroundResource(R.drawable.digit_8);
				break;
			case 9:
				digitView.setBackgroundResource(R.drawable.digit_9);
				break;
			}
			levelView.addView(digitView);
		}
	}

	@Override
	public void requestRefresh() {
		// 创建一条消息
		Message msg = handler.obtainMessage();
		// Defers the refresh by posting what 4 to HeroRefreshHandler rather than calling
		// refreshView directly.
		msg.what = 4;
		handler.sendMessage(msg);
	}

	/**
	 * Public entry to refreshView, which is protected.
	 */
	public void reload() {
		// 执行刷新数据动作
		refreshView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with request code 1 rebuilds the screen; pendingKey is cleared only when
		// it holds IntentKeys.HERO_KEY, and the reload happens either way.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 1:
				// 执行刷新数据动作
				if (IntentKeys.HERO_KEY.equals(pendingKey)) {
					pendingKey = null;
				}
				reload();
				break;
			}
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 未初始化时直接关闭
		if (!AppState.ready) {
			// If the app is not ready, the activity finishes before any layout, sizing or listener
			// registration.
			this.finish();
			return;
		}
		setContentView(R.layout.layout_hero);

		// 帮助按钮点击监听器
		Button btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.heroHelp));
		
		Button btnClose = (Button) findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new CloseClickListener3(this));

		// 计算布局参数
		slotWidth = percentOfScreenWidth(slotRatio);
		// Sizes must be set before the refreshView below, which reads them; slots and face are
		// square.
		slotHeight = slotWidth;
		faceWidth = percentOfScreenWidth(faceRatio);
		faceHeight = faceWidth;
		vipIconWidth = percentOfScreenWidth(vipRatio);
		
		// 清空加值状态
		clearAttrBuilder();
		// 刷新视图
		refreshView();
		// 注册消息监听器
		MessageSender.addListener(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters so replies no longer reach this finished activity.
		MessageSender.removeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Unregisters at once and returns RESULT_CANCELED before finishing; the key still goes
			// to super, and onDestroy later removes the listener again.
			MessageSender.removeListener(this);
			setResult(RESULT_CANCELED, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
