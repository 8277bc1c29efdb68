/*
 * Draws the theme's list divider between RecyclerView items and reserves room for it. The
 * orientation, validated by setOrientation, picks both the drawing path in onDraw and the offset
 * in getItemOffsets. Orientation 1 draws a line below each child across the padded width;
 * orientation 0 draws a strip to the right of each child across the padded height. Because onDraw
 * paints beneath the items, the reserved offsets are what keep the divider visible.
 */
package app.ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single theme attribute to look up; index 0 of the resulting TypedArray refers to it.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    private int orientation;

    public ListDividerDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray must be recycled once read; the drawable taken from it stays usable
        // afterwards.
        a.recycle();
        setOrientation(orientation);
    }

    // 0 = horizontal, 1 = vertical
    public void setOrientation(int orientation) {
        // Any value other than 0 or 1 throws, so onDraw's else branch only ever sees 0.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // For example, a child ending at 200 with a bottom margin of 8 and a divider 1 high
            // gets a line from 208 to 209.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // The strip begins just past the child's right margin and spans the list's padded
            // height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            // Every item, including the last, reserves space after it, so the list ends with one
            // divider-sized gap.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
