// Stand-in for Twitter Kit (not served on Maven Central): a failed request.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
