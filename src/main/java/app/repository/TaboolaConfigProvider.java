/*
 * Abstracts the source of the list of Taboola configuration models.
 */
package app.repository;

import java.util.List;

import net.telvanor.news.api.model.TaboolaModel;

public interface TaboolaConfigProvider {
    List<TaboolaModel> getTaboolaConfig();
}
