/*
 * Runs one group of newcomer-tutorial steps as a full-screen overlay. It shows a character with
 * text, places a highlight over a target control whose rectangle comes from another screen's guide
 * helper, points an arrow at the target, and sends the server request that belongs to a step.
 * onCreate loads the step group named by the GuideParam and runs the first step. runGuideStep
 * shows a step's text and highlight, doStepAction performs its action by dispatching a
 * GuideManager event or sending a request, and handleMessage takes the network replies.
 * stepCounter is shared by all of these: each handled step case advances it, and a failed reply
 * steps it back so the step can be retried.
 */
package com.evnomex.gameguider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.ActivityHolder;
import engine.graphics.ImageResource;

import com.evnomex.activity.DialogCancelListener;
import com.evnomex.activity.MainActivity;
import com.evnomex.battle.CityScreen;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.DialogManager;
import com.evnomex.data.GuideStore;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.ChatState;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.platform.platformLogin;
import com.evnomex_8849.hszg.R;
import com.evnomex.proto.AchievementInfo;
import com.evnomex.proto.ArmyEntryBuilder;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.CityInfoReply;
import com.evnomex.proto.EquipPacket;
import com.evnomex.proto.JobListResp;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.TaskType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets network replies through handleMessage from the time create adds it to MessageSender's
 * listeners until dismiss removes it.
 */
public class GuideDialog extends Dialog implements MessageHandler 
{
	/**
	 * Shared cache: onCreate loads the bitmaps stored under guideId, and dismiss releases them.
	 */
	private GuideStore guideCache = GuideStore.getInstance();
	/**
	 * Set in onCreate from guideCache, so showArrow, which loads the arrow images through it, only
	 * works after onCreate has run.
	 */
	private DialogManager guideData = null;
	/**
	 * Key for guideCache. create sets it before show(), because show() runs onCreate, which loads
	 * bitmaps by this key.
	 */
	private String guideId = "";
	private GuideParam guideInfo = null;
	/**
	 * Steps of the group and step chosen in onCreate. Positions passed to getStep are 1-based
	 * counts derived from stepCounter.
	 */
	private HelpClickListener6 guideSteps = null;
	/**
	 * Group and step ids copied from the GuideParam in onCreate and passed as arguments to
	 * GuideManager.dispatchEvent.
	 */
	private int groupId = 0;
	private int stepIndex = 0;
	/**
	 * 当前引导步骤
	 */
	int stepCounter = 0;
	private float posX = 0f;
	private float posY = 0f;
	/**
	 * Fractions of the screen size that give the guide window's top-left corner. applyStep
	 * replaces them whenever a step supplies non-negative values.
	 */
	private float ratioX = 0f;
	private float ratioY = 0f;
	Context context = null;
	/**
	 * Holds arrowImage at index 0 and guiderView at index 1; highlight views are added after them,
	 * so they draw on top.
	 */
	private AbsoluteLayout rootLayout = null;
	private View guiderView = null;
	private ImageView actorImage = null;
	private TextView wordsText = null;
	private Button nextButton = null;
	private Button escapeButton = null;
	private Button highlightButton = null;
	private ImageView highlightImage = null;
	/**
	 * Non-null from showNetDialog until hideNetDialog. waitsFor treats a non-null value as a
	 * request that is still waiting for its reply.
	 */
	private Dialog netDialog = null;
	@SuppressWarnings("unused")
	private TextView titleText = null;
	public String guideText = "";
	/**
	 * Built once and reused for every error or notice; later calls only change its message.
	 */
	protected AlertDialog operationDialog = null;
	private ImageView arrowImage = null;
	private Animation blinkAnimation = null;
	/**
	 * Pixel gap between the arrow and the target. It is added to or subtracted from every arrow
	 * position and every space check.
	 */
	private int arrowGap = 0;
	public int startIndex = 0;

	// 引用实例
	public static GuideDialog instance = null;
	
	/**
	 * Only stores the context and the parameters. The views, the steps and the first step are
	 * built in onCreate when the dialog is first shown.
	 */
	public GuideDialog(Context context, int theme, GuideParam param) 
	{
		super(context, theme);
		this.context = context;
		this.guideInfo = param;
	}

	/**
	 * Dismisses the dialog, which also removes the message listener and releases the bitmaps, and
	 * clears the static instance.
	 */
	public void open()
	{
		dismiss();
		instance = null;
	}
	
	/**
	 * The order matters: guideId is set before show() because show() triggers onCreate, which
	 * needs it. The listener is added after onCreate has built the views, and the dialog becomes
	 * the static instance.
	 */
	public static GuideDialog create(Context context,GuideParam param, String type)
	{
		GuideDialog dialog = new GuideDialog(context,R.style.maskdialog,param);
		dialog.guideText = type;
		dialog.guideId = type;
		dialog.show();
		MessageSender.addListener(dialog);
		instance = dialog;
		return dialog;
	}

	/**
	 * Places arrowImage next to the rectangle (x, y, width, height). dir 0 picks a side
	 * automatically, and 1 to 4 force above, left, below and right. Any other dir leaves the arrow
	 * where it was. The four bitmaps are loaded only to measure their sizes; the drawn image is
	 * set from the drawable resource.
	 */
	public void showArrow(float x,float y,float width,float height,int dir)
	{
		GuideDialog instance = this;
		instance.guideData.loadImage(context, "garrow_top", 0, 0, 0);
		instance.guideData.loadImage(context, "garrow_left", 0, 0, 0);
		instance.guideData.loadImage(context, "garrow_bottom", 0, 0, 0);
		instance.guideData.loadImage(context, "garrow_right", 0, 0, 0);
		
		Bitmap bitmap0 = instance.guideData.getImage("garrow_top").bitmap;
		Bitmap bitmap1 = instance.guideData.getImage("garrow_left").bitmap;
		Bitmap bitmap2 = instance.guideData.getImage("garrow_bottom").bitmap;
		Bitmap bitmap3 = instance.guideData.getImage("garrow_right").bitmap;
		
		// Starts at 0,0. With dir 0, if no side has room, none of the branches runs and the arrow
		// keeps its previous position.
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT,0,0);
		int dx = 0;
		int dy = 0;
		// 自动判断放置位置
		if(0 == dir)
		{
			// Sides are tried in the order above, left, below, right, and the first one with room
			// wins. Example: y=30 with a top arrow 40 high and gap 0 gives -10, so above fails;
			// x=200 with a left arrow 40 wide gives 160 > 0, so the arrow goes left at dx=160.
			if(y-bitmap0.getHeight()-arrowGap > 0) // 判断上部空间是否足够
			{
				// 绘制在控件上方
				instance.arrowImage.setImageResource(R.drawable.garrow_top);
				// Centers the arrow on the target's horizontal middle. Example: x=100, width=80
				// and an arrow 30 wide give 100+40-15=125.
				dx = (int) (x+width/2-bitmap0.getWidth()/2);
				dy = (int) (y-bitmap0.getHeight()-arrowGap);
				params.x = dx;
				params.y = dy;
				instance.arrowImage.setLayoutParams(params);
			}
			// 判断左侧空间是否足够
			else if(x-bitmap1.getWidth()-arrowGap > 0)
			{
				// 绘制在左侧
				instance.arrowImage.setImageResource(R.drawable.garrow_left);
				dx = (int) (x-bitmap1.getWidth()-arrowGap);
				dy = (int) (y+height/2-bitmap1.getHeight()/2);
				params.x = dx;
				params.y = dy;
				instance.arrowImage.setLayoutParams(params);
			}
			// 判断下部空间是否足够
			else if(y+bitmap2.getHeight()+arrowGap < ChatState.screenHeight)
			{
				// 绘制在下方
				instance.arrowImage.setImageResource(R.drawable.garrow_bottom);
				dx = (int) (x+width/2-bitmap2.getWidth()/2);
				dy = (int) (y+height+arrowGap);
				params.x = dx;
				params.y = dy;
				instance.arrowImage.setLayoutParams(params);
			}
			// 判断右侧空间是否足够
			else if(x+bitmap3.getWidth()+arrowGap < ChatState.screenWidth)
			{
				// 绘制在右侧
				instance.arrowImage.setImageResource(R.drawable.garrow_right);
				dx = (int) (x+width+arrowGap);
				dy = (int) (y+height/2-bitmap3.getHeight()/2);
				params.x = dx;
				params.y = dy;
				instance.arrowImage.setLayoutParams(params);
			}
		}
		else if(1 == dir) // 上方
		{
			// 绘制在控件上方
			instance.arrowImage.setImageResource(R.drawable.garrow_top);
			dx = (int) (x+width/2-bitmap0.getWidth()/2);
			dy = (int) (y-bitmap0.getHeight()-arrowGap);
			params.x = dx;
			params.y = dy;
			instance.arrowImage.setLayoutParams(params);
		}
		else if(2 == dir) // 左方
		{
			// 绘制在左侧
			instance.arrowImage.setImageResource(R.drawable.garrow_left);
			dx = (int) (x-bitmap1.getWidth()-arrowGap);
			dy = (int) (y+height/2-bitmap1.getHeight()/2);
			params.x = dx;
			params.y = dy;
			instance.arrowImage.setLayoutParams(params);
		}
		else if(3 == dir) // 下方
		{
			// 绘制在下方
			instance.arrowImage.setImageResource(R.drawable.garrow_bottom);
			dx = (int) (x+width/2-bitmap2.getWidth()/2);
			dy = (int) (y+height+arrowGap);
			params.x = dx;
			params.y = dy;
			instance.arrowImage.setLayoutParams(params);
		}
		else if(4 == dir) // 右方
		{
			// 绘制在右侧
			instance.arrowImage.setImageResource(R.drawable.garrow_right);
			dx = (int) (x+width+arrowGap);
			dy = (int) (y+height/2-bitmap3.getHeight()/2);
			params.x = dx;
			params.y = dy;
			instance.arrowImage.setLayoutParams(params);
		}
	}
	
	/**
	 * 高亮显示
	 * @param pos 步骤位置
	 */
	private void applyStep(int pos)
	{
		// 清除上次放入的控件
		rootLayout.removeView(highlightButton);
		// Removes the previous step's highlight views and stops their blinking, so only one
		// highlight is on screen at a time.
		if(highlightImage != null)
		{
			highlightImage.clearAnimation();
			highlightImage.setVisibility(View.INVISIBLE);
		}
		rootLayout.removeView(highlightImage);
		
		GuideManager.getInstance();
		// No null check here; runGuideStep only calls this after its own null check on the same
		// position.
		HelpClickListener5 stepInfo = guideSteps.getStep(pos);
		ViewRect rect = null;
		
		// 控件位置
		float px = stepInfo.ratioX;
		float py = stepInfo.ratioY;
		
		// A negative ratio means the step keeps the guide window where it already is.
		if(px < 0 || py < 0)
		{
			;
		}
		else
		{
			ratioX = px;
			ratioY = py;
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT,0,0);
			// Example: ratioX 0.25 on an 800-pixel-wide screen puts the window at x=200.
			params.x = (int) (ratioX * ChatState.screenWidth);// 引导提示窗口的横向位置
			params.y = (int) (ratioY * ChatState.screenHeight);// 引导提示窗口的纵向位置
			guiderView.setLayoutParams(params);
		}
		
		// 引导语句
		wordsText.setText(stepInfo.text);
		
		// 高亮显示
		int hlType = stepInfo.type;
		// New views for every step. params starts as wrap_content at 0,0, and each case may set an
		// explicit width and height.
		highlightButton = new Button(context);
		highlightImage = new ImageView(context);
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT,0,0);
		// 按钮控件
		if(1 == hlType || 2 == hlType || 4 == hlType || 
		   12 == hlType || 13 == hlType || 14 == hlType ||
		   15 == hlType || 16 == hlType || 17 == hlType ||
		   18 == hlType || 19 == hlType || 20 == hlType ||
		   21 == hlType || 22 == hlType || 23 == hlType ||
		   25 == hlType || 27 == hlType || 28 == hlType ||
		   29 == hlType || 30 == hlType || 31 == hlType ||
		   32 == hlType || 33 == hlType || 34 == hlType ||
		   35 == hlType || 36 == hlType || 37 == hlType ||
		   38 == hlType )
		{
			switch(hlType)
			{
			case 1: // 主地任务
				rect = CityScreen.instance.getGuideRect(1);
				params.width = (int) rect.width;
				params.height = (int) rect.height;
				highlightButton.setBackgroundResource(R.drawable.btnpress_maintask);
				break;
			case 2: // 任务列表返回按钮
				rect = JobSystemGuider.instance.getViewRect(2);
				highlightButton.setBackgroundResource(R.drawable.btnpress_back);
				break;
			case 4: // 建造按钮
				rect = BuildGuider.instance.getButtonBounds(4);
				highlightButton.setBackgroundResource(R.drawable.btnpress_create);
				break;
			case 12:
				rect = DepotUpGuider.instance.getHighlightRect(12);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		    	highlightButton.setGravity(Gravity.CENTER);
		    	highlightButton.setPadding(5, 5, 5, 5);
			    // The button label comes from the string table under the given key, as it also
			    // does in the later labelled cases.
			    String text = ConfigManager.getInstance().getStringTable(false).get("upgrade");
				highlightButton.setText(text);
				break;
			case 13:
				rect = DepotUpGuider.instance.getHighlightRect(13);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		    	highlightButton.setGravity(Gravity.CENTER);
		    	highlightButton.setPadding(5, 5, 5, 5);
			    text = ConfigManager.getInstance().getStringTable(false).get("speedup");
				highlightButton.setText(text);
				break;
			case 14:
				rect = SpeedupGuider.instance.getGuideRect(14);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn2);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		    	highlightButton.setPadding(5, 5, 5, 5);
			    text = ConfigManager.getInstance().getStringTable(false).get("confirm");
				highlightButton.setText(text);
				break;
			case 15: // 返回按钮
				rect = DepotUpGuider.instance.getHighlightRect(15);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_back);
				break;
			case 16: // 学习按钮
				rect = CollegeGuider.instance.getViewRect(16);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn2);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			    text = ConfigManager.getInstance().getStringTable(false).get("learn");
				highlightButton.setText(text);
				break;
			case 17: // 学院科技升级按钮
				rect = TechUpGuider.instance.getGuideRect(17);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			    text = ConfigManager.getInstance().getStringTable(false).get("learn");
				highlightButton.setText(text);
				break;
			case 18: // 学院界面返回按钮
				rect = CollegeGuider.instance.getViewRect(18);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_back);
				break;
			case 19: // 兵营训练按钮
				rect = BarracksGuider.instance.getPopupRect(19);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn2);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			    text = ConfigManager.getInstance().getStringTable(false).get("train");
				highlightButton.setText(text);
				break;
			case 20: // 点击训练步兵按钮
				rect = TrainCorpsGuider.instance.getButtonRect(20);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			    text = ConfigManager.getInstance().getStringTable(false).get("train");
				highlightButton.setText(text);
				break;
			case 21: // 加速按钮
				rect = BarracksGuider.instance.getPopupRect(21);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn2);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			    text = ConfigManager.getInstance().getStringTable(false).get("speedup");
				highlightButton.setText(text);
				break;
			case 22: // 点击兵营界面关闭按钮
				rect = BarracksGuider.instance.getPopupRect(22);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_back);
				break;
			case 23: // 世界地图按钮
				rect = CityScreen.instance.getGuideRect(23);
				params.width = (int) rect.width;
				params.height = (int) rect.height;
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_mainmap);
				break;
			case 25: // 探索按钮
				rect = WorldMapView.instance.getGuideRect(25);
				highlightButton.setBackgroundResource(R.color.transparent);
				// The button is transparent, and its size is taken from the cached image under
				// this key so that the tap area has that image's dimensions.
				ImageResource ir = ImageRegistry.getInstance().getCache()
						.get("w_explore_nf", ImageResource.class);
				params.width = ir.getWidth();
				params.height = ir.getHeight();
				break;
			case 27: // 探索确认
				rect = ExploreGuider.instance.getHighlightRect(27);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		    	highlightButton.setGravity(Gravity.CENTER);
		    	highlightButton.setPadding(5, 5, 5, 5);
			    text = ConfigManager.getInstance().getStringTable(false).get("confirm");
				highlightButton.setText(text);
				break;
			case 28: // 关闭按钮
				rect = WorldMapView.instance.getGuideRect(28);
				params.width = (int) rect.width;
				params.height = (int) rect.height;
				highlightButton.setBackgroundResource(R.drawable.btn_close_nf);
				break;
			case 29: // 进入军事界面按钮
				rect = CityScreen.instance.getGuideRect(29);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_mainaction);
				break;
			case 30: // 军事界面返回按钮
				rect = MiliActionGuider.instance.getViewRect(30);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_back);
			    break;
			case 31: // 任务列表接取按钮
				rect = JobSystemGuider.instance.getViewRect(31);
				params.width = (int) rect.width;
				params.height = (int) rect.height;
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn2);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		    	highlightButton.setGravity(Gravity.CENTER);
			    break;
			case 32: // 任务详情返回按钮
				rect = SeeJobGuider.instance.getButtonBounds(32);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_back);
			    break;
			case 33: // 任务列表接取按钮
				// Asks for the rectangle of type 31, so this button covers the same control as
				// case 31.
				rect = JobSystemGuider.instance.getViewRect(31);
				params.width = (int) rect.width;
				params.height = (int) rect.height;
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn2);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		    	highlightButton.setGravity(Gravity.CENTER);
			    break;
			case 34: // 任务详情领取奖励按钮
				rect = SeeJobGuider.instance.getButtonBounds(34);
		    	highlightButton.setBackgroundResource(R.drawable.btnpress_combtn);
		    	highlightButton.setTextColor(context.getResources().getColor(R.color.White));
		    	highlightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		    	highlightButton.setGravity(Gravity.CENTER);
		    	highlightButton.setPadding(5, 5, 5, 5);
		    	highlightButton.setWidth((int) rect.width);
				text = ConfigManager.getInstance().getStringTable(false).get("getaward");
				highlightButton.setText(text);
				break;
			case 35: // 主地任务下一段引导
				rect = CityScreen.instance.getGuideRect(35);
		    	highlightButton.setBackgroundResource(R.drawable.guide_select);
		    	// Cases 35 and 37 blink the highlight itself and get no arrow (see the arrow
		    	// choice below).
		    	highlightButton.setAnimation(blinkAnimation);
				params.width = (int) rect.width;
				params.height = (int) rect.height;
				break;
			case 36: // 资源信息返回按钮
				rect = ResInfoGuider.instance.getViewRect(36);
				highlightButton.setBackgroundResource(R.drawable.btnpress_back);
				break;
			case 37:
				rect = CityScreen.instance.getGuideRect(37);
		    	highlightButton.setBackgroundResource(R.drawable.guide_select);
		    	highlightButton.setAnimation(blinkAnimation);
		    	params.width = (int) rect.width;
				params.height = (int) rect.height;
				break;
			case 38: // 英雄界面关闭按钮
				rect = HeroGuider.instance.getViewRect(38);
				highlightButton.setBackgroundResource(R.drawable.btnpress_back);
				Log.e("GuideLog", "HERO_CLOSE_BUTTON X ---> " + rect.x + " Y ---> " + rect.y);
				break;
			default:
				break;
			}
			
			highlightButton.setOnClickListener(new ChargeDialogOkListener(this));
			rootLayout.addView(highlightButton);
			
			// The position is always taken from the rectangle, so every case above has to set
			// rect.
			params.x = (int)(rect.x);
			params.y = (int)(rect.y);
			highlightButton.setLayoutParams(params);
			
			
			// Type 14 forces the arrow below the target (dir 3), types 35 and 37 get no arrow, and
			// every other type lets showArrow choose a side.
			if(14 == hlType) {
				showArrow(rect.x,rect.y,rect.width,rect.height,3);
			} else if(35 == hlType || 37 == hlType){
				;
			} else {
				showArrow(rect.x,rect.y,rect.width,rect.height,0);
			}
		}
		else if(3 == hlType || 5 == hlType || 
				6 == hlType || 7 == hlType|| 
				8 == hlType || 9 == hlType ||
				10 == hlType || 11 == hlType)
		{
			switch(hlType)
			{
			case 3:
				rect = CityScreen.instance.getGuideRect(3);
				break;
			case 5:
				rect = CityScreen.instance.getGuideRect(5);
				break;
			case 6:
				rect = CityScreen.instance.getGuideRect(6);
				break;
			case 7:
				rect = CityScreen.instance.getGuideRect(7);
				break;
			case 8:
				rect = CityScreen.instance.getGuideRect(8);
				break;
			case 9:
				rect = CityScreen.instance.getGuideRect(9);
				break;
			case 10:
				rect = CityScreen.instance.getGuideRect(10);
				break;
			case 11:
				rect = CityScreen.instance.getGuideRect(11);
				break;
			default:
				break;
			}
			
			highlightImage.setBackgroundResource(R.drawable.guide_select);
	    	highlightImage.setAnimation(blinkAnimation);
			params.width = (int) rect.width;
			params.height = (int) rect.height;
			highlightImage.setOnClickListener(new ChargeDialogOkListener(this));
			rootLayout.addView(highlightImage);
			
			// 移动控件
			params.x = (int)(rect.x);
			params.y = (int)(rect.y);
			highlightImage.setLayoutParams(params);			
		}
		else if(24 == hlType)
		{
			rect = WorldMapView.instance.getGuideRect(24);
			highlightImage.setBackgroundResource(R.drawable.guide_select);
	    	highlightImage.setAnimation(blinkAnimation);
			params.width = (int) rect.width;
			params.height = (int) rect.height;
			// Tapping this highlight goes to AutoSupplyCloseListener, the listener that onCreate
			// also gives the next button.
			highlightImage.setOnClickListener(new AutoSupplyCloseListener(this));
			rootLayout.addView(highlightImage);
			
			params.x = (int)(rect.x);
			params.y = (int)(rect.y);
			highlightImage.setLayoutParams(params);
		}
		else if(26 == hlType) // 探索结果
		{
			// The image has no background or click listener here, so it only marks the place; the
			// next button is made visible so the player can continue.
			rect = ExploreGuider.instance.getHighlightRect(26);
			rootLayout.addView(highlightImage);						
			params.x = (int)(rect.x);
			params.y = (int)(rect.y);
			highlightImage.setLayoutParams(params);
			nextButton.setVisibility(View.VISIBLE);
		}
		
		// 清除零文本消息
		if(stepInfo.text.equals(""))
		{
			rootLayout.removeView(guiderView);
		}
		else if(guiderView.getParent() == null)
		{
			rootLayout.addView(guiderView, 1);
		}
		
		// 重绘整个窗口视图
		rootLayout.invalidate();
	}
	
	
	/**
	 * 发送建造请求
	 * @param type 建筑类型
	 */
	private void sendTypedRequest(int type)
	{
		// Maps the building type to the kind argument of the request. Types not listed send kind
		// 0. Example: action 102 calls this with type 5, which sends kind 2.
		int kind = 0;
		switch(type)
		{
		case 1:
		{
			kind = 1;
			break;
		}
		case 2:
		{
			kind = 11;
			break;
		}
		case 3:
		{
			kind = 10;
			break;
		}
		case 4:
		{
			kind = 4;
			break;
		}
		case 5:
		{
			kind = 2;
			break;
		}
		case 9:
		{
			kind = 8;
			break;
		}
		case 13:
		{
			kind = 9;
			break;
		}
		}
		
    	// Every request sender shows the waiting note, which stays up until a reply handler or
    	// finishStep hides it.
    	MessageSender.sendCreateBuilding(type, GameManager.getInstance().getPlayerInfo().playerId, 0, kind);
		showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));
	}
	
	/**
	 * 请求任意类型的可接任务
	 */
	private void sendAnyRequest()
	{
    	// The reply comes back through handleMessage as arg1 63 and is accepted only while
    	// waitsFor(101) holds.
    	MessageSender.sendGetEnabledJobs(TaskType.JT_ANY);
		showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));		
	}
	
	/**
	 * Sends the upgrade request of the depot (building type 6), whose guide (DepotUpGuider) takes the reply.
	 */
	private void sendBuildRequest()
	{
		long roleId = GameManager.getInstance().getPlayerInfo().playerId;
		MessageSender.sendUpgrade(KeyBuildings.type6BuildingId, roleId, 1, 6, 0, 0, 6);
		showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));		
	}

	/**
	 * 调用加速流程
	 */
	private void speedUpBuilding()
	{
		// If there is time left, the depot's upgrade task is looked up, the guide is dismissed and
		// a speed-up is sent. After dismiss this dialog no longer gets messages through
		// handleMessage. With no time left, the helper's guide is finished and the next step's
		// action runs at once.
		float time = SpeedupGuider.instance.getRemaining();
		if(time > 0)
		{
			SpeedupManager manager = GameManager.getInstance().getSpeedupManager();
			
	    	UpgradeTask task = new UpgradeTask();
	    	manager.findUpgrade(KeyBuildings.type6BuildingId, UpgradeType.UPTYPE_BUILDING,-1,task);
	    	long taskid = task.taskId;
	    	dismiss();
			
	    	MessageSender.sendSpeedUp(1, taskid, 2);
			showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));		
		}
		else
		{
			// 执行下一步
			SpeedupGuider.instance.finishGuide();
			// stepCounter was already advanced by case 110, so this runs the step after the
			// speed-up step.
			doStepAction(stepCounter+1);
		}
	}
	
	/**
	 * 发送升级请求
	 */
	private void sendZeroRequest()
	{
		// Sends an upgrade request with id 0, player id, 2, and zeros for the remaining arguments.
		MessageSender.sendUpgrade(0, GameManager.getInstance().getPlayerInfo().playerId, 
				2, 0, 0, 0, 0);
		showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));		
	}
	
	/// 步兵
	private void sendFootmanTrain()
	{
		// 训练步兵
		ArmyEntryBuilder builder = Troop.newBuilder();
		// Trains 5 footmen at the barracks; the player id is passed both as sender and as owner.
		builder.setType(UnitType.FOOTMAN);
		builder.setCount(5);
		MessageSender.sendTraining(GameManager.getInstance().getPlayerInfo().playerId,
				GameManager.getInstance().getPlayerInfo().playerId,
				KeyBuildings.barracksId, builder.build());
		showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));		
	}
	
	/**
	 * 加速操作
	 */
	private void speedUpTraining()
	{
		// 加速训练
		float time = SpeedupGuider.instance.getRemaining();
		if(time > 0)
		{
			// Precondition: the GuideParam's data id holds a Long task id, otherwise the cast
			// throws.
			Object obj = guideInfo.getDataId();
			long taskid = (Long)obj;
	    	dismiss();
	    	MessageSender.sendSpeedUp(2, taskid, 2);
			showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));		
		}
		else
		{
			// 执行下一步
			SpeedupGuider.instance.finishGuide();
			doStepAction(stepCounter+1);
		}
	}
	
	
	private void sendGridRequest() // 网格请求
	{
		// Builds gridWidth × gridHeight tile items, starting at the truncated viewport center and
		// going right and down. Example: center (10.7, 4.2) with width 2 and height 3 gives x
		// 10–11 and y 4–6, six items, one column at a time.
		MapViewport viewport = new MapViewport();
		// 根据地图当前中间点刷新网格
		viewport.updateBounds();
		float centerX = viewport.getCenter().x;
		float centerY = viewport.getCenter().y;
		int gridWidth = viewport.getViewWidth();
		int gridHeight= viewport.getViewHeight();
		// 首先创建网格请求对象
		ArrayList<BuildItem> gridArray = new ArrayList<BuildItem>();
		int gridx = (int)(centerX);
		int gridy = (int)(centerY);
		for(int i=0;i<gridWidth;++i)
		{
			// y restarts at the center row for each column, while x moves one column to the right.
			gridy = (int)(centerY);
			for(int j=0;j<gridHeight;++j)
			{
				BuildItemBuilder gridItem = BuildItem.newBuilder();
				gridItem.setX(gridx);
				gridItem.setY(gridy);
				gridArray.add(gridItem.build());
				++gridy;
			}
			++gridx;
		}
		// 发送给服务器
		MessageSender.sendGetTiles(gridArray);
		showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));
	}
	
	private void sendExploreRequest()
	{
		ExploreGuider.instance.sendExplore();
		showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));
	}
	
	// 执行引导步骤
	public void runGuideStep(int pos)
	{
		// The escape check runs before the switch advances stepCounter, so stepCounter 0 means the
		// very first step of group 1, step 1. That is the only step where the escape button can
		// show, and it is hidden when GuideManager.escapeMode is 1.
		HelpClickListener5 stepInfo = guideSteps.getStep(pos);
		
		// 如果是第一个阶段则根据逃脱标记显示逃脱按钮
    	if(1 == this.groupId && 1 == this.stepIndex && 0 == stepCounter)
    	{
			// 显示逃脱按钮
			if(1 == GuideManager.escapeMode)
			{
				escapeButton.setVisibility(View.INVISIBLE);
			}
			else
			{
				escapeButton.setVisibility(View.VISIBLE);
			}
		}
    	else
    	{
    		escapeButton.setVisibility(View.INVISIBLE);
    	}
    	
		// A missing step shows nothing and leaves stepCounter unchanged.
		if(null != stepInfo)
		{
			if(1 == stepInfo.actorType)
			{
				this.actorImage.setImageResource(R.drawable.guider_girl);
			}
			else if(2 == stepInfo.actorType)
			{
				this.actorImage.setImageResource(R.drawable.guider_soldier);
			}
			
			// Only the display action types 3, 7, 14, 15 and 16 are handled here. Request and
			// event actions run through doStepAction, and other types fall to default without
			// advancing the counter.
			switch(stepInfo.actionType)
			{
			case 3:
				++stepCounter;
				nextButton.setVisibility(View.VISIBLE);
				wordsText.setText(stepInfo.text);
				break;
			case 7:
				++stepCounter;
				nextButton.setVisibility(View.INVISIBLE);
				applyStep(pos);
				break;
			case 14: // 游戏第1阶段结束时候的说明。
			{
				++stepCounter;
				wordsText.setText(stepInfo.text);
				String text = ConfigManager.getInstance().getStringTable(false).get("finish");
				nextButton.setText(text);
				// Changes the next button's label and replaces its listener with
				// ChargeDialogOkListener for the final step.
				nextButton.setOnClickListener(new ChargeDialogOkListener(this));
			}
				break;
			case 15: // 引导结束
			{
				++stepCounter;
				platformLogin.instance.postMessage(65545, 0, 0, null);
			}
				break;
			case 16: // 通知其他对话框同步操作
				++stepCounter;
				GuideManager.getInstance().dispatchEvent(14, groupId, stepIndex, null);
				break;
			default:
				break;
			}
		}
	}
	
	// 执行引导步骤对应的操作
	public void doStepAction(int pos)
	{
		GuideManager guideManager = GuideManager.getInstance();
		HelpClickListener5 stepInfo = guideSteps.getStep(pos);
		if(null != stepInfo)
		{
			switch(stepInfo.actionType)
			{
			// Event actions translate to GuideManager event ids: 5→7, 6→8, 9→5, 11→9, 12→10, 10→6,
			// and 13→11. Action 13 passes the step's own stepId instead of stepIndex.
			case 5:
				++stepCounter;
				guideManager.dispatchEvent(7, groupId, stepIndex, null);
				break;
			case 6:
				++stepCounter;
				guideManager.dispatchEvent(8, groupId, stepIndex, null);
				break;
			case 9:
				++stepCounter;
				guideManager.dispatchEvent(5, groupId, stepIndex, null);
				break;
			case 11:
				++stepCounter;
				guideManager.dispatchEvent(9, groupId, stepIndex, null);
				break;
			case 12:
				++stepCounter;
				guideManager.dispatchEvent(10, groupId, stepIndex, null);
				// For steps of kind 21, the dialog registered as "JobSystemGuider" also moves on
				// to its next step.
				if(21 == guideSteps.kind) // 接受任务
				{
					GuideDialog dialog = GuiderManager.getInstance().getGuider("JobSystemGuider");
					dialog.runGuideStep(dialog.getStepCounter()+1);
				}
				break;
			case 13:
				++stepCounter;
				guideManager.dispatchEvent(11, groupId, stepInfo.stepId, null);
				break;
			case 10:
				++stepCounter;
				guideManager.dispatchEvent(6, groupId, stepIndex, null);
				break;
			case 101: // 任意处理
				++stepCounter;
				sendAnyRequest();
				break;
			case 109: // depot upgrade
				++stepCounter;
				sendBuildRequest();
				break;
			case 110: // depot speed-up
				++stepCounter;
				speedUpBuilding();
				break;
			case 111:
				++stepCounter;
				sendZeroRequest();
				break;
			case 112: // 步兵训练
				++stepCounter;
				sendFootmanTrain();
				break;
			case 113: // 加速训练
				++stepCounter;
				speedUpTraining();
				break;
			case 114: // 网格请求
				++stepCounter;
				sendGridRequest();
				break;
			case 115: // 探索请求
				++stepCounter;
				sendExploreRequest();
				break;
			case 116: // 领取奖励
				++stepCounter;
				sendSeeJob();
				break;
			case 102:
				++stepCounter;
				sendTypedRequest(5);
				break;
			case 103:
				++stepCounter;
				sendTypedRequest(4);
				break;
			case 104:
				++stepCounter;
				sendTypedRequest(1);
				break;
			case 105:
				++stepCounter;
				sendTypedRequest(3);
				break;
			case 106:
				++stepCounter;
				sendTypedRequest(2);
				break;
			case 107:
				++stepCounter;
				sendTypedRequest(13);
				break;
			case 108:
				++stepCounter;
				sendTypedRequest(9);
				break;
			default:
				break;
			}
		}
	}
	
	public int getStepCounter() {
		return stepCounter;
	}
	
	/**
	 * Ok goes to EscapeOkListener. The cancel listener casts the context, so this dialog has to be
	 * created with an Activity.
	 */
	public void showEscapeConfirm()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(R.string.escapeTips);
        builder.setPositiveButton(R.string.ok, new EscapeOkListener(this));
        builder.setNeutralButton(R.string.cancel, new DialogCancelListener((Activity) context));

        builder.create().show();
	}
	
	public void showExitConfirm()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(R.string.exitMessage);
        builder.setPositiveButton(R.string.ok, new ExitOkListener(this));
        builder.setNeutralButton(R.string.cancel, new DialogCancelListener((Activity) context));

        builder.create().show();
	}
	
	/**
	 * Order matters: the bitmaps are loaded before the DialogManager is fetched, the steps and ids
	 * are recorded, the views are built and laid out, and the first step runs last because
	 * runGuideStep needs all the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// 加载引导资源
		guideCache.loadBitmaps(guideId);
		guideData = guideCache.getDialogManager(guideId);
		
		// 获取指导步骤
		int gid = guideInfo.getGroupId();
		int sid = guideInfo.getStepId();
		
		GuideStepRegistry registry = GuideStepRegistry.getInstance();
		
		guideSteps = registry.getGroup(gid).getSteps(sid);
		
		// 记录指导步骤编号
		groupId = gid;
		// Static, so GuideManager sees which group is currently being guided.
		GuideManager.currentGroupId = gid;
		stepIndex = sid;
		stepCounter = 0;
		startIndex = guideInfo.startIndex;
		
		// 获取指导参数
		posX = guideInfo.posX;
		posY = guideInfo.posY;
		ratioX = guideInfo.ratioX;
		ratioY = guideInfo.ratioY;
		
		// 创建主窗口
		rootLayout = new AbsoluteLayout(context);
		
		// 创建指导提示窗口
		guiderView = getLayoutInflater().inflate(R.layout.guiderdialog, null);
		
		actorImage = (ImageView) guiderView.findViewById(R.id.guider_actor);
		wordsText = (TextView) guiderView.findViewById(R.id.guider_words);
		nextButton = (Button) guiderView.findViewById(R.id.guider_next);
		nextButton.setOnClickListener(new AutoSupplyCloseListener(this));
		escapeButton = (Button) guiderView.findViewById(R.id.guider_escape);
		escapeButton.setOnClickListener(new UseGoldClickListener(this));
		
		// 箭头处理
		arrowImage = new ImageView(context);
		// The same blink animation is shared by the arrow and by later highlight views; dismiss
		// resets it.
		blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha);
		arrowImage.setAnimation(blinkAnimation);
		blinkAnimation.start();
		rootLayout.addView(arrowImage);
		
		
		// 将指导按钮放入中间层
		rootLayout.addView(guiderView);
		
		// 设定控件坐标
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT,0,0);
		// Example: ratios (0.1, 0.5) on an 800×480 screen place the guide window at (80, 240).
		params.x = (int)(ratioX*ChatState.screenWidth);
		params.y = (int)(ratioY*ChatState.screenHeight);
		guiderView.setLayoutParams(params);
		
		setContentView(rootLayout);
		
		
		// 执行第一个引导步骤
		runGuideStep(stepCounter+1);
	}
	
	/**
	 * Back opens the exit confirmation instead of closing the guide, and Search is ignored. Both
	 * return true so the key is consumed, and all other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean ret = true;
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			showExitConfirm();
			break;
		case KeyEvent.KEYCODE_SEARCH:
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	/**
	 * Tells the server the guide group is finished and shows the waiting note.
	 */
	public void sendRefresh(){        
    	// 通知服务器完成新手引导
        MessageSender.sendSetNewcomerGuide(true,groupId);
        showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));
	}

	@Override
	public boolean handleMessage(Message msg) 
	{
		// Only what 61442 with arg1 63, 37 or 109 is handled, the first two only while this guide
		// waits for the reply to its own request (steps 101 and 114). Everything else returns false.
		switch(msg.what)
		{
		case 61442:
		{
			// Several GuideDialogs can be registered through create, so waitsFor keeps a dialog
			// from taking a reply to a request it did not send.
			if(63 == msg.arg1 && waitsFor(101))
			{
				return handleListReply((JobListResp)msg.obj);
			}
			else if(37 == msg.arg1 && waitsFor(114))
			{
				return handleReply((CityInfoReply)msg.obj);
			}
			else if(109 == msg.arg1)
			{
				return handleCityReply((EquipPacket)msg.obj);
			}
		}
		}
		return false;
	}
	
	/** This guide's last step sent the request of this action type and waits for its reply. */
	private boolean waitsFor(int actionType)
	{
		// getStep(stepCounter) is the step whose action was last run, because each action advances
		// the counter before sending.
		HelpClickListener5 step = guideSteps.getStep(stepCounter);
		return netDialog != null && step != null && step.actionType == actionType;
	}

	/**
	 * On OK the player is marked locally as having done this guide group and the guides are
	 * refreshed. For groups 15 and up, the map id from the reply's value is also posted to
	 * MainActivity. Example: group 15 posts, group 14 does not.
	 */
	public boolean handleCityReply(EquipPacket reply)
	{
		hideNetDialog();
		if(reply != null && ResultCode.OK == reply.getResult())
		{
			// 本地设定完成指导
			PlayerInfo role = GameManager.getInstance().getPlayerInfo();
			role.newcomer = true;
			role.guideGroupId = groupId;
			
			// 刷新引导状态
			GuideManager.getInstance().refreshGuide();
			if(groupId >= 15)
			{
				int mapid = reply.getValue();
				MainActivity activity = (MainActivity) ActivityHolder.activity;
				activity.postMessage(65544, mapid, 0, null, null);
			}
			return true;
		}
		else
		{
			if(reply != null)
			{
				showErrorTip(reply.getResult().getNumber());
			}
			// On failure or a null reply the counter steps back, so doStepAction(stepCounter+1)
			// repeats the same action. A null reply shows no tip.
			--stepCounter;
			return false;
		}
	}
	
	public boolean handleReply(CityInfoReply reply)
	{
		hideNetDialog();
		if(reply != null && ResultCode.OK == reply.getResult())
		{
			// 执行下一步
			GuideManager.getInstance().dispatchEvent(7, groupId, stepIndex, reply);
			
			return true;
		}
		else
		{
			if(reply != null)
			{
				showErrorTip(reply.getResult().getNumber());
			}
			--stepCounter;//必须让玩家重试一次该步骤
			return false;
		}
	}
	public boolean handleListReply(JobListResp reply)
	{
		hideNetDialog();
		if(reply != null && ResultCode.OK == reply.getResult())
		{
			// 保存任务列表
			List<AchievementInfo> list = reply.getJobList();
			// The job list is stored before event 7 fires, so the step it triggers can read the
			// jobs.
			GameManager.getInstance().getSpeedInfo().setJobs(list);
			
			// 执行下一步
			GuideManager.getInstance().dispatchEvent(7, groupId, stepIndex, null);
			
			return true;
		}
		else
		{
			if(reply != null)
			{
				showErrorTip(reply.getResult().getNumber());
			}
			--stepCounter;//必须让玩家重试一次该步骤
			return false;
		}
	}
	
	
	/**
	 * The waiting dialog is built once and reused. The progress bar is sized to the progress
	 * image. netDialog is assigned before show(), so waitsFor still treats a request as pending
	 * even if show() throws.
	 */
	public void showNetDialog(String text)
	{
		if(null == netDialog)
		{
			Dialog dialog = new Dialog(this.context, R.style.comdialog);
			View view = getLayoutInflater().inflate(R.layout.layout_nettipdialog2, null);
			dialog.setContentView(view);

			// 进度条大小与进度图片一致
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.progress_1);
			ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
			progressBar.getLayoutParams().height = bitmap.getHeight();
			progressBar.getLayoutParams().width = bitmap.getWidth();
			progressBar.invalidate();
			try
			{
				netDialog = dialog;
				netDialog.show();
			}
			catch(Exception e)
			{
				Log.i("GuideLog","---showNetDialog: msg:"+e.getMessage());
			}
		}
		else if(!netDialog.isShowing())
		{
			try
			{
				netDialog.show();
			}
			catch(Exception e)
			{
				Log.i("GuideLog","---showNetDialog: msg:"+e.getMessage());
			}
		}
	}
	
	/** A step's request was answered: the waiting note goes and the next step shows. */
	public void finishStep()
	{
		hideNetDialog();
		runGuideStep(stepCounter + 1);
	}

	public void hideNetDialog()
	{
		if(null != netDialog)
		{
			netDialog.dismiss();
			// Clearing the field ends the wait, so a second reply to the same request fails
			// waitsFor and is ignored.
			netDialog = null;
		}
	}
	
	/**
	 * Shows the error and moves the counter back one, so the next doStepAction(stepCounter+1)
	 * repeats the failed step.
	 */
	public void retryStep(int code) 
	{
		showErrorTip(code);
		// 重试
		--stepCounter;
	}
	
	public void showErrorTip(int code)
	{
		ConfigManager config = ConfigManager.getInstance();
		// Codes without an entry in the error table show nothing.
		ConfigEntry entry = config.getErrorTable(false).get(code);		
		if(null != entry)
		{
			showOperationDialog(entry.value);
		}
	}
	
	/**
	 * A single alert is reused. If it is already showing, only its message changes, so a later
	 * error replaces the earlier text instead of stacking a second dialog.
	 */
	public void showOperationDialog(String text)
	{
		if(null == operationDialog)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(R.string.tips);
			builder.setMessage(text);
	        builder.setPositiveButton(R.string.ok, new DialogCancelListener((Activity) context));
			try
			{
				operationDialog = builder.create();
				operationDialog.show();
			}
			catch(Exception e)
			{
				Log.i("GuideLog","---showOperationDialog: msg:"+e.getMessage());
			}
		}
		else if(!operationDialog.isShowing())
		{
			operationDialog.setMessage(text);
			try
			{
				operationDialog.show();
			}
			catch(Exception e)
			{
				Log.i("GuideLog","---showOperationDialog: msg:"+e.getMessage());
			}
		}
		else
		{
			operationDialog.setMessage(text);
		}
	}

	@Override 
	public void dismiss() 
	{
		// After the window closes, the message listener is removed, the arrow and highlight
		// animations are stopped, and this guide's bitmaps are released.
		super.dismiss();
		MessageSender.removeListener(this);
		blinkAnimation.reset();
		arrowImage.clearAnimation();
		if(highlightButton != null)
		{
			highlightButton.clearAnimation();
		}
		if(highlightImage != null){
			highlightImage.clearAnimation();
		}
		
		guideCache.releaseBitmaps(guideId);
	}

	public void sendSeeJob()  
	{
		long roleId = GameManager.getInstance().getPlayerInfo().playerId;
		// Reports the job chosen by SeeJobGuider as finished for the current player.
		MessageSender.sendFinishJob(SeeJobGuider.instance.getJobId(),roleId);
		showNetDialog(ConfigManager.getInstance().getStringTable(false).get("netgetting"));
    }
	
}
