/*
 * Fetches a user's data for a date range through FacebookUsersApi and emits the response map as it
 * arrives. The cache id holds the user id alone, and the ttl is 0.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.Locale;
import java.util.Map;

import net.telvanor.news.api.FacebookUsersApi;
import net.telvanor.news.api.model.FacebookUser;

import retrofit2.Retrofit;

public class FacebookUsersSyncTask extends SyncTask<Map<String, FacebookUser>> {
    private final String userId;
    private final String startDate;
    private final String endDate;

    public FacebookUsersSyncTask(String userId, String startDate, String endDate) {
        // The dates are not part of the id, so tasks for the same user with different ranges share
        // an id.
        super(String.format(Locale.US, "FacebookUsersSyncTask:%1$s", userId), 0);
        this.userId = userId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    protected Observable<Map<String, FacebookUser>> fetch(Retrofit retrofit) {
        return retrofit
                .create(FacebookUsersApi.class)
                .getFacebookUsers(userId, startDate, endDate)
                .flatMap(Observable::just);
    }
}
