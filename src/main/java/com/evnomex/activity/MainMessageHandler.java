/*
 * Runs on the main activity's handler thread and routes posted messages by msg.what to
 * MainActivity. The routes cover screen changes, network and alert dialogs, guide steps, world map
 * dialogs, notices and battle events. Before opening a dialog it stores the message's arg2 or obj
 * in the fields that the dialog's confirm listeners later read: counter, targetCity and
 * selectedTile. So the sender's obj must have the type each branch casts to. A what value with no
 * branch is only logged.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.evnomex.game.UnionInfo;
import com.evnomex.gameguider.GuideController;
import com.evnomex.gameguider.GuideParam;
import com.evnomex.gameguider.GuideDialog;
import com.evnomex.gameguider.GuiderManager;
import com.evnomex.gameguider.RewardDialog;
import com.evnomex.newfunction.NoticeConfig;
import com.evnomex.newfunction.NoticeEntry;
import com.evnomex.newfunction.NotifyLevel;
import com.evnomex.newfunction.NoticeManager;
import com.evnomex.newfunction.NotifyInfo;
import com.evnomex.platform.platformLogin;
import com.evnomex.battle.BattleReplay;
import com.evnomex.battle.BattleScene;
import com.evnomex_8849.hszg.R;

import common.ActivityHolder;

import java.util.Random;

public class MainMessageHandler extends Handler
{
	final MainActivity activity;
	
	public MainMessageHandler(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// Every message is logged with what, arg1 and arg2 before dispatch.
		super.handleMessage(msg);
		
		Log.i("MainHandler","---mainHandleMessage: msg.what:"+msg.what+"--arg1:"+msg.arg1+"--arg2:"+msg.arg2);
		if(1 == msg.what)
		{
			// Screen changes forward both args, the obj and the message Bundle unchanged.
			activity.startScreen(msg.arg1,  msg.arg2, msg.obj, msg.getData());
		}
		else if(2 == msg.what)
		{
			activity.showNetTipDialog((String)msg.obj);
		}
		else if(3 == msg.what)
		{
			activity.dismissNetTip();
		}
		else if(61446 == msg.what)
		{
			// 61446 is checked before the small codes, but the branches are exclusive, so order
			// only affects how many comparisons are made.
			activity.handleTimeout();
		}
		else if(13 == msg.what)
		{
			activity.showNetError(msg.arg1);
		}
		else if(4 == msg.what)
		{
			activity.showAlert((String)msg.obj);
		}
		else if(11 == msg.what)
		{
			activity.showReconnectDialog((String)msg.obj);
		}
		else if(5 == msg.what)
		{
			activity.dismissAlert();
		}
		else if(6 == msg.what)
		{
			// During a platform login the activity finishes and the drama guide moves one step
			// ahead. Otherwise only a second instance finishes, and it decrements instanceCount.
			if(platformLogin.instance.loginInProgress)
			{
				activity.finish();
				GuideDialog guider = GuiderManager.getInstance().getGuider("GameDramaGuider");
				guider.runGuideStep(guider.getStepCounter()+1);
			}
			else if(MainActivity.instanceCount > 1)
			{
				Log.e("MainActivity", "finish main activity -----");
				activity.finish();
				MainActivity.instanceCount--;
			}
		}
		else if(12 == msg.what)
		{
			activity.finish();
		}
		else if(8 == msg.what)
		{
			activity.dispatchScreenEvent(msg.arg1, msg.arg2, msg.obj);
		}
		else if(9 == msg.what)
		{
			// For message 9, arg1 picks the dialog or screen. An unlisted arg1 such as 4103 or
			// 4104 does nothing.
			if(msg.arg1 == 4096)
			{
				// GiveUpListener later sends this counter when the abandon is confirmed.
				activity.counter = msg.arg2;
				activity.showUnionAbandonDialog();
			}
			else if(msg.arg1 == 4097)
			{
				// MigrateCityListener reads targetCity when it builds the move request, so obj
				// must be a UnionInfo.
				activity.targetCity = (UnionInfo)msg.obj;
				activity.showMigrateCityDialog();
			}
			else if(msg.arg1 == 4098)
			{
				// ConfirmActionListener reads selectedTile for the withdraw request.
				activity.selectedTile = (UnionInfo)msg.obj;
				activity.showRecallDialog(activity.selectedTile);
			}
			else if(msg.arg1 == 4099)
			{
				UnionInfo union = (UnionInfo)msg.obj;
				activity.showAbandonDialog(union);
			}
			else if(msg.arg1 == 4100)
			{
				UnionInfo union = (UnionInfo)msg.obj;
				activity.showAddFavoriteDialog(union);
			}
			else if(msg.arg1 == 4101)
			{
				activity.showWorldMapSearchDialog();
			}
			else if(msg.arg1 == 4102)
			{
				Intent intent1 = new Intent();
				intent1.setClass(activity, ActivityActivity.class);
				activity.startActivityForResult(intent1, 0);
			}
			else if(msg.arg1 == 4105)
			{
				Intent intent2 = new Intent();
				intent2.setClass(activity, PeerupDialogActivity.class);
				activity.startActivityForResult(intent2, 0);
			}
			else if(msg.arg1 == 4106)
			{
				activity.showFirstRechargeDialog();
			}
			else if(msg.arg1 == 4107)
			{
				activity.showLoadingImage(1);
			}
		}
		else if(10 == msg.what)
		{
			// For message 10, arg1 picks the tip and arg2 narrows it. arg1 2 with arg2 2 chooses
			// between two tips by unioninfo.open.
			if(msg.arg1 == 1)
			{
				activity.showToast(R.string.ExplorequeueisfullTip);
			}
			else if(msg.arg1 == 2)
			{
				// arg2 values other than 1 and 2 show nothing.
				if(msg.arg2 == 2)
				{
					UnionInfo unioninfo = (UnionInfo)msg.obj;
					if(unioninfo.open)
					{
						activity.showToast(R.string.PlayerFreewarTip);
					}
					else
					{
						activity.showToast(R.string.SelfFreewarTip);
					}
				}
				else if(msg.arg2 == 1)
				{
					activity.showToast(R.string.AttackqueueisfullTip);
				}
			}
			else if(msg.arg1 == 3)
			{
				if(msg.arg2 == 1)
				{
					activity.showToast(R.string.envoyqueueisfullTip);
				}
			}
			else if(msg.arg1 == 4)
			{
				activity.showToast(R.string.transcriptColdingTime);
			}
			else if(msg.arg1 == 5)
			{
			    activity.showToast(R.string.transcriptBuyPhysicalPowerTips);
			}
			else if(msg.arg1 == 6)
			{
			    activity.showToast(R.string.transcriptNoEnoughCopperTips);
			}
		}
		else if(53250 == msg.what)
		{
			activity.updateCityPosition(msg.arg1, msg.arg2, msg.obj);
		}
		else if(65536 == msg.what)
		{
			// Message 65536 always starts guide 1 with zero args, while 65537 forwards the
			// message's own args.
			GuideController.getInstance().startGuide(1, 0, 0, null);
		}
		else if(65539 == msg.what)
		{
			GuideParam param = GuideController.getInstance().getParam();
			// Both openGuider calls read the current GuideParam from GuideController. They differ
			// only in the guider name.
			GuiderManager.getInstance().openGuider(activity, param, "cityscreen");
		}
		else if(65537 == msg.what)
		{
			activity.startGuide(msg.arg1, msg.arg2, msg.obj);
		}
		else if(65538 == msg.what)
		{
			activity.closeGuide(msg.arg1, msg.arg2, msg.obj);
		}
		else if(65540 == msg.what)
		{
			GuideParam param = GuideController.getInstance().getParam();
			GuiderManager.getInstance().openGuider(activity, param, "WorldMapGuider");
		}
		else if(65541 == msg.what)
		{
			GuideDialog guider = GuiderManager.getInstance().getGuider("WorldMapGuider");
			// Advances the world map guider one step past its current counter.
			guider.runGuideStep(guider.getStepCounter()+1);
		}
		else if(65543 == msg.what)
		{
			// ignored
		}
		else if(65544 == msg.what)
		{
			int jobId = msg.arg1;
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The job id is passed to RewardDialog under the key "jobID".
			bundle.putInt("jobID", jobId);
			intent.putExtras(bundle);
			intent.setClass(activity, RewardDialog.class);
			activity.startActivityForResult(intent, 0);
		}
		else if(53251 == msg.what)
		{
			activity.sendCommand(msg.arg1, msg.arg2, msg.obj);
		}
		else if(53252 == msg.what)
		{
			// show a randomly chosen notice
			NoticeConfig noticeConfig = NoticeManager.getInstance().getNoticeConfig(false);
			// An empty notice list returns early, because Random.nextInt(0) throws
			// IllegalArgumentException.
			int count = noticeConfig.count();
			if(count <= 0)
			{
				return;
			}
			Random random = new Random();
			// nextInt(count) gives an index from 0 to count minus 1. With 4 notices it is 0 to 3.
			int index = random.nextInt(count);
			NoticeEntry notice = noticeConfig.get(index);
			if(notice != null)
			{
				NotifyInfo news = new NotifyInfo(notice.text, NotifyLevel.P_Level_3);
				// The overlay is hidden before the new level 3 notice is added.
				NoticeManager.getInstance().hideOverlay();
				NoticeManager.getInstance().addNotice(news);
			}
		}
		else if(14 == msg.what)
		{
			// arg1 0 targets a live BattleScene. Any other arg1 targets a BattleReplay, and a
			// screen of another type ignores the message.
			if(msg.arg1 == 0)
			{
				if(activity.gameController.getCurrentScreen() != null && activity.gameController.getCurrentScreen() instanceof BattleScene )
				{
					BattleScene scene = (BattleScene)activity.gameController.getCurrentScreen();
					if(scene != null)
					{
						// Event 14 is queued on the scene before the scene is passed to
						// ActivityHolder.activity.post.
						scene.postEvent(14);
						ActivityHolder.activity.post(scene);
					}
				}
			}
			else
			{
				if(activity.gameController.getCurrentScreen() != null && activity.gameController.getCurrentScreen() instanceof BattleReplay )
				{
					BattleReplay scene = (BattleReplay)activity.gameController.getCurrentScreen();
					if(scene != null)
					{
						// The replay branch uses enqueueEvent where the live branch uses
						// postEvent. Both then post the scene the same way.
						scene.enqueueEvent(14);
						ActivityHolder.activity.post(scene);
					}
				}
			}
		}
	}
}
