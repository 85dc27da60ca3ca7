/*
 * Handles a click by showing a short toast with the learn tip string from resources; no request is
 * sent and no state changes.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

public class HeroLearnTipListener implements View.OnClickListener
{
    final HeroActivity activity;

    public HeroLearnTipListener(HeroActivity activity)
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View arg0)
    {
        Toast.makeText(activity, activity.getString(R.string.gotoJibdoorLearnTip), Toast.LENGTH_SHORT).show();
    }
}
