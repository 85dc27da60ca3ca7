/*
 * Makes the formation images act as a single choice: clicking an image highlights it, clears the
 * previous highlight, and sets the activity's attackType from the image's id.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.ImageView;

import com.evnomex.proto.BattleArray;
import com.evnomex_8849.hszg.R;

public class FormationSelectListener implements View.OnClickListener {
    final private AttackActivity activity;
    public FormationSelectListener(AttackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageView selected = (ImageView)v;
        // Clicking the image that is already selected does nothing.
        if (selected != activity.baguaView) {
            if (activity.baguaView != null) {
                // Setting a null bitmap removes the previous highlight; on the first pick
                // baguaView is null and nothing is cleared.
                activity.baguaView.setImageBitmap(null);
            }
            selected.setImageResource(R.drawable.zhenfaselect);
            activity.baguaView=selected;
            // An id outside the five listed still becomes the highlighted view but leaves
            // attackType unchanged.
            if (selected.getId() == R.id.iv_bagua) {
                activity.attackType = BattleArray.BA_BAGUA;
            } else if (selected.getId() == R.id.iv_yulin) {
                activity.attackType = BattleArray.BA_YULIN;
            } else if (selected.getId() == R.id.iv_shifeng) {
                activity.attackType = BattleArray.BA_FENGSHI;
            } else if (selected.getId() == R.id.iv_zhuixing) {
                activity.attackType = BattleArray.BA_ZHUIXING;
            } else if (selected.getId() == R.id.iv_changshe) {
                activity.attackType = BattleArray.BA_CHANGSHE;
            }
        }
    }
}
