/*
 * Supplies the startup policy model from remote config, gated by the remote flag
 * startup_privacy_information_enabled.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import net.telvanor.news.startup_policy.StartupPolicyModel;

public final class StartupPolicyRepository implements StartupPolicyProvider {
    private final RemoteConfigRepository remoteConfigRepository;

    public StartupPolicyRepository(RemoteConfigRepository remoteConfigRepository) {
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        this.remoteConfigRepository = remoteConfigRepository;
    }

    @Override
    public StartupPolicyModel getStartupPolicy() {
        if (this.remoteConfigRepository.isStartupPrivacyInformationEnabled()) {
            return this.remoteConfigRepository.getConfigObject("startup_privacy_information_model", StartupPolicyModel.class);
        }
        // Null means the feature is off. Callers must also handle a null from getConfigObject when
        // the flag is on.
        return null;
    }
}
