/*
 * A SinclairTextView that receives LiveStreamCallToActionBehavior by default whenever it sits in a
 * CoordinatorLayout, so it rises above a Snackbar; it adds nothing else.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zaltevio.android.ui.view.SinclairTextView;

@CoordinatorLayout.DefaultBehavior(LiveStreamCallToActionBehavior.class)
public class LiveStreamCallToActionView extends SinclairTextView {

    public LiveStreamCallToActionView(Context context) {
        super(context);
    }

    public LiveStreamCallToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveStreamCallToActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
