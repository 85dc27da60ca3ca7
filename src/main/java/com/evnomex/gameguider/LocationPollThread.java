package com.evnomex.gameguider;

/** Polls until the learn button is laid out on screen, then asks the guider to open. */
class LocationPollThread extends Thread {
    private boolean running = true;
    final TechUpGuider guider;
    final SpeedupGuider speedup;
    
    LocationPollThread(TechUpGuider dlg) {
        super();
        guider = dlg;
        speedup = null;
    }
    
    /** The speed-up guide asks once its screen is laid out. */
    LocationPollThread(SpeedupGuider dlg) {
        super();
        guider = null;
        speedup = dlg;
    }
    
    @Override
    public void run() {
        if (speedup != null) {
            speedup.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    speedup.sendMessage(100, 0, 0, null);
                }
            });
            return;
        }
        // Loops without sleeping until both screen coordinates are positive, then posts 100 once.
        // A button at x or y 0 keeps it looping.
        while (running) {
            int[] arr = new int[2];
            guider.learnButton.getLocationOnScreen(arr);
            int left = arr[0];
            int top = arr[1];
            if (left > 0 && top > 0) {
                guider.sendMessage(100, 0, 0, null);
                running = false;
            }
        }
    }
}
