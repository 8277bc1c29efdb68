/*
 * Adds extra horizontal spacing before the first item and after the last item of a RecyclerView,
 * and none between the items in between.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EdgeSpacingDecoration  extends RecyclerView.ItemDecoration {
    private final int edgeSpacing;

    public EdgeSpacingDecoration(int edgeSpacing) {
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        int itemCount = state.getItemCount();
        int requestedPosition = parent.getChildAdapterPosition(view);
        // A view with no adapter position returns without setting any offsets.
        if (requestedPosition == -1) {
            return;
        }

        // The first position is checked first, so a single-item list gets only the left spacing.
        // For example, edgeSpacing 16 with a view padding of 8 gives a left offset of 24.
        if (requestedPosition == 0) {
            outRect.set(edgeSpacing + view.getPaddingLeft(), 0, 0, 0);
        } else if (itemCount > 0 && requestedPosition == itemCount - 1) {
            outRect.set(0, 0, edgeSpacing + view.getPaddingRight(), 0);
        } else if (itemCount > 0) {
            outRect.set(0, 0, 0, 0);
        }
    }

}
