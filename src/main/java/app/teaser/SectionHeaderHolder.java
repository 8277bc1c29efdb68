/*
 * Shows a section header row by wrapping the header's name in a TextHolder for the data binding.
 */
package app.teaser;

import app.databinding.SectionHeaderDarkBinding;
import app.model.teaser.TextHolder;

import net.telvanor.news.api.model.FacadeTeaserListHeader;
import net.telvanor.news.api.model.FacadeTeaserListItemType;

public class SectionHeaderHolder extends TeaserAdapter.TeaserViewHolder {

    private SectionHeaderDarkBinding binding;

    public SectionHeaderHolder(SectionHeaderDarkBinding itemView, TeaserAdapter.ItemClickListener listener) {
        super(itemView.getRoot(), listener);
        binding = itemView;
    }

    @Override
    protected void bind(FacadeTeaserListItemType item) {
        // The cast assumes the item is a FacadeTeaserListHeader; any other type throws
        // ClassCastException.
        binding.setItem(new TextHolder(((FacadeTeaserListHeader) item).getName()));
    }
}
