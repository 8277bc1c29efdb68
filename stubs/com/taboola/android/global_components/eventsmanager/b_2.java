// Stand-in for the Taboola SDK's events manager (not served; called by this short name): a(boolean)
// turns it on or off, a(int) sets the most events it queues, b() reads that number.
package com.taboola.android.global_components.eventsmanager;

public class b_2 {
    private boolean enabled = true;
    private int maxQueueSize = 100;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void a(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
    }

    public int b() {
        return maxQueueSize;
    }
}
