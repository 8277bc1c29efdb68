/*
 * Keeps user data (uuid, tokens, token type, expiration) in the userInfo table and exposes it as
 * LiveData. insert writes one record with replace-on-conflict inside a transaction, and deleteAll
 * empties the table through a shared compiled statement. getUserInfo maps the first row of an
 * unfiltered query and recomputes whenever the table changes. The expiration Date passes through
 * Converters2 on both write and read and is stored as a nullable integer column.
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
import net.telvanor.news.authentication.UserInfo;

@SuppressWarnings("unchecked")
public final class UserInfoDaoImpl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserInfo`(`uuid`,`accessToken`,`idToken`,`tokenType`,`expirationDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        if (value.getIdToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdToken());
        }
        if (value.getTokenType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTokenType());
        }
        final Long _tmp;
        // Converters2.toTimestamp turns the Date into a Long. A null result is written as SQL
        // NULL; otherwise the value goes in as an integer.
        _tmp = Converters2.toTimestamp(value.getExpirationDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userInfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserInfo userInfo) {
    // The single record is written in its own transaction. With INSERT OR REPLACE, a record that
    // collides on a unique or primary key replaces the stored one instead of throwing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Removes every userInfo row with no filter. The shared statement is released in finally for
    // reuse, and the transaction commits only if the delete does not throw.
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
  public LiveData<UserInfo> getUserInfo() {
    final String _sql = "SELECT * FROM userInfo";
    // There is no WHERE clause and no argument slots, so every recompute reads the whole table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<UserInfo>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected UserInfo compute() {
        // The weak observer on userInfo is registered once. Each change to that table, such as
        // insert or deleteAll, triggers a recompute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("userInfo") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfIdToken = _cursor.getColumnIndexOrThrow("idToken");
          final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("tokenType");
          final int _cursorIndexOfExpirationDate = _cursor.getColumnIndexOrThrow("expirationDate");
          final UserInfo _result;
          // Only the first row is used, and with no ORDER BY, SQLite decides which row that is if
          // several exist. An empty table, for example after deleteAll, delivers null to
          // observers.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            final String _tmpIdToken;
            _tmpIdToken = _cursor.getString(_cursorIndexOfIdToken);
            final String _tmpTokenType;
            _tmpTokenType = _cursor.getString(_cursorIndexOfTokenType);
            final Date _tmpExpirationDate;
            final Long _tmp;
            // The expiration column is checked with isNull so that a missing date reaches
            // Converters2.toDate as null, not as a value from getLong.
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            _tmpExpirationDate = Converters2.toDate(_tmp);
            _result = new UserInfo(_tmpUuid,_tmpAccessToken,_tmpIdToken,_tmpTokenType,_tmpExpirationDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back only at finalization, because each recompute reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
