package net.telvanor.news.widget;

import app.core.TagMatcher;

import retrofit2.Retrofit;

/**
 * Injects the Retrofit and the TagMatcher into the Widget View Factory
 *
 */
public final class WidgetFactoryInjector {
    /**
     * This writes package-private fields directly, so the class must stay in the package of
     * WidgetService.
     */
    public static void setRetrofit(WidgetService.TeaserViewsFactory tv, Retrofit retrofit) {
        tv.retrofit = retrofit;
    }

    public static void setAccessChecker(WidgetService.TeaserViewsFactory tv, TagMatcher accessChecker) {
        tv.accessChecker = accessChecker;
    }
}
