/*
 * Provides the news brief sign-up model and sends sign-ups. getNewsBrief first honours a JSON
 * override from preferences, but only when the debug setting is on and the string is non-empty. An
 * override Moshi cannot parse is logged, and the lookup falls through to remote config, which
 * gives the "news_brief_model" object only while the sign-up flag is set. registerEmail is
 * independent: it sends the body to a URL the caller supplies, with a fixed API key and
 * organization id, and reports only failures.
 */
package app.repository;

import android.text.TextUtils;

import com.cellit.cellitnews.ktvl.R;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import app.core.PrefsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import net.telvanor.news.api.NewsBriefApi;
import net.telvanor.news.api.model.NewsBriefSignUpRequestBody;
import net.telvanor.news.newsbrief.NewsBriefModel;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The news brief (newsletter) sign-up: its model from remote config, or the one saved from the
 * debug settings, and the sign-up request itself.
 */
public final class NewsBriefRepository {
    private static final String TAG = "NewsBriefRepository";
    static final String API_KEY = "news-app";
    static final String ORGANIZATION_ID = "news-app";
    private final NewsBriefApi newsBriefApi;
    private final RemoteConfigRepository remoteConfigRepository;
    private final PrefsManager prefsManager;

    public NewsBriefRepository(NewsBriefApi newsBriefApi, RemoteConfigRepository remoteConfigRepository, PrefsManager prefsManager) {
        Intrinsics.checkNotNullParameter(newsBriefApi, "newsBriefApi");
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkNotNullParameter(prefsManager, "prefsManager");
        this.newsBriefApi = newsBriefApi;
        this.remoteConfigRepository = remoteConfigRepository;
        this.prefsManager = prefsManager;
    }

    /**
     * With debug on, a model saved from the news brief debug dialog comes first. Otherwise null
     * while the sign-up is switched off.
     */
    public final NewsBriefModel getNewsBrief() {
        // Read before the debug check so both tests share one lookup; because of the condition's
        // order, parsing happens only with debug on.
        String overrideModel = this.prefsManager.getString("news_brief_override_model");
        if (this.prefsManager.getBooleanRes(R.string.settings_debug_enabled, false) && !TextUtils.isEmpty(overrideModel)) {
            try {
                // A new Moshi is built on each call. With debug on, an override that parses wins
                // even while the sign-up flag is off.
                return new Moshi.Builder().build().adapter(NewsBriefModel.class).fromJson(overrideModel);
            } catch (IOException | RuntimeException e) {
                Logger.error(TAG, "Unreadable news brief override", e);
            }
        }
        if (this.remoteConfigRepository.isNewsBriefSignUpEnabled()) {
            return this.remoteConfigRepository.getConfigObject("news_brief_model", NewsBriefModel.class);
        }
        return null;
    }

    /**
     * Only a failure is reported: a refused sign-up reaches failureListener as an HttpException.
     */
    public final void registerEmail(String url, NewsBriefSignUpRequestBody body, Function1<? super Throwable, Unit> failureListener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(body, "body");
        // The URL comes from the caller, so each sign-up may go to a different endpoint.
        this.newsBriefApi.registerUser(url, body, API_KEY, ORGANIZATION_ID).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // On success the body is closed unread, which releases the connection; there
                    // is no success callback, so the caller hears only of failures.
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        responseBody.close();
                    }
                } else {
                    // A non-2xx answer becomes an HttpException; for example, a 400 answer reports
                    // code 400 through its code().
                    failureListener.invoke(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                failureListener.invoke(t);
            }
        });
    }
}
