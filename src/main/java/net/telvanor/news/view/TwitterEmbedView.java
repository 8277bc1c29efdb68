/*
 * Shows one embedded tweet. A placeholder stays visible until the Twitter kit loads the tweet by
 * id; then a TweetView is added to the content container and the placeholder is hidden. A failed
 * load is only logged, so the placeholder remains.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cellit.cellitnews.ktvl.R;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetUtils;
import com.twitter.sdk.android.tweetui.TweetView;

import logging.Logger;

import net.telvanor.news.api.model.TwitterEmbedModel;

public class TwitterEmbedView extends LinearLayout {

    private final String logTag = TwitterEmbedView.class.getSimpleName();

    private View placeholderView;
    private final FrameLayout contentContainer;

    public TwitterEmbedView(Context context) {
        this(context, null);
    }

    public TwitterEmbedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.story_body_twitter_embed, this, true);

        placeholderView = findViewById(R.id.embed_tweet_placeholder);
        contentContainer = this.findViewById(R.id.embed_tweet_content);
    }

    /**
     * A null model leaves the placeholder showing and starts no load.
     */
    public void setModel(TwitterEmbedModel model) {
        if (model == null) {
            return;
        }

        // If the id text is not a number, the error is logged and the load still runs with id 0.
        long tweetId = 0;
        try {
            tweetId = Long.parseLong(model.getTweetId());
        } catch (NumberFormatException e) {
            Logger.error(logTag, "Unable to parse Tweet with ID of " + model.getTweetId(), e);
        }

        TweetUtils.loadTweet(tweetId, new Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {
                // Built with the light tweet style; setTweetActionsEnabled(false) hides the
                // tweet's action buttons inside the story.
                TweetView tweetView = new TweetView(getContext(), result.data, R.style.tw__TweetLightStyle);
                tweetView.setTweetActionsEnabled(false);
                // Added to the container without clearing it, so each successful load adds another
                // tweet view.
                contentContainer.addView(tweetView);

                contentContainer.setVisibility(VISIBLE);
                placeholderView.setVisibility(GONE);
            }

            @Override
            public void failure(TwitterException exception) {
                Logger.debug(logTag, "Load Tweet failure", exception);
            }
        });
    }
}
