/*
 * Exposes the stored user info as LiveData, read straight from the database's notification DAO.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import net.telvanor.news.authentication.UserInfo;
import net.telvanor.news.data.db.SinclairDb;

public final class UserInfoRepository {
    private final SinclairDb db;

    public UserInfoRepository(SinclairDb sinclairDb) {
        Intrinsics.checkNotNullParameter(sinclairDb, "db");
        this.db = sinclairDb;
    }

    public final LiveData<UserInfo> getUserInfo() {
        // Hands back the DAO's LiveData as it is; updates arrive through that query.
        return this.db.getNotificationDao().getUserInfo();
    }
}
