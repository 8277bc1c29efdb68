// Stand-in for Twitter Kit (not served on Maven Central): shows a tweet's text.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends TextView {
    private boolean tweetActionsEnabled = true;

    public TweetView(Context context, Tweet tweet, int styleResId) {
        super(context, null, 0, styleResId);
        setText(tweet.text);
    }

    /**
     * The flag is only kept and changes nothing shown, unlike Twitter Kit, where it shows or hides
     * the tweet's like and share buttons.
     */
    public void setTweetActionsEnabled(boolean enabled) {
        this.tweetActionsEnabled = enabled;
    }
}
