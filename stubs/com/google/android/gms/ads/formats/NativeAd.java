// Stand-in for Google Mobile Ads (play-services-ads is not served): the image asset of a native
// ad.
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Uri getUri();
    }
}
