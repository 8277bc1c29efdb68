/*
 * Exposes the signed-in user and the authentication settings to the UI. user is a LiveData that
 * switches to the repository's user stream each time refresh() posts to the trigger. isSignedIn
 * asks AccessState whether the latest user value grants access. refresh() must run, and user must
 * be observed, before user carries a value.
 */
package net.telvanor.news.authentication;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.core.AccessState;
import app.repository.AuthRepository;
import app.repository.UserInfoRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class AuthenticationViewModel extends ViewModel {
    private final AuthRepository authRepository;
    private final UserInfoRepository userRepository;
    private final AccessState userManager;
    /**
     * Has no initial value, so user emits nothing until refresh() is called.
     */
    private final MutableLiveData<Boolean> refreshTrigger;
    public final LiveData<UserInfo> user;

    public final AuthenticationModel getAuthenticationModel() {
        return this.authRepository.getAuthenticationModel();
    }

    public final void refresh() {
        // LiveData requires setValue to be called on the main thread.
        this.refreshTrigger.setValue(true);
    }

    public final boolean isSignedIn() {
        // Passes null to AccessState when no user has loaded yet.
        return this.userManager.isAccessValid((UserInfo)this.user.getValue());
    }

    public final Boolean getSignInStatus() {
        return this.userManager.getStatus();
    }

    /**
     * Static accessor the switchMap function uses to reach the private repository.
     */
    public static final UserInfoRepository getUserRepository(AuthenticationViewModel viewModel) {
        return viewModel.userRepository;
    }

    public AuthenticationViewModel(AuthRepository authRepository, UserInfoRepository userRepository, AccessState userManager) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.authRepository = authRepository;
        this.userRepository = userRepository;
        this.userManager = userManager;
        this.refreshTrigger = new MutableLiveData<>();
        // Each refresh() reloads the user from the repository
        LiveData userData = Transformations.switchMap((LiveData)this.refreshTrigger, (Function1)(new Function1() {
            public final LiveData<UserInfo> loadUser(Boolean trigger) {
                // The trigger value is ignored: any post, true or not, loads the user again, and
                // switchMap drops the previous source.
                return AuthenticationViewModel.getUserRepository(AuthenticationViewModel.this).getUserInfo();
            }

            @Override
            public Object invoke(Object trigger) {
                return this.loadUser((Boolean)trigger);
            }
        }));
        Intrinsics.checkNotNullExpressionValue(userData, "Transformations\n        \u2026y.getUser()\n            }");
        this.user = userData;
    }
}
