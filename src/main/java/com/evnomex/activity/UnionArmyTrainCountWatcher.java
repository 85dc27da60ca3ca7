/*
 * Turns the typed training count into the activity's formationIndex and pendingCost when
 * DelayedTextAction calls applyValue, and moves soldierSeekBar to the same count.
 */
package com.evnomex.activity;

import android.widget.EditText;

import com.evnomex.gameview.DelayedTextAction;

class UnionArmyTrainCountWatcher extends DelayedTextAction {
    final UnionArmyTrainActivity activity;
    
    UnionArmyTrainCountWatcher(UnionArmyTrainActivity activity, EditText et, int delayMilisecond) {
        super(et, delayMilisecond);
        this.activity = activity;
    }

    @Override	
    public void applyValue() {
        int num = 0;
        
        // An empty field counts as zero, which the confirm listener then refuses.
        if (activity.trainNumInput.getText().toString().length() > 0) {
            num = Integer.parseInt(activity.trainNumInput.getText().toString());
        }
        // trainPending is raised just before the seek bar is moved to the typed count.
        activity.trainPending = true;
        activity.soldierSeekBar.setProgress(num);
        activity.formationIndex = num;
        
        // Each cost is the cost of one soldier times the count: 20 wood per soldier with 5 typed
        // gives 100, and typing 0 sets every field to 0.
        activity.pendingCost.wood = activity.soldierCost.wood * activity.formationIndex;
        activity.pendingCost.grain = activity.soldierCost.grain * activity.formationIndex;
        activity.pendingCost.iron = activity.soldierCost.iron * activity.formationIndex;
        activity.pendingCost.stone = activity.soldierCost.stone * activity.formationIndex;
        activity.pendingCost.copper = activity.soldierCost.copper * activity.formationIndex;
        activity.pendingCost.time = activity.soldierCost.time * activity.formationIndex;
        activity.pendingCost.population = activity.soldierCost.population * activity.formationIndex;
    }
}
