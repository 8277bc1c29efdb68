/*
 * Push topics per property: observe them as a LiveData list, insert several, unsubscribe one.
 */
package app.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import net.telvanor.news.api.model.PushTopic;

public interface PushTopicDao {
  public LiveData<List<PushTopic>> observeTopics(String property);
  
  public void unsubscribe(String topic, String property);
  
  public void insert(PushTopic... pushTopics);
}
