/*
 * Provides the user's location for startup policy checks by handing back the
 * StartupPolicyUserLocationApi result as it is.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import resource.Resource;
import net.telvanor.news.api.StartupPolicyUserLocationApi;
import net.telvanor.news.api.model.StartupPolicyUserLocationModel;

public final class UserLocationRepository {
    /**
     * Holds no members; the Companion field exists but is never used here.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final StartupPolicyUserLocationApi userLocationApi;

    public UserLocationRepository(StartupPolicyUserLocationApi startupPolicyUserLocationApi) {
        Intrinsics.checkNotNullParameter(startupPolicyUserLocationApi, "userLocationApi");
        this.userLocationApi = startupPolicyUserLocationApi;
    }

    public final LiveData<Resource<StartupPolicyUserLocationModel>> getUserLocation() {
        // The LiveData wraps the model in a Resource, so callers see it through that wrapper type.
        return this.userLocationApi.getUserLocation();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
