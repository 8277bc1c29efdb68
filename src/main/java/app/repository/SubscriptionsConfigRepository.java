/*
 * Exposes four remote config objects, each read by key and type straight from RemoteConfigSource,
 * with no feature-flag check, unlike the repositories that go through RemoteConfigRepository.
 * "paywall_model" and "paywall_mvp_model" are separate keys parsed into the same PaywallModel
 * type. Every call reads the source again, since nothing is cached here.
 */
package app.repository;

import app.remoteconfig.RemoteConfigSource;
import kotlin.jvm.internal.Intrinsics;
import net.telvanor.news.subscriptions.PaywallModel;
import net.telvanor.news.subscriptions.SubscriptionsModel;
import net.telvanor.news.subscriptions.SubscriptionsTags;

/**
 * Paywall and subscription settings, read straight from the remote config source. Each getter
 * returns null while its key holds no model.
 */
public final class SubscriptionsConfigRepository {
    private final RemoteConfigSource remoteConfigManager;

    public SubscriptionsConfigRepository(RemoteConfigSource remoteConfigManager) {
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
        this.remoteConfigManager = remoteConfigManager;
    }

    public final PaywallModel getPaywallModel() {
        return this.remoteConfigManager.getObject("paywall_model", PaywallModel.class);
    }

    /**
     * The same type as getPaywallModel but a separate key, so the two paywalls can be configured
     * independently.
     */
    public final PaywallModel getPaywallMvpModel() {
        return this.remoteConfigManager.getObject("paywall_mvp_model", PaywallModel.class);
    }

    public final SubscriptionsModel getSubscriptionsModel() {
        return this.remoteConfigManager.getObject("subscriptions_model", SubscriptionsModel.class);
    }

    public final SubscriptionsTags getSubscriptionsTags() {
        return this.remoteConfigManager.getObject("subscriptions_tags", SubscriptionsTags.class);
    }
}
