/*
 * Steps the transcript purchase count up by one, wrapping from maxBuyCount back to 1. It then
 * refreshes both the cost text and the count field.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

class TranscriptIncreaseClickListener implements View.OnClickListener{
    final TranscriptActivity activity; 
    final TextView view;
    final EditText input;

    TranscriptIncreaseClickListener(TranscriptActivity a, TextView v, EditText e){
        activity = a;
        view = v;
        input = e;
    }
    @Override
	public void onClick(View v) {
        // Example: with maxBuyCount 10, buyNum 9 becomes 10, and buyNum 10 wraps to 1.
        if(activity.buyNum < GameManager.getInstance().getResearchList().maxBuyCount){
            activity.buyNum++;
        }
        else{
            activity.buyNum = 1;
        }
        String s = activity.getString(R.string.transcriptCurBuyConsumeDesc);
        s = String.format(s,activity.powerCost * activity.buyNum,activity.buyNum);
        view.setText(s);
        // The field is rewritten as well, so the text and buyNum stay equal.
        input.setText(Integer.toString(activity.buyNum));
    }

}
