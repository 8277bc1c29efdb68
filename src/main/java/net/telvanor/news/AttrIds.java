/*
 * Gives app views a fixed name for the app's EmptyErrorStateView attribute array.
 */
package net.telvanor.news;

import com.cellit.cellitnews.ktvl.R;

/**
 * The app views' names for the app's attribute tables. Each value is read from the app's R.
 */
public final class AttrIds {

    public static final class Styleables {
        public static final int[] EmptyErrorStateView = R.styleable.EmptyErrorStateView;
    }
}
