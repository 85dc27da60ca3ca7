package com.evnomex.gameguider;

import java.util.ArrayList;

/**
 * The steps of one step set of a guide group, in order (getStep(1) is the first). kind is the guide
 * screen the set runs on (the guide id of MainActivity.startGuide: 2 the city, 4..10 building,
 * 21 a job, ...).
 */
public class HelpClickListener6 {
	public int kind;
	final ArrayList<HelpClickListener5> steps = new ArrayList<HelpClickListener5>();

	/** The step at position pos, counted from 1, or null past the end. */
	public HelpClickListener5 getStep(int pos) {
		return pos >= 1 && pos <= steps.size() ? steps.get(pos - 1) : null;
	}
}
