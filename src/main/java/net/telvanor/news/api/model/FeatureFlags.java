/*
 * Holds five on/off switches fixed at construction, plus a property name that can be changed
 * later. Only the five booleans take part in equals, hashCode and toString, so two instances that
 * differ only in property name compare equal and hash alike.
 */
package net.telvanor.news.api.model;

public final class FeatureFlags {
    private final boolean newsfeedLivestream;
    private final boolean nativeDfp;
    private final boolean gaDemographics;
    private final boolean chimeIn;
    private final boolean newWatchExperience;
    /**
     * The only mutable field; it is changed through setPropertyName and is left out of equality
     * and hashing.
     */
    private String propertyName;

    public FeatureFlags(
        final boolean newsfeedLivestream,
        final boolean nativeDfp,
        final boolean gaDemographics,
        final boolean chimeIn,
        final boolean newWatchExperience) {
        this.newsfeedLivestream = newsfeedLivestream;
        this.nativeDfp = nativeDfp;
        this.gaDemographics = gaDemographics;
        this.chimeIn = chimeIn;
        this.newWatchExperience = newWatchExperience;
        this.propertyName = "";
    }

    public final boolean getNewsfeedLivestream() {
        return newsfeedLivestream;
    }

    public final boolean getNativeDfp() {
        return nativeDfp;
    }

    public final boolean getGaDemographics() {
        return gaDemographics;
    }

    public final boolean getChimeIn() {
        return chimeIn;
    }

    public final boolean getNewWatchExperience() {
        return newWatchExperience;
    }

    public final String getPropertyName() {
        return this.propertyName;
    }

    public final void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * Prints one flag per line, for example "Chime In: true", and leaves out the property name.
     */
    @Override
    public String toString() {
        return "Newsfeed Livestream: " + newsfeedLivestream + "\n"
            + "Native DFP: " + nativeDfp + "\n"
            + "GA Demographics: " + gaDemographics + "\n"
            + "Chime In: " + chimeIn + "\n"
            + "New Watch Experience: " + newWatchExperience;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof FeatureFlags) {
            FeatureFlags otherFlags = (FeatureFlags) other;
            return newsfeedLivestream == otherFlags.newsfeedLivestream
                && nativeDfp == otherFlags.nativeDfp
                && gaDemographics == otherFlags.gaDemographics
                && chimeIn == otherFlags.chimeIn
                && newWatchExperience == otherFlags.newWatchExperience;
        }
        else {
            return false;
        }
    }

    /**
     * Treats each flag as a 0 or 1 digit in base 31, in the same field order as equals. If only
     * newWatchExperience is true the hash is 1, if only newsfeedLivestream is true it is 923521,
     * and if all five are true it is 954305. Each distinct set of flags gets a distinct hash,
     * since the largest value stays far below int overflow.
     */
    @Override
    public int hashCode() {
        int result = newsfeedLivestream ? 1 : 0;
        result = 31 * result + (nativeDfp ? 1 : 0);
        result = 31 * result + (gaDemographics ? 1 : 0);
        result = 31 * result + (chimeIn ? 1 : 0);
        result = 31 * result + (newWatchExperience ? 1 : 0);
        return result;
    }
}
