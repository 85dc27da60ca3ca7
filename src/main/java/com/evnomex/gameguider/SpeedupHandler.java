/*
 * Runs SpeedupGuider's UI work on the handler's thread, chosen by message code. Code 4 refreshes
 * the time view while remainingSeconds is above zero, 107 scrolls the scroll view to the bottom,
 * and 100 opens the speed-up guide through GuiderManager; other codes are ignored.
 */
package com.evnomex.gameguider;

import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

public class SpeedupHandler extends Handler {
    final SpeedupGuider guider;
    
    public SpeedupHandler(SpeedupGuider dlg) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it,
        // so this object must be built on a thread that has one.
        super();
        guider = dlg;
    }
    
    @Override
    public void handleMessage(Message msg) {
    	//update time value
    	if (4 == msg.what) {
    		if (guider.remainingSeconds > 0.0F) {
    		    guider.refreshTimeView();
    		}
    		return;
    	} else if (107 == msg.what) {
    	    //scroll to bottom of pop dialog
    	    guider.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    	} else if (100 == msg.what) {
    	    GuiderManager.getInstance().openGuider(guider, guider.startParam, "SpeedupGuider");
    	}
    }
}
