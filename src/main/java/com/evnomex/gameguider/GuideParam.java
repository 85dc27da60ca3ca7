package com.evnomex.gameguider;

import java.io.Serializable;

/**
 * Where a tutorial guider starts: the guide group and the step set in it, a point on the 800x480
 * design screen (posX, posY) the city screen pans to, where the guider panel sits as a fraction
 * of the screen (ratioX, ratioY), the first step shown, and one value the step works on (e.g. a
 * task id).
 */
public class GuideParam implements Serializable {
	private static final long serialVersionUID = 1L;

	public int groupId;
	public int stepId;
	public float posX;
	public float posY;
	public float ratioX;
	public float ratioY;
	public int startIndex;
	private Object dataId;

	public GuideParam() {
	}

	public GuideParam(int groupId, int stepId) {
		this.groupId = groupId;
		this.stepId = stepId;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getStepId() {
		return stepId;
	}

	public Object getDataId() {
		return dataId;
	}

	public void setValue(Object value) {
		this.dataId = value;
	}
}
