/*
 * Contract for storing FeatureFlags and observing the row for one property name.
 */
package app.database;

import androidx.lifecycle.LiveData;

import net.telvanor.news.api.model.FeatureFlags;

public interface FeatureFlagsDao {
  public void insert(FeatureFlags flags);
  
  public LiveData<FeatureFlags> observeFlags(String property);
}
