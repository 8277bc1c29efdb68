/*
 * Assigns the four package-private dependency fields of a NewsfeedViewModel from outside it, one
 * static setter per field. The view model later uses repository and syncer to build and run sync
 * tasks, and debugSettings to choose its home URL.
 */
package app.model.teaser;

import app.core.TagMatcher;
import app.repository.RemoteConfigRepository;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public final class FieldInjector {

  public static void setRepository(final NewsfeedViewModel instance,
      final SyncTaskFactory repository) {
    instance.repository = repository;
  }

  public static void setSyncer(final NewsfeedViewModel instance,
      final SyncTaskManager syncer) {
    instance.syncer = syncer;
  }

  public static void setPrefs(final NewsfeedViewModel instance,
      final TagMatcher prefs) {
    instance.prefs = prefs;
  }

  public static void setDebugSettings(final NewsfeedViewModel instance,
                                      final RemoteConfigRepository settings) {
    instance.debugSettings = settings;
  }

}
