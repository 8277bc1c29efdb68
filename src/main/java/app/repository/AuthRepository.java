/*
 * Signs the reader in through AuthApi and stores the returned tokens as one UserInfo row. The
 * Retrofit callback builds the UserInfo and hands the database write to the disk executor. It then
 * posts the success listener to the main looper, so the listener runs only after the row is
 * stored. getAuthenticationModel only reads remote config and is independent of signIn.
 * clearUserData empties the same DAO that signIn writes, so that table is the only state the
 * methods share, and a failed sign-in never touches it.
 */
package app.repository;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;

import app.core.PrefsManager;
import app.core.FlavorConfig;
import executor.AppExecutors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.telvanor.news.api.AuthApi;
import net.telvanor.news.authentication.AuthSignInRequestBody;
import net.telvanor.news.authentication.AuthSignInResponse;
import net.telvanor.news.authentication.AuthenticationModel;
import net.telvanor.news.authentication.UserInfo;
import net.telvanor.news.data.db.SinclairDb;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Signs the reader in and keeps the issued tokens as the stored user info (one row); signing out
 * deletes it. The sign-in screen's texts come from remote config.
 */
public final class AuthRepository {
    /**
     * Handed to every signIn call as its first argument, together with the request body and the
     * build flavor.
     */
    static final String SIGN_IN_URL = "https://news-station.example/auth/signin";
    private final SinclairDb db;
    private final AuthApi authApi;
    private final RemoteConfigRepository remoteConfigRepository;
    private final PrefsManager prefsManager;
    private final AppExecutors appExecutors;

    public AuthRepository(SinclairDb db, AuthApi authApi, RemoteConfigRepository remoteConfigRepository, PrefsManager prefsManager, AppExecutors appExecutors) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(authApi, "authApi");
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkNotNullParameter(prefsManager, "prefsManager");
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        this.db = db;
        this.authApi = authApi;
        this.remoteConfigRepository = remoteConfigRepository;
        this.prefsManager = prefsManager;
        this.appExecutors = appExecutors;
    }

    /**
     * The "authentication_model" key is read only after the flag check, so nothing is parsed while
     * sign-in is off.
     */
    public final AuthenticationModel getAuthenticationModel() {
        // Null when sign-in is switched off.
        if (this.remoteConfigRepository.isAuthenticationEnabled()) {
            return this.remoteConfigRepository.getConfigObject("authentication_model", AuthenticationModel.class);
        }
        return null;
    }

    /**
     * On success the user info is stored before successListener runs (on the main thread); a
     * refused sign-in (e.g. 403 for a wrong password) reaches failureListener as an HttpException.
     */
    public final void signIn(AuthSignInRequestBody body, Function0<Unit> successListener, Function1<? super Throwable, Unit> failureListener) {
        Intrinsics.checkNotNullParameter(body, "body");
        // enqueue runs the call off the calling thread; on Android, Retrofit delivers the two
        // callback methods on the main thread by default.
        this.authApi.signIn(SIGN_IN_URL, body, FlavorConfig.getFlavor()).enqueue(new Callback<AuthSignInResponse>() {
            @Override
            public void onResponse(Call<AuthSignInResponse> call, Response<AuthSignInResponse> response) {
                AuthSignInResponse signIn = response.body();
                // A 2xx answer with an empty body counts as a failure too and is wrapped like a
                // refused status, so the failure listener gets one type for both cases.
                if (!response.isSuccessful() || signIn == null) {
                    failureListener.invoke(new HttpException(response));
                    return;
                }
                // expires_in is in seconds from now.
                UserInfo userInfo = new UserInfo(signIn.getIdToken(), signIn.getAccessToken(), signIn.getIdToken(), signIn.getTokenType(),
                        new Date(System.currentTimeMillis() + signIn.getExpiration() * 1000L));
                // Example: an expiration of 3600 gives a Date 3,600,000 ms, one hour, after now.
                // The write moves to the disk executor because the callback runs on the main
                // thread.
                appExecutors.diskIO().execute(() -> {
                    // The delete and the insert run in one transaction, so readers never see the
                    // table empty between them, and only the new row remains afterwards.
                    db.runInTransaction(() -> {
                        db.getNotificationDao().deleteAll();
                        db.getNotificationDao().insert(userInfo);
                    });
                    // Posted only after the transaction returns, so the success listener always
                    // finds the user info stored; posting moves it from the disk thread back to
                    // the main thread.
                    new Handler(Looper.getMainLooper()).post(successListener::invoke);
                });
            }

            @Override
            public void onFailure(Call<AuthSignInResponse> call, Throwable t) {
                // Network and conversion errors arrive here as they are thrown, not wrapped in
                // HttpException as HTTP refusals are.
                failureListener.invoke(t);
            }
        });
    }

    /**
     * Runs asynchronously: the row may still exist when this returns, and nothing reports when the
     * delete has finished.
     */
    public final void clearUserData() {
        this.appExecutors.diskIO().execute(() -> this.db.getNotificationDao().deleteAll());
    }
}
