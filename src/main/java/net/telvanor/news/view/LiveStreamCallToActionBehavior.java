/*
 * Moves a view up out of the way of a Snackbar in the same CoordinatorLayout, by the part of the
 * Snackbar that is on screen. When the Snackbar is removed, the view goes back to its resting
 * place.
 */
package net.telvanor.news.view;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class LiveStreamCallToActionBehavior extends CoordinatorLayout.Behavior<View> {
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only Snackbar layouts are watched, so other siblings never move the child.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: a Snackbar 120 px tall that is fully shown has translation 0, so the child
        // moves by -120. Halfway in, at translation 60, the child moves by -60. While the Snackbar
        // is still below, at 120 or more, min clamps the value to 0.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        // Returning true tells the CoordinatorLayout that the child's position changed.
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        // Resets the child, because the last computed offset would otherwise remain after the
        // Snackbar is gone.
        child.setTranslationY(0);
    }
}
