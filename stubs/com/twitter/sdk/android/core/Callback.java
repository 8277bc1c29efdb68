// Stand-in for Twitter Kit (not served on Maven Central): the callback of a tweet request.
package com.twitter.sdk.android.core;

/**
 * Unlike Twitter Kit's Callback, this one is not also a Retrofit callback: it has only success and
 * failure.
 */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
