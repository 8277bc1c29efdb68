// Stand-in for the GCM Network Manager (play-services-gcm is not served): a scheduled run of a
// GcmTaskService, named by its tag.
package com.google.android.gms.gcm;

public abstract class Task {
    final Class<? extends GcmTaskService> service;
    final String tag;

    Task(Class<? extends GcmTaskService> service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    /** Seconds from scheduling to the run. */
    abstract long getDelaySeconds();
}
