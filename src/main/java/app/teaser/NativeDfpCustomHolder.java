/*
 * Native DFP row that ignores the bound item and requests a fresh ad on every bind, showing the
 * result in the custom layout or the backfill layout.
 */
package app.teaser;

import android.view.View;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.api.model.FacadeTeaserListItemType;

public class NativeDfpCustomHolder extends NativeDfpHolder {
    public NativeDfpCustomHolder(View itemView, String adUnitId, String sectionName, TeaserAdapter.ItemClickListener listener) {
        super(itemView, adUnitId, sectionName, listener);
    }

    @Override
    protected void bind(FacadeTeaserListItemType item) {
        loadAd(R.layout.item_native_dfp_custom, R.layout.item_native_dfp_backfill);
    }
}
