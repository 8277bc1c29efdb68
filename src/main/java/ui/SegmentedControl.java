/*
 * Builds its segments once from the inflated children and keeps one selected index for all of
 * them; setSelectedSegment, whether called from a tap or from code, updates the views' selected
 * state and then notifies every listener.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of segments, one per child TextView declared in the layout, of which one is selected at a
 * time. Tapping a segment selects it; listeners hear the newly selected segment (or a reselection)
 * and the one it replaces.
 */
public class SegmentedControl extends LinearLayout {

    public interface OnSegmentSelectedListener {
        void onSegmentSelected(TabItem tab, boolean selected, boolean reselected);
    }

    private final List<TabItem> segments = new ArrayList<>();
    private final List<OnSegmentSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 until the first selection, so the first call reports no deselection.
     */
    private int selectedIndex = -1;

    public SegmentedControl(Context context) {
        super(context);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                // The index counts only TextView children: with children TextView, ImageView,
                // TextView, the second TextView is segment 1.
                final int index = segments.size();
                segments.add(new TabItem(child, ((TextView) child).getText().toString()));
                child.setOnClickListener(v -> setSelectedSegment(index));
            }
        }
    }

    public void setSelectedSegment(int index) {
        // The index must lie within the segments found at inflation; an index out of range fails
        // in segments.get.
        boolean reselected = index == selectedIndex;
        int previous = selectedIndex;
        selectedIndex = index;
        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).getView().setSelected(i == index);
        }
        // Listeners are iterated over a copy, so one may add a listener while being notified.
        // Going from 0 to 2, each listener hears (segment 0, false, false) and then (segment 2,
        // true, false); tapping 2 again gives only (segment 2, true, true).
        for (OnSegmentSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous >= 0 && !reselected) {
                listener.onSegmentSelected(segments.get(previous), false, false);
            }
            listener.onSegmentSelected(segments.get(index), true, reselected);
        }
    }

    public void addOnSegmentSelectedListener(OnSegmentSelectedListener listener) {
        listeners.add(listener);
    }
}
