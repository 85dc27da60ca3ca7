/*
 * Shows one hero skill kind, chosen by the int under the "TypeId" intent extra, and lets the
 * player learn or upgrade it with skill points or reset skills. refreshView works out the current
 * level, the next level's point cost from that kind's upgrade table and whether the player can
 * afford it. It stores that cost in needSkillSpots. Replies for action 8 (learn) and 91 (reset)
 * arrive through handleMessage. A successful learn runs applySkillLearn, which spends the cost
 * cached by the last refreshView. A successful reset charges gold and clears the player's skills.
 * After either success the skill is re-read from the shared CityInfo and the view is refreshed.
 */
package com.evnomex.activity;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.CapitulateUpgradeConfig;
import com.evnomex.data.config.CityDefenceLevelInfo;
import com.evnomex.data.config.GenerateResConfig;
import com.evnomex.data.config.MarchUpgradeConfig;
import com.evnomex.data.config.MedicineUpgradeConfig;
import com.evnomex.data.config.OpenboxUpgradeConfig;
import com.evnomex.data.config.OpenstoreUpgradeConfig;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.CityInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.AppState;
import com.evnomex.game.KeyItem;
import com.evnomex.game.ResourceCost;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildResponse;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.ResultCode;
import com.evnomex_8849.hszg.R;

public class HerosubSkillActivity  extends BaseActivity implements MessageHandler{
	/**
	 * The player's entry for this kind as returned by CityInfo.getSkill. Null means the skill is
	 * not learned yet: the button then reads learn instead of upgrade, and applySkillLearn adds a
	 * new level-1 entry rather than raising a level.
	 */
	private KeyItem skillInfo;							//武将技能信息
	/**
	 * Selects the branch in refreshView and is the key into the skill kind table. Only 0 to 4 have
	 * a branch there.
	 */
	int skillKind;//法术种类id

	private int skillLevel;							//法术种类对应的等级
	/**
	 * Cost of the next level, written by refreshView and later subtracted by applySkillLearn. It
	 * must be recomputed after every level change before the next learn is applied, which
	 * onLearnResponse does by calling refreshView.
	 */
	private int needSkillSpots;						//均为升级属性
	private int residueSkillSpots;
	private OpenboxUpgradeConfig openboxUpgrade;
	private MarchUpgradeConfig marchUpgrade;
	private MedicineUpgradeConfig medicineUpgrade;
	private OpenstoreUpgradeConfig openstoreUpgrade;
	private CapitulateUpgradeConfig capitulateUpgrade;
	private String typeIdKey = "TypeId";
	/**
	 * Taken once when the activity object is constructed. Both response handlers mutate this same
	 * CityInfo object.
	 */
	private CityInfo playerInfo = GameManager.getInstance().getItemData();
	private ConfigManager dataManager = ConfigManager.getInstance();
	/**
	 * Starts true and is written only in an upgradeable branch, so on a maxed skill it keeps
	 * whatever the previous refresh left. The checks after the switch hide the button either way.
	 */
	boolean hasEnoughSpots = true;
	private boolean maxLevelReached = false;	//满级

	//整型转字符串
	public String formatInt(int i){
		return Integer.toString(i);
	}
	
	//刷新该视图 页面内所有内容都刷新
	public void refreshView(){
		//所有 可能需要动态改变的控件
		TextView title = (TextView)findViewById(R.id.tv_title);//标题
		title.setText(R.string.skillKindname);
		
		ImageView skillImage = (ImageView)findViewById(R.id.skillImg);//图标
		TextView skillName = (TextView)findViewById(R.id.skillName);//名字
		TextView skillLevelTipView =(TextView)findViewById(R.id.techStillLevel);//等级
		TextView skillneedspotTipView =(TextView)findViewById(R.id.needSkillspots);//所需葫芦娃数目
		TextView Titleskillneedspot = (TextView)findViewById(R.id.tv_needSkillspots);//所需葫芦娃T字
		TextView riseskillneedspotTipView =(TextView)findViewById(R.id.residueSkillspots);//现有葫芦娃数目

		TextView skillDesc = (TextView)findViewById(R.id.skillDescription);//描述
		
		// The per-kind entry supplies the description and maxLevel used by every branch below.
		CityDefenceLevelInfo skillCommonInfo = ConfigManager.getInstance().getSkillKindTable(false).get(skillKind);  
		skillDesc.setText(skillCommonInfo.description);							//法术描述信息
		
		TextView spotsLackTipView = (TextView)findViewById(R.id.spotsLackTip);	//葫芦娃不足时提醒
		Button learnButton = (Button)findViewById(R.id.btn_skillLearn);			//学习、升级按钮
		
		//switch-case配套处理控件
		switch(skillKind)
		{		
		case 0://开箱
			skillImage.setBackgroundResource(R.drawable.skill_openbox_light);
			skillName.setText(R.string.skillOpenbox);
			if(skillInfo !=null)//开箱技能已经学会
				skillLevel = skillInfo.level;//等级	
			else
				skillLevel = 0;
			
			// A level can still rise while it is at most maxLevel minus one. With maxLevel 5,
			// level 4 reads the table entry for level 5, and level 5 goes to the maxed branch.
			if(skillLevel<=skillCommonInfo.maxLevel-1)
			{//开箱技能还可升级,设置数据
				maxLevelReached = false;
				// Upgrade tables are keyed by the target level, hence skillLevel+1. An unlearned
				// skill (level 0) reads entry 1.
				openboxUpgrade = dataManager.getOpenboxUpgradeTable(false).get(skillLevel+1);
				skillLevelTipView.setText(formatInt(skillLevel));
				needSkillSpots = openboxUpgrade.skillPoints;
				skillneedspotTipView.setText(formatInt(needSkillSpots));
				
				residueSkillSpots = playerInfo.skillPoints;
				// Compares the player's current points with the cost. For example, 3 points
				// against a cost of 5 colours the count as lacking and clears hasEnoughSpots.
				if(residueSkillSpots< needSkillSpots)
				{//葫芦娃不足
					hasEnoughSpots = false;	
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorLack));
				}
				else
				{//葫芦娃充足
					hasEnoughSpots = true;
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorCommon));			
				}
				riseskillneedspotTipView.setText(formatInt(residueSkillSpots));
			}
			else//开箱技能已满级,设置界面
			{
				// At the top level the cost title is replaced by the top-level tip, and the cost
				// description, shortage tip and button are hidden.
				maxLevelReached = true;
				skillLevelTipView.setText(formatInt(skillLevel));
				Titleskillneedspot.setText(getString(R.string.SkillUptoTopTip));
				
				Titleskillneedspot.setTextColor(getResources().getColor(R.color.Orange));
				findViewById(R.id.tv_skillneedDesc).setVisibility(View.GONE);

				spotsLackTipView.setVisibility(View.GONE);					//隐藏葫芦娃不足时提醒
				learnButton.setVisibility(View.GONE);						//隐藏学习、升级按钮
			}
			break;
		// Cases 1 to 4 repeat case 0 with their own icon, name and upgrade table, so a change to
		// one branch has to be mirrored in the others.
		case 1://行军
			skillImage.setBackgroundResource(R.drawable.skill_march_light);
			skillName.setText(R.string.skillMarch);
			if(skillInfo !=null)//行军技能已经学会
				skillLevel = skillInfo.level;
			else
				skillLevel = 0;
			if(skillLevel<=skillCommonInfo.maxLevel -1)
			{//行军技能还可升级,设置数据
				maxLevelReached = false;
				marchUpgrade = dataManager.getMarchUpgradeTable(false).get(skillLevel+1);
				skillLevelTipView.setText(formatInt(skillLevel));
				needSkillSpots = marchUpgrade.skillPoints;
				skillneedspotTipView.setText(formatInt(needSkillSpots));
		
				residueSkillSpots = playerInfo.skillPoints;
				if(residueSkillSpots< needSkillSpots)
				{//葫芦娃不足
					hasEnoughSpots = false;		
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorLack));
				}
				else
				{//葫芦娃充足
					hasEnoughSpots = true;
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorCommon));			
				}	
				riseskillneedspotTipView.setText(formatInt(residueSkillSpots));
				
			}
			else//行军技能已满级,设置界面
			{
				maxLevelReached = true;
				skillLevelTipView.setText(formatInt(skillLevel));
				Titleskillneedspot.setText(getString(R.string.SkillUptoTopTip));
				Titleskillneedspot.setTextColor(getResources().getColor(R.color.Orange));
				findViewById(R.id.tv_skillneedDesc).setVisibility(View.GONE);
				
				spotsLackTipView.setVisibility(View.GONE);						//隐藏葫芦娃不足时提醒
				learnButton.setVisibility(View.GONE);							//隐藏学习、升级按钮
			}
			break;
		case 2://医疗
			skillImage.setBackgroundResource(R.drawable.skill_medcine_light);
			skillName.setText(R.string.skillMedcine);
			if(skillInfo !=null)//医疗技能已经学会
				skillLevel = skillInfo.level;
			else
				skillLevel = 0;
			if(skillLevel<=skillCommonInfo.maxLevel -1)
			{//医疗技能还可升级,设置数据
				maxLevelReached = false;
				medicineUpgrade = dataManager.getMedicineUpgradeTable(false).get(skillLevel+1);
				skillLevelTipView.setText(formatInt(skillLevel));
				needSkillSpots = medicineUpgrade.skillPoints;
				skillneedspotTipView.setText(formatInt(needSkillSpots));
		
				residueSkillSpots = playerInfo.skillPoints;
				if(residueSkillSpots< needSkillSpots)
				{//葫芦娃不足
					hasEnoughSpots = false;
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorLack));
				}
				else
				{//葫芦娃充足
					hasEnoughSpots = true;
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorCommon));			
				}
				riseskillneedspotTipView.setText(formatInt(residueSkillSpots));
			}
			else//医疗技能已满级,设置界面
			{
				maxLevelReached = true;
				skillLevelTipView.setText(formatInt(skillLevel));
				Titleskillneedspot.setText(getString(R.string.SkillUptoTopTip));
				Titleskillneedspot.setTextColor(getResources().getColor(R.color.Orange));
				findViewById(R.id.tv_skillneedDesc).setVisibility(View.GONE);
				
				spotsLackTipView.setVisibility(View.GONE);					//隐藏葫芦娃不足时提醒
				learnButton.setVisibility(View.GONE);						//隐藏学习、升级按钮
			}
			break;
		case 3://商店
			skillImage.setBackgroundResource(R.drawable.skill_openstore_light);
			skillName.setText(R.string.skillOpenstore);
			if(skillInfo !=null)//商店技能已经学会
				skillLevel = skillInfo.level;
			else
				skillLevel = 0;
			if(skillLevel<=skillCommonInfo.maxLevel -1)
			{//商店技能还可升级,设置数据
				maxLevelReached = false;
				openstoreUpgrade = dataManager.getOpenstoreUpgradeTable(false).get(skillLevel+1);
				skillLevelTipView.setText(formatInt(skillLevel));
				needSkillSpots = openstoreUpgrade.skillPoints;
				skillneedspotTipView.setText(formatInt(needSkillSpots));
				
				residueSkillSpots = playerInfo.skillPoints;
				if(residueSkillSpots< needSkillSpots)
				{//葫芦娃不足
					hasEnoughSpots = false;
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorLack));
				}
				else
				{//葫芦娃充足
					hasEnoughSpots = true;
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorCommon));	
				}
				riseskillneedspotTipView.setText(formatInt(residueSkillSpots));
			}
			else//商店技能已满级,设置界面
			{
				maxLevelReached= true;
				skillLevelTipView.setText(formatInt(skillLevel));
				Titleskillneedspot.setText(getString(R.string.SkillUptoTopTip));
				Titleskillneedspot.setTextColor(getResources().getColor(R.color.Orange));
				findViewById(R.id.tv_skillneedDesc).setVisibility(View.GONE);
				
				spotsLackTipView.setVisibility(View.GONE);					//隐藏葫芦娃不足时提醒
				learnButton.setVisibility(View.GONE);						//隐藏学习、升级按钮
			}
			break;
		case 4://归降
			skillImage.setBackgroundResource(R.drawable.skill_capitulate_light);
			skillName.setText(R.string.skillCapitulate);
			if(skillInfo !=null)//归降技能已经学会
				skillLevel = skillInfo.level;
			else
				skillLevel = 0;
			if(skillLevel<=skillCommonInfo.maxLevel -1)
			{//归降技能还可升级,设置数据
				maxLevelReached= false;
				capitulateUpgrade = dataManager.getCapitulateUpgradeTable(false).get(skillLevel+1);
				skillLevelTipView.setText(formatInt(skillLevel));
				needSkillSpots = capitulateUpgrade.skillPoints;
				skillneedspotTipView.setText(formatInt(needSkillSpots));
				
				residueSkillSpots = playerInfo.skillPoints;
				if(residueSkillSpots< needSkillSpots)
				{//葫芦娃不足
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorLack));
					hasEnoughSpots =false;
				}
				else
				{//葫芦娃充足
					hasEnoughSpots = true;
					riseskillneedspotTipView.setTextColor(getResources().getColor(R.color.ColorCommon));			
				}
				riseskillneedspotTipView.setText(formatInt(residueSkillSpots));
			}
			else//归降技能已满级,设置界面
			{
				maxLevelReached = true;
				skillLevelTipView.setText(formatInt(skillLevel));
				Titleskillneedspot.setText(getString(R.string.SkillUptoTopTip));
				Titleskillneedspot.setTextColor(getResources().getColor(R.color.Orange));
				findViewById(R.id.tv_skillneedDesc).setVisibility(View.GONE);
				
				spotsLackTipView.setVisibility(View.GONE);					//隐藏葫芦娃不足时提醒
				learnButton.setVisibility(View.GONE);						//隐藏学习、升级按钮
			}
			break;
		}
		
		// The button is shown only when the player has enough points and the skill is not maxed.
		// The shortage tip is shown only when points are short and the skill is not maxed.
		if(hasEnoughSpots == true)//葫芦娃足够
		{
			spotsLackTipView.setVisibility(View.GONE);					//隐藏葫芦娃不足时提醒
			if(maxLevelReached== true)//技能已经满级
			{
				learnButton.setVisibility(View.GONE);						//隐藏学习、升级按钮
			}
			else
			{//技能尚未满级
				learnButton.setVisibility(View.VISIBLE);
				
				//预设按钮显示内容
				if(skillInfo == null)									//未学习时
					learnButton.setText(R.string.learn);				//按钮显示学习字样"学习"		
				else
					learnButton.setText(R.string.upgrade);				//按钮显示升级字样"升级"
				
				// A new listener is attached on every refresh, replacing the one set by the
				// previous refresh.
				learnButton.setOnClickListener(new SkillUpgradeListener(this));							//设置监听
			}	
		}
		else//葫芦娃不足
		{ 
			if(maxLevelReached== true)//技能已经满级
			{
				spotsLackTipView.setVisibility(View.GONE);				//隐藏葫芦娃不足时提醒	
			}
			else
				spotsLackTipView.setVisibility(View.VISIBLE);			//显示葫芦娃不足时提醒		
			learnButton.setVisibility(View.GONE);						// 隐藏学习、升级按钮
		}
	
		Button resetSkillID = (Button)findViewById(R.id.btn_resetSkillSpots);//技能重置按钮
		// The reset listener is set whatever the level or points.
		resetSkillID.setOnClickListener(new SkillResetTipListener(this));		 //技能重置监听
	}

	/**
	 * Applies a learn confirmed by the server locally. An existing entry gains one level in place;
	 * otherwise a level-1 entry for skillKind is added to the player. Either way needSkillSpots is
	 * subtracted, so 10 points with a cost of 3 leave 7.
	 */
	public void applySkillLearn(CityInfo player)//应用技能提升
	{
		int oldSpots = player.skillPoints;
		if(skillInfo != null )//非初次学习
		{
			int level = skillInfo.level;	
			skillInfo.level = level +1;
		}
		else
		{
			KeyItem newKeyItem = new KeyItem();
			newKeyItem.kindId = skillKind;
			newKeyItem.level = 1;
			player.addSkill(newKeyItem);
		}
		// Uses the cost refreshView cached for the level that was on screen when the request was
		// made.
		int newSpots = oldSpots - needSkillSpots;
		player.skillPoints = newSpots;
	}
	
	/**
	 * Confirmation dialog: OK goes to SkillResetDialogListener and cancel to DialogCancelListener.
	 */
	public void showDialog(String message)//显示选择对话框{确定、取消}
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(HerosubSkillActivity.this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ok, new SkillResetDialogListener(this));
		builder.setNegativeButton(R.string.cancel,new DialogCancelListener(this));
		builder.show();
	}
	//------------------------训练技能升级操作------------------------------------------------------------
	@Override
	public boolean handleMessage(Message message) {
		// Dispatches first on message.what and then on the action in arg1. Anything not matched
		// returns false.
		switch(message.what)
		{
			case 61442: //收到回应
			{
				int action = message.arg1;
				switch(action){
					case 8: //学习、升级
						onLearnResponse((BuildResponse)message.obj);
						// Reports the message as handled even when onLearnResponse returns false.
						return true;
					case 91: //技能重置
						return onGenerateResponse((NetResponse)message.obj);
				}
				break;
			}
			case 61441: //请求失败
			{
				// A failure whose arg2 is zero is not handled here and falls through to return
				// false.
				if (0 == message.arg2)
					break;
				int action = message.arg1;
				switch(action)
				{
					case 8: 
					case 91:
						return checkSendFailure();
				}
				break;
			}
			case 61446: //超时
			{
				int action = message.arg1;
				switch(action){
					case 8: 
					case 91:
						return checkNetTimeout();
				}
				break;
			}
		}
		return false;
	}
	
	/**
	 * The net dialog is dismissed first so it closes on every path. A null response returns false
	 * with no error shown, and a non-OK result shows the error for its numeric code.
	 */
	public boolean onLearnResponse(BuildResponse buildResponse)
	{
		dismissNetDialog();
		if(null != buildResponse)
		{
			if(ResultCode.OK == buildResponse.getResult())
			{
				applySkillLearn(playerInfo);			//更新数据
				// The re-read is needed because a first learn adds a new KeyItem that skillInfo
				// does not yet refer to.
				skillInfo = playerInfo.getSkill(skillKind);	//重新设置技能信息
				refreshView();							//刷新页面
				return true;
			}	
		}
		if(null != buildResponse)
			showErrorByCode(buildResponse.getResult().getNumber());
		return false;
	}

	/**
	 * On OK, charges the gold cost of entry 2 in the resource-generation config (0 if that entry
	 * is missing) through the timer registered as "generateres". It then clears all the player's
	 * skills and redraws.
	 */
	public boolean onGenerateResponse(NetResponse response){
		dismissNetDialog();
		
		if(null != response)
		{
			if(ResultCode.OK == response.getResult())
			{				
				GenerateResConfig grConfig = ConfigManager.getInstance().getGenerateResItemsConfig(false).get(2);
				int Gold = 0;
				if(grConfig != null){
					Gold = grConfig.goldCost;
				}
					
				// The timer stored under "generateres" is cast to ResourceGenerator, so it must be
				// of that type.
				ResourceGenerator  resGen = (ResourceGenerator)(GameManager.getInstance().getTimerManager().get("generateres"));
				ResourceCost addCost = new ResourceCost();
				addCost.gold = Gold;							//金币
				resGen.consume(addCost);
				playerInfo.clearSkills();
				// Re-read after clearing so refreshView shows the level and cost as they stand
				// after the reset.
				skillInfo = playerInfo.getSkill(skillKind);	//重新设置技能信息
				refreshView();							//刷新页面
				return true;
			}	
		}
		if(null != response)
			showErrorByCode(response.getResult().getNumber());
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	} 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//准备完毕
		if(!AppState.ready)
		{
			// When the app is not ready the activity closes before any layout, view lookup or
			// listener is set up.
			finish();
			return;
		} 
		
		//缺省设置
		setContentView(R.layout.layout_herosubskill);
		
		Button btn_help = (Button) findViewById(R.id.btn_help);
		btn_help.setOnClickListener(new HelpClickListener4(this, R.string.herosubSkillHelp));
		
		Button btn_close = (Button) findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new CloseClickListener3(this));
				
		Bundle extraBundle = this.getIntent().getExtras();
		// The launching intent must carry extras. Bundle.getInt returns 0 when the key is absent,
		// which selects the first branch.
		skillKind = (int) extraBundle.getInt(typeIdKey);	//设置法术种类Id
		skillInfo = playerInfo.getSkill(skillKind);				//设置技能信息
		// The view is filled before the activity registers with MessageSender for replies.
		refreshView();	
		//协议
		MessageSender.addListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		if (keyCoder == KeyEvent.KEYCODE_BACK){
			 // The listener is removed on the back key (and in onDestroy), and the result is
			 // RESULT_OK with no data.
			 MessageSender.removeListener(this);
			 setResult(RESULT_OK, null);
             finish();
        }
		return super.onKeyDown(keyCoder, event);
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
}
