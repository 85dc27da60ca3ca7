/*
 * Serves either a replay or a live battle scene; each constructor sets one and leaves the other
 * null. Callers set the troops, call prepare() to format them into text, then call refresh() to
 * copy that text into the label. Calling refresh() before prepare() shows an empty line.
 */
package com.evnomex.battle;

import app.graphics.scene.Stage;
import app.graphics.scene.ui.LabelActor;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.StringTable;
import com.evnomex.proto.Amount;
import com.evnomex.proto.Troop;

/**
 * The battle's opening line: given both sides and their troops, prepare() writes the forces
 * ("120 footman, 30 cavalry  VS  80 archer"), and refresh() shows it in the screen's
 * description label ("battledescnow"), where the first course's text later pushes it up.
 */
public class DescUpdater {
	private final BattleReplay replay;
	private final BattleScene scene;
	int attackerSide;
	int defenderSide;
	private Amount attackerTroops;
	private Amount defenderTroops;
	private String text = "";

	public DescUpdater(BattleReplay replay) {
		this.replay = replay;
		this.scene = null;
	}

	public DescUpdater(BattleScene scene) {
		this.replay = null;
		this.scene = scene;
	}

	public void setSides(int attackerSide, int defenderSide) {
		this.attackerSide = attackerSide;
		this.defenderSide = defenderSide;
	}

	public void setAttackerTroops(Amount troops) {
		this.attackerTroops = troops;
	}

	public void setDefenderTroops(Amount troops) {
		this.defenderTroops = troops;
	}

	public void prepare() {
		// A null side formats as empty: with no attacker troops, the line reads "  VS  80 archer".
		text = forces(attackerTroops) + "  VS  " + forces(defenderTroops);
	}

	public void refresh() {
		Stage stage = replay != null ? replay.descLayer : scene.battleDescLayer;
		// If the layer or the label is missing, the update is skipped without error.
		LabelActor label = stage == null ? null : (LabelActor) stage.findActor("battledescnow");
		if (label != null) {
			label.setText(text);
		}
	}

	private static String forces(Amount troops) {
		if (troops == null) {
			return "";
		}
		StringTable strings = ConfigManager.getInstance().getStringTable(false);
		String[] names = { "footman", "cavalry", "archer", "chariot" };
		StringBuilder line = new StringBuilder();
		for (Troop troop : troops.getForceList()) {
			int type = troop.getType().getNumber();
			// The separator goes only between entries, so a single troop gives just "120 footman".
			if (line.length() > 0) {
				line.append(", ");
			}
			// Type numbers 0 to 3 index the name keys. Any other type, or a null string lookup,
			// leaves the count followed by a bare space.
			String name = type >= 0 && type < names.length ? strings.get(names[type]) : null;
			line.append(troop.getCount()).append(' ').append(name != null ? name : "");
		}
		return line.toString();
	}
}
