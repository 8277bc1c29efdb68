// Stand-in for the bottom-bar library's BottomBar view: a row of tabs read from a tab XML resource
// (attribute bb_tabXmlResource; each <tab> has id, title and optionally icon), one of them
// selected. A tap on another tab selects it and reports it to the select listener; a tap on the
// selected tab goes to the reselect listener.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cellit.cellitnews.ktvl.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private final List<TextView> tabs = new ArrayList<>();
    private int currentTabPosition;
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        int tabXml = a.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0);
        a.recycle();
        if (tabXml != 0) {
            readTabs(tabXml);
        }
    }

    private void readTabs(int tabXml) {
        try (XmlResourceParser parser = getResources().getXml(tabXml)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    addTab(parser.getAttributeResourceValue(null, "id", View.NO_ID),
                            textOf(parser, "title"), parser.getAttributeResourceValue(null, "icon", 0));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the tab XML", e);
        }
        selectTab(0, false);
    }

    private String textOf(XmlResourceParser parser, String name) {
        int res = parser.getAttributeResourceValue(null, name, 0);
        return res != 0 ? getResources().getString(res) : parser.getAttributeValue(null, name);
    }

    private void addTab(int id, String title, int icon) {
        final int position = tabs.size();
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        if (icon != 0) {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        tab.setOnClickListener(v -> onTabClicked(position));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void onTabClicked(int position) {
        if (position == currentTabPosition) {
            if (reselectListener != null) {
                reselectListener.onTabReSelected(tabs.get(position).getId());
            }
        } else {
            selectTab(position, true);
        }
    }

    private void selectTab(int position, boolean notify) {
        currentTabPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
            tabs.get(i).setAlpha(i == position ? 1f : 0.6f);
        }
        if (notify && selectListener != null && position < tabs.size()) {
            selectListener.onTabSelected(tabs.get(position).getId());
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    public void setDefaultTabPosition(int position) {
        selectTab(position, false);
    }

    /**
     * animate is ignored, and a position past the last tab is taken without error in this stub;
     * the library throws IndexOutOfBoundsException.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        selectTab(position, true);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // The library by default calls a new listener at once with the current tab's id; this stub
        // waits for the next selection.
        selectListener = listener;
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }
}
