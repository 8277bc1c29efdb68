/*
 * Wraps the loaded banner view given to DfpAdListener.onBannerLoaded.
 */
package app.ads;

import android.view.View;

public class TrackedView {

    private View view;

    public TrackedView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
