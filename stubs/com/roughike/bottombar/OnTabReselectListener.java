// Stand-in for the bottom-bar library's tab reselect callback: receives the id of the selected tab
// when it is tapped again.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
