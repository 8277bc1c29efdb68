/*
 * Writes the sync collaborators into AlertsManager's package-private fields; loadAlerts uses
 * syncService and handleFetchStart uses alertService, so both need setting first.
 */
package app.core;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public final class AlertsManagerBinder {
  public static void setSyncService(AlertsManager receiver, SyncTaskFactory syncService) {
    receiver.syncService = syncService;
  }

  public static void setAlertService(AlertsManager receiver, SyncTaskManager alertService) {
    receiver.alertService = alertService;
  }
}
