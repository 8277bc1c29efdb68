// Stand-in for the bottom-bar library's tab select callback: receives the id of the tab that became
// selected.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
