/*
 * Reads values from the loaded AuthenticationModel's SignIn section under account-style names,
 * starts sign-in through AuthRepository, and picks error messages from the model's Error section.
 * Each getter reads the current model at call time, so it reflects the latest setAuthentication
 * call. signIn resets AccessState before sending the credentials, and only the repository calls
 * the listeners. The loggedIn flag is only stored and read here, and signIn never changes it.
 */
package net.telvanor.news.authentication;

import androidx.lifecycle.ViewModel;

import app.repository.AuthRepository;
import app.core.AccessState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

/**
 * Holds the sign-in screen's model and a login flag. Every getter below returns null until
 * setAuthentication supplies a model whose SignIn section is non-null.
 */
public final class AuthenticationViewModel2 extends ViewModel {
    private AuthenticationModel authentication;
    private final AuthRepository authRepository;
    private final AccessState userManager;
    /**
     * False until setLoggedIn is called.
     */
    private boolean loggedIn;

    /**
     * Null is accepted here, and it makes every getter go back to returning null.
     */
    public final void setAuthentication(AuthenticationModel authenticationModel) {
        this.authentication = authenticationModel;
    }

    public final void setLoggedIn(boolean z) {
        this.loggedIn = z;
    }

    /**
     * Both dependencies are required. A null argument throws at construction time, not later on
     * first use.
     */
    public AuthenticationViewModel2(AuthRepository authRepository, AccessState userManager) {
        super();

        Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");

        this.authRepository = authRepository;
        this.userManager = userManager;
    }

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    /**
     * Returns the SignIn section's headline.
     */
    public final String getAccessToken() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        // This null-safe chain yields null when the model or its SignIn section is missing, rather
        // than throwing.
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getHeadline();
    }

    /**
     * Returns the SignIn section's email title.
     */
    public final String getRefreshToken() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getEmailTitle();
    }

    /**
     * Returns the SignIn section's email hint.
     */
    public final String getUserId() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getEmailHint();
    }

    /**
     * Boxed Integer, so the absent case can be null instead of a default zero.
     */
    public final Integer getExpiresIn() {
        // Reads the SignIn section's email character limit.
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getEmailCharacterLimit();
    }

    /**
     * Returns the SignIn section's password title.
     */
    public final String getUserName() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getPasswordTitle();
    }

    /**
     * Returns the SignIn section's password character limit, as a boxed Integer that is null when
     * absent.
     */
    public final Integer getAccountType() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getPasswordCharacterLimit();
    }

    /**
     * Returns the SignIn section's forgot-password button text.
     */
    public final String getAvatarUrl() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getForgotPasswordButtonText();
    }

    /**
     * Returns the SignIn section's create-account copy.
     */
    public final String getDisplayName() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getCreateAccountCopy();
    }

    /**
     * Returns the SignIn section's create-account button text.
     */
    public final String getEmail() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getCreateAccountButtonText();
    }

    /**
     * Returns the SignIn section's negative button text.
     */
    public final String getPhone() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getNegativeButtonText();
    }

    /**
     * Returns the SignIn section's positive button text.
     */
    public final String getLocale() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : signIn.getPositiveButtonText();
    }

    /**
     * Joins the fixed host with the SignIn section's forgot-password path; for a path "/reset" the
     * result is the host followed by "/reset".
     */
    public final String getWebUrl() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        // The fixed host is prepended as it is. Under Java string concatenation, a null path
        // becomes the text "null" appended to the host, not a null result.
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : "https://news-station.example" + signIn.getForgotPasswordUrlPath();
    }

    /**
     * Joins the fixed host with the SignIn section's create-account path; like getWebUrl, a null
     * path comes out as the host followed by "null".
     */
    public final String getProfileImageUrl() {
        AuthenticationModel.SignIn signIn;
        AuthenticationModel authenticationModel = this.authentication;
        return (authenticationModel == null || (signIn = authenticationModel.getSignIn()) == null) ? null : "https://news-station.example" + signIn.getCreateAccountUrlPath();
    }

    public final void signIn(String email, String password, Function0<Unit> successListener, Function1<? super Throwable, Unit> failureListener) {
        // Each check throws at once on a null argument, before any reset or request happens.
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(successListener, "successListener");
        Intrinsics.checkParameterIsNotNull(failureListener, "failureListener");

        // Reset runs before the request is sent, so it happens even if the sign-in then fails. The
        // listeners go to the repository unchanged and are never called here.
        this.userManager.reset();
        // Packs the two credentials into the request body in the order email, then password.
        this.authRepository.signIn(new AuthSignInRequestBody(email, password), successListener, failureListener);
    }

    /**
     * Returns null in either branch when no model or no Error section is loaded.
     */
    public final AuthenticationModel.AuthenticationError mapError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // An HTTP 403 gets its own error message; everything else falls back to the default one
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == 403) {
            // Example: an HttpException with code 403 returns the Error section's
            // password-mismatch entry.
            AuthenticationModel authenticationModel = this.authentication;
            if (authenticationModel == null) {
                return null;
            }
            AuthenticationModel.Error error3 = authenticationModel.getError();
            return error3 == null ? null : error3.getPasswordMismatch();
        }
        // Example: an HttpException 500 or any non-HTTP failure returns the Error section's
        // default entry.
        AuthenticationModel authenticationModel2 = this.authentication;
        if (authenticationModel2 == null) {
            return null;
        }
        AuthenticationModel.Error error4 = authenticationModel2.getError();
        return error4 == null ? null : error4.getDefaultError();
    }

    /**
     * Always 1, whatever the view model's state.
     */
    public final int getVersion() {
        return 1;
    }
}
