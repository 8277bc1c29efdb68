/*
 * Boots the app when its process starts and serves app-wide objects to any Context. onCreate sets
 * up analytics, builds an AnalyticsTracker on the sender, starts the ads SDK with ad units and
 * keys from string resources, and sets request parameters from the screen width. It then sets the
 * image and user-agent configuration, builds the Dagger AppComponent, and injects this
 * application. The static accessors reach these objects through getApplicationContext(), so they
 * throw ClassCastException if the application is not a NewsApplication. Before onCreate has set a
 * field, they return null. The many accessor names are aliases for two lookups, the component and
 * the tracker.
 */
package net.telvanor.news;

import android.app.Activity;
import android.content.Context;

import com.cellit.cellitnews.ktvl.R;

import analytics.tracking.AnalyticsApplication;
import analytics.tracking.AnalyticsSender;
import analytics.tracking.AnalyticsTracker;
import app.ads.AdConfig;
import app.ads.AdsSdk;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.AppInjector;
import app.di.AppModule;
import app.di.RepositoryModule;
import app.repository.CcpaRepository;
import config.ParamCodec;
import config.RequestParams;
import com.zaltevio.android.video.UserAgentHelper;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The app's Application: sets up analytics and the app-wide services at start.
 */
public class NewsApplication extends AnalyticsApplication implements HasAndroidInjector {
    /** Set by NewsApplicationInjector; activities are injected through it. */
    DispatchingAndroidInjector<Activity> androidInjector;
    /**
     * Package-private so NewsApplicationInjector can set it; null until component.inject runs.
     */
    CcpaRepository cacheManager;
    private AppComponent component;
    private AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the tracker is built, and the sender for the tracker is read right after it.
        initTracker(true);
        analyticsTracker = new AnalyticsTracker(getAnalyticsSender());
        AdsSdk.initialize(this, new AdConfig.AdConfigBuilder()
                .withPrimaryAdUnit(getString(R.string.ads_primary_ad_unit))
                .withSecondaryAdUnit(getString(R.string.ads_secondary_ad_unit))
                .withContentUrl(getString(R.string.ads_native_template_id))
                .withFlurryApiKey(getString(R.string.ads_flurry_api_key))
                .withAmazonAppKey(getString(R.string.ads_amazon_app_key))
                .build());
        // Resolution parameters chosen from the display width in pixels, read once at start.
        RequestParams.setParams(RequestParams.resolutionParams(getResources().getDisplayMetrics().widthPixels));
        ParamCodec.configure("", getString(R.string.image_rendition_placeholder));
        UserAgentHelper.setUserAgentName(getString(R.string.app_name));
        // Built before inject so the injected fields are set by the time AppInjector runs.
        component = AppComponent2.builder()
                .application(this)
                .networkModule(new AppModule())
                .repositoryModule(new RepositoryModule())
                .build();
        // Fills this application's injected fields, such as androidInjector, which activities are
        // later injected through.
        component.inject(this);
        AppInjector.INSTANCE.injectApplication(this);
    }

    @Override
    protected int getTrackingId() {
        return R.xml.global_tracker;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidInjector<Object> androidInjector() {
        // Raw cast to the Object-typed injector that HasAndroidInjector requires; the warnings are
        // suppressed because the types differ only in their parameter.
        return (AndroidInjector) androidInjector;
    }

    public static AppComponent getComponent(Context context) {
        // Null if called before onCreate has assigned the component.
        return ((NewsApplication) context.getApplicationContext()).component;
    }

    public static AppComponent getAppComponent(Context context) {
        return getComponent(context);
    }

    /**
     * Another alias returning the same AppComponent.
     */
    public static AppComponent getApiService(Context context) {
        return getComponent(context);
    }

    public static AppComponent b(Context context) {
        return getComponent(context);
    }

    public static AnalyticsTracker getAnalytics(Context context) {
        return ((NewsApplication) context.getApplicationContext()).analyticsTracker;
    }

    /**
     * Alias of getAnalytics; null before onCreate builds the tracker.
     */
    public static AnalyticsTracker get(Context context) {
        return getAnalytics(context);
    }

    public static AnalyticsTracker from(Context context) {
        return getAnalytics(context);
    }

    public static AnalyticsTracker getAnalyticsManager(Context context) {
        return getAnalytics(context);
    }

    public static AnalyticsTracker getTracker(Context context) {
        return getAnalytics(context);
    }

    public static AnalyticsSender getAnalyticsSender(Context context) {
        // Passes the context to the inherited fromContext rather than using the stored tracker.
        return fromContext(context);
    }
}
