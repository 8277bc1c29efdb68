/*
 * Stores and reads PushTopic rows (topic, flavor) in the pushTopic table through the Room database
 * passed to the constructor. Inserts and deletes run inside a transaction, so a failure rolls back
 * the whole call. Deletes reuse a shared compiled statement that is acquired and released around
 * each use. observeTopics returns LiveData that reruns its query on the database's query executor
 * whenever Room reports a change to pushTopic, so observers see inserts and unsubscribes without
 * polling.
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

import net.telvanor.news.api.model.PushTopic;

@SuppressWarnings("unchecked")
public final class PushTopicDaoImpl implements PushTopicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPushTopic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFlavor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTopicAndFlavor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PushTopicDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds topic to slot 1 and flavor to slot 2, writing SQL NULL for absent values. Because of
    // INSERT OR REPLACE, a row that collides with an existing one on a unique or primary key
    // overwrites it instead of failing.
    this.__insertionAdapterOfPushTopic = new EntityInsertionAdapter<PushTopic>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PushTopic`(`topic`,`flavor`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushTopic value) {
        if (value.getTopic() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTopic());
        }
        if (value.getFlavor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFlavor());
        }
      }
    };
    this.__preparedStmtOfDeleteByFlavor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pushTopic WHERE flavor = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTopicAndFlavor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pushTopic WHERE flavor = ? AND topic = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pushTopic";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PushTopic... topics) {
    // All varargs entities share one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written, so a batch lands
    // completely or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushTopic.insert(topics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void unsubscribe(final String topic, final String flavor) {
    // The borrowed statement must go back through release in the finally block so later calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTopicAndFlavor.acquire();
    __db.beginTransaction();
    try {
      // Slots follow the SQL text, not the parameter order: flavor fills slot 1 and topic fills
      // slot 2. If a null is bound, NULL = NULL is not true in SQL, so no row is removed.
      int _argIndex = 1;
      if (flavor == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, flavor);
      }
      _argIndex = 2;
      if (topic == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, topic);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTopicAndFlavor.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PushTopic>> observeTopics(final String flavor) {
    final String _sql = "SELECT * FROM pushTopic WHERE flavor = ?";
    // This pooled query object is bound once here and reused by every recompute. It goes back to
    // the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flavor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flavor);
    }
    return new ComputableLiveData<List<PushTopic>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PushTopic> compute() {
        // Registers the observer once, on the first compute. The tracker holds it weakly, so this
        // field keeps it alive. Any change to pushTopic calls invalidate, which schedules compute
        // again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("pushTopic") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
          final int _cursorIndexOfFlavor = _cursor.getColumnIndexOrThrow("flavor");
          // No matching rows gives an empty list, never null. The cursor is closed in finally even
          // if a column lookup throws.
          final List<PushTopic> _result = new ArrayList<PushTopic>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushTopic _item;
            final String _tmpTopic;
            _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            final String _tmpFlavor;
            _tmpFlavor = _cursor.getString(_cursorIndexOfFlavor);
            _item = new PushTopic(_tmpTopic,_tmpFlavor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
