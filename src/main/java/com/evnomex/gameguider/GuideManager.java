package com.evnomex.gameguider;

import com.evnomex.activity.MainActivity;

import java.util.ArrayList;

import common.ActivityHolder;

/**
 * The running tutorial: which guide is open (its id and start parameter), the city guider's
 * parameter, and the last step event with what it carried. Guiders hand their events on with
 * dispatchEvent, which the main screen turns into the next guide (MainActivity.startGuide).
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
	 * Records the step event and asks the main screen for guide 'event' (message 65537), with
	 * the step index and a parameter for the group and step; the payload stays readable through
	 * getCurrentStep().
	 */
	public void dispatchEvent(int event, int groupId, int stepIndex, Object payload) {
		currentStep = new Step(event, groupId, stepIndex, payload);
		GuideParam param = new GuideParam(groupId, stepIndex);
		param.setValue(payload);
		if (ActivityHolder.activity instanceof MainActivity) {
			((MainActivity) ActivityHolder.activity).postMessage(65537, event, stepIndex, param, null);
		}
	}

	/** After a guide group was finished: every guider still open is closed. */
	public void refreshGuide() {
		GuiderManager guiders = GuiderManager.getInstance();
		for (String name : new ArrayList<String>(guiders.getAllGuiders().keySet())) {
			guiders.closeGuider(name);
		}
		currentStep = null;
	}
}
