// Stand-in for Twitter Kit (not served on Maven Central): a tweet's id and text.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public final long id;
    public final String text;

    /**
     * Only id and text are kept, while Twitter Kit's Tweet has many more fields, such as the user
     * and entities.
     */
    public Tweet(long id, String text) {
        this.id = id;
        this.text = text;
    }
}
