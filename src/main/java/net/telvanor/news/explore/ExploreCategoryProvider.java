/*
 * Supplies the explore category view models, built once from the current property that
 * PropertyManager holds, or taken as given by the third constructor; the list is cached in
 * categories.
 */
package net.telvanor.news.explore;

import android.content.Context;

import app.core.PropertyManager;
import app.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.OldProperty;

public class ExploreCategoryProvider {

    private OldProperty property;
    private List<ExploreCategoryViewModel> categories;

    public ExploreCategoryProvider(Context context) {
        this(NewsApplication.getAppComponent(context), context);
    }

    public ExploreCategoryProvider(AppComponent component, Context context) {
        // Injection runs before the property is read, so anything the component injects is ready
        // by the time the provider is used.
        component.inject(this);
        this.property = PropertyManager.getInstance(context).getProperty();
    }

    public ExploreCategoryProvider(Context context, List<ExploreCategoryViewModel> categories) {
        this(context);
        this.categories = categories;
    }

    /**
     * After the first call the list is never rebuilt, so a property that was null at construction
     * yields an empty list from then on.
     */
    public List<ExploreCategoryViewModel> getCategories() {
        if (categories != null) {
            return categories;
        }

        categories = new ArrayList<>();

        if (property != null) {
            categories.addAll(property.generateExploreViewModels());
        }

        return categories;
    }
}
