package com.evnomex.gameguider;

import com.evnomex.activity.MainActivity;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;

import common.ActivityHolder;

/**
 * Starts the tutorial from the city screen: startGuide picks the guide group (the one after the
 * last group the player finished, unless one is given) and its first step set (nothing starts when
 * the tutorial is finished or the script has no such group), keeps that as the
 * city guider's parameter and asks the main screen for guide 2, which pans the city and then
 * opens the "cityscreen" guider with getParam().
 */
public class GuideController {
	private static GuideController instance;

	public static synchronized GuideController getInstance() {
		if (instance == null) {
			instance = new GuideController();
		}
		return instance;
	}

	public void startGuide(int what, int groupId, int stepId, Object data) {
		PlayerInfo player = GameManager.getInstance().getPlayerInfo();
		GuideParam param = new GuideParam(groupId > 0 ? groupId : player.guideGroupId + 1, stepId > 0 ? stepId : 1);
		// A finished tutorial, or a group the script does not hold, starts nothing.
		if (player.newcomer && groupId <= 0
				|| GuideStepRegistry.getInstance().getGroup(param.groupId).getSteps(param.stepId).getStep(1) == null) {
			return;
		}
		param.setValue(data);
		player.newcomer = false; // a group runs (GuideDialog sets it again when the group is done)
		if (groupId <= 0) {
			GuideManager.getInstance().closeGuiders();
		}
		GuideManager.getInstance().setCityGuideParam(param);
		if (ActivityHolder.activity instanceof MainActivity) {
			((MainActivity) ActivityHolder.activity).postMessage(65537, 2, what, param, null);
		}
	}

	/** The parameter of the guide the main screen started last (the city guide's at first). */
	public GuideParam getParam() {
		GuideParam param = GuideManager.getInstance().getGuideParam();
		return param != null ? param : GuideManager.getInstance().getCityGuideParam();
	}
}
