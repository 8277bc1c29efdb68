/*
 * Holds an app entry, a newsfeed section and a list of explore sections. It turns the explore list
 * into a flat list of ExploreCategoryViewModel entries.
 */
package net.telvanor.news.api.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.explore.ExploreCategoryViewModel;

public class OldProperty {
    private App app;
    private OldSection newsfeed;
    private List<OldSection> explore;

    public App getApp() {
        return app;
    }

    public OldSection getNewsfeed() {
        return newsfeed;
    }

    public List<OldSection> getExplore() {
        return explore;
    }

    /**
     * Flatten the nested explore sections into a list of {@link ExploreCategoryViewModel}.
     */
    public List<ExploreCategoryViewModel> generateExploreViewModels() {
        // The output keeps only two levels: each named top-level section is followed directly by
        // its named children, and deeper sections are never visited. A null explore list gives an
        // empty list. For example, [A{a1, ""}, ""{b1}] yields A, a1.
        List<ExploreCategoryViewModel> itemList = new ArrayList<>();
        if (explore != null) {
            for (OldSection oldSection : explore) {
                // TextUtils.isEmpty treats both null and "" as empty, so an unnamed parent is
                // dropped together with all its children.
                if (!TextUtils.isEmpty(oldSection.getName())) {
                    itemList.add(new ExploreCategoryViewModel(oldSection));

                    // Children are examined only for a parent that passed the name check, and a
                    // null child list is skipped.
                    if (oldSection.getSections() != null) {
                        for (OldSection subOldSection : oldSection.getSections()) {
                            if (!TextUtils.isEmpty(subOldSection.getName())) {
                                itemList.add(new ExploreCategoryViewModel(subOldSection));
                            }
                        }
                    }
                }
            }
        }

        return itemList;
    }
}
