package com.evnomex.gameguider;

import com.evnomex.activity.MainActivity;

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

	public static synchronized GuideManager getInstance() {
		if (instance == null) {
			instance = new GuideManager();
		}
		return instance;
	}

	public void setGuideId(int guideId) {
		this.guideId = guideId;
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
	 * guide that set's kind names, with a parameter for the group and set. Nothing follows after a
	 * group's last set, and each set hands on once (a reply that comes again is only recorded).
	 */
	public void dispatchEvent(int event, int groupId, int stepIndex, Object payload) {
		currentStep = new Step(event, groupId, stepIndex, payload);
		HelpClickListener6 next = GuideStepRegistry.getInstance().getGroup(groupId).getSteps(stepIndex + 1);
		if (next.getStep(1) == null || (groupId == handedGroup && stepIndex == handedSet)) {
			return;
		}
		handedGroup = groupId;
		handedSet = stepIndex;
		GuideParam param = new GuideParam(groupId, stepIndex + 1);
		param.setValue(payload);
		if (ActivityHolder.activity instanceof MainActivity) {
			((MainActivity) ActivityHolder.activity).postMessage(65537, next.kind, stepIndex + 1, param, null);
		}
	}

	/** After a guide group was finished: every guider still open is closed. */
	public void refreshGuide() {
		GuiderManager guiders = GuiderManager.getInstance();
		for (String name : new ArrayList<String>(guiders.getAllGuiders().keySet())) {
			guiders.closeGuider(name);
		}
		currentStep = null;
		handedGroup = -1;
		handedSet = -1;
	}
}
