/*
 * Tracks which formation image is selected on the corps-selection screen and stores the matching
 * BattleArray in the activity. TranscriptCorpsSubmitClickListener later sends that value.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.ImageView;

import com.evnomex.proto.BattleArray;
import com.evnomex_8849.hszg.R;

public class TranscriptFormationClickListener implements View.OnClickListener{

    final TranscriptSelectCorpsActivity activity;

    public TranscriptFormationClickListener(TranscriptSelectCorpsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes this listener is attached only to ImageViews.
        ImageView view = (ImageView) v;
        // Tapping the image that is already selected does nothing. Otherwise the previous image's
        // bitmap is cleared, this image gets the selection drawable, and it becomes the new
        // bgImage.
        if (view != activity.bgImage) {
            if (activity.bgImage != null) {
                activity.bgImage.setImageBitmap(null);
            }
            view.setImageResource(R.drawable.zhenfaselect);
            activity.bgImage = view;
            // An image id not handled below is still marked selected, but battleArrayType stays
            // unchanged.
            if (view.getId() == R.id.iv_bagua) {
                activity.battleArrayType = BattleArray.BA_BAGUA;
            }
            else if (view.getId() == R.id.iv_yulin) {
                activity.battleArrayType = BattleArray.BA_YULIN;
            }
            else if (view.getId() == R.id.iv_shifeng) {
                activity.battleArrayType = BattleArray.BA_FENGSHI;
            }
            else if (view.getId() == R.id.iv_zhuixing) {
                activity.battleArrayType = BattleArray.BA_ZHUIXING;
            }
            else if (view.getId() == R.id.iv_changshe) {
                activity.battleArrayType = BattleArray.BA_CHANGSHE;
            }
        }
    }

}
