// Stand-in for Twitter Kit (not served on Maven Central): a successful request's value.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    /**
     * Takes only the data, while Twitter Kit's Result also carries the HTTP response.
     */
    public Result(T data) {
        this.data = data;
    }
}
