/*
 * Steps the transcript purchase count down by one, wrapping from 1 to maxBuyCount. It then
 * refreshes both the cost text and the count field.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

class TranscriptDecreaseClickListener implements View.OnClickListener{
    final TranscriptActivity activity; 
    final TextView view;
    final EditText input;

    TranscriptDecreaseClickListener(TranscriptActivity a, TextView v, EditText e){
        activity = a;
        view = v;
        input = e;
    }
    @Override
	public void onClick(View v) {
        // Example: with maxBuyCount 10, buyNum 3 becomes 2, and buyNum 1 wraps to 10.
        if(activity.buyNum > 1){
            activity.buyNum--;
        }
        else{
            activity.buyNum = GameManager.getInstance().getResearchList().maxBuyCount;
        }
        String s = activity.getString(R.string.transcriptCurBuyConsumeDesc);
        s = String.format(s,activity.powerCost * activity.buyNum,activity.buyNum);
        view.setText(s);
        // The field is rewritten as well, so the text and buyNum stay equal.
        input.setText(Integer.toString(activity.buyNum));
    }

}
