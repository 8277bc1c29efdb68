/*
 * Renders a Townhall code embed as an underlined title that opens the video player when the view
 * is tapped. setViewModel fills in the text and installs the click handler. The click logs an
 * analytics event, waits for the station id from PropertyManager and only then builds the player
 * intent, so the analytics info is tied to that id.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import logging.Logger;
import app.core.PropertyManager;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.VideoPlayerActivity;

public class TownhallEmbedView extends FrameLayout {
    private static final String logTag = TownhallEmbedView.class.getSimpleName();

    private SinclairTextView townhallText;

    public TownhallEmbedView(Context context) {
        this(context, null);
    }

    public TownhallEmbedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.story_body_townhall, this, true);

        // The text view is looked up once and reused by every setViewModel call.
        townhallText = (SinclairTextView) findViewById(R.id.embed_townhall_text);
    }

    public void setViewModel(TownhallVideoHelper viewModel) {
        if (viewModel == null) {
            Logger.debug(logTag, "Attempted to Set ViewModel of Townhall Embed with a NULL ViewModel");
            return;
        }

        SpannableString underlineText = new SpannableString(viewModel.getDisplayTitle());
        // The underline covers the whole title, from 0 to its length, with no span flags.
        underlineText.setSpan(new UnderlineSpan(), 0, underlineText.length(), 0);
        townhallText.setText(underlineText);

        // The listener is set on the whole embed view, not only the text, and captures this model;
        // a later call replaces it.
        setOnClickListener(view -> onTownhallClick(viewModel, view));
    }

    private void onTownhallClick(TownhallVideoHelper viewModel, View view) {
        NewsApplication.getAnalytics(getContext()).trackEvent("External Web Content", "Open website", "Livestream Embed");

        // The player is started from the callback, after the station id has been delivered.
        PropertyManager.getInstance(getContext()).subscribeStationId(propertyId -> launchVideoPlayer(viewModel, propertyId));
    }
    
    private void launchVideoPlayer(TownhallVideoHelper viewModel, String propertyId) throws Exception {
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);

        intent.putExtra("model", viewModel.createPlayerModel());
        intent.putExtra("extra_analytics_info", viewModel.createAnalyticsInfo(propertyId));

        getContext().startActivity(intent);
    }
}
