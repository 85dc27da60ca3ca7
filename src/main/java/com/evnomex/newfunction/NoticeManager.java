/*
 * Queues in-game notices and shows one at a time in a floating system-alert window. addNotice
 * filters by app state and per-level settings, and peekNotice picks the most urgent pending
 * notice. showOverlay inflates the view and adds it to the WindowManager once there is something
 * to show. showNextNotice only restyles that existing view, so showOverlay must run first. Notices
 * leave the queue only through removeNotice, and hideOverlay detaches the view so a later
 * showOverlay builds a new one.
 */
package com.evnomex.newfunction;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.evnomex.data.ConfigManager;
import com.evnomex.game.AppState;
import com.evnomex.game.ChatState;
import com.evnomex.game.SoundManager;
import com.evnomex.platform.platformLogin;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class NoticeManager {
	private static NoticeManager instance = null;
	
	public static int MSG_SHOW_NEXT = 1;								// 显示下一条消息
	public static int MSG_DISMISS   = 2;
	
	/**
	 * ARGB colors with full alpha, applied to the scrolling text paint according to notice level.
	 */
	public static int COLOR_PLAYER = 0xFFF000FF;						// 玩家消息颜色
	public static int COLOR_SYSTEM = 0xFF00EAFF;						// 系统消息颜色
	public static int COLOR_WARNING = 0xFFFF9600;						// 警告消息
    
	/**
	 * Read from the platform login instance when the manager is constructed, so that instance must
	 * exist before the first getInstance call.
	 */
	private Context appContext = platformLogin.instance.getApplicationContext();			// 应用上下文
	private View noticeView;											// 弹出的消息视图
	NotifyInfo currentNotice;
    private AutoMoveTextView noticeText;
    private ImageView noticeIcon;
	private WindowManager windowManager; 								// 获取Window管理器 
	private WindowManager.LayoutParams layoutParams;					// 获取LayoutParams 
	private NoticeConfig noticeConfig; 										// Notice.csv配置
	
	private ArrayList<NotifyInfo> pendingNotices = new ArrayList<NotifyInfo>(); // 等待弹出的消息
	private NoticeHandler handler = new NoticeHandler(this);
	
	
	
	public static NoticeManager getInstance()
	{
		if (instance == null)
			instance = new NoticeManager();
		
		return instance;
	}
	
    /**
     * Notice.csv is read and init called on the first request or when reload is true; otherwise
     * the cached config is returned.
     */
    public NoticeConfig getNoticeConfig(boolean reload)
    {
    	if (noticeConfig == null || reload)
    	{
    		noticeConfig = new NoticeConfig();
    		noticeConfig.load(ConfigManager.configPath + "/Notice.csv");
    		noticeConfig.init();
    	}
    	return noticeConfig;
    }
	
	public NoticeHandler getHandler()
	{
		return handler;
	}
	
	public void addNotice(NotifyInfo info)
	{
		// A notice is dropped rather than queued while the app is inactive, in the background or
		// while SoundManager.available is true, and also when the settings flag for its level is
		// off.
		if (AppState.active && SoundManager.isAppInForeground() &&
				!SoundManager.available)
		{
			if (info.level == NotifyLevel.P_Level_1 && SettingsFlags.playerNoticeEnabled == true)
			{
				pendingNotices.add(info);
			}
			else if (info.level == NotifyLevel.P_Level_2 && SettingsFlags.systemNoticeEnabled == true)
			{
				pendingNotices.add(info);
			}
			else if (info.level == NotifyLevel.P_Level_3 && SettingsFlags.warningNoticeEnabled == true)
			{
				pendingNotices.add(info);
			}
		}
	}
	
	public void removeNotice(NotifyInfo info)
	{
		pendingNotices.remove(info);
	}
	
	public void scheduleShow()
	{
		// The delayed show message is posted only when the queue is empty at the moment of the
		// call.
		if (!hasNotices()) 
		{ 
			Message msg = handler.obtainMessage(); 
			msg.what = MSG_SHOW_NEXT; 
			handler.sendMessageDelayed(msg, 500);
		}
	}
	
	public boolean hasNotices()
	{
		return (pendingNotices.size()>0);
	}
	
	public boolean showNextNotice()
	{
		boolean find = false;
		// The chosen notice stays in the queue; only removeNotice takes it out.
		NotifyInfo info = peekNotice();
		if (info != null)
		{
			noticeText.setText(info.text);
			noticeText.startScroll();
			// 设置额外小面板
			if (info.level == NotifyLevel.P_Level_1)
			{
				noticeText.setBackgroundResource(R.drawable.notice_player);
				noticeText.getPaint().setColor(COLOR_PLAYER);
				noticeIcon.setVisibility(View.VISIBLE);
			}
			else if (info.level == NotifyLevel.P_Level_2)
			{
				noticeText.setBackgroundResource(R.drawable.notice_system);
				noticeText.getPaint().setColor(COLOR_SYSTEM);
				noticeIcon.setVisibility(View.GONE);
			}
			else
			{
				noticeText.setBackgroundResource(R.drawable.notice_system);
				noticeText.getPaint().setColor(COLOR_WARNING);
				noticeIcon.setVisibility(View.GONE);
			}
			find = true;
			currentNotice = info;
		}
		
		return find;
	}
	
	public NotifyInfo peekNotice()
	{
		NotifyInfo res = null;
		if (pendingNotices.size() == 0)
			res = null;
		else
		{
			res = pendingNotices.get(0);
			// 遍历数组，返回级别最高的消息，如果级别相同，返回先到的消息
			for (int i=1; i<pendingNotices.size(); ++i)
			{
				NotifyInfo info = pendingNotices.get(i);
				// A lower getPriority value wins, and the strict comparison keeps the earlier
				// notice on ties: for priorities 2, 1, 1 in queue order the second notice is
				// returned.
				if (info.level.getPriority() < res.level.getPriority())
				{
					res = info;
				}
				
			}
		}
		
		return res;
	}
	
	@SuppressWarnings("deprecation")
	public void showOverlay()
	{ 
		if (windowManager == null) 
	          windowManager=(WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE); 
	
		if (layoutParams == null)
		{
		   layoutParams = new LayoutParams();
		   // A system alert window that takes neither focus nor touch, so it floats over the
		   // screen without taking key or touch events from what lies beneath.
		   layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;//设置window type
		   layoutParams.format = PixelFormat.RGBA_8888;//设置图片格式，效果为背景透明 
		   layoutParams.flags=LayoutParams.FLAG_ALT_FOCUSABLE_IM|LayoutParams.FLAG_NOT_FOCUSABLE|LayoutParams.FLAG_NOT_TOUCHABLE;
		   layoutParams.width=LayoutParams.WRAP_CONTENT;
		   layoutParams.height=LayoutParams.WRAP_CONTENT;
		   layoutParams.gravity=Gravity.TOP;
		   layoutParams.x = 0;
		   // Scales a 120 px offset by screen height over 480, capped at 120: height 320 gives 80,
		   // and height 800 gives 120.
		   layoutParams.y = (int) (Math.min(1,ChatState.screenHeight/480f)*120);
		}
		   
	     // The view is built once and only while something is pending, so the peekNotice call
	     // below cannot return null.
	     if (noticeView == null && hasNotices()) 
	     { 
	    	 LayoutInflater flater = (LayoutInflater)appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	 noticeView = flater.inflate(R.layout.notice_info, null, false);
	    	 noticeIcon = (ImageView)noticeView.findViewById(R.id.iv_buglet);
	    	 noticeText = (AutoMoveTextView)noticeView.findViewById(R.id.tv_info);
	    	 currentNotice = peekNotice();
	    	 noticeText.setText(currentNotice.text);
	    	 noticeText.startScroll();
	    	 Paint paint = noticeText.getPaint();
	    	 if (currentNotice.level == NotifyLevel.P_Level_1)
	    	 {
	    		 noticeText.setBackgroundResource(R.drawable.notice_player);
	    		 paint.setColor(COLOR_PLAYER);
	    		 noticeIcon.setVisibility(View.VISIBLE);
	    	 }
	    	 else if (currentNotice.level == NotifyLevel.P_Level_2)
	    	 {
	    		 noticeText.setBackgroundResource(R.drawable.notice_system);
	    		 paint.setColor(COLOR_SYSTEM);
	    		 noticeIcon.setVisibility(View.GONE);
	    	 }
	    	 else
	    	 {
	    		 noticeText.setBackgroundResource(R.drawable.notice_system);
	    		 paint.setColor(COLOR_WARNING);
	    		 noticeIcon.setVisibility(View.GONE);
	    	 }
	    	
	    	 windowManager.addView(noticeView, layoutParams);
	     } 
	} 

	public void hideOverlay()
	{
		// Clearing noticeView lets showOverlay inflate and add a new view later; windowManager and
		// layoutParams are kept for reuse.
		if (windowManager != null && noticeView != null)
		{
			windowManager.removeView(noticeView);
			noticeView = null;
		}
	}
}
