/*
 * Contract for storing a Property and observing the row for one property name.
 */
package app.database;

import androidx.lifecycle.LiveData;

import net.telvanor.news.api.model.Property;

public interface PropertyDao {
  public void insert(Property property);
  
  public LiveData<Property> observeProperty(String property);
}
