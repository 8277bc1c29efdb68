/*
 * A native ad card row that ignores the bound item. It calls the inherited loadAd with a
 * large-card custom layout and a large-card backfill layout.
 */
package app.teaser;

import android.view.View;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.api.model.FacadeTeaserListItemType;

public class NativeDfpCardViewHolder extends NativeDfpHolder {

    public NativeDfpCardViewHolder(View itemView, String adUnitId, String pageSection, TeaserAdapter.ItemClickListener clickListener) {
        super(itemView, adUnitId, pageSection, clickListener);
    }

    @Override
    protected void bind(FacadeTeaserListItemType item) {
        loadAd(R.layout.item_native_dfp_custom_large_card, R.layout.item_native_dfp_backfill_large_card);
    }

}
