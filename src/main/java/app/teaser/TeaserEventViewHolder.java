/*
 * Binds a FacadeTeaser into the large teaser layout by wrapping it in a TeaserItemViewModel built
 * with the row's context. There is no extra wiring; the click listener is only passed to the base
 * holder.
 */
package app.teaser;

import app.databinding.ItemLargeTeaserBinding;
import app.model.teaser.TeaserItemViewModel;

import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserListItemType;

/**
 * ViewHolder for a teaser
 */
public class TeaserEventViewHolder extends TeaserAdapter.TeaserViewHolder {

    private static final String TAG = TeaserEventViewHolder.class.getSimpleName();
    private ItemLargeTeaserBinding binding;

    TeaserEventViewHolder(ItemLargeTeaserBinding binding, TeaserAdapter.ItemClickListener clickListener) {
        super(binding.getRoot(), clickListener);
        this.binding = binding;
    }

    @Override
    public void bind(FacadeTeaserListItemType item) {
        // The cast assumes the adapter sends only FacadeTeaser items to this holder.
        FacadeTeaser teaser = (FacadeTeaser) item;
        binding.setItem(new TeaserItemViewModel(teaser, binding.getRoot().getContext()));
    }
}
