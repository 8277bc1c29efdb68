// Stand-in for Google Mobile Ads (play-services-ads is not served): the frame a native ad's main
// image or video goes in; UnifiedNativeAdView fills it with the placeholder creative.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
