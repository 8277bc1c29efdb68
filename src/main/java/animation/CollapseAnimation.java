/*
 * Writes the view's layout height on every frame and requests a new layout, then switches the view
 * to GONE on the last frame.
 */
package animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Hides a view by shrinking its height to 0 over the platform's short animation time; the view
 * is GONE at the end.
 */
public class CollapseAnimation extends Animation {
    private final View view;
    private final int initialHeight;

    public CollapseAnimation(View view) {
        this.view = view;
        // Read once here, so the view must already be measured; an unmeasured view reads 0 and
        // nothing shrinks.
        initialHeight = view.getMeasuredHeight();
        setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // Height falls linearly with interpolated time: 200 px at time 0.25 gives 200 - 50 =
            // 150.
            view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
