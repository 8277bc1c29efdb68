/*
 * Declares the members-injection entry points of the app's object graph. Each inject method takes
 * an already-built object, such as a service, view model, view, activity or application, and fills
 * its injected members from the graph. The nested Builder receives the Application and the module
 * instances, and build returns the component that serves these calls.
 */
package app.di;

import android.app.Application;

import app.core.AlertsManager;
import app.core.PropertyManager;
import app.model.teaser.NewsfeedViewModel;
import app.model.teaser.TeaserItemViewModel;
import watch.WatchTeaserFeed;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.explore.ExploreCategoryProvider;
import net.telvanor.news.explore.ExploreSectionLoader;
import net.telvanor.news.search.SearchActivity;
import net.telvanor.news.search.SearchController;
import net.telvanor.news.sync.SyncTaskService;
import net.telvanor.news.view.ChimeInPresenter;
import net.telvanor.news.view.FacebookFeedPresenter;
import net.telvanor.news.view.StoryBodyAdView;
import net.telvanor.news.weather.WeatherCastViewModel;
import net.telvanor.news.widget.WidgetService;

public interface AppComponent {

    void inject(AlertsManager alertsManager);

    void inject(PropertyManager propertyManager);

    void inject(ExploreCategoryProvider m);

    void inject(ExploreSectionLoader m);

    void inject(SearchController searchController);

    void inject(NewsfeedViewModel newsfeedViewModel);

    void inject(TeaserItemViewModel dataBindingComponent);

    void inject(StoryBodyAdView adView);

    void inject(SearchActivity searchActivity);

    void inject(NewsApplication newsApplication);

    void inject(WeatherCastViewModel m);

    void inject(SyncTaskService syncTaskService);

    void inject(WatchTeaserFeed watchTeaserFeed);

    /**
     * Targets the factory class nested inside the widget service, not the service itself.
     */
    void inject(WidgetService.TeaserViewsFactory teaserViewsFactory);

    void inject(FacebookFeedPresenter facebookPresenter);

    void inject(ChimeInPresenter chimeInPresenter);

    interface Builder {
        Builder application(Application application);

        /**
         * Despite its name, this takes the AppModule instance; match builder calls by parameter
         * type.
         */
        Builder networkModule(AppModule appModule);

        Builder repositoryModule(RepositoryModule repositoryModule);

        AppComponent build();
    }
}
