package com.evnomex.gameguider;

import android.content.Intent;

import com.evnomex.activity.MainActivity;
import com.evnomex.game.GameManager;

import java.util.ArrayList;

import common.ActivityHolder;

/**
 * The running tutorial: which guide is open (its id and start parameter), the city guider's
 * parameter, and the last step event with what it carried. Guiders hand their events on with
 * dispatchEvent, which starts the group's next step set on the guide screen its kind names
 * (MainActivity.startGuide).
 */
public class GuideManager {
	/** 1: the first guide step offers no way to skip the tutorial. */
	public static int escapeMode = 0;
	/** The group of the guide dialog shown last. */
	public static int currentGroupId = 0;

	/** A step event and what came with it (e.g. the server's reply). */
	public static class Step {
		public final int event;
		public final int groupId;
		public final int stepIndex;
		public final Object payload;

		Step(int event, int groupId, int stepIndex, Object payload) {
			this.event = event;
			this.groupId = groupId;
			this.stepIndex = stepIndex;
			this.payload = payload;
		}
	}

	private static GuideManager instance;
	private int guideId;
	private GuideParam guideParam;
	private GuideParam cityGuideParam;
	private Step currentStep;
	private int handedGroup = -1;
	private int handedSet = -1;
	private boolean left;

	public static synchronized GuideManager getInstance() {
		if (instance == null) {
			instance = new GuideManager();
		}
		return instance;
	}

	/** The guide screen opened last; the city's guide (2) opens none, so a result still due (a built building's id) finds its screen's id. */
	public void setGuideId(int guideId) {
		if (guideId != 2) {
			this.guideId = guideId;
		}
	}

	public int getGuideId() {
		return guideId;
	}

	public void setGuideParam(GuideParam param) {
		this.guideParam = param;
	}

	public GuideParam getGuideParam() {
		return guideParam;
	}

	public void setCityGuideParam(GuideParam param) {
		this.cityGuideParam = param;
	}

	/** The parameter of the city-screen guider (set when the tutorial starts). */
	public GuideParam getCityGuideParam() {
		return cityGuideParam;
	}

	public Step getCurrentStep() {
		return currentStep;
	}

	/**
	 * Records the step event (its payload stays readable through getCurrentStep()) and hands the
	 * tutorial on to the group's next step set: the main screen is asked (message 65537) for the
	 * guide that set's kind names, with a parameter for the group and set (and, for a build guide,
	 * the building type that guide builds). Events 8 and 10 (a guided screen's close button was
	 * tapped; 10 also goes on in the job list's guide, GuideDialog) first close the screen of the
	 * set; a set on the city or the world map first closes the city guider shown before. Nothing follows after a
	 * group's last set, and each set hands on once (a reply that comes again is only recorded).
	 * In the prologue (GameDramaGuider) the event plays its battle on the main screen, whose end
	 * moves the prologue's guide on (MainMessageHandler).
	 */
	public void dispatchEvent(int event, int groupId, int stepIndex, Object payload) {
		currentStep = new Step(event, groupId, stepIndex, payload);
		if (GameDramaGuider.instance != null) {
			GameDramaGuider.instance.startActivity(
					new Intent(GameDramaGuider.instance, MainActivity.class).putExtra("screenid", 102));
			return;
		}
		GuideStepRegistry.Group group = GuideStepRegistry.getInstance().getGroup(groupId);
		if (event == 8 || event == 10) {
			closeScreen(group.getSteps(stepIndex).kind);
		}
		HelpClickListener6 next = group.getSteps(stepIndex + 1);
		if (next.getStep(1) == null || (groupId == handedGroup && stepIndex == handedSet)) {
			return;
		}
		handedGroup = groupId;
		handedSet = stepIndex;
		GuideParam param = new GuideParam(groupId, stepIndex + 1);
		param.setValue(payload);
		if (ActivityHolder.activity instanceof MainActivity) {
			MainActivity main = (MainActivity) ActivityHolder.activity;
			if (next.kind == 2) {
				// off the city (the world map still closing) the main screen opens the city guider with this
				cityGuideParam = param;
				main.postMessage(65538, 2, 0, null, null);
			}
			if (next.kind == 18) { // the world map's guider takes the city guider's place
				main.postMessage(65538, 2, 0, null, null);
			}
			// build guides 4..10 build these types (GuideDialog's requests 102..108, in order)
			int arg = next.kind >= 4 && next.kind <= 10 ? new int[] { 5, 4, 1, 3, 2, 13, 9 }[next.kind - 4] : stepIndex + 1;
			main.postMessage(65537, next.kind, arg, param, null);
		}
	}

	/** Closes the guided screen of this guide kind (MainActivity.startGuide), when it is open. */
	private static void closeScreen(int kind) {
		if (kind == 3 && JobSystemGuider.instance != null) {
			JobSystemGuider.instance.finishGuider();
		} else if (kind == 11 && DepotUpGuider.instance != null) {
			DepotUpGuider.instance.close();
		} else if (kind == 13 && CollegeGuider.instance != null) {
			CollegeGuider.instance.exitActivity();
		} else if (kind == 18 && WorldMapView.instance != null) {
			((MainActivity) ActivityHolder.activity).postMessage(65538, 18, 0, null, null);
		} else if (kind == 15 && BarracksGuider.instance != null) {
			BarracksGuider.instance.closeGuider();
		} else if (kind == 20 && MiliActionGuider.instance != null) {
			MiliActionGuider.instance.closeGuider();
		} else if (kind == 21 && SeeJobGuider.instance != null) {
			SeeJobGuider.instance.closeGuide();
		} else if (kind == 22 && ResInfoGuider.instance != null) {
			ResInfoGuider.instance.finishGuider();
		} else if (kind == 23 && HeroGuider.instance != null) {
			HeroGuider.instance.finishGuider();
		}
	}

	/** Closes every guider still open (a finished group's, or a former session's). */
	public void closeGuiders() {
		GuiderManager guiders = GuiderManager.getInstance();
		for (String name : new ArrayList<String>(guiders.getAllGuiders().keySet())) {
			guiders.closeGuider(name);
		}
		currentStep = null;
		handedGroup = -1;
		handedSet = -1;
	}

	/** The player left the tutorial (its escape button): no further group starts. */
	public void leave() {
		left = true;
	}

	/**
	 * After a guide group was finished (the server took cmd 109): every guider still open is
	 * closed, and the script's next group starts unless the player left the tutorial.
	 */
	public void refreshGuide() {
		closeGuiders();
		int nextGroup = GameManager.getInstance().getPlayerInfo().guideGroupId + 1;
		if (!left) {
			GuideController.getInstance().startGuide(1, nextGroup, 1, null);
		}
		left = false;
	}
}
