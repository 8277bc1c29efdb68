/*
 * Immutable value pair of a developer-mode flag and a fetch cache length in seconds. equals and
 * hashCode compare both fields. A mask-based constructor fills in defaults of false and 12 hours
 * for the arguments the mask flags.
 */
package app.remoteconfig;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteConfigSettings {
    private final boolean developerModeEnabled;
    private final long cacheLength;

    @Override
    public int hashCode() {
        int now = developerModeEnabled ? 1 : 0;
        // Folds the long into an int by XOR of its halves. Example: true with 43200 gives 1*31 +
        // 43200 = 43231.
        return now * 31 + (int) (cacheLength ^ (cacheLength >>> 32));
    }

    @Override
    public String toString() {
        return "RemoteConfigSettings(developerModeEnabled=" + this.developerModeEnabled + ", cacheLength=" + this.cacheLength + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoteConfigSettings))
            return false;
        if (developerModeEnabled != ((RemoteConfigSettings) other).developerModeEnabled)
            return false;
        if (cacheLength != ((RemoteConfigSettings) other).cacheLength)
            return false;
        return true;
    }

    public final long getCacheLength() {
        return cacheLength;
    }

    public RemoteConfigSettings(boolean developerModeEnabled, long cacheLength) {
        this.developerModeEnabled = developerModeEnabled;
        this.cacheLength = cacheLength;
    }

    // Replaces the arguments flagged in mask with their default values.
    public RemoteConfigSettings(boolean developerModeEnabled, long cacheLength, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults the flag to false, and bit 2 defaults the cache length to 43200 seconds.
        // A mask of 3 defaults both, whatever arguments are passed.
        this((mask & 1) != 0 ? false : developerModeEnabled,
                (mask & 2) != 0 ? TimeUnit.HOURS.toSeconds(12L) : cacheLength);
    }

    public RemoteConfigSettings() {
        // Mask 3 ignores the false and 0 passed in, giving (false, 43200).
        this(false, 0L, 3, null);
    }

    public final boolean getDeveloperModeEnabled() {
        return this.developerModeEnabled;
    }
}
