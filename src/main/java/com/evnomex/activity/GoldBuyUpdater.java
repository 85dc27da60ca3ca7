/*
 * applyValue turns the typed amount into the purchase state. Empty text counts as 0. It recomputes
 * the gold cost as a count of whole batches, moves the seek bar to the typed number and stores
 * that number as the buy amount.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ResourceConfig;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class GoldBuyUpdater extends DelayedTextAction
{

    final GoldBuySubActivity activity;

    GoldBuyUpdater(GoldBuySubActivity context, EditText editText, int delay)
    {
        super(editText, delay);
        this.activity = context;
    }

    @Override
    public void applyValue()
    {
        int numToBuy = 0;
        if (activity.amountInput.getText().toString().length() > 0)
        {
            numToBuy = Integer.parseInt(activity.amountInput.getText().toString());
        }
        ConfigManager cm = ConfigManager.getInstance();
        ResourceConfig config = cm.getResourceItemsConfig(false).get(activity.resourceType);
        if (config != null)
        {
            // Division rounds up. 250 with batchSize 100 is 2 remainder 50, giving a cost of 3;
            // 300 divides exactly, giving 3.
            int numQuotient = numToBuy / config.batchSize;
            int numRemainder = numToBuy % config.batchSize;
            if (numRemainder == 0)
            {
                activity.goldCost = numQuotient;
            }
            else
            {
                activity.goldCost = numQuotient + 1;
            }
        }
        SeekBar cb = (SeekBar) activity.findViewById(R.id.sb_res);
        // The flag is raised before setProgress so that the seek listener's callback keeps the
        // typed text instead of rewriting it.
        activity.updatingFromText = true;
        cb.setProgress(numToBuy);
        // buyAmount takes the typed value as it is, without the batch rounding or the maxAmount
        // cap that the seek listener applies.
        activity.buyAmount = numToBuy;
        activity.goldCostText.setText(Integer.toString(activity.goldCost));
    }
}
