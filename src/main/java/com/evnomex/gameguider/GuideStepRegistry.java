package com.evnomex.gameguider;

import android.util.SparseArray;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.table.CsvTable;

/**
 * The tutorial's script, read from Guide.csv in the resource pack:
 * group,set,kind,stepId,actorType,actionType,type,ratioX,ratioY,text (text last: it may hold
 * commas). Rows of one group and set are that set's steps in file order. A group or set the file
 * does not hold is empty, so its guider shows nothing.
 */
public class GuideStepRegistry extends CsvTable {
	/** The step sets of one guide group, by set id. */
	public static class Group {
		final SparseArray<HelpClickListener6> sets = new SparseArray<HelpClickListener6>();

		public HelpClickListener6 getSteps(int setId) {
			HelpClickListener6 set = sets.get(setId);
			if (set == null) {
				set = new HelpClickListener6();
				sets.put(setId, set);
			}
			return set;
		}
	}

	private static GuideStepRegistry instance;
	private final SparseArray<Group> groups = new SparseArray<Group>();

	public static synchronized GuideStepRegistry getInstance() {
		if (instance == null) {
			instance = new GuideStepRegistry();
			instance.load(ConfigManager.configPath + "/Guide.csv");
		}
		return instance;
	}

	public Group getGroup(int groupId) {
		Group group = groups.get(groupId);
		if (group == null) {
			group = new Group();
			groups.put(groupId, group);
		}
		return group;
	}

	/** The script's last group (the tutorial is done when it is finished). */
	public int lastGroup() {
		int last = 0;
		for (int i = 0; i < groups.size(); i++) {
			SparseArray<HelpClickListener6> sets = groups.valueAt(i).sets;
			for (int j = 0; j < sets.size(); j++) {
				if (sets.valueAt(j).getStep(1) != null) {
					last = Math.max(last, groups.keyAt(i));
				}
			}
		}
		return last;
	}

	@Override
	protected void reset() {
		groups.clear();
	}

	@Override
	protected void parseRow(int row, String[] items) {
		if (row <= 0 || items.length < 10) {
			return;
		}
		HelpClickListener6 set = getGroup(Integer.parseInt(items[0].trim())).getSteps(Integer.parseInt(items[1].trim()));
		set.kind = Integer.parseInt(items[2].trim());
		HelpClickListener5 step = new HelpClickListener5();
		step.stepId = Integer.parseInt(items[3].trim());
		step.actorType = Integer.parseInt(items[4].trim());
		step.actionType = Integer.parseInt(items[5].trim());
		step.type = Integer.parseInt(items[6].trim());
		step.ratioX = Float.parseFloat(items[7].trim());
		step.ratioY = Float.parseFloat(items[8].trim());
		StringBuilder text = new StringBuilder(items[9]);
		for (int i = 10; i < items.length; i++) {
			text.append(',').append(items[i]);
		}
		step.text = text.toString().trim();
		set.steps.add(step);
	}
}
