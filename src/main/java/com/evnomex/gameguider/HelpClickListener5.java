package com.evnomex.gameguider;

/**
 * One step of a guide: its id, the words shown, who says them (actorType 1 the girl, 2 the
 * soldier), what the step does (actionType: 3 talk, 7 highlight a control of the given type,
 * 5..13 hand an event on, 101..116 send a request, 14 and 15 end the guide, 16 sync the other
 * guiders) and where the guider panel goes (ratioX, ratioY; negative keeps it).
 */
public class HelpClickListener5 {
	public int stepId;
	public int actorType;
	public int actionType;
	public int type;
	public float ratioX = -1f;
	public float ratioY = -1f;
	public String text = "";
}
