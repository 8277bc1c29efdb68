/*
 * Stores and reads FeatureFlags rows through the Room database held in __db. insert binds a
 * FeatureFlags object into an INSERT OR REPLACE statement inside a transaction. observeFlags
 * builds a one-argument SELECT and wraps it in LiveData that reruns the query on the database's
 * query executor whenever the featureflags table is invalidated. Booleans are stored as the
 * integers 1 and 0, and any non-zero value reads back as true. The insert names `FeatureFlags` and
 * the queries name featureflags; SQLite matches table names case-insensitively, so both reach the
 * same table.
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

import java.util.Set;

import net.telvanor.news.api.model.FeatureFlags;

public final class FeatureFlagsDaoImpl implements FeatureFlagsDao {
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter __insertionAdapterOfFeatureFlags;
  
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public FeatureFlagsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Placeholder order in the SQL must match the bind indices below: propertyName is 1 and the
    // five flags are 2 to 6. A row that conflicts on a key replaces the stored one instead of
    // failing.
    this.__insertionAdapterOfFeatureFlags = new EntityInsertionAdapter<FeatureFlags>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FeatureFlags`(`propertyName`,`newsfeedLivestream`,`nativeDfp`,`gaDemographics`,`chimeIn`,`newWatchExperience`) VALUES (?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureFlags value) {
        // A null property name is bound as SQL NULL rather than passed to bindString.
        if (value.getPropertyName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPropertyName());
        }
        final int _tmp;
        // Example: a true flag binds 1 and a false flag binds 0.
        _tmp = value.getNewsfeedLivestream() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getNativeDfp() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getGaDemographics() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getChimeIn() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getNewWatchExperience() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM featureflags WHERE propertyName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM featureflags";
        return _query;
      }
    };
  }
  
  @Override
  public void insert(FeatureFlags flags) {
    // The insert runs inside a transaction; if it throws, setTransactionSuccessful is skipped and
    // endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeatureFlags.insert(flags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public LiveData<FeatureFlags> observeFlags(String property) {
    final String _sql = "SELECT * FROM featureflags WHERE propertyName = ?";
    // One bound argument; a null property is bound as NULL, which never equals anything under SQL
    // '=', so the LiveData then yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (property == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, property);
    }
    return new ComputableLiveData<FeatureFlags>(__db.getQueryExecutor()) {
      // Held in a field because the tracker keeps only a weak reference, so the observer lives
      // exactly as long as this LiveData source.
      private InvalidationTracker.Observer _observer;
      
      @Override
      protected FeatureFlags compute() {
        // Registered lazily on the first compute, which runs on the query executor, and only once
        // per LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("featureflags") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to featureflags marks the data stale, so compute runs again and the
              // LiveData receives the fresh row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfPropertyName = _cursor.getColumnIndexOrThrow("propertyName");
          final int _cursorIndexOfNewsfeedLivestream = _cursor.getColumnIndexOrThrow("newsfeedLivestream");
          final int _cursorIndexOfNativeDfp = _cursor.getColumnIndexOrThrow("nativeDfp");
          final int _cursorIndexOfGaDemographics = _cursor.getColumnIndexOrThrow("gaDemographics");
          final int _cursorIndexOfChimeIn = _cursor.getColumnIndexOrThrow("chimeIn");
          final int _cursorIndexOfNewWatchExperience = _cursor.getColumnIndexOrThrow("newWatchExperience");
          final FeatureFlags _result;
          // Only the first matching row is read; an empty result yields null.
          if(_cursor.moveToFirst()) {
            final boolean _tmpNewsfeedLivestream;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNewsfeedLivestream);
            _tmpNewsfeedLivestream = _tmp != 0;
            final boolean _tmpNativeDfp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNativeDfp);
            _tmpNativeDfp = _tmp_1 != 0;
            final boolean _tmpGaDemographics;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGaDemographics);
            _tmpGaDemographics = _tmp_2 != 0;
            final boolean _tmpChimeIn;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfChimeIn);
            _tmpChimeIn = _tmp_3 != 0;
            final boolean _tmpNewWatchExperience;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNewWatchExperience);
            _tmpNewWatchExperience = _tmp_4 != 0;
            _result = new FeatureFlags(_tmpNewsfeedLivestream,_tmpNativeDfp,_tmpGaDemographics,_tmpChimeIn,_tmpNewWatchExperience);
            // propertyName is not a constructor argument, so it is set after construction.
            final String _tmpPropertyName;
            _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            _result.setPropertyName(_tmpPropertyName);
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
        // The same pooled query is reused by every recompute, so it is released back to Room only
        // when this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
