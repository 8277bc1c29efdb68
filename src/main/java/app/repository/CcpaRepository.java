/*
 * Hands out the CCPA settings by parsing the "ccpa_model" remote config key, but only while
 * RemoteConfigRepository reports the CCPA flag as on. Callers must treat a null result as the
 * feature being switched off.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import net.telvanor.news.api.model.CcpaModel;

/**
 * Serves the CCPA ("do not sell my information") settings from remote config, gated by its
 * feature flag.
 */
public final class CcpaRepository {
    private final RemoteConfigRepository remoteConfigRepository;

    public CcpaRepository(RemoteConfigRepository remoteConfigRepository) {
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        this.remoteConfigRepository = remoteConfigRepository;
    }

    public final CcpaModel getCcpaModel() {
        // Null when the flag is off.
        if (this.remoteConfigRepository.isCcpaEnabled()) {
            return this.remoteConfigRepository.getConfigObject("ccpa_model", CcpaModel.class);
        }
        return null;
    }
}
