/*
 * Stores and reads Property rows through the Room database held in __db. insert binds all 28
 * fields of a Property into an INSERT OR REPLACE statement inside a transaction. observeProperty
 * returns LiveData that queries the row for one property name on the query executor and recomputes
 * whenever the property table is invalidated. Dates pass through Converters2 as epoch
 * milliseconds, booleans are stored as 1 or 0, and nullable fields are stored as SQL NULL. The
 * insert's `Property` and the queries' property name the same table because SQLite compares table
 * names case-insensitively.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;
import java.util.Set;

import app.convert.Converters2;

import net.telvanor.news.api.model.Property;

public final class PropertyDaoImpl implements PropertyDao {
  private final RoomDatabase __db;
  
  /**
   * Turns a Property into the 28-column INSERT OR REPLACE built in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProperty;
  
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  
  public PropertyDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The column list and the bind indices 1 to 28 must stay in the same order. Adding a field
    // means updating the column list, the placeholder count and the bind calls together. A row
    // that conflicts on a key replaces the stored one.
    this.__insertionAdapterOfProperty = new EntityInsertionAdapter<Property>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Property`(`propertyName`,`updatedDate`,`siteSlug`,`domain`,`zip`,`latitude`,`longitude`,`stationId`,`liveVideoPlaceholderImageUrl`,`liveNewsUrl`,`liveEventUrl`,`liveNewsDfpAdUnit`,`liveEventDfpAdUnit`,`weatherDfpAdUnit`,`watchDfpAdUnit`,`searchDfpAdUnit`,`watchSection`,`newsfeedLivestreamEnabled`,`nativeDfpEnabled`,`chimeInEnabled`,`demographicsEnabled`,`chimeInUrl`,`chimeInTitle`,`chimeInImageUrl`,`chimeInPosition`,`trafficContentUrl`,`weatherContentUrl`,`weatherRadarContentUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, Property value) {
        // Every nullable String follows this pattern: null binds SQL NULL, otherwise the text is
        // bound at that column's index.
        if (value.getPropertyName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPropertyName());
        }
        final Long _tmp;
        // updatedDate is stored as epoch milliseconds, and a null Date gives a null Long that
        // binds NULL. Example: a Date whose getTime is 1500 binds 1500 at index 2.
        _tmp = Converters2.toTimestamp(value.getUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getSiteSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSiteSlug());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDomain());
        }
        if (value.getZip() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZip());
        }
        // Latitude and longitude are primitive doubles, so they are bound at indices 6 and 7 with
        // no null branch.
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        if (value.getStationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStationId());
        }
        if (value.getLiveVideoPlaceholderImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLiveVideoPlaceholderImageUrl());
        }
        if (value.getLiveNewsUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLiveNewsUrl());
        }
        if (value.getLiveEventUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLiveEventUrl());
        }
        if (value.getLiveNewsDfpAdUnit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLiveNewsDfpAdUnit());
        }
        if (value.getLiveEventDfpAdUnit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLiveEventDfpAdUnit());
        }
        if (value.getWeatherDfpAdUnit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWeatherDfpAdUnit());
        }
        if (value.getWatchDfpAdUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWatchDfpAdUnit());
        }
        if (value.getSearchDfpAdUnit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSearchDfpAdUnit());
        }
        if (value.getWatchSection() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWatchSection());
        }
        final int _tmp_1;
        // The four enabled flags bind at indices 18 to 21; true binds 1 and false binds 0.
        _tmp_1 = value.getNewsfeedLivestreamEnabled() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getNativeDfpEnabled() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getChimeInEnabled() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getDemographicsEnabled() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getChimeInUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getChimeInUrl());
        }
        if (value.getChimeInTitle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getChimeInTitle());
        }
        if (value.getChimeInImageUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getChimeInImageUrl());
        }
        // chimeInPosition is a nullable number, so it gets its own null check and is bound as a
        // long rather than a string.
        if (value.getChimeInPosition() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getChimeInPosition());
        }
        if (value.getTrafficContentUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTrafficContentUrl());
        }
        if (value.getWeatherContentUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWeatherContentUrl());
        }
        if (value.getWeatherRadarContentUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWeatherRadarContentUrl());
        }
      }
    };
    // Shared statement for deleting the row of one propertyName.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM property WHERE propertyName = ?";
        return _query;
      }
    };
  }
  
  @Override
  public void insert(Property property) {
    // The insert runs inside a transaction; if it throws, setTransactionSuccessful is skipped and
    // endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProperty.insert(property);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public LiveData<Property> observeProperty(String property) {
    final String _sql = "SELECT * FROM property WHERE propertyName = ?";
    // One bound argument; a null property is bound as NULL, which never matches under SQL '=', so
    // the LiveData then yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (property == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, property);
    }
    return new ComputableLiveData<Property>(__db.getQueryExecutor()) {
      // Held in a field because the tracker keeps only a weak reference, so the observer stays
      // alive as long as this LiveData source.
      private InvalidationTracker.Observer _observer;
      
      @Override
      protected Property compute() {
        // Registered lazily on the first compute, which runs on the query executor, and only once
        // per LiveData instance.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("property") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to the property table marks the data stale, so compute runs again and
              // observers receive the fresh row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name, so the column order returned by SELECT * does not matter;
          // a missing column throws before any row is read.
          final int _cursorIndexOfPropertyName = _cursor.getColumnIndexOrThrow("propertyName");
          final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
          final int _cursorIndexOfSiteSlug = _cursor.getColumnIndexOrThrow("siteSlug");
          final int _cursorIndexOfDomain = _cursor.getColumnIndexOrThrow("domain");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfStationId = _cursor.getColumnIndexOrThrow("stationId");
          final int _cursorIndexOfLiveVideoPlaceholderImageUrl = _cursor.getColumnIndexOrThrow("liveVideoPlaceholderImageUrl");
          final int _cursorIndexOfLiveNewsUrl = _cursor.getColumnIndexOrThrow("liveNewsUrl");
          final int _cursorIndexOfLiveEventUrl = _cursor.getColumnIndexOrThrow("liveEventUrl");
          final int _cursorIndexOfLiveNewsDfpAdUnit = _cursor.getColumnIndexOrThrow("liveNewsDfpAdUnit");
          final int _cursorIndexOfLiveEventDfpAdUnit = _cursor.getColumnIndexOrThrow("liveEventDfpAdUnit");
          final int _cursorIndexOfWeatherDfpAdUnit = _cursor.getColumnIndexOrThrow("weatherDfpAdUnit");
          final int _cursorIndexOfWatchDfpAdUnit = _cursor.getColumnIndexOrThrow("watchDfpAdUnit");
          final int _cursorIndexOfSearchDfpAdUnit = _cursor.getColumnIndexOrThrow("searchDfpAdUnit");
          final int _cursorIndexOfWatchSection = _cursor.getColumnIndexOrThrow("watchSection");
          final int _cursorIndexOfNewsfeedLivestreamEnabled = _cursor.getColumnIndexOrThrow("newsfeedLivestreamEnabled");
          final int _cursorIndexOfNativeDfpEnabled = _cursor.getColumnIndexOrThrow("nativeDfpEnabled");
          final int _cursorIndexOfChimeInEnabled = _cursor.getColumnIndexOrThrow("chimeInEnabled");
          final int _cursorIndexOfDemographicsEnabled = _cursor.getColumnIndexOrThrow("demographicsEnabled");
          final int _cursorIndexOfChimeInUrl = _cursor.getColumnIndexOrThrow("chimeInUrl");
          final int _cursorIndexOfChimeInTitle = _cursor.getColumnIndexOrThrow("chimeInTitle");
          final int _cursorIndexOfChimeInImageUrl = _cursor.getColumnIndexOrThrow("chimeInImageUrl");
          final int _cursorIndexOfChimeInPosition = _cursor.getColumnIndexOrThrow("chimeInPosition");
          final int _cursorIndexOfTrafficContentUrl = _cursor.getColumnIndexOrThrow("trafficContentUrl");
          final int _cursorIndexOfWeatherContentUrl = _cursor.getColumnIndexOrThrow("weatherContentUrl");
          final int _cursorIndexOfWeatherRadarContentUrl = _cursor.getColumnIndexOrThrow("weatherRadarContentUrl");
          final Property _result;
          // Only the first matching row is read; an empty result yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpSiteSlug;
            // Values are read into locals first because the Property constructor takes 26 of the
            // fields at once, in the order used at the construction below.
            _tmpSiteSlug = _cursor.getString(_cursorIndexOfSiteSlug);
            final String _tmpDomain;
            _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            final String _tmpZip;
            _tmpZip = _cursor.getString(_cursorIndexOfZip);
            final double _tmpLatitude;
            // Read as doubles to match the bindDouble calls made on insert.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            final String _tmpLiveVideoPlaceholderImageUrl;
            _tmpLiveVideoPlaceholderImageUrl = _cursor.getString(_cursorIndexOfLiveVideoPlaceholderImageUrl);
            final String _tmpLiveNewsUrl;
            _tmpLiveNewsUrl = _cursor.getString(_cursorIndexOfLiveNewsUrl);
            final String _tmpLiveEventUrl;
            _tmpLiveEventUrl = _cursor.getString(_cursorIndexOfLiveEventUrl);
            final String _tmpLiveNewsDfpAdUnit;
            _tmpLiveNewsDfpAdUnit = _cursor.getString(_cursorIndexOfLiveNewsDfpAdUnit);
            final String _tmpLiveEventDfpAdUnit;
            _tmpLiveEventDfpAdUnit = _cursor.getString(_cursorIndexOfLiveEventDfpAdUnit);
            final String _tmpWeatherDfpAdUnit;
            _tmpWeatherDfpAdUnit = _cursor.getString(_cursorIndexOfWeatherDfpAdUnit);
            final String _tmpWatchDfpAdUnit;
            _tmpWatchDfpAdUnit = _cursor.getString(_cursorIndexOfWatchDfpAdUnit);
            final String _tmpSearchDfpAdUnit;
            _tmpSearchDfpAdUnit = _cursor.getString(_cursorIndexOfSearchDfpAdUnit);
            final String _tmpWatchSection;
            _tmpWatchSection = _cursor.getString(_cursorIndexOfWatchSection);
            final boolean _tmpNewsfeedLivestreamEnabled;
            final int _tmp;
            // Example: a stored 1 reads as true and 0 as false; any non-zero integer counts as
            // true.
            _tmp = _cursor.getInt(_cursorIndexOfNewsfeedLivestreamEnabled);
            _tmpNewsfeedLivestreamEnabled = _tmp != 0;
            final boolean _tmpNativeDfpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNativeDfpEnabled);
            _tmpNativeDfpEnabled = _tmp_1 != 0;
            final boolean _tmpChimeInEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfChimeInEnabled);
            _tmpChimeInEnabled = _tmp_2 != 0;
            final boolean _tmpDemographicsEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDemographicsEnabled);
            _tmpDemographicsEnabled = _tmp_3 != 0;
            final String _tmpChimeInUrl;
            _tmpChimeInUrl = _cursor.getString(_cursorIndexOfChimeInUrl);
            final String _tmpChimeInTitle;
            _tmpChimeInTitle = _cursor.getString(_cursorIndexOfChimeInTitle);
            final String _tmpChimeInImageUrl;
            _tmpChimeInImageUrl = _cursor.getString(_cursorIndexOfChimeInImageUrl);
            final Integer _tmpChimeInPosition;
            // isNull is checked first, so a stored NULL position comes back as null instead of
            // going through getInt.
            if (_cursor.isNull(_cursorIndexOfChimeInPosition)) {
              _tmpChimeInPosition = null;
            } else {
              _tmpChimeInPosition = _cursor.getInt(_cursorIndexOfChimeInPosition);
            }
            final String _tmpTrafficContentUrl;
            _tmpTrafficContentUrl = _cursor.getString(_cursorIndexOfTrafficContentUrl);
            final String _tmpWeatherContentUrl;
            _tmpWeatherContentUrl = _cursor.getString(_cursorIndexOfWeatherContentUrl);
            final String _tmpWeatherRadarContentUrl;
            _tmpWeatherRadarContentUrl = _cursor.getString(_cursorIndexOfWeatherRadarContentUrl);
            // The argument order must match the Property constructor. propertyName and updatedDate
            // are not among the 26 arguments and are set after construction.
            _result = new Property(_tmpSiteSlug,_tmpDomain,_tmpZip,_tmpLatitude,_tmpLongitude,_tmpStationId,_tmpLiveVideoPlaceholderImageUrl,_tmpLiveNewsUrl,_tmpLiveEventUrl,_tmpLiveNewsDfpAdUnit,_tmpLiveEventDfpAdUnit,_tmpWeatherDfpAdUnit,_tmpWatchDfpAdUnit,_tmpSearchDfpAdUnit,_tmpWatchSection,_tmpNewsfeedLivestreamEnabled,_tmpNativeDfpEnabled,_tmpChimeInEnabled,_tmpDemographicsEnabled,_tmpChimeInUrl,_tmpChimeInTitle,_tmpChimeInImageUrl,_tmpChimeInPosition,_tmpTrafficContentUrl,_tmpWeatherContentUrl,_tmpWeatherRadarContentUrl);
            final String _tmpPropertyName;
            _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            _result.setPropertyName(_tmpPropertyName);
            final Long _tmp_4;
            // Uses the same null check as chimeInPosition, then Converters2.toDate turns the
            // milliseconds back into a Date. Example: 1500 read here gives the Date 1500 ms after
            // the epoch, matching what insert stored.
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Date _tmpUpdatedDate;
            _tmpUpdatedDate = Converters2.toDate(_tmp_4);
            _result.setUpdatedDate(_tmpUpdatedDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }
  
      @Override
      protected void finalize() {
        // The pooled query is shared by every recompute, so it goes back to Room only when this
        // object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
