/*
 * Declares WatchTeaser storage filtered by a feed tag: varargs insert, deletes, counting, a paging
 * DataSource factory, and LiveData of one item by tag and Date.
 */
package app.database;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.Date;

import net.telvanor.news.api.model.WatchTeaser;

public interface WatchTeaserDao {
  void insert(WatchTeaser... watchTeasers);

  void deleteAll();

  void deleteWatchTeasers(String feedTag);

  int countWatchTeasers(String feedTag);

  DataSource.Factory<Integer, WatchTeaser> getWatchTeasers(String feedTag);

  LiveData<WatchTeaser> getWatchTeaser(String feedTag, Date contentId);
}
