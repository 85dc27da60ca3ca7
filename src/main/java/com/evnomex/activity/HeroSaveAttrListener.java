/*
 * Handles the save button for attribute points. If all four of attack, defense, luck and speed are
 * below 1, it shows a no-change toast. Otherwise it opens the retry dialog with the
 * save-attributes tip.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

public class HeroSaveAttrListener implements View.OnClickListener
{
    final HeroActivity activity;

    public HeroSaveAttrListener(HeroActivity activity)
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v)
    {
        // One point in any single attribute is enough to reach the dialog.
        if (activity.attackPoints < 1 && activity.defensePoints < 1 && activity.luckPoints < 1
                && activity.speedPoints < 1)
        {
            Toast.makeText(activity, activity.getString(R.string.tsYourAttributeNoChange), Toast.LENGTH_SHORT).show();
        }
        else
        {
            activity.showRetryDialog(activity.getString(R.string.saveAttributesTip));
        }
    }
}
