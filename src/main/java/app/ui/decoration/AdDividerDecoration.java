/*
 * Draws a divider line under selected RecyclerView rows, painted over their content after the list
 * itself has drawn. onDrawOver walks the children currently attached and asks shouldDrawDivider,
 * which compares the row's view type against a fixed set. It then paints the shared drawable
 * across the padded width of the list.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

public class AdDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once in the constructor and reused for every row by changing only its bounds.
     */
    private Drawable divider;

    public AdDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider_line);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The horizontal span is the same for every row: inside the list's left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            if (shouldDrawDivider(child, parent)) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                // The line starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height. For example, a child ending at 300 with a margin of
                // 4 and a drawable 2 high gets a line from 304 to 306. No item offsets are added,
                // so the line is painted over whatever lies below.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    public boolean shouldDrawDivider(View view, RecyclerView parent){
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // Matches three literal view types and three layout-resource ids used as view types; any
        // other row gets no line.
        return viewHolder.getItemViewType() == 0 || viewHolder.getItemViewType() == 4
                || viewHolder.getItemViewType() == 8
                || viewHolder.getItemViewType() == R.layout.item_small_teaser
                || viewHolder.getItemViewType() == R.layout.item_native_dfp_wrapper
                || viewHolder.getItemViewType() == R.layout.item_gemini_ad_view;
    }
}
