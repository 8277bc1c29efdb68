/*
 * Binds a FacadeTeaser into the large card layout through a TeaserItemViewModel and wires the
 * card's share button. The button is hidden, but keeps its space, when the teaser has no story
 * URL. Tapping it sends an analytics event labelled with the title. It then opens the system share
 * chooser with the title as subject and the title plus link as text.
 */
package app.teaser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cellit.cellitnews.ktvl.R;

import app.core.EmbedParser;
import app.databinding.ItemLargeCardTeaserBinding;
import app.model.teaser.TeaserItemViewModel;

import analytics.tracking.AnalyticsSender;

import java.util.Locale;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserListItemType;

/**
 * ViewHolder for a large teaser
 */
public class LargeTeaserViewHolder extends TeaserAdapter.TeaserViewHolder {

    private static final String TAG = LargeTeaserViewHolder.class.getSimpleName();
    ItemLargeCardTeaserBinding binding;

    public LargeTeaserViewHolder(ItemLargeCardTeaserBinding binding, TeaserAdapter.ItemClickListener clickListener) {
        super(binding.getRoot(), clickListener);
        this.binding = binding;
    }

    @Override
    public void bind(FacadeTeaserListItemType item) {
        FacadeTeaser teaser = (FacadeTeaser) item;

        binding.setItem(new TeaserItemViewModel(teaser, binding.getRoot().getContext()));
        // INVISIBLE rather than GONE keeps the button's space, so the card layout does not shift
        // between shareable and unshareable teasers.
        if (TextUtils.isEmpty(teaser.getStoryUrl())) {
            binding.shareButton.setVisibility(View.INVISIBLE);
        } else {
            binding.shareButton.setVisibility(View.VISIBLE);
        }
        // The listener is set even when the button is hidden. An invisible view receives no taps,
        // so it only fires for teasers with a story URL.
        binding.shareButton.setOnClickListener(view -> shareTeaser(item, view));
    }

    private void shareTeaser(FacadeTeaserListItemType item, View view) {
        AnalyticsSender sender = NewsApplication.getAnalyticsSender(binding.shareButton.getContext());

        FacadeTeaser teaser = (FacadeTeaser) item;
        sender.sendEventWithLabel("Large Teaser", "Share", teaser.getTitle());

        // For a valid teaser the story URL is converted by EmbedParser.toSiteUrl; otherwise the
        // raw story URL is used. For example, the title "Storm warning" gives "Storm warning" on
        // the first line and the link on the second.
        String shareText = teaser.isValid() ? String.format(Locale.US, "%1$s\n%2$s", teaser.getTitle(),
                EmbedParser.toSiteUrl(teaser.getStoryUrl())) :
                String.format(Locale.US, "%1$s\n%2$s", teaser.getTitle(),
                        teaser.getStoryUrl());

        Intent intent = new Intent();
        // This action string is the value of Intent.ACTION_SEND.
        intent.setAction("android.intent.action.SEND");

        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_SUBJECT, teaser.getTitle());
        intent.setType("text/plain");

        // Wrapping the intent in a chooser shows the app picker each time, instead of letting a
        // saved default app take the share directly.
        view.getContext().startActivity(Intent.createChooser(intent,
                view.getContext().getString(R.string.story_details_share_story_title)));
    }

}
