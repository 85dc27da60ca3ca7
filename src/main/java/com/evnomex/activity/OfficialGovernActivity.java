/*
 * Builds and keeps up to date a four-row governance list: two rows with countdown text (type codes
 * 184 and 185 from the speedup manager), an invite row with its tip hidden, and a server-migration
 * row with a fixed zero tip. refreshItems inflates every row and keeps references to the two
 * countdown TextViews. refreshTimeTips later rewrites only those two views, so it depends on
 * refreshItems having run first. onCreate builds the list and schedules a one-second repeating
 * CountdownTask under the key "officialgovern". The back key cancels that key and finishes with
 * RESULT_CANCELED.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TimeFormatter;

import com.evnomex.timer.TimerManager;
import com.evnomex.game.AppState;
import com.evnomex.game.CountdownTask;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.CityEvent;
import com.evnomex_8849.hszg.R;

public class OfficialGovernActivity extends BaseActivity implements RefreshListener {
    /**
     * Number of rows refreshItems inflates; the switch only fills indexes 0 to 3, so any larger
     * value adds rows that keep the bare govern_item layout.
     */
    private int itemCount = 4;
    /**
     * Assigned in refreshItems for row 0 and rewritten each tick by refreshTimeTips; it is null
     * until refreshItems has run.
     */
    private TextView freeWarTipView = null;
    private TextView vipTipView = null;
    /**
     * requestRefresh posts to this handler instead of touching views directly.
     */
    private GovernHandler handler = new GovernHandler(this);

    /**
     * Captured once at construction; onCreate schedules on it and onKeyDown cancels the same
     * "officialgovern" key.
     */
    TimerManager timer = GameManager.getInstance().getTimerManager();

    /**
     * Per-tick update of the two countdown rows; it writes a new value only while the remaining
     * time is under one day, so a day count set by refreshItems stays as it was.
     */
    final void refreshTimeTips() {

        // free war guard time
        CityEvent freeWarInfo = new CityEvent();
        // loadFreeWarInfo fills the fresh CityEvent in place; a type other than 184 means no
        // active countdown and the tip shows 0.
        GameManager.getInstance().getSpeedupManager().loadFreeWarInfo(freeWarInfo);
        if (freeWarInfo.type == 184) {

            // mark start time
            long start_time = freeWarInfo.startTime;
            // delta value to start
            long delta_value = System.nanoTime() / 1000000000 - start_time;
            // Seconds left equal duration minus the seconds elapsed since startTime; for example
            // startTime 5000, now 5200 and duration 3600 give 3400.
            int remainTime = (int) (freeWarInfo.duration - delta_value);
            // Clamps an expired countdown to zero instead of showing a negative time.
            remainTime = remainTime > 0 ? remainTime : 0;

            // only tips under one day are counted down here
            if (remainTime / 86400 < 1) {
                // Under a day the tip shows a formatted clock time; 3400 seconds goes through
                // TimeFormatter.format.
                String tails = TimeFormatter.format(remainTime);
                String remainTimeTip = getString(R.string.FreeWarTimeTip1) + tails
                        + getString(R.string.bigAntiBrackets);
                freeWarTipView.setText(remainTimeTip);
            }
        } else {
            // With no active event the tip is built with a literal "0" between the same prefix and
            // closing bracket.
            String remainTimeTip = getString(R.string.FreeWarTimeTip1) + "0"
                    + getString(R.string.bigAntiBrackets);
            freeWarTipView.setText(remainTimeTip);
        }

        // VIP guard time
        CityEvent vipInfo = new CityEvent();
        // Same sequence as the free-war block, but reads VIP status and expects type code 185.
        GameManager.getInstance().getSpeedupManager().loadVipStatus(vipInfo);
        if (vipInfo.type == 185) {

            // mark start time
            long start_time = vipInfo.startTime;
            // delta value to start
            long delta_value = System.nanoTime() / 1000000000 - start_time;
            int remainTime = (int) (vipInfo.duration - delta_value);
            remainTime = remainTime > 0 ? remainTime : 0;
            // only tips under one day are counted down here
            if (remainTime / 86400 < 1) {
                String tails = TimeFormatter.format(remainTime);
                String remainTimeTip = getString(R.string.VIPTimeTip1) + tails
                        + getString(R.string.bigAntiBrackets);
                vipTipView.setText(remainTimeTip);
            }
        } else {
            String remainTimeTip = getString(R.string.VIPTimeTip1) + "0"
                    + getString(R.string.bigAntiBrackets);
            vipTipView.setText(remainTimeTip);
        }
    }

    /**
     * Rebuilds the whole list: clearing the container first keeps repeated calls, such as after
     * onActivityResult, from stacking duplicate rows.
     */
    public void refreshItems() {

        LinearLayout itemsContainer = (LinearLayout) findViewById(R.id.GovernItemsList);
        itemsContainer.removeAllViews();

        for (int i = 0; i < itemCount; ++i) {

            // Inflating with a null parent means the row's root layout params are not applied
            // until addView attaches it.
            View item = this.getLayoutInflater().inflate(R.layout.govern_item, null);
            TextView itemName = (TextView) item.findViewById(R.id.GovernItemName);
            TextView itemDescription = (TextView) item.findViewById(R.id.GovernItemDescription);
            Button helpBtn = (Button) item.findViewById(R.id.btn_governItem);
            // Each row gets its own listener instance; the view id set later in the switch is what
            // tells the rows apart.
            helpBtn.setOnClickListener(new GovernItemClickListener(this));
            switch (i) {
                case 0: {
                    // item name

                    freeWarTipView = (TextView) item.findViewById(R.id.GovernItemTips);
                    // Row 0 computes its first tip here, and unlike refreshTimeTips it also
                    // handles times of a day or more.
                    itemName.setText(getString(R.string.FreeWarSet));

                    // Get free war guard time
                    String freeWarTips = null;
                    {

                        CityEvent freeWarInfo = new CityEvent();
                        GameManager.getInstance().getSpeedupManager().loadFreeWarInfo(freeWarInfo);
                        if (freeWarInfo.type == 184) {

                            // mark start time
                            long start_time = freeWarInfo.startTime;
                            // delta value to start
                            long delta_value = System.nanoTime() / 1000000000 - start_time;
                            // Held as a double so the day division below keeps its fraction.
                            double remainTime = freeWarInfo.duration - delta_value;
                            {
                                remainTime = remainTime > 0 ? remainTime : 0;
                            }

                            // A day or more is shown as a whole day count rounded up.
                            if (remainTime / 86400 >= 1) {

                                // Rounds up any partial day: 90000 seconds gives 90000/86400 ≈
                                // 1.04, the remainder 3600 is nonzero, so 1 is added and the int
                                // cast shows 2; 172800 seconds has no remainder and shows exactly
                                // 2.
                                double remainTip = (remainTime % 86400) > 0 ? (remainTime / 86400 + 1)
                                        : (remainTime / 86400);
                                freeWarTips = getString(R.string.FreeWarTimeTip1) + (int) remainTip
                                        + getString(R.string.DayTip);

                            } else {
                                String tails = TimeFormatter.format((long) remainTime);
                                freeWarTips = getString(R.string.FreeWarTimeTip1) + tails
                                        + getString(R.string.bigAntiBrackets);
                            }
                        } else {
                            freeWarTips = getString(R.string.FreeWarTimeTip1) + "0"
                                    + getString(R.string.bigAntiBrackets);
                        }
                    }
                    // freeWarTips is always assigned by one of the three branches above before
                    // this call.
                    freeWarTipView.setText(freeWarTips);

                    // description
                    itemDescription.setText(getString(R.string.FreeWarSetDescription));

                    // Overrides the button's layout id with 1; rows 1 to 3 get 2, 3 and 4.
                    helpBtn.setId(1);
                }
                    break;

                case 1: {
                    // Kept in a field so refreshTimeTips can update this row each second.
                    vipTipView = (TextView) item.findViewById(R.id.GovernItemTips);
                    itemName.setText(getString(R.string.VIPSet));

                    // VIP Guard time
                    String vipTips = null;
                    {

                        CityEvent vipInfo = new CityEvent();
                        GameManager.getInstance().getSpeedupManager().loadVipStatus(vipInfo);
                        if (vipInfo.type == 185) {

                            // mark start time
                            long start_time = vipInfo.startTime;
                            // delta value to start
                            long delta_value = System.nanoTime() / 1000000000 - start_time;
                            double remainTime = vipInfo.duration - delta_value;
                            {
                                remainTime = remainTime > 0 ? remainTime : 0;
                            }

                            // This test is strict, so exactly 86400 seconds takes the formatter
                            // path here, whereas row 0 shows one day for the same value.
                            if (remainTime / 86400 > 1) {

                                double remainTip = (remainTime % 86400) > 0 ? (remainTime / 86400 + 1)
                                        : (remainTime / 86400);
                                vipTips = getString(R.string.VIPTimeTip1) + (int) remainTip
                                        + getString(R.string.DayTip);

                            } else {
                                String tails = TimeFormatter.format((long) remainTime);
                                vipTips = getString(R.string.VIPTimeTip1) + tails
                                        + getString(R.string.bigAntiBrackets);
                            }
                        } else {
                            vipTips = getString(R.string.VIPTimeTip1) + "0"
                                    + getString(R.string.bigAntiBrackets);
                        }
                    }

                    vipTipView.setText(vipTips);

                    // description
                    itemDescription.setText(getString(R.string.VIPSetDescription));

                    helpBtn.setId(2);
                }
                    break;

                case 2: {
                    // tips
                    TextView governItemTips = (TextView) item.findViewById(R.id.GovernItemTips);

                    // item name
                    itemName.setText(getString(R.string.InviteFriendJoinGame));
                    // The invite row has no countdown, so its tip view is removed from layout
                    // entirely.
                    governItemTips.setVisibility(View.GONE);

                    // description
                    itemDescription.setText(getString(R.string.InviteFriendDescription));
                    helpBtn.setId(3);
                }
                    break;
                case 3: {
                    // tips
                    TextView governItemTips = (TextView) item.findViewById(R.id.GovernItemTips);

                    // item name
                    itemName.setText(getString(R.string.MigrateServer));
                    // The migration tip is always built with a literal "0"; nothing in this class
                    // updates it later.
                    governItemTips.setText(getString(R.string.MigrateServerTip1) + "0"
                            + getString(R.string.bigAntiBrackets));

                    // description
                    itemDescription.setText(getString(R.string.MigrateServerDescription));

                    helpBtn.setId(4);
                }
                    break;
                default:
                    break;
            }

            // Rows are appended in index order, so the on-screen order matches the switch cases.
            itemsContainer.addView(item);
        }

    }

    @Override
    public void requestRefresh() {

        // Message code 4 is the only value this class sends; the GovernHandler decides what to run
        // for it.
        Message msg = handler.obtainMessage();
        msg.what = 4;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is rebuilt only for RESULT_OK with request code 1; every other result leaves
        // the screen unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        refreshItems();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 当横竖屏切换时会调用该方法
     * */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes immediately when AppState.ready is false, before any layout or timer is set up,
        // so onKeyDown then has nothing scheduled to cancel.
        if (!AppState.ready) {
            this.finish();
            return;
        }

        this.setContentView(R.layout.layout_officialgovern);

        Button btnHelp = (Button) findViewById(R.id.btn_help);
        btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.officialGovernHelp));

        Button btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new CloseClickListener3(this));
        // The list must exist before the timer starts, because each tick updates views that
        // refreshItems assigns.
        refreshItems();
        CountdownTask task = new CountdownTask(this);
        // First run after 1000 ms, then every 1000 ms, under the key that onKeyDown cancels.
        timer.schedule("officialgovern", task, 1000, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back key press in the root activity window
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Release when exiting
            timer.cancel("officialgovern");
            // Result and finish are set before delegating, and the key event still goes on to the
            // superclass.
            this.setResult(Activity.RESULT_CANCELED, null);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
