/*
 * Hands out the privacy information settings by parsing the "privacy_information_model" remote
 * config key, only while RemoteConfigRepository reports that feature flag as on. In every other
 * case it returns null, which callers read as switched off.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import net.telvanor.news.api.model.PrivacyInfoModel;

/**
 * Serves the privacy information settings from remote config, gated by its feature flag.
 */
public final class PrivacyInfoRepository {
    private final RemoteConfigRepository remoteConfigRepository;

    public PrivacyInfoRepository(RemoteConfigRepository remoteConfigRepository) {
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        this.remoteConfigRepository = remoteConfigRepository;
    }

    public final PrivacyInfoModel getPrivacyInfo() {
        // Null when the flag is off.
        if (this.remoteConfigRepository.isPrivacyInformationEnabled()) {
            return this.remoteConfigRepository.getConfigObject("privacy_information_model", PrivacyInfoModel.class);
        }
        return null;
    }
}
