/*
 * Normalises the purchase count typed into the transcript buy field when an editor action fires.
 * The result is stored in buyNum, the clamped number is written back to the field, and the cost
 * text is rebuilt from powerCost × buyNum.
 */
package com.evnomex.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

class TranscriptCountEditorActionListener implements TextView.OnEditorActionListener{
    final TranscriptActivity activity; 
    final TextView view;

    TranscriptCountEditorActionListener(TranscriptActivity a, TextView v){
        activity = a;
        view = v;
    }
    @Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(v != null){
            // Blank text keeps the previous buyNum, which is still clamped and shown again.
            if(v.getText().toString().trim().length() > 0){
                try {
                    activity.buyNum = Integer.parseInt(v.getText().toString());
                } catch (NumberFormatException e) {
                    // Text that fails to parse becomes an extreme value so that clamping still
                    // gives a usable count: "-99999999999" ends as 1, and "99999999999" or "abc"
                    // ends as maxBuyCount.
                    activity.buyNum = v.getText().toString().trim().startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
                }
            }
            // buyNum is clamped to 1..maxBuyCount; for example, "-5" parses to -5 and becomes 1.
            if(activity.buyNum < 1){
                activity.buyNum = 1;
            }
            if(activity.buyNum > GameManager.getInstance().getResearchList().maxBuyCount){
                activity.buyNum = GameManager.getInstance().getResearchList().maxBuyCount; 
            }
            v.setText(Integer.toString(activity.buyNum));
            String s = activity.getString(R.string.transcriptCurBuyConsumeDesc);
            s = String.format(s,activity.powerCost * activity.buyNum,activity.buyNum);
            view.setText(s);
        }
		// Returning false leaves the default editor-action handling in place.
		return false;
	}

}
