/*
 * Integer codes for military actions, held in the type field of AttackRequest and ActionRequest
 * and compared by value.
 */
package com.evnomex.game;

/**
 * The kinds of military action (AttackRequest.type, ActionRequest.type).
 */
public class ActionType {
	public static final int MILIACTION_ATTACK = 1;
	public static final int MILIACTION_DISPATCH = 2;
	public static final int MILIACTION_EXPLORE = 3;
	public static final int MILIACTION_MISSION = 4;
	public static final int MILIACTION_UNION_ATTACK = 5;
	public static final int MILIACTION_UNION_REINFORCE = 6;
}
