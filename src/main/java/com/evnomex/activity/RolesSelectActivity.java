/*
 * Drives role selection and world entry: a gallery of four avatar choices with arrow buttons and
 * focus markers, name fields for city and monarch, and a chain of network replies handled in
 * handleMessage. onRoleReply copies the hero into the shared PlayerInfo, records VIP and free-war
 * timers, loads sprites once and sends the join. The city info, update-city and defaults replies
 * send further requests, and the job list reply does too except for job 1000. A successful
 * create-city reply unregisters the listener and posts what 2 to RolesHandler. When the intent
 * carries an actor, onCreate feeds it straight into onRoleReply.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;

import com.evnomex.data.ImageRegistry;
import com.evnomex.game.AppState;
import com.evnomex.game.CityEvent;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.GiftManager;
import com.evnomex.platform.platformLogin;
import com.evnomex.proto.AchievementInfo;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.ChatPacket;
import com.evnomex.proto.CityInfoReply;
import com.evnomex.proto.DefaultsReply;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroReply;
import com.evnomex.proto.JobListResp;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.TaskType;
import com.evnomex_8849.hszg.R;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色选择
 */
public class RolesSelectActivity extends BaseActivity implements com.evnomex.network.MessageHandler {

	/**
	 * Avatar ids offered in the gallery, filled by initChoices.
	 */
	ArrayList<Integer> choices = new ArrayList<Integer>(); // 可选头像
	private RoleAvatarAdapter rolesAdapter = null; // 头像adapter
	Gallery rolesGallery = null; // 选择列表控件
	private RoleSelectListener galleryListener = null; // 列表事件监听器
	/**
	 * Gallery position, 0 to 3, that updateChoiceImages marks as focused.
	 */
	int selectedIndex = 0; // 选中项索引
	private Button leftButton = null; // 向左按钮
	private Button rightButton = null; // 向右按钮
	private Button confirmButton = null; // 确认按钮
	EditText cityNameEdit; // 城池名称编辑框
	EditText monarchNameEdit; // 主公名称编辑框
		
	private RolesHandler handler = new RolesHandler(this);
	
	/**
	 * Zero until the first role reply loads sprites, then 10, so later replies skip the load.
	 */
	int cityLoadCount = 0;
	boolean initialized = false;
	// 初始化所有可选头像
	protected void initChoices() {
		// Appends ids 1 to 4, each equal to i + 1. Nothing clears the list, so a second call would
		// leave eight entries.
		if (choices != null) {
			for (int i = 0; i < 4; ++i) {
				Integer id = new Integer(i + 1);
				if (0 == i) {
					id = 1;
				} else if (1 == i) {
					id = 2;
				} else if (2 == i) {
					id = 3;
				}
				else if (3 == i) {
					id = 4;
				}
				choices.add(id);
			}
		}
	}
	
	public void sendMessage(int what, int arg1, int arg2, Object obj){
		// obtainMessage takes a message from the handler's pool; the message is queued for
		// RolesHandler rather than handled inside this call.
		Message msg = handler.obtainMessage(); 
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        handler.sendMessage(msg);
	}
	
	@Override
	public boolean handleMessage(Message msg){
		// Routes by what, then arg1; handlers get arg2 as the result, where 0 means success.
		// Request 63 is routed for replies only, so a send failure or timeout for it falls through
		// to false.
		switch(msg.what){
		case 61441:
			if (msg.arg2 != 0 && (34 == msg.arg1 || 44 == msg.arg1 || 
					4 == msg.arg1 || 7 == msg.arg1 || 37 == msg.arg1)){
				return checkSendFailure();
			}
			break;
			
		case 61442:
			if (34 == msg.arg1){
				return onRoleReply((HeroReply)msg.obj, msg.arg2);
			}
			else if (44 == msg.arg1){
				return onCreateCityReply((ChatPacket)msg.obj, msg.arg2);
			}			
			else if(4 == msg.arg1){
				return onUpdateCityReply((NetResponse)msg.obj, msg.arg2);
			}
			else if(7 == msg.arg1){
				return onDefaultsReply((DefaultsReply)msg.obj, msg.arg2);
			}
			else if(37 == msg.arg1){
				return onCityInfoReply((CityInfoReply)msg.obj, msg.arg2);
			} 
			else if (63 == msg.arg1){
				return onTroopListReply((JobListResp)msg.obj, msg.arg2);
			} 
			break;
		case 61446:
			if (34 == msg.arg1 || 44 == msg.arg1 || 4 == msg.arg1 ||
					7 == msg.arg1  || 37 == msg.arg1){
				return checkNetTimeout();
			}
			break;
		}
		return false;
	}
	
	protected boolean onCityInfoReply(CityInfoReply reply, int result) {
		if (reply != null && result == 0) {						
			// 城池初始化数据解析
			GameManager data = GameManager.getInstance();
			// Screen size and map offset land in GameManager before the two job list requests go
			// out. Success returns true without closing the wait dialog, which stays open for the
			// next reply.
			data.setScreenSize(reply.getScreenSize().getX(), reply.getScreenSize().getY());
			data.setMapOffset(reply.getMapOffset().getX(), reply.getMapOffset().getY());
			MessageSender.sendGetEnabledJobs(TaskType.JT_ONLINE_TIME);
			MessageSender.sendGetEnabledJobs(TaskType.JT_ANY);
		}
		else{
			dismissNetDialog();
			showErrorByCode(result);
		}
			
		return true;
	}
	protected boolean onUpdateCityReply(NetResponse reply, int result) {
		boolean ret = false;
		// On success the player info is requested again for the stored heroId and the wait dialog
		// text changes; on failure the dialog closes and the result code is shown.
		if(reply !=null && result == 0){
			// 获取角色信息
			MessageSender.sendGetPlayerInfo(GameManager.getInstance().getPlayerInfo().heroId);
			showNetWaitDialog(getString(R.string.updatecityinfo));
			ret = true;
		}
		else{
			dismissNetDialog();
			showErrorByCode(result);
		}

		return ret;
	}
	protected boolean onRoleReply(HeroReply reply, int result) {
		boolean ret = false;
		if (reply != null && result == 0 ){
			HeroInfo player = reply.getHero();
			PlayerInfo stringData = GameManager.getInstance().getPlayerInfo();
			// heroId and playerId both take the hero's timestamp field; the join below is sent
			// with heroId, so this copy must come first.
			stringData.heroId = stringData.playerId = player.getTimestamp();
			stringData.playerName = player.getName();
			stringData.rank = player.getPeerage();
			stringData.cityCount = player.getCityNum();
			stringData.playerName = player.getName();
			stringData.description  = player.getDescription();
			stringData.cityId = player.getExperience();
			stringData.attack = player.getAttack();
			stringData.lordType = player.getPortrait();
			stringData.cooldown = player.getCooldown();
			stringData.newcomer = player.isEnabled();		
			// the last guide group finished (newcomer_guide_stage): the tutorial resumes after it
			stringData.guideGroupId = player.getSortOrder();
			// the role's alliance (alliance_id, alliance_name, ally_auth, contrib_value): its rank there routes the union button;
			// vip_remain_time: the role's VIP time left
			stringData.unionId = player.getStartTime();
			stringData.unionName = player.getRemark();
			stringData.unionRank = player.getState().getNumber();
			stringData.contribution = player.getStock();
			stringData.vip = player.getDeadline() > 0;
			if (stringData.vip) { // the VIP screen's record, in the seconds a purchase writes it
				CityEvent vipInfo = new CityEvent();
				// startTime is whole seconds from nanoTime, and duration is the deadline divided
				// by 1000. Example: a deadline of 7200000 gives 7200, ending two hours after this
				// moment.
				vipInfo.startTime = System.nanoTime() / 1000000000L;
				vipInfo.duration = player.getDeadline() / 1000;
				GameManager.getInstance().getSpeedupManager().saveVipStatus(vipInfo);
			}
			stringData.freeWar = player.getEndTime() > 0;
			if (stringData.freeWar) { // avoid_war_remain_time: the free-war screen's record, as a purchase writes it
				CityEvent freeWarInfo = new CityEvent();
				freeWarInfo.startTime = System.nanoTime() / 1000000000L;
				freeWarInfo.duration = player.getEndTime() / 1000;
				GameManager.getInstance().getSpeedupManager().saveFreeWarInfo(freeWarInfo);
			}
			// Any nonzero union rank gives state 1; zero gives 0.
			stringData.state = stringData.unionRank == 0 ? 0 : 1;
			
			if(cityLoadCount == 0){
				// The listener is set before loading so the load's completion reaches
				// CityInfoCallback.
				ImageRegistry.getInstance().setListener(new CityInfoCallback(this));
				ImageRegistry.getInstance().loadControlSprites();
				ImageRegistry.getInstance().loadCitySprites(player.getPortrait());
				cityLoadCount = 10;
			}
			
			MessageSender.sendJoin(stringData.heroId);
			showNetWaitDialog(getString(R.string.updatecityinfo));
			
			// Resets platformLogin's session and progress flag once the role has been applied and
			// the join sent.
			platformLogin.instance.sessionInfo = null;	
			platformLogin.instance.loginInProgress = false;
			ret = true;
		}
		else{
			dismissNetDialog();
			showErrorByCode(result);
		}

		return ret;
	}

	/**
	 * 创建角色/城池
	 * @param msg 响应信息
	 * @param data 附加信息
	 */
	protected boolean onCreateCityReply(ChatPacket msg, int data) {
		boolean ret = false;
		dismissNetDialog();		
		if (msg != null && data==0) {
			// Unregistered before posting, so no further replies reach this screen; what 2 with a
			// null obj goes to RolesHandler.
			MessageSender.removeListener(this); //移除监听器
			sendMessage(2, 0, 0, null);
			ret = true;
		}
		else{
			showErrorByCode(data);
		}
		
		return ret;
	}

	protected boolean onTroopListReply(JobListResp msg, int data) {
		// A job id of 1000 only stores the jobs and lets GiftManager try a grant. Any other
		// successful list stores its items and requests city info for the stored cityId. Both
		// branches return true, and so do failures.
		if (msg != null && data == 0 && msg.getJob().getJobId() == 1000L) {
			// the timed gift's job: its wait starts now, and the city shows its button when one runs
			GameManager.getInstance().getSpeedInfo().setJobs(msg.getJobsList());
			GiftManager.getInstance().setLoaded(GiftManager.getInstance().tryGrantGift());
		}
		else if (msg != null && data == 0) {
			List<AchievementInfo> actInfos = msg.getItemsList();
			GameManager.getInstance().getSpeedInfo().setJobs(actInfos);
			MessageSender.sendGetCityInfo(GameManager.getInstance().getPlayerInfo().cityId, (String) null);
		}
		else{
			dismissNetDialog();
			showErrorByCode(data);
		}
		
		return true;
	}
	
	/**
	 * 创建默认列表处理
	 * @param defaults 默认信息
	 * @param result 附加信息
	 */
	protected boolean onDefaultsReply(DefaultsReply defaults, int result){
		boolean ret = false;
		// On success one build item, building 1 at index 1, is sent as the tile request; a failure
		// returns false with no dialog change and no error shown.
		if(result == 0 && defaults != null){
			ArrayList<BuildItem> defaultList = new ArrayList<BuildItem>();
			BuildItemBuilder b = BuildItem.newBuilder();
    	    b.setBuildingId(1);
    	    b.setIndex(1);
    	    defaultList.add(b.build());
			MessageSender.sendGetTiles(defaultList);
			ret = true;
		}
		
		return ret;
	}
	
	
	// / <summary>
	// / 初始化滑动列表
	// / </summary>
	protected void setupGallery() {
		// Choices are filled before the adapter is built and attached, and selection starts at
		// position 0 before the listeners are set.
		initChoices(); // 初始化备选角色头像
		rolesAdapter = new RoleAvatarAdapter(this, this); // 构造适配器
		galleryListener = new RoleSelectListener(this); // 构造列表事件监听器
		rolesGallery = (Gallery) this.findViewById(R.id.gallery_roles);
		rolesGallery.setAdapter(rolesAdapter); // 设置适配器
		rolesGallery.setSelection(0); // 设置默认选中项
		rolesGallery.setOnItemSelectedListener(galleryListener);
		rolesGallery.setOnItemClickListener(new RoleItemClickListener(this));
	}

	// / <summary>
	// / 更新选择框信息
	// / </summary>
	protected void updateChoiceImages() {
		ImageView choose = (ImageView) this.findViewById(R.id.iv_chose_1);
		// Exactly one of the four markers gets chose_f when selectedIndex is 0 to 3; any other
		// value leaves all four unfocused.
		if(selectedIndex==0){
			choose.setBackgroundResource(R.drawable.chose_f);
		}
		else{
			choose.setBackgroundResource(R.drawable.chose_nf);
		}
		ImageView choose2 = (ImageView) this.findViewById(R.id.iv_chose_2);
		if(selectedIndex==1){
			choose2.setBackgroundResource(R.drawable.chose_f);
		}
		else{
			choose2.setBackgroundResource(R.drawable.chose_nf);
		}
		ImageView choose3 = (ImageView) this.findViewById(R.id.iv_chose_3);
		if(selectedIndex==2){
			choose3.setBackgroundResource(R.drawable.chose_f);
		}
		else{
			choose3.setBackgroundResource(R.drawable.chose_nf);
		}
		ImageView choose4 = (ImageView) this.findViewById(R.id.iv_chose_4);
		if(selectedIndex==3){
			choose4.setBackgroundResource(R.drawable.chose_f);
		}
		else{
			choose4.setBackgroundResource(R.drawable.chose_nf);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!AppState.ready)
		{
			finish();
			return;			
		}
		setContentView(R.layout.layout_rolesselect);

		// 左右切换按钮事件
		RoleArrowClickListener arrowClickListener = new RoleArrowClickListener(
				this);// 构建左右切换按钮监听器
		
		leftButton = (Button) this.findViewById(R.id.roles_btn_left);
		leftButton.setOnClickListener(arrowClickListener);
		rightButton = (Button) this.findViewById(R.id.roles_btn_right);
		rightButton.setOnClickListener(arrowClickListener);

		confirmButton = (Button) this.findViewById(R.id.btn_selectok);
		cityNameEdit = (EditText) this.findViewById(R.id.edit_cityname);
		monarchNameEdit = (EditText) this.findViewById(R.id.edit_monarchname);

		// A layout without the confirm button leaves role creation unbound, while the arrow
		// buttons are used without a check.
		if (confirmButton != null) {
			confirmButton.setOnClickListener(new CreateRoleClickListener(this));
		}

		setupGallery(); // 初始化列表

		// Registered before the actor is applied, because onRoleReply sends the join and its reply
		// must reach handleMessage.
		MessageSender.addListener(this);

		// platformLogin hands over the account's actor when it has one: the world is entered with it.
		byte[] actor = getIntent().getByteArrayExtra("actor");
		if (actor != null) {
			try {
				// The actor bytes parse into a HeroInfo wrapped in a HeroReply with result 0,
				// taking the same path as a server reply; bytes that fail to parse show error code
				// 1.
				onRoleReply(HeroReply.newBuilder().setHero(HeroInfo.newBuilder().mergeFrom(actor).build()).build(), 0);
			} catch (InvalidProtocolBufferException e) {
				showErrorByCode(1);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistered before the base teardown; onCreateCityReply may already have removed it.
		MessageSender.removeListener(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
        	// Back logs out through the platform and returns true, so the default back handling
        	// never runs here.
        	platformLogin.logout();
            return true;            
        }          
        return super.onKeyDown(keyCode, event);  
    } 
}
