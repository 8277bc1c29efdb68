/*
 * Embed entry for a livestream: stream URL, thumbnail, start and end times, and an ad unit, with
 * value-style equals, hashCode and toString over all five. The thumbnail and the two times are
 * fixed at construction, while url and dfpAdUnit have setters. Because both mutable fields feed
 * equals and hashCode, changing either one after the object is stored in a hash-based collection
 * changes its hash.
 */
package net.telvanor.news.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class LivestreamEmbedModel extends CodeEmbedModel {
    private String url;
    private final String thumbnailUrl;
    private final long startTime;
    private final long endTime;
    private String dfpAdUnit;

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getDfpAdUnit() {
        return this.dfpAdUnit;
    }

    public final void setDfpAdUnit(String dfpAdUnit) {
        this.dfpAdUnit = dfpAdUnit;
    }

    public LivestreamEmbedModel(String url, String thumbnailUrl, long startTime, long endTime, String dfpAdUnit) {
        super();
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dfpAdUnit = dfpAdUnit;
    }

    /**
     * Strings compare through Intrinsics.areEqual, which treats two nulls as equal; the two longs
     * compare by value.
     */
    @Override
    public boolean equals(Object other) {
        return this == other
            || (
                other instanceof LivestreamEmbedModel
                    && Intrinsics.areEqual(this.url, ((LivestreamEmbedModel)other).url)
                    && Intrinsics.areEqual(this.thumbnailUrl, ((LivestreamEmbedModel)other).thumbnailUrl)
                    && this.startTime == ((LivestreamEmbedModel)other).startTime
                    && this.endTime == ((LivestreamEmbedModel)other).endTime
                    && Intrinsics.areEqual(this.dfpAdUnit, ((LivestreamEmbedModel)other).dfpAdUnit)
            );
    }

    @Override
    public int hashCode() {
        int result = this.url != null ? this.url.hashCode() : 0;
        result = result * 31 + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0);
        // Folds each 64-bit time into 32 bits by XORing its high half with its low half. A
        // startTime of 0x100000002 contributes 1 ^ 2 = 3.
        result = result * 31 + ((int)(this.startTime ^ (this.startTime >>> 32)));
        result = result * 31 + ((int)(this.endTime ^ (this.endTime >>> 32)));
        result = result * 31 + (this.dfpAdUnit != null ? this.dfpAdUnit.hashCode() : 0);
        return result;
    }

    /**
     * Prints the fields in declaration order, with the times as raw long numbers.
     */
    @Override
    public String toString() {
        return "LivestreamEmbedModel(url=" + this.url + ", thumbnailUrl=" + this.thumbnailUrl + ", startTime="
            + this.startTime + ", endTime=" + this.endTime + ", dfpAdUnit=" + this.dfpAdUnit + ")";
    }
}
