// Stand-in for the GCM Network Manager (play-services-gcm is not served): what a task run is
// given, the tag it was scheduled with.
package com.google.android.gms.gcm;

public class TaskParams {
    private final String tag;

    public TaskParams(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
