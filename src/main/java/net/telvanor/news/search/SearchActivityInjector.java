/*
 * Sets the activity's package-private TagMatcher presenter field from outside the class.
 */
package net.telvanor.news.search;

import app.core.TagMatcher;

public final class SearchActivityInjector {
    public static void setPresenter(SearchActivity instance, TagMatcher arg) {
        instance.presenter = arg;
    }
}
