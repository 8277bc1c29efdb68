/*
 * Measures the view's full height up front and opens it at height 0. Each frame then grows its
 * layout height, and sizing is handed back to WRAP_CONTENT at the end.
 */
package animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shows a GONE view by growing its height from 0 to the height its content wraps to, over the
 * platform's short animation time.
 */
public class ExpandAnimation extends Animation {
    private final View view;
    private final int targetHeight;

    public ExpandAnimation(View view) {
        this.view = view;
        // Measuring at the parent's exact width lets wrapped text reach its real height; with no
        // View parent, or a parent of width 0, the width is left unspecified.
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        targetHeight = view.getMeasuredHeight();
        // Set before the first frame so the view, made VISIBLE here, starts closed rather than at
        // full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At the end WRAP_CONTENT lets later content changes resize the view; before that, 300 px
        // at time 0.5 gives 150.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
