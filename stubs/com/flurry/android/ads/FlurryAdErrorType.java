// Stand-in for the Flurry ads SDK (not served): the step at which a native ad failed.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH, RENDER, CLICK
}
