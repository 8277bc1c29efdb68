// Stand-in for Twitter Kit (not served on Maven Central). No Twitter service is reachable from
// this build, so every load reports a failure to the callback, on the main thread as the kit does.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public final class TweetUtils {
    private TweetUtils() {
    }

    public static void loadTweet(final long tweetId, final Callback<Tweet> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.failure(new TwitterException("Twitter service not available, tweet " + tweetId)));
    }
}
