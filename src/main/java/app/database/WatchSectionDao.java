package app.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import net.telvanor.news.api.model.WatchSection;

/**
 * Dao for the {@link WatchSection} table.
 */
public interface WatchSectionDao {

  void insert(WatchSection... sections);

  void deleteAll();

  /**
   * The list comes back in no fixed order, because the query has no ORDER BY.
   */
  LiveData<List<WatchSection>> getAll();

}
