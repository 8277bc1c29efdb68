// Stand-in for ExoPlayer 2.10's PlayerView. It draws no video: it holds the player it is given,
// an overlay frame for the app's overlay views (its first child), and treats the children its
// layout declares as the playback controller, which it shows or hides as the app asks.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

public class PlayerView extends FrameLayout {
    private final FrameLayout overlayFrameLayout;
    private final List<View> controllerViews = new ArrayList<>();
    private Player player;
    private boolean useController = true;
    private boolean controllerHideDuringAds = true;
    private boolean controllerHideOnTouch = true;
    private int controllerShowTimeoutMs = 5000;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayFrameLayout = new FrameLayout(context);
        addView(overlayFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != overlayFrameLayout) {
                controllerViews.add(getChildAt(i));
            }
        }
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }

    public void setPlayer(Player player) {
        // Only stores the player. The library's PlayerView also attaches it to the controller and
        // to its video output, so here nothing plays on screen.
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public void setControllerHideDuringAds(boolean controllerHideDuringAds) {
        this.controllerHideDuringAds = controllerHideDuringAds;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        // Only stored: nothing hides the controller after this timeout, whereas the library's
        // controller hides itself once it passes without interaction.
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    public void showController() {
        if (useController) {
            setControllerVisibility(View.VISIBLE);
        }
    }

    public void hideController() {
        setControllerVisibility(View.GONE);
    }

    private void setControllerVisibility(int visibility) {
        for (View controllerView : controllerViews) {
            controllerView.setVisibility(visibility);
        }
    }
}
