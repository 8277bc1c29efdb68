/*
 * Static setters that assign the two sync fields of a PropertyManager from outside its
 * constructors; they need the same package because those fields are package-private.
 */
package app.core;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public final class PropertySyncInjector {

    public static void setEndpointSync(PropertyManager instance, SyncTaskFactory endpointSync) {
        instance.endpointSync = endpointSync;
    }

    public static void setCacheSync(PropertyManager instance, SyncTaskManager cacheSync) {
        instance.cacheSync = cacheSync;
    }
}
