/*
 * Supplies the Taboola model list from remote config key taboola_config, but only while the remote
 * flag taboola_enabled is on.
 */
package app.repository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.telvanor.news.api.model.TaboolaModel;

public final class TaboolaConfigRepository implements TaboolaConfigProvider {
    private final RemoteConfigRepository remoteConfigRepository;

    public TaboolaConfigRepository(RemoteConfigRepository remoteConfigRepository) {
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        this.remoteConfigRepository = remoteConfigRepository;
    }

    @Override
    public List<TaboolaModel> getTaboolaConfig() {
        if (this.remoteConfigRepository.isTaboolaEnabled()) {
            return this.remoteConfigRepository.getConfigList("taboola_config", TaboolaModel.class);
        }
        // Null means Taboola is disabled, which is not the same as an empty list. Callers must
        // handle both.
        return null;
    }
}
