/*
 * Holds the two texts shown for a livestream embed and compares, hashes and prints them by value.
 * Both texts are required at construction and the fields are final with no setters, so an instance
 * never changes and never holds a null text. The @JsonClass annotation links it to
 * LivestreamEmbedStatusModelJsonAdapter, which builds it from JSON.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LivestreamEmbedStatusModel {

    private final String upcomingText;
    private final String expiredText;

    public LivestreamEmbedStatusModel(String upcomingText, String expiredText) {
        // A null argument throws here, before any field is set, so every instance holds two
        // non-null texts.
        Intrinsics.checkNotNullParameter(upcomingText, "upcomingText");
        Intrinsics.checkNotNullParameter(expiredText, "expiredText");
        this.upcomingText = upcomingText;
        this.expiredText = expiredText;
    }

    public final String getUpcomingText() {
        return upcomingText;
    }

    public final String getExpiredText() {
        return expiredText;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first; otherwise both objects must be this class and have equal
        // texts in both fields.
        if (this != other) {
            if (other instanceof LivestreamEmbedStatusModel) {
                LivestreamEmbedStatusModel livestreamEmbedStatusModel = (LivestreamEmbedStatusModel) other;
                if (Intrinsics.areEqual((Object) this.upcomingText, (Object) livestreamEmbedStatusModel.upcomingText) &&
                        Intrinsics.areEqual((Object) this.expiredText, (Object) livestreamEmbedStatusModel.expiredText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String upcomingText = this.upcomingText;
        // The hash is 31 * h(upcomingText) + h(expiredText), so swapping the two texts usually
        // changes it. For example, hashes 1 and 2 give 33, and the same hashes swapped give 63.
        int result = 31 * (upcomingText != null ? upcomingText.hashCode() : 0);
        String expiredText = this.expiredText;
        return result + (expiredText != null ? expiredText.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LivestreamEmbedStatusModel(upcomingText=");
        sb.append(this.upcomingText);
        sb.append(", expiredText=");
        sb.append(this.expiredText);
        sb.append(")");
        return sb.toString();
    }
}
