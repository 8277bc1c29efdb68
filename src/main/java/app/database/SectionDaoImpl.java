/*
 * Persists Section rows in the section table and reads single sections back as LiveData. Rows are
 * grouped by a propertyName column. insert writes batches atomically with replace-on-conflict, and
 * deleteByPropertyName clears one group through a shared compiled statement. The two lookups
 * filter a group either by a list of urls or by a name. Both map only the first matching row into
 * a Section, set propertyName afterwards because the constructor does not take it, and recompute
 * whenever Room reports that the section table changed.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Set;

import net.telvanor.news.api.model.Section;

@SuppressWarnings("unchecked")
public final class SectionDaoImpl implements SectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPropertyName;

  public SectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds thirteen columns in the order listed in the INSERT text; each bind index below must
    // stay in step with that list. A row that collides on a unique or primary key replaces the
    // stored one.
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Section`(`propertyName`,`id`,`url`,`parentId`,`name`,`isFeatured`,`linkType`,`layoutType`,`teaserListSize`,`dfpAdUnit`,`geminiAdUnit`,`a9BannerUuid`,`a9MediumRectangleUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        if (value.getPropertyName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPropertyName());
        }
        // id, linkType, layoutType and teaserListSize are bound as integers with no null branch.
        // parentId gets its own null check and is bound as NULL when its getter returns null.
        stmt.bindLong(2, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParentId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        final int _tmp;
        // isFeatured is stored as 1 for true and 0 for false. The readers turn any non-zero value
        // back into true.
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getLinkType());
        stmt.bindLong(8, value.getLayoutType());
        stmt.bindLong(9, value.getTeaserListSize());
        if (value.getDfpAdUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDfpAdUnit());
        }
        if (value.getGeminiAdUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGeminiAdUnit());
        }
        if (value.getA9BannerUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getA9BannerUuid());
        }
        if (value.getA9MediumRectangleUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getA9MediumRectangleUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteByPropertyName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM section WHERE propertyName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Section... sections) {
    // The whole varargs batch commits together. If any row fails, endTransaction rolls back the
    // rows already inserted because setTransactionSuccessful was never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSection.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPropertyName(final String propertyName) {
    // Deletes every section in the given group using the shared statement, which is released in
    // finally. A null argument binds NULL, which matches no rows under SQL equality.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPropertyName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (propertyName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, propertyName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPropertyName.release(_stmt);
    }
  }

  @Override
  public LiveData<Section> getSectionsByPropertyNameAndUrls(final String propertyName,
      final List<String> urls) {
    // The IN list is built at runtime because its length depends on urls. For example, three urls
    // produce "SELECT * FROM section WHERE propertyName = ? AND url IN(?,?,?)" with an argument
    // count of four.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM section WHERE propertyName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND url IN(");
    // urls must not be null, since size() is called on it directly. An empty list produces IN()
    // with an argument count of one.
    final int _inputSize = urls.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // propertyName takes slot 1 and the urls fill slots 2 onward in iteration order. With urls [a,
    // b], the bindings are 1=propertyName, 2=a, 3=b. A null entry binds NULL, which never equals
    // any url.
    int _argIndex = 1;
    if (propertyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyName);
    }
    _argIndex = 2;
    for (String _item : urls) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All arguments are bound before this point, so changing urls after the call does not alter
    // the query that each recompute reruns.
    return new ComputableLiveData<Section>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Section compute() {
        // Registers a weak observer on the section table the first time compute runs. When the
        // table changes, it calls invalidate, and the LiveData recomputes on the query executor.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("section") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name, so the mapping does not depend on the order of
          // SELECT * columns. A missing column throws before any row is read, and the cursor is
          // still closed in finally.
          final int _cursorIndexOfPropertyName = _cursor.getColumnIndexOrThrow("propertyName");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("isFeatured");
          final int _cursorIndexOfLinkType = _cursor.getColumnIndexOrThrow("linkType");
          final int _cursorIndexOfLayoutType = _cursor.getColumnIndexOrThrow("layoutType");
          final int _cursorIndexOfTeaserListSize = _cursor.getColumnIndexOrThrow("teaserListSize");
          final int _cursorIndexOfDfpAdUnit = _cursor.getColumnIndexOrThrow("dfpAdUnit");
          final int _cursorIndexOfGeminiAdUnit = _cursor.getColumnIndexOrThrow("geminiAdUnit");
          final int _cursorIndexOfA9BannerUuid = _cursor.getColumnIndexOrThrow("a9BannerUuid");
          final int _cursorIndexOfA9MediumRectangleUuid = _cursor.getColumnIndexOrThrow("a9MediumRectangleUuid");
          final Section _result;
          // Only the first row is mapped. If several sections have a url in the list, just one is
          // delivered, and since there is no ORDER BY, SQLite decides which. No matching row gives
          // null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final Integer _tmpParentId;
            // parentId is nullable. Checking isNull first makes an absent parent come back as null
            // rather than whatever getInt returns for a NULL column.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            // Any non-zero stored value reads as featured; only 0 reads as false.
            _tmpIsFeatured = _tmp != 0;
            final int _tmpLinkType;
            _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            final int _tmpLayoutType;
            _tmpLayoutType = _cursor.getInt(_cursorIndexOfLayoutType);
            final int _tmpTeaserListSize;
            _tmpTeaserListSize = _cursor.getInt(_cursorIndexOfTeaserListSize);
            final String _tmpDfpAdUnit;
            _tmpDfpAdUnit = _cursor.getString(_cursorIndexOfDfpAdUnit);
            final String _tmpGeminiAdUnit;
            _tmpGeminiAdUnit = _cursor.getString(_cursorIndexOfGeminiAdUnit);
            final String _tmpA9BannerUuid;
            _tmpA9BannerUuid = _cursor.getString(_cursorIndexOfA9BannerUuid);
            final String _tmpA9MediumRectangleUuid;
            _tmpA9MediumRectangleUuid = _cursor.getString(_cursorIndexOfA9MediumRectangleUuid);
            _result = new Section(_tmpId,_tmpUrl,_tmpParentId,_tmpName,_tmpIsFeatured,_tmpLinkType,_tmpLayoutType,_tmpTeaserListSize,_tmpDfpAdUnit,_tmpGeminiAdUnit,_tmpA9BannerUuid,_tmpA9MediumRectangleUuid);
            // propertyName is not a constructor argument, so it is read last and applied with
            // setPropertyName. Without this step, the returned Section would not carry the stored
            // group value.
            final String _tmpPropertyName;
            _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            _result.setPropertyName(_tmpPropertyName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this wrapper is finalized, because every recompute
      // reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Matches on the exact propertyName and name pair, bound in that order to the two slots. A null
   * for either one matches nothing.
   */
  @Override
  public LiveData<Section> getSectionByPropertyNameAndName(final String propertyName,
      final String name) {
    final String _sql = "SELECT * FROM section WHERE propertyName = ? AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (propertyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyName);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return new ComputableLiveData<Section>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Section compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("section") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Mapping below mirrors the url lookup: first row only, nullable parentId, 0/1 isFeatured,
        // and propertyName set after construction.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPropertyName = _cursor.getColumnIndexOrThrow("propertyName");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("isFeatured");
          final int _cursorIndexOfLinkType = _cursor.getColumnIndexOrThrow("linkType");
          final int _cursorIndexOfLayoutType = _cursor.getColumnIndexOrThrow("layoutType");
          final int _cursorIndexOfTeaserListSize = _cursor.getColumnIndexOrThrow("teaserListSize");
          final int _cursorIndexOfDfpAdUnit = _cursor.getColumnIndexOrThrow("dfpAdUnit");
          final int _cursorIndexOfGeminiAdUnit = _cursor.getColumnIndexOrThrow("geminiAdUnit");
          final int _cursorIndexOfA9BannerUuid = _cursor.getColumnIndexOrThrow("a9BannerUuid");
          final int _cursorIndexOfA9MediumRectangleUuid = _cursor.getColumnIndexOrThrow("a9MediumRectangleUuid");
          final Section _result;
          // If several rows share this name within one propertyName, only the first row SQLite
          // returns is delivered. Otherwise the result is null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            _tmpIsFeatured = _tmp != 0;
            final int _tmpLinkType;
            _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            final int _tmpLayoutType;
            _tmpLayoutType = _cursor.getInt(_cursorIndexOfLayoutType);
            final int _tmpTeaserListSize;
            _tmpTeaserListSize = _cursor.getInt(_cursorIndexOfTeaserListSize);
            final String _tmpDfpAdUnit;
            _tmpDfpAdUnit = _cursor.getString(_cursorIndexOfDfpAdUnit);
            final String _tmpGeminiAdUnit;
            _tmpGeminiAdUnit = _cursor.getString(_cursorIndexOfGeminiAdUnit);
            final String _tmpA9BannerUuid;
            _tmpA9BannerUuid = _cursor.getString(_cursorIndexOfA9BannerUuid);
            final String _tmpA9MediumRectangleUuid;
            _tmpA9MediumRectangleUuid = _cursor.getString(_cursorIndexOfA9MediumRectangleUuid);
            _result = new Section(_tmpId,_tmpUrl,_tmpParentId,_tmpName,_tmpIsFeatured,_tmpLinkType,_tmpLayoutType,_tmpTeaserListSize,_tmpDfpAdUnit,_tmpGeminiAdUnit,_tmpA9BannerUuid,_tmpA9MediumRectangleUuid);
            final String _tmpPropertyName;
            _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            _result.setPropertyName(_tmpPropertyName);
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
        _statement.release();
      }
    }.getLiveData();
  }
}
