// Stand-in for the Taboola SDK (not served): a widget's resize and item-click events.
package com.taboola.android.listeners;

import com.taboola.android.TaboolaWidget;

public interface TaboolaEventListener {
    void taboolaViewResizeHandler(TaboolaWidget widget, int height);

    boolean taboolaViewItemClickHandler(String clickedItemUrl, boolean organic);
}
