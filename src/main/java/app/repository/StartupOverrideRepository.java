/*
 * Implements StartupPolicyProvider by parsing the override JSON it was built with, every time
 * getStartupPolicy is called. Nothing is cached, so each call builds Moshi and reparses. Parse
 * errors, including wrong shapes that Moshi reports as runtime exceptions, are logged and give
 * null.
 */
package app.repository;

import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import net.telvanor.news.startup_policy.StartupPolicyModel;

/**
 * Serves the startup privacy model saved from the debug settings (the JSON stored under
 * "startup_policy_override_model") instead of the remote-config one.
 */
public final class StartupOverrideRepository implements StartupPolicyProvider {
    private final String overrideModel;

    public StartupOverrideRepository(String overrideModel) {
        Intrinsics.checkNotNullParameter(overrideModel, "overrideModel");
        this.overrideModel = overrideModel;
    }

    @Override
    public StartupPolicyModel getStartupPolicy() {
        // An unreadable override gives null, as a switched-off policy does.
        try {
            return new Moshi.Builder().build().adapter(StartupPolicyModel.class).fromJson(this.overrideModel);
        } catch (IOException | RuntimeException e) {
            Logger.error("StartupOverrideRepository", "Unreadable startup policy override", e);
            return null;
        }
    }
}
