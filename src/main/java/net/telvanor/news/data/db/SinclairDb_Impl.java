/*
 * Defines a seven-table SQLite schema for Room, opens the database through RoomOpenHelper, and
 * hands out seven lazily built DAO objects. createOpenHelper wires up a delegate whose
 * createAllTables, validateMigration, onCreate and onOpen methods RoomOpenHelper calls when the
 * database file is created, upgraded or opened. The SQL in createAllTables and the expected
 * columns in validateMigration describe the same schema, so they must change together with the
 * schema version and hashes passed to RoomOpenHelper. createInvalidationTracker names the tables
 * that observers can watch, and clearAllTables empties them all in one transaction. Each DAO
 * getter caches its instance in a volatile field under double-checked locking on this object.
 */
package net.telvanor.news.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.FeatureFlagsDao;
import app.database.FeatureFlagsDaoImpl;
import app.database.PropertyDao;
import app.database.PropertyDaoImpl;
import app.database.PushTopicDao;
import app.database.PushTopicDaoImpl;
import app.database.SectionDao;
import app.database.SectionDaoImpl;
import app.database.UserInfoDao;
import app.database.UserInfoDaoImpl;
import app.database.WatchTeaserDao;
import app.database.WatchTeaserDaoImpl;
import app.database.WatchSectionDao;
import app.database.WatchSectionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SinclairDb_Impl extends SinclairDb {
  // Each of the seven DAO fields starts as null and is set at most once by its getter. volatile
  // makes a DAO built under the lock visible to threads that read the field without taking the
  // lock.
  private volatile WatchTeaserDao _watchTeaserDao;

  private volatile PropertyDao _propertyDao;

  private volatile FeatureFlagsDao _featureFlagsDao;

  private volatile WatchSectionDao _watchSectionDao;

  private volatile SectionDao _sectionDao;

  private volatile PushTopicDao _pushTopicDao;

  private volatile UserInfoDao _userInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 21 is the schema version given to RoomOpenHelper. The first hash after the delegate is the
    // identity hash, which createAllTables also writes into room_master_table; the second is the
    // legacy hash that RoomOpenHelper also accepts. On later opens, RoomOpenHelper compares the
    // stored hash with these to judge whether the schema on disk matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Types and NOT NULL flags here must agree with the WatchTeaser TableInfo in
        // validateMigration. uuid is the primary key, and storyUuid, daiVideoUrl, storyUrl and
        // duration are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchTeaser` (`section` TEXT NOT NULL, `offsetPosition` INTEGER NOT NULL, `featured` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `storyUuid` TEXT, `title` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `daiVideoUrl` TEXT, `thumbUrl` TEXT NOT NULL, `storyUrl` TEXT, `videoType` INTEGER NOT NULL, `analytics` TEXT NOT NULL, `duration` REAL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Property is keyed by propertyName. Unlike in WatchTeaser, updatedDate is nullable here,
        // as are the chimeIn details and the traffic and weather content URLs; every other column
        // is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Property` (`propertyName` TEXT NOT NULL, `updatedDate` INTEGER, `siteSlug` TEXT NOT NULL, `domain` TEXT NOT NULL, `zip` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `stationId` TEXT NOT NULL, `liveVideoPlaceholderImageUrl` TEXT NOT NULL, `liveNewsUrl` TEXT NOT NULL, `liveEventUrl` TEXT NOT NULL, `liveNewsDfpAdUnit` TEXT NOT NULL, `liveEventDfpAdUnit` TEXT NOT NULL, `weatherDfpAdUnit` TEXT NOT NULL, `watchDfpAdUnit` TEXT NOT NULL, `searchDfpAdUnit` TEXT NOT NULL, `watchSection` TEXT NOT NULL, `newsfeedLivestreamEnabled` INTEGER NOT NULL, `nativeDfpEnabled` INTEGER NOT NULL, `chimeInEnabled` INTEGER NOT NULL, `demographicsEnabled` INTEGER NOT NULL, `chimeInUrl` TEXT, `chimeInTitle` TEXT, `chimeInImageUrl` TEXT, `chimeInPosition` INTEGER, `trafficContentUrl` TEXT, `weatherContentUrl` TEXT, `weatherRadarContentUrl` TEXT, PRIMARY KEY(`propertyName`))");
        // FeatureFlags shares the propertyName key with Property, but no foreign key links the two
        // tables, so a row in one does not require a row in the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureFlags` (`propertyName` TEXT NOT NULL, `newsfeedLivestream` INTEGER NOT NULL, `nativeDfp` INTEGER NOT NULL, `gaDemographics` INTEGER NOT NULL, `chimeIn` INTEGER NOT NULL, `newWatchExperience` INTEGER NOT NULL, PRIMARY KEY(`propertyName`))");
        // WatchSection is keyed by url, not name, so two sections with the same name and different
        // urls can coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchSection` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `dfpAdUnit` TEXT NOT NULL, `featuredType` INTEGER NOT NULL, `pageSize` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // Section is keyed by the integer id alone, while propertyName is only a required column,
        // so each id must be unique across all properties. parentId is nullable and is not a
        // declared foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`propertyName` TEXT NOT NULL, `id` INTEGER NOT NULL, `url` TEXT, `parentId` INTEGER, `name` TEXT NOT NULL, `isFeatured` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `layoutType` INTEGER NOT NULL, `teaserListSize` INTEGER NOT NULL, `dfpAdUnit` TEXT, `geminiAdUnit` TEXT, `a9BannerUuid` TEXT, `a9MediumRectangleUuid` TEXT, PRIMARY KEY(`id`))");
        // PushTopic rows are unique per topic, and each topic carries a required flavor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PushTopic` (`topic` TEXT NOT NULL, `flavor` TEXT NOT NULL, PRIMARY KEY(`topic`))");
        // In UserInfo only uuid is required; the token columns and expirationDate may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`uuid` TEXT NOT NULL, `accessToken` TEXT, `idToken` TEXT, `tokenType` TEXT, `expirationDate` INTEGER, PRIMARY KEY(`uuid`))");
        // room_master_table holds the single row that RoomOpenHelper reads back on later opens to
        // compare identity hashes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with id 42 if it is already present, so running
        // createAllTables again does not fail on that primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"04519427a3f347d931639d0038d34f33\")");
      }

      // Drops only the seven entity tables, using IF EXISTS so a partly missing schema does not
      // throw. room_master_table is kept, and its row is replaced on the next createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `WatchTeaser`");
        _db.execSQL("DROP TABLE IF EXISTS `Property`");
        _db.execSQL("DROP TABLE IF EXISTS `FeatureFlags`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchSection`");
        _db.execSQL("DROP TABLE IF EXISTS `Section`");
        _db.execSQL("DROP TABLE IF EXISTS `PushTopic`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
      }

      // Runs once the tables exist and forwards to each registered callback in list order.
      // mCallbacks is null when none were registered, which is why it is checked first.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored in the RoomDatabase base before the invalidation tracker and
        // the user callbacks run, so both see the database as open.
        mDatabase = _db;
        // The tracker is initialized on this connection before any user onOpen callback runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations, this rebuilds the expected shape of each table and compares it with
      // TableInfo.read from the live file. The first mismatch throws, so tables later in this
      // method go unchecked. Column takes name, type, notNull and primary-key position, where 0
      // means the column is not part of the key and 1 marks the first key column.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 14 matches the 14 columns and only sizes the map; a column left out of
        // the map would make equals fail against the real table.
        final HashMap<String, TableInfo.Column> _columnsWatchTeaser = new HashMap<String, TableInfo.Column>(14);
        _columnsWatchTeaser.put("section", new TableInfo.Column("section", "TEXT", true, 0));
        _columnsWatchTeaser.put("offsetPosition", new TableInfo.Column("offsetPosition", "INTEGER", true, 0));
        _columnsWatchTeaser.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0));
        // Example: if a migration rebuilt WatchTeaser with section as its key, read would report
        // section at position 1 and uuid at 0, equals would fail, and the exception below would
        // show both shapes.
        _columnsWatchTeaser.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsWatchTeaser.put("storyUuid", new TableInfo.Column("storyUuid", "TEXT", false, 0));
        _columnsWatchTeaser.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsWatchTeaser.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0));
        _columnsWatchTeaser.put("daiVideoUrl", new TableInfo.Column("daiVideoUrl", "TEXT", false, 0));
        _columnsWatchTeaser.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0));
        _columnsWatchTeaser.put("storyUrl", new TableInfo.Column("storyUrl", "TEXT", false, 0));
        _columnsWatchTeaser.put("videoType", new TableInfo.Column("videoType", "INTEGER", true, 0));
        _columnsWatchTeaser.put("analytics", new TableInfo.Column("analytics", "TEXT", true, 0));
        _columnsWatchTeaser.put("duration", new TableInfo.Column("duration", "REAL", false, 0));
        _columnsWatchTeaser.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0));
        // No foreign keys or indices are expected for this table; the same holds for every table
        // checked below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchTeaser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchTeaser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchTeaser = new TableInfo("WatchTeaser", _columnsWatchTeaser, _foreignKeysWatchTeaser, _indicesWatchTeaser);
        final TableInfo _existingWatchTeaser = TableInfo.read(_db, "WatchTeaser");
        // A difference in any column's name, type, NOT NULL flag or key position stops validation
        // here with an IllegalStateException that prints the expected and found shapes.
        if (!_infoWatchTeaser.equals(_existingWatchTeaser)) {
          throw new IllegalStateException("Migration didn't properly handle WatchTeaser(net.telvanor.news.api.model.WatchTeaser).\n"
                  + " Expected:\n" + _infoWatchTeaser + "\n"
                  + " Found:\n" + _existingWatchTeaser);
        }
        final HashMap<String, TableInfo.Column> _columnsProperty = new HashMap<String, TableInfo.Column>(28);
        _columnsProperty.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 1));
        // updatedDate is expected to be nullable here, unlike in WatchTeaser; each table is
        // compared against its own map.
        _columnsProperty.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", false, 0));
        _columnsProperty.put("siteSlug", new TableInfo.Column("siteSlug", "TEXT", true, 0));
        _columnsProperty.put("domain", new TableInfo.Column("domain", "TEXT", true, 0));
        _columnsProperty.put("zip", new TableInfo.Column("zip", "TEXT", true, 0));
        _columnsProperty.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsProperty.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsProperty.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 0));
        _columnsProperty.put("liveVideoPlaceholderImageUrl", new TableInfo.Column("liveVideoPlaceholderImageUrl", "TEXT", true, 0));
        _columnsProperty.put("liveNewsUrl", new TableInfo.Column("liveNewsUrl", "TEXT", true, 0));
        _columnsProperty.put("liveEventUrl", new TableInfo.Column("liveEventUrl", "TEXT", true, 0));
        _columnsProperty.put("liveNewsDfpAdUnit", new TableInfo.Column("liveNewsDfpAdUnit", "TEXT", true, 0));
        _columnsProperty.put("liveEventDfpAdUnit", new TableInfo.Column("liveEventDfpAdUnit", "TEXT", true, 0));
        _columnsProperty.put("weatherDfpAdUnit", new TableInfo.Column("weatherDfpAdUnit", "TEXT", true, 0));
        _columnsProperty.put("watchDfpAdUnit", new TableInfo.Column("watchDfpAdUnit", "TEXT", true, 0));
        _columnsProperty.put("searchDfpAdUnit", new TableInfo.Column("searchDfpAdUnit", "TEXT", true, 0));
        _columnsProperty.put("watchSection", new TableInfo.Column("watchSection", "TEXT", true, 0));
        _columnsProperty.put("newsfeedLivestreamEnabled", new TableInfo.Column("newsfeedLivestreamEnabled", "INTEGER", true, 0));
        _columnsProperty.put("nativeDfpEnabled", new TableInfo.Column("nativeDfpEnabled", "INTEGER", true, 0));
        _columnsProperty.put("chimeInEnabled", new TableInfo.Column("chimeInEnabled", "INTEGER", true, 0));
        _columnsProperty.put("demographicsEnabled", new TableInfo.Column("demographicsEnabled", "INTEGER", true, 0));
        _columnsProperty.put("chimeInUrl", new TableInfo.Column("chimeInUrl", "TEXT", false, 0));
        _columnsProperty.put("chimeInTitle", new TableInfo.Column("chimeInTitle", "TEXT", false, 0));
        _columnsProperty.put("chimeInImageUrl", new TableInfo.Column("chimeInImageUrl", "TEXT", false, 0));
        _columnsProperty.put("chimeInPosition", new TableInfo.Column("chimeInPosition", "INTEGER", false, 0));
        _columnsProperty.put("trafficContentUrl", new TableInfo.Column("trafficContentUrl", "TEXT", false, 0));
        _columnsProperty.put("weatherContentUrl", new TableInfo.Column("weatherContentUrl", "TEXT", false, 0));
        _columnsProperty.put("weatherRadarContentUrl", new TableInfo.Column("weatherRadarContentUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProperty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProperty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProperty = new TableInfo("Property", _columnsProperty, _foreignKeysProperty, _indicesProperty);
        final TableInfo _existingProperty = TableInfo.read(_db, "Property");
        if (!_infoProperty.equals(_existingProperty)) {
          throw new IllegalStateException("Migration didn't properly handle Property(net.telvanor.news.api.model.Property).\n"
                  + " Expected:\n" + _infoProperty + "\n"
                  + " Found:\n" + _existingProperty);
        }
        // FeatureFlags expects six required columns, with propertyName as key position 1.
        final HashMap<String, TableInfo.Column> _columnsFeatureFlags = new HashMap<String, TableInfo.Column>(6);
        _columnsFeatureFlags.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 1));
        _columnsFeatureFlags.put("newsfeedLivestream", new TableInfo.Column("newsfeedLivestream", "INTEGER", true, 0));
        _columnsFeatureFlags.put("nativeDfp", new TableInfo.Column("nativeDfp", "INTEGER", true, 0));
        _columnsFeatureFlags.put("gaDemographics", new TableInfo.Column("gaDemographics", "INTEGER", true, 0));
        _columnsFeatureFlags.put("chimeIn", new TableInfo.Column("chimeIn", "INTEGER", true, 0));
        _columnsFeatureFlags.put("newWatchExperience", new TableInfo.Column("newWatchExperience", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatureFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureFlags = new TableInfo("FeatureFlags", _columnsFeatureFlags, _foreignKeysFeatureFlags, _indicesFeatureFlags);
        final TableInfo _existingFeatureFlags = TableInfo.read(_db, "FeatureFlags");
        if (!_infoFeatureFlags.equals(_existingFeatureFlags)) {
          throw new IllegalStateException("Migration didn't properly handle FeatureFlags(net.telvanor.news.api.model.FeatureFlags).\n"
                  + " Expected:\n" + _infoFeatureFlags + "\n"
                  + " Found:\n" + _existingFeatureFlags);
        }
        // WatchSection expects url at key position 1, matching the PRIMARY KEY in createAllTables,
        // and name as an ordinary required column.
        final HashMap<String, TableInfo.Column> _columnsWatchSection = new HashMap<String, TableInfo.Column>(5);
        _columnsWatchSection.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsWatchSection.put("url", new TableInfo.Column("url", "TEXT", true, 1));
        _columnsWatchSection.put("dfpAdUnit", new TableInfo.Column("dfpAdUnit", "TEXT", true, 0));
        _columnsWatchSection.put("featuredType", new TableInfo.Column("featuredType", "INTEGER", true, 0));
        _columnsWatchSection.put("pageSize", new TableInfo.Column("pageSize", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchSection = new TableInfo("WatchSection", _columnsWatchSection, _foreignKeysWatchSection, _indicesWatchSection);
        final TableInfo _existingWatchSection = TableInfo.read(_db, "WatchSection");
        if (!_infoWatchSection.equals(_existingWatchSection)) {
          throw new IllegalStateException("Migration didn't properly handle WatchSection(net.telvanor.news.api.model.WatchSection).\n"
                  + " Expected:\n" + _infoWatchSection + "\n"
                  + " Found:\n" + _existingWatchSection);
        }
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(13);
        // propertyName is required but has position 0, because only id is the key, just as in the
        // CREATE statement.
        _columnsSection.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 0));
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSection.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsSection.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        _columnsSection.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSection.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0));
        _columnsSection.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0));
        _columnsSection.put("layoutType", new TableInfo.Column("layoutType", "INTEGER", true, 0));
        _columnsSection.put("teaserListSize", new TableInfo.Column("teaserListSize", "INTEGER", true, 0));
        _columnsSection.put("dfpAdUnit", new TableInfo.Column("dfpAdUnit", "TEXT", false, 0));
        _columnsSection.put("geminiAdUnit", new TableInfo.Column("geminiAdUnit", "TEXT", false, 0));
        _columnsSection.put("a9BannerUuid", new TableInfo.Column("a9BannerUuid", "TEXT", false, 0));
        _columnsSection.put("a9MediumRectangleUuid", new TableInfo.Column("a9MediumRectangleUuid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "Section");
        if (!_infoSection.equals(_existingSection)) {
          throw new IllegalStateException("Migration didn't properly handle Section(net.telvanor.news.api.model.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // PushTopic expects exactly two required columns, with topic as the key.
        final HashMap<String, TableInfo.Column> _columnsPushTopic = new HashMap<String, TableInfo.Column>(2);
        _columnsPushTopic.put("topic", new TableInfo.Column("topic", "TEXT", true, 1));
        _columnsPushTopic.put("flavor", new TableInfo.Column("flavor", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushTopic = new TableInfo("PushTopic", _columnsPushTopic, _foreignKeysPushTopic, _indicesPushTopic);
        final TableInfo _existingPushTopic = TableInfo.read(_db, "PushTopic");
        if (!_infoPushTopic.equals(_existingPushTopic)) {
          throw new IllegalStateException("Migration didn't properly handle PushTopic(net.telvanor.news.api.model.PushTopic).\n"
                  + " Expected:\n" + _infoPushTopic + "\n"
                  + " Found:\n" + _existingPushTopic);
        }
        // UserInfo is checked last; only uuid is marked not null.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsUserInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsUserInfo.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0));
        _columnsUserInfo.put("idToken", new TableInfo.Column("idToken", "TEXT", false, 0));
        _columnsUserInfo.put("tokenType", new TableInfo.Column("tokenType", "TEXT", false, 0));
        _columnsUserInfo.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          throw new IllegalStateException("Migration didn't properly handle UserInfo(net.telvanor.news.authentication.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
      }
    }, "04519427a3f347d931639d0038d34f33", "7bc51e658eb4904fd35da410fdaf5675");
    // The helper configuration carries the context, the file name and the RoomOpenHelper callback
    // above. With SupportSQLiteOpenHelper, a null name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The factory taken from the builder configuration creates the helper, and the delegate above
    // runs when that helper first opens the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE TABLE names exactly. A table left out of this list would
    // not notify observers after its rows change.
    return new InvalidationTracker(this, "WatchTeaser","Property","FeatureFlags","WatchSection","Section","PushTopic","UserInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods so the invalidation tracker learns of the deletes
      // when the transaction ends.
      super.beginTransaction();
      // Delete order does not matter, because no foreign keys are declared between these tables.
      _db.execSQL("DELETE FROM `WatchTeaser`");
      _db.execSQL("DELETE FROM `Property`");
      _db.execSQL("DELETE FROM `FeatureFlags`");
      _db.execSQL("DELETE FROM `WatchSection`");
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `PushTopic`");
      _db.execSQL("DELETE FROM `UserInfo`");
      // This line is reached only if all seven deletes succeed. If one throws, endTransaction
      // rolls back every delete and the tables keep their rows, yet the checkpoint and the VACUUM
      // below still run.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies WAL contents into the main file. The returned cursor is closed at
      // once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller had an outer transaction open, endTransaction closed only this nested one
      // and the connection is still inside a transaction. VACUUM cannot run inside a transaction,
      // so it is skipped in that case.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the WatchTeaserDao. The fast path reads the volatile field without locking. The second
  // check inside the lock makes racing threads share one instance: if threads A and B both see
  // null, A builds the DAO, and B then enters the lock, sees it is set and returns A's instance.
  @Override
  public WatchTeaserDao getSettingsDao() {
    if (_watchTeaserDao != null) {
      return _watchTeaserDao;
    } else {
      synchronized(this) {
        if(_watchTeaserDao == null) {
          _watchTeaserDao = new WatchTeaserDaoImpl(this);
        }
        return _watchTeaserDao;
      }
    }
  }

  // Returns the PropertyDao using the same double-checked pattern. All seven getters lock on this
  // object, so first creations happen one at a time.
  @Override
  public PropertyDao getCategoryDao() {
    if (_propertyDao != null) {
      return _propertyDao;
    } else {
      synchronized(this) {
        if(_propertyDao == null) {
          _propertyDao = new PropertyDaoImpl(this);
        }
        return _propertyDao;
      }
    }
  }

  // Returns the FeatureFlagsDao, built at most once under the lock on this object.
  @Override
  public FeatureFlagsDao getArticleDao() {
    if (_featureFlagsDao != null) {
      return _featureFlagsDao;
    } else {
      synchronized(this) {
        if(_featureFlagsDao == null) {
          _featureFlagsDao = new FeatureFlagsDaoImpl(this);
        }
        return _featureFlagsDao;
      }
    }
  }

  // Returns the WatchSectionDao. Once the field is set, later calls never take the lock.
  @Override
  public WatchSectionDao getUserDao() {
    if (_watchSectionDao != null) {
      return _watchSectionDao;
    } else {
      synchronized(this) {
        if(_watchSectionDao == null) {
          _watchSectionDao = new WatchSectionDaoImpl(this);
        }
        return _watchSectionDao;
      }
    }
  }

  // Returns the SectionDao, built on first call and cached in the volatile field.
  @Override
  public SectionDao getFavoriteDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDaoImpl(this);
        }
        return _sectionDao;
      }
    }
  }

  // Returns the PushTopicDao through the same lazy, locked creation.
  @Override
  public PushTopicDao getChannelDao() {
    if (_pushTopicDao != null) {
      return _pushTopicDao;
    } else {
      synchronized(this) {
        if(_pushTopicDao == null) {
          _pushTopicDao = new PushTopicDaoImpl(this);
        }
        return _pushTopicDao;
      }
    }
  }

  // Returns the UserInfoDao. The check inside the lock keeps a second thread from replacing a DAO
  // that another thread has already built.
  @Override
  public UserInfoDao getNotificationDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDaoImpl(this);
        }
        return _userInfoDao;
      }
    }
  }
}
