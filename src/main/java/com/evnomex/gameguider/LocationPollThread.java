package com.evnomex.gameguider;

/** Polls until the learn button is laid out on screen, then asks the guider to open. */
class LocationPollThread extends Thread {
    private boolean running = true;
    final TechUpGuider guider;
    
    LocationPollThread(TechUpGuider dlg) {
        super();
        guider = dlg;
    }
    
    @Override
    public void run() {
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
