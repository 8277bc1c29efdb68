/*
 * Immutable holder for a single label, read and written as JSON by AnalyticsJsonAdapter. Equality
 * and hash code depend only on the label, and a null label hashes to 0.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Analytics {
    private final String label;

    public Analytics(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public String toString() {
        return "Analytics(label=" + this.label + ")";
    }

    @Override
    public int hashCode() {
        String str = this.label;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise only another Analytics whose label is
        // equal, or is also null, counts as equal.
        if (this != obj) {
            return (obj instanceof Analytics) && Intrinsics.areEqual((Object) this.label, (Object) ((Analytics) obj).label);
        }
        return true;
    }
}
