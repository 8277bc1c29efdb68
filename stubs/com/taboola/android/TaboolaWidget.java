// Stand-in for the Taboola SDK's recommendations widget (not served). fetchContent shows the
// placeholder, a solid block with the word "Ad", and reports it to the registered
// GlobalNotificationReceivers on the main thread after the call returns; without a publisher or a
// page URL the fetch fails instead.
package com.taboola.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taboola.android.globalNotifications.GlobalNotificationReceiver;
import com.taboola.android.listeners.TaboolaEventListener;

public class TaboolaWidget extends FrameLayout {
    private String publisher;
    private String mode;
    private String placement;
    private String pageType;
    private String targetType;
    private String viewId;
    private String pageUrl;
    private TaboolaEventListener eventListener;

    public TaboolaWidget(Context context) {
        super(context);
    }

    public TaboolaWidget setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
    }

    public TaboolaWidget setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public TaboolaWidget setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public TaboolaWidget setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public TaboolaWidget setTargetType(String targetType) {
        this.targetType = targetType;
        return this;
    }

    public TaboolaWidget setViewId(String viewId) {
        this.viewId = viewId;
        return this;
    }

    public TaboolaWidget setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public TaboolaWidget setTaboolaEventListener(TaboolaEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public void fetchContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only publisher and page URL are checked; mode, placement, page type, target type and
            // view id are kept but never read in this stub, unlike the SDK, which sends them with
            // its content request.
            if (TextUtils.isEmpty(publisher) || TextUtils.isEmpty(pageUrl)) {
                GlobalNotificationReceiver.notifyFailed(this, "No publisher or page URL");
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setBackgroundColor(Color.rgb(55, 71, 79));
            placeholder.setTextColor(Color.WHITE);
            placeholder.setTypeface(Typeface.DEFAULT_BOLD);
            placeholder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setText("Ad");
            int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250,
                    getResources().getDisplayMetrics()));
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            GlobalNotificationReceiver.notifyReceived(this);
            if (eventListener != null) {
                eventListener.taboolaViewResizeHandler(this, height);
            }
        });
    }
}
