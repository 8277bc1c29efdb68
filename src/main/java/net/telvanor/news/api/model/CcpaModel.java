/*
 * Immutable pair of a domain string and a nested CcpaSettings holding copy text, both read from
 * JSON by Moshi adapters. Each class defines value equality over its fields and a hash code
 * derived from them, with null fields counted as 0.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CcpaModel {
    private final String domain;
    private final CcpaSettings settings;

    public CcpaModel(String domain, CcpaSettings settings) {
        this.domain = domain;
        this.settings = settings;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final CcpaSettings getSettings() {
        return this.settings;
    }

    public String toString() {
        return "CcpaModel(domain=" + this.domain + ", settings=" + this.settings + ")";
    }

    @Override
    public int hashCode() {
        String str = this.domain;
        int i = 0;
        // Combines the parts as 31*hash(domain) + hash(settings). For example, a null domain and
        // null settings give 0, and a null domain with a settings hash of 5 gives 5.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        CcpaSettings ccpaSettings = this.settings;
        if (ccpaSettings != null) {
            i = ccpaSettings.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise calls equals. The settings comparison therefore goes into
            // CcpaSettings.equals.
            return (obj instanceof CcpaModel) && Intrinsics.areEqual((Object) this.domain, (Object) ((CcpaModel) obj).domain) && Intrinsics.areEqual(this.settings, ((CcpaModel) obj).settings);
        }
        return true;
    }

    /**
     * Static nested class, so it can be created and deserialized without a CcpaModel instance. Its
     * equality rests only on copyText.
     */
    @JsonClass(generateAdapter = true)
    public static final class CcpaSettings {
        private final String copyText;

        public CcpaSettings(String copyText) {
            this.copyText = copyText;
        }

        public final String getCopyText() {
            return this.copyText;
        }

        public String toString() {
            return "CcpaSettings(copyText=" + this.copyText + ")";
        }

        @Override
        public int hashCode() {
            String str = this.copyText;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof CcpaSettings) && Intrinsics.areEqual((Object) this.copyText, (Object) ((CcpaSettings) obj).copyText);
            }
            return true;
        }
    }
}
