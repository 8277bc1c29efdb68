/*
 * Declares UserInfo storage: single insert, delete-all, and observation as LiveData.
 */
package app.database;

import androidx.lifecycle.LiveData;

import net.telvanor.news.authentication.UserInfo;

public interface UserInfoDao {
  void insert(UserInfo userInfo);

  void deleteAll();

  LiveData<UserInfo> getUserInfo();
}
