/*
 * Abstracts where the startup policy model comes from for its callers.
 */
package app.repository;

import net.telvanor.news.startup_policy.StartupPolicyModel;

public interface StartupPolicyProvider {
    StartupPolicyModel getStartupPolicy();
}
