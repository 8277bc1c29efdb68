/*
 * Immutable value holding a privacy-info URL and a nested settings object with copy text; both
 * classes reject null constructor arguments and compare by value. The @JsonClass annotations go
 * with the Moshi adapters in this package, which build instances through these constructors after
 * checking every property.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PrivacyInfoModel {
    private final String url;
    private final PrivacyInfoSettings settings;
    /**
     * checkNotNullParameter throws as soon as url or settings is null, so a constructed model
     * always has both fields set.
     */
    public PrivacyInfoModel(final String url, final PrivacyInfoSettings settings) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.url = url;
        this.settings = settings;
    }

    public final String getUrl() {
        return this.url;
    }

    public final PrivacyInfoSettings getSettings() {
        return this.settings;
    }

    @Override
    public boolean equals(final Object other) {
        // Identical references return true at once; otherwise the other object must be a
        // PrivacyInfoModel whose url and settings both match by areEqual.
        if (this != other) {
            if (other instanceof PrivacyInfoModel) {
                final PrivacyInfoModel model = (PrivacyInfoModel)other;
                if (Intrinsics.areEqual((Object) this.url, (Object) model.url) && Intrinsics.areEqual(this.settings, model.settings)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines 31 times the url hash with the settings hash, so url hash h and settings hash s
     * give 31*h + s; the null branches yield 0 for a field but cannot be reached through the
     * constructor.
     */
    @Override
    public int hashCode() {
        final String url = this.url;
        int result;
        if (url != null) {
            result = url.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        final PrivacyInfoSettings settings = this.settings;
        return result + (settings != null ? settings.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PrivacyInfoModel(url=" + this.url + ", settings=" + this.settings + ")";
    }

    @JsonClass(generateAdapter = true)
    public static final class PrivacyInfoSettings {
        private final String copyText;
        public PrivacyInfoSettings(final String copyText) {
            Intrinsics.checkNotNullParameter(copyText, "copyText");
            this.copyText = copyText;
        }

        public final String getCopyText() {
            return this.copyText;
        }

        @Override
        public boolean equals(final Object other) {
            // Equal only when the other object is also a settings object with a matching copyText.
            if (this != other) {
                if (other instanceof PrivacyInfoSettings) {
                    final PrivacyInfoSettings settings = (PrivacyInfoSettings)other;
                    if (Intrinsics.areEqual((Object) this.copyText, (Object) settings.copyText)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            final String copyText = this.copyText;
            return copyText != null ? copyText.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "PrivacyInfoSettings(copyText=" + this.copyText + ")";
        }
    }
}
