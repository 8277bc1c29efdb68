/*
 * The package-private constructor and view getter keep creation and view access inside the ui
 * package; the title is fixed at creation.
 */
package ui;

import android.view.View;

/**
 * One segment of a SegmentedControl: the view the user taps and the title it shows.
 */
public class TabItem {
    private final View view;
    private final CharSequence title;

    TabItem(View view, CharSequence title) {
        this.view = view;
        this.title = title;
    }

    View getView() {
        return view;
    }

    public CharSequence getTitle() {
        return title;
    }
}
