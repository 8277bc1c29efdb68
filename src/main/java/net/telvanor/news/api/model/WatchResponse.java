/*
 * Immutable result of a watch feed request: featured and regular teaser lists, their counts and a
 * URL for the next page. It offers value equality, hashing and a readable toString, and it is
 * annotated for Moshi JSON binding.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonClass;

import java.util.List;
import java.util.Objects;

@JsonClass(generateAdapter = true)
public final class WatchResponse {
    private final List<WatchTeaser> featured;
    private final List<WatchTeaser> teasers;
    /**
     * The counts are stored as given and are not checked against the list sizes.
     */
    private final int featuredCount;
    private final int teaserCount;
    private final String nextPageUrl;

    /**
     * The lists are kept as passed, not copied, so later changes to them show through the getters.
     */
    public WatchResponse(List<WatchTeaser> featured, List<WatchTeaser> teasers, int featuredCount, int teaserCount, String nextPageUrl) {
        this.featured = featured;
        this.teasers = teasers;
        this.featuredCount = featuredCount;
        this.teaserCount = teaserCount;
        this.nextPageUrl = nextPageUrl;
    }

    public final List<WatchTeaser> getFeatured() {
        return this.featured;
    }

    public final List<WatchTeaser> getTeasers() {
        return this.teasers;
    }

    public final int getFeaturedCount() {
        return this.featuredCount;
    }

    public final int getTeaserCount() {
        return this.teaserCount;
    }

    public final String getNextPageUrl() {
        return this.nextPageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WatchResponse)) return false;
        WatchResponse that = (WatchResponse) o;
        // Objects.equals lets a null list or URL match only another null, while the counts compare
        // as plain ints.
        return Objects.equals(featured, that.featured) &&
                Objects.equals(teasers, that.teasers) &&
                featuredCount == that.featuredCount &&
                teaserCount == that.teaserCount &&
                Objects.equals(nextPageUrl, that.nextPageUrl);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, in the same order, mapping each null to 0 and combining
        // with the factor 31, so equal responses hash alike.
        int result = featured != null ? featured.hashCode() : 0;
        result = 31 * result + (teasers != null ? teasers.hashCode() : 0);
        result = 31 * result + featuredCount;
        result = 31 * result + teaserCount;
        result = 31 * result + (nextPageUrl != null ? nextPageUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WatchResponse(featured=" + this.featured + ", teasers=" + this.teasers + ", featuredCount=" + this.featuredCount + ", teaserCount=" + this.teaserCount + ", nextPageUrl=" + this.nextPageUrl + ")";
    }
}
