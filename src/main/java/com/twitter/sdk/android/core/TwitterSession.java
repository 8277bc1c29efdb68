/*
 * Holds a user's session, which is the inherited token state plus a user name, and converts it to
 * and from JSON with Gson through a Persistence serializer. equals and hashCode extend the
 * superclass versions with userName, so two sessions are equal only when both the inherited state
 * and the names match. Serializer failures and empty input give an empty string or null instead of
 * an exception, and any exception message is logged.
 */
package com.twitter.sdk.android.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a Twitter session for a user. Stores information about the user and
 * their Twitter token credentials.
 */
public class TwitterSession extends Session<TwitterAuthToken> {

    /**
     * Stored JSON uses the key "user_name", so renaming the Java field does not change the stored
     * format.
     */
    @SerializedName("user_name")
    private String userName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final TwitterSession that = (TwitterSession) o;

        return userName != null ? userName.equals(that.userName) : that.userName == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        return result;
    }

    protected TwitterSession() {
        // A no-argument constructor lets Gson create the instance and then fill the fields from
        // JSON.
        super(null, 0L);
    }

    /**
     * Use Gson for serialization of {@link TwitterSession}.
     */
    static class SessionSerializer implements Persistence.Serializer<TwitterSession> {
        private final Gson gson = new Gson();

        @Override
        public String serialize(TwitterSession session) {
            // A session with no token serializes to an empty string, the same result as a Gson
            // failure, so callers cannot tell the two apart.
            if (session == null || session.getAuthToken() == null) {
                return "";
            }
            try {
                return gson.toJson(session);
            } catch (Exception ex) {
                TwitterCore.getLogger().log("Twitter", ex.getMessage());
                return "";
            }
        }

        @Override
        public TwitterSession deserialize(String serializedSession) {
            // Null or empty input returns null without calling Gson; malformed JSON is logged and
            // also returns null.
            if (!TextUtils.isEmpty(serializedSession)) {
                try {
                    return gson.fromJson(serializedSession,
                            TwitterSession.class);
                } catch (Exception ex) {
                    TwitterCore.getLogger().log("Twitter", ex.getMessage());
                }
            }
            return null;
        }
    }
}
