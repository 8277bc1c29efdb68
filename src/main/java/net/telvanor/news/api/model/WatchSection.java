/*
 * Immutable value that holds a section's name, url, ad unit string and two integer settings, with
 * equals and hashCode based on those values. It is marked for Moshi code generation, so JSON
 * conversion goes through WatchSectionJsonAdapter instead of reflection.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter=true)
public final class WatchSection {
    private final String name;
    private final String url;
    private final String dfpAdUnit;
    private final int featuredType;
    private final int pageSize;

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getDfpAdUnit() {
        return this.dfpAdUnit;
    }

    public final int getFeaturedType() {
        return this.featuredType;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    /**
     * The three strings must be non-null; a null fails here with a NullPointerException that names
     * the parameter. The two ints get no range check.
     */
    public WatchSection(String name, String url, String dfpAdUnit, int featuredType, int pageSize) {
        Intrinsics.checkNotNullParameter((Object)name, "name");
        Intrinsics.checkNotNullParameter((Object)url, "url");
        Intrinsics.checkNotNullParameter((Object)dfpAdUnit, "dfpAdUnit");
        this.name = name;
        this.url = url;
        this.dfpAdUnit = dfpAdUnit;
        this.featuredType = featuredType;
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "WatchSection(name=" + this.name + ", url=" + this.url + ", dfpAdUnit=" + this.dfpAdUnit + ", featuredType=" + this.featuredType + ", pageSize=" + this.pageSize + ")";
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Folds the fields in declaration order with multiplier 31:
        // ((((h(name)*31+h(url))*31+h(dfpAdUnit))*31+featuredType)*31+pageSize. Int overflow wraps
        // silently. For example, two sections that differ only in pageSize 10 versus 20 have
        // hashes 10 apart.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String url = this.url;
        result = (result + (url != null ? url.hashCode() : 0)) * 31;
        String dfpAdUnit = this.dfpAdUnit;
        return ((result + (dfpAdUnit != null ? dfpAdUnit.hashCode() : 0)) * 31 + this.featuredType) * 31 + this.pageSize;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another WatchSection whose five fields all match. Strings compare by
        // content through Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof WatchSection) {
                WatchSection section = (WatchSection)other;
                if (Intrinsics.areEqual(this.name, section.name) && Intrinsics.areEqual(this.url, section.url) && Intrinsics.areEqual(this.dfpAdUnit, section.dfpAdUnit) && this.featuredType == section.featuredType && this.pageSize == section.pageSize) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
