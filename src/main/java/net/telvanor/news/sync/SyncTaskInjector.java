/*
 * Sets SyncTaskService's manager provider; being Lazy, the manager is built on first use.
 */
package net.telvanor.news.sync;

import dagger.Lazy;

public final class SyncTaskInjector {
  public static void injectTaskManager(SyncTaskService instance, Lazy<SyncTaskManager> syncTaskManagerProvider) {
    instance.syncTaskManagerProvider = syncTaskManagerProvider;
  }
}
