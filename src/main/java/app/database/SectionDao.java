/*
 * Declares Section storage grouped by propertyName: varargs insert, group delete, and LiveData
 * lookups of one Section by a url list or by name.
 */
package app.database;

import androidx.lifecycle.LiveData;

import java.util.List;

import net.telvanor.news.api.model.Section;

public interface SectionDao {
  void insert(Section... sections);

  void deleteByPropertyName(String propertyName);

  LiveData<Section> getSectionsByPropertyNameAndUrls(String propertyName, List<String> urls);

  LiveData<Section> getSectionByPropertyNameAndName(String propertyName, String name);
}
