/*
 * Keeps the buy amount, the gold cost and the amount text in step with the resource seek bar.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ResourceConfig;
import com.evnomex_8849.hszg.R;

public class GoldBuySeekListener implements SeekBar.OnSeekBarChangeListener
{
    final GoldBuySubActivity activity;

    public GoldBuySeekListener(GoldBuySubActivity activity)
    {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar skbar, int currentNum, boolean arg2)
    {
        EditText et = (EditText) activity.findViewById(R.id.et_resSelSum);
        ConfigManager cm = ConfigManager.getInstance();
        ResourceConfig config = cm.getResourceItemsConfig(false).get(activity.resourceType);
        if (config != null)
        {
            // Rounds the bar position up to a whole batch and caps the result at maxAmount. With
            // batchSize 100 and position 250, ceil(2.5) = 3, which gives 300.
            activity.buyAmount = (int) Math.ceil(currentNum * 1.0 / config.batchSize) * config.batchSize;
            if (activity.buyAmount > activity.maxAmount)
            {
                activity.buyAmount = activity.maxAmount;
            }
        }
        // Gold cost is the number of batches, worked out from the raw position. Position 250
        // therefore costs 3 even when the amount was capped.
        activity.goldCost = (int) (Math.ceil(currentNum * 1.0 / config.batchSize));
        // GoldBuyUpdater raises updatingFromText when it moves the bar itself. Skipping setText in
        // that case keeps what the user typed, and the flag is then cleared for the next change.
        if (activity.updatingFromText != true)
        {
            et.setText(Integer.toString(activity.buyAmount));
        }
        activity.updatingFromText = false;
        activity.goldCostText.setText(Integer.toString(activity.goldCost));
    }

    public void onStartTrackingTouch(SeekBar arg0)
    {
        activity.updatingFromText = false;
    }

    public void onStopTrackingTouch(SeekBar arg0)
    {
    }
}
