/*
 * Persists and queries WatchTeaser rows in Room, grouped by section. Writes go through one
 * insertion adapter and shared DELETE statements created in the constructor, and each runs inside
 * a transaction. Reads come back three ways: a paging DataSource.Factory ordered newest first, a
 * LiveData of the single newest teaser older than a given date, and a synchronous next-offset
 * value. Both row-reading paths map cursor rows to WatchTeaser the same way, turning featured back
 * from 0/1, analytics from a Converters2 label and updatedDate from a Converters2 timestamp.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import app.convert.Converters2;
import net.telvanor.news.api.model.Analytics;
import net.telvanor.news.api.model.WatchTeaser;

@SuppressWarnings("unchecked")
public final class WatchTeaserDaoImpl implements WatchTeaserDao {
  private final RoomDatabase __db;

  /**
   * Binds all fourteen columns of a WatchTeaser, in the order of the INSERT column list, to an
   * INSERT OR REPLACE, so a teaser colliding with an existing key overwrites it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWatchTeaser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  /**
   * Compiled once and shared; deleteWatchTeasers acquires it and must release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySectionFeatured;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WatchTeaserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchTeaser = new EntityInsertionAdapter<WatchTeaser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WatchTeaser`(`section`,`offsetPosition`,`featured`,`uuid`,`storyUuid`,`title`,`videoUrl`,`daiVideoUrl`,`thumbUrl`,`storyUrl`,`videoType`,`analytics`,`duration`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchTeaser value) {
        if (value.getSection() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSection());
        }
        stmt.bindLong(2, value.getOffsetPosition());
        final int _tmp;
        // SQLite has no boolean type, so featured is stored as 1 or 0; the readers below turn it
        // back with != 0.
        _tmp = value.getFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getStoryUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoryUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoUrl());
        }
        if (value.getDaiVideoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDaiVideoUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbUrl());
        }
        if (value.getStoryUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStoryUrl());
        }
        stmt.bindLong(11, value.getVideoType());
        final String _tmp_1;
        // Analytics is stored as the string Converters2.toLabel returns; a null label becomes SQL
        // NULL, and readers rebuild the object with Converters2.toAnalytics.
        _tmp_1 = Converters2.toLabel(value.getAnalytics());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // Duration is a nullable Double, so null stays SQL NULL instead of being written as a
        // number.
        if (value.getDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getDuration());
        }
        final Long _tmp_2;
        // The date is stored as the Long from Converters2.toTimestamp; that stored value is what
        // the updatedDate ordering and comparison in the queries below work on.
        _tmp_2 = Converters2.toTimestamp(value.getUpdatedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM watchteaser WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM watchteaser WHERE section = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySectionFeatured = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM watchteaser WHERE section = ? AND featured = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM watchteaser";
        return _query;
      }
    };
  }

  @Override
  public void insert(WatchTeaser... teasers) {
    __db.beginTransaction();
    try {
      // The whole batch is one transaction; a failure on any teaser skips
      // setTransactionSuccessful, so none of them are kept.
      __insertionAdapterOfWatchTeaser.insert(teasers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWatchTeasers(String section) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySection.acquire();
    __db.beginTransaction();
    try {
      // A null section binds NULL, and since section = NULL is never true in SQL, the delete then
      // removes nothing.
      if (section == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, section);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared pool in finally, after the transaction ends, even if the delete
      // throws.
      __preparedStmtOfDeleteBySection.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Empties the table inside a transaction; the shared statement is released afterwards in
    // finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, WatchTeaser> getWatchTeasers(String section) {
    final String _sql = "SELECT * FROM watchteaser WHERE section = ? ORDER BY updatedDate DESC";
    // The statement is bound once here and captured by the factory, so every DataSource it creates
    // pages over the same section.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (section == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, section);
    }
    return new DataSource.Factory<Integer, WatchTeaser>() {
      @Override
      public DataSource create() {
        // The paging library asks for a fresh DataSource after each invalidation; each one reruns
        // the same bound query.
        return createSource();
      }

      public LimitOffsetDataSource<WatchTeaser> createSource() {
        // LimitOffsetDataSource loads pages of this query with LIMIT and OFFSET and invalidates
        // itself when the watchteaser table changes, which makes the factory build a new source.
        return new LimitOffsetDataSource<WatchTeaser>(__db, _statement, false, new String[]{"watchteaser"}) {
          @Override
          protected List<WatchTeaser> convertRows(Cursor cursor) {
            // Column indexes are resolved once per page cursor, before the row loop.
            final int _cursorIndexOfSection = cursor.getColumnIndexOrThrow("section");
            final int _cursorIndexOfOffsetPosition = cursor.getColumnIndexOrThrow("offsetPosition");
            final int _cursorIndexOfFeatured = cursor.getColumnIndexOrThrow("featured");
            final int _cursorIndexOfUuid = cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfStoryUuid = cursor.getColumnIndexOrThrow("storyUuid");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfVideoUrl = cursor.getColumnIndexOrThrow("videoUrl");
            final int _cursorIndexOfDaiVideoUrl = cursor.getColumnIndexOrThrow("daiVideoUrl");
            final int _cursorIndexOfThumbUrl = cursor.getColumnIndexOrThrow("thumbUrl");
            final int _cursorIndexOfStoryUrl = cursor.getColumnIndexOrThrow("storyUrl");
            final int _cursorIndexOfVideoType = cursor.getColumnIndexOrThrow("videoType");
            final int _cursorIndexOfAnalytics = cursor.getColumnIndexOrThrow("analytics");
            final int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfUpdatedDate = cursor.getColumnIndexOrThrow("updatedDate");
            final List<WatchTeaser> _result = new ArrayList<WatchTeaser>(cursor.getCount());
            while(cursor.moveToNext()) {
              final WatchTeaser _item;
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpStoryUuid;
              _tmpStoryUuid = cursor.getString(_cursorIndexOfStoryUuid);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpVideoUrl;
              _tmpVideoUrl = cursor.getString(_cursorIndexOfVideoUrl);
              final String _tmpDaiVideoUrl;
              _tmpDaiVideoUrl = cursor.getString(_cursorIndexOfDaiVideoUrl);
              final String _tmpThumbUrl;
              _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
              final String _tmpStoryUrl;
              _tmpStoryUrl = cursor.getString(_cursorIndexOfStoryUrl);
              final int _tmpVideoType;
              _tmpVideoType = cursor.getInt(_cursorIndexOfVideoType);
              final Analytics _tmpAnalytics;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfAnalytics);
              _tmpAnalytics = Converters2.toAnalytics(_tmp);
              final Double _tmpDuration;
              // Checked with isNull first because getDouble cannot return null; a NULL duration
              // stays a null Double.
              if (cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = cursor.getDouble(_cursorIndexOfDuration);
              }
              final Date _tmpUpdatedDate;
              final Long _tmp_1;
              // Same null check for the timestamp, so Converters2.toDate receives null rather than
              // 0 for a missing date.
              if (cursor.isNull(_cursorIndexOfUpdatedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfUpdatedDate);
              }
              _tmpUpdatedDate = Converters2.toDate(_tmp_1);
              // The constructor takes eleven values; section, offsetPosition and featured are not
              // among them and are set afterwards from their own columns.
              _item = new WatchTeaser(_tmpUuid,_tmpStoryUuid,_tmpTitle,_tmpVideoUrl,_tmpDaiVideoUrl,_tmpThumbUrl,_tmpStoryUrl,_tmpVideoType,_tmpAnalytics,_tmpDuration,_tmpUpdatedDate);
              _item.setSection(cursor.getString(_cursorIndexOfSection));
              _item.setOffsetPosition(cursor.getInt(_cursorIndexOfOffsetPosition));
              final int _tmpFeatured;
              _tmpFeatured = cursor.getInt(_cursorIndexOfFeatured);
              _item.setFeatured(_tmpFeatured != 0);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<WatchTeaser> getWatchTeaser(String section, Date updatedBefore) {
    // Picks the newest teaser in the section that is strictly older than updatedBefore. Example:
    // rows dated 10:00, 11:00 and 12:00 with updatedBefore 11:30 give the 11:00 row; updatedBefore
    // 10:00 gives no row.
    final String _sql = "SELECT * FROM watchteaser WHERE section = ? AND updatedDate < ? ORDER BY updatedDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (section == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, section);
    }
    _argIndex = 2;
    final Long _tmp;
    _tmp = Converters2.toTimestamp(updatedBefore);
    // A null date binds NULL, and updatedDate < NULL is never true, so no row matches and the
    // LiveData emits null.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return new ComputableLiveData<WatchTeaser>(__db.getQueryExecutor()) {
      // Kept as a field because the invalidation tracker holds observers only weakly.
      private InvalidationTracker.Observer _observer;

      @Override
      protected WatchTeaser compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("watchteaser") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to watchteaser marks the value stale, so compute reruns the query and
              // the LiveData emits the new result.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
          final int _cursorIndexOfOffsetPosition = _cursor.getColumnIndexOrThrow("offsetPosition");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfStoryUuid = _cursor.getColumnIndexOrThrow("storyUuid");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
          final int _cursorIndexOfDaiVideoUrl = _cursor.getColumnIndexOrThrow("daiVideoUrl");
          final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
          final int _cursorIndexOfStoryUrl = _cursor.getColumnIndexOrThrow("storyUrl");
          final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("videoType");
          final int _cursorIndexOfAnalytics = _cursor.getColumnIndexOrThrow("analytics");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updatedDate");
          final WatchTeaser _result;
          // LIMIT 1 gives at most one row; when moveToFirst fails nothing matched, and the result
          // is null.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpStoryUuid;
            _tmpStoryUuid = _cursor.getString(_cursorIndexOfStoryUuid);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            final String _tmpDaiVideoUrl;
            _tmpDaiVideoUrl = _cursor.getString(_cursorIndexOfDaiVideoUrl);
            final String _tmpThumbUrl;
            _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            final String _tmpStoryUrl;
            _tmpStoryUrl = _cursor.getString(_cursorIndexOfStoryUrl);
            final int _tmpVideoType;
            _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
            final Analytics _tmpAnalytics;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAnalytics);
            _tmpAnalytics = Converters2.toAnalytics(_tmp_1);
            final Double _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            }
            final Date _tmpUpdatedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            _tmpUpdatedDate = Converters2.toDate(_tmp_2);
            _result = new WatchTeaser(_tmpUuid,_tmpStoryUuid,_tmpTitle,_tmpVideoUrl,_tmpDaiVideoUrl,_tmpThumbUrl,_tmpStoryUrl,_tmpVideoType,_tmpAnalytics,_tmpDuration,_tmpUpdatedDate);
            _result.setSection(_cursor.getString(_cursorIndexOfSection));
            _result.setOffsetPosition(_cursor.getInt(_cursorIndexOfOffsetPosition));
            final int _tmpFeatured;
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured);
            _result.setFeatured(_tmpFeatured != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is reused by every recompute, so it is handed back to Room only when
        // this holder is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int countWatchTeasers(String section) {
    // Yields one more than the highest offsetPosition among the section's non-featured teasers;
    // featured rows are left out. Example: offsets 0, 1 and 4 give 5.
    final String _sql = "SELECT MAX(offsetPosition) + 1 FROM watchteaser WHERE section = ? AND featured = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (section == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, section);
    }
    // Runs synchronously on the calling thread, unlike the LiveData and paging reads.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The single computed value is read by position 0; the else branch gives 0 when the cursor
      // holds no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is not reused, so the statement is released right after the cursor closes, in
      // finally.
      _statement.release();
    }
  }
}
