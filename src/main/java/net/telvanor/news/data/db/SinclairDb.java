/*
 * Declares the Room database as an abstract class whose abstract accessors each return one DAO
 * type, and Room supplies the concrete implementation.
 */
package net.telvanor.news.data.db;

import androidx.room.RoomDatabase;

import app.database.FeatureFlagsDao;
import app.database.PropertyDao;
import app.database.PushTopicDao;
import app.database.SectionDao;
import app.database.UserInfoDao;
import app.database.WatchSectionDao;
import app.database.WatchTeaserDao;

public abstract class SinclairDb extends RoomDatabase {
    /**
     * Each DAO type has exactly one accessor here, seven in all.
     */
    public abstract WatchTeaserDao getSettingsDao();

    public abstract PropertyDao getCategoryDao();

    public abstract FeatureFlagsDao getArticleDao();

    public abstract WatchSectionDao getUserDao();

    public abstract SectionDao getFavoriteDao();

    public abstract PushTopicDao getChannelDao();

    public abstract UserInfoDao getNotificationDao();
}
