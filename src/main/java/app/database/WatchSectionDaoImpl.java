/*
 * Stores and reads WatchSection rows in a Room database. The constructor builds an insertion
 * adapter and a shared delete statement once, both tied to the given database. insert and
 * deleteAll run those inside transactions. getAll returns a LiveData whose query reruns on the
 * database's query executor whenever the watchsection table is reported changed.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.telvanor.news.api.model.WatchSection;

@SuppressWarnings("unchecked")
public final class WatchSectionDaoImpl implements WatchSectionDao {
  private final RoomDatabase __db;

  /**
   * Binds each WatchSection's five fields to an INSERT OR REPLACE statement, so a row that
   * collides with an existing key replaces it instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWatchSection;

  /**
   * One compiled DELETE reused across calls; every acquire must be paired with a release so the
   * next deleteAll can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WatchSectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchSection = new EntityInsertionAdapter<WatchSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WatchSection`(`name`,`url`,`dfpAdUnit`,`featuredType`,`pageSize`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchSection value) {
        // Null strings are bound as SQL NULL because bindString rejects null; the two int fields
        // at positions 4 and 5 need no such check.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getDfpAdUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDfpAdUnit());
        }
        stmt.bindLong(4, value.getFeaturedType());
        stmt.bindLong(5, value.getPageSize());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM watchsection";
        return _query;
      }
    };
  }

  @Override
  public void insert(WatchSection... sections) {
    // All sections go in one transaction: if any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchSection.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WatchSection>> getAll() {
    final String _sql = "SELECT * FROM watchsection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<WatchSection>>(__db.getQueryExecutor()) {
      // Strong reference to the observer; the tracker holds it only weakly, so without this field
      // it could be collected and updates would stop arriving.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<WatchSection> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("watchsection") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the LiveData stale so compute runs again and emits the new table contents.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved once per query, before the row loop, not once per row.
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfDfpAdUnit = _cursor.getColumnIndexOrThrow("dfpAdUnit");
          final int _cursorIndexOfFeaturedType = _cursor.getColumnIndexOrThrow("featuredType");
          final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("pageSize");
          final List<WatchSection> _result = new ArrayList<WatchSection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WatchSection _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpDfpAdUnit;
            _tmpDfpAdUnit = _cursor.getString(_cursorIndexOfDfpAdUnit);
            final int _tmpFeaturedType;
            _tmpFeaturedType = _cursor.getInt(_cursorIndexOfFeaturedType);
            final int _tmpPageSize;
            _tmpPageSize = _cursor.getInt(_cursorIndexOfPageSize);
            _item = new WatchSection(_tmpName,_tmpUrl,_tmpDfpAdUnit,_tmpFeaturedType,_tmpPageSize);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same pooled query serves every recompute, so it goes back to Room only when this
        // LiveData holder is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
