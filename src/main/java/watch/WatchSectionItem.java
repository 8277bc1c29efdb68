/*
 * Display model for one section button: the selected flag picks between the selected and
 * unselected background drawable and text colour resources, and the name is read from the wrapped
 * section.
 */
package watch;

import com.cellit.cellitnews.ktvl.R;

import kotlin.jvm.internal.Intrinsics;

import net.telvanor.news.api.model.WatchSection;

import org.jetbrains.annotations.NotNull;

public final class WatchSectionItem {
    private final WatchSection section;
    /**
     * Set only by the constructor, so a changed selection needs a new item, which
     * WatchSectionViewHolder.bindSection makes on every bind.
     */
    private boolean selected;

    public final int getBackgroundDrawableRes() {
        return this.selected ? R.drawable.watch_section_button_selected : R.drawable.watch_section_button_unselected;
    }

    public final int getTextColorRes() {
        return this.selected ? R.color.watch_section_item_selected_text : R.color.watch_section_item_unselected_text;
    }

    @NotNull
    public final String getSectionName() {
        return this.section.getName();
    }

    public WatchSectionItem(@NotNull WatchSection model, boolean selected) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.section = model;
        this.selected = selected;
    }
}
