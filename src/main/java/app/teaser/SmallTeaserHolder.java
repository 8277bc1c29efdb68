/*
 * Shows a small teaser row by wrapping the teaser and the row's context in a TeaserItemViewModel
 * and handing that to the data binding.
 */
package app.teaser;

import android.content.Context;

import app.databinding.SmallTeaserBinding;
import app.model.teaser.TeaserItemViewModel;

import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserListItemType;

public class SmallTeaserHolder extends TeaserAdapter.TeaserViewHolder {

    private static final String TAG = SmallTeaserHolder.class.getSimpleName();

    private SmallTeaserBinding binding;

    SmallTeaserHolder(SmallTeaserBinding itemView, TeaserAdapter.ItemClickListener listener) {
        super(itemView.getRoot(), listener);
        binding = itemView;
    }

    @Override
    public void bind(FacadeTeaserListItemType item) {
        // The adapter picks this holder for list type code 0; the cast throws ClassCastException
        // if that item is not a FacadeTeaser.
        final FacadeTeaser teaser = (FacadeTeaser) item;
        final Context context = binding.getRoot().getContext();
        binding.setItem(new TeaserItemViewModel(teaser, context));
    }
}
