/*
 * Implements DesignationDao on a Room database for the DesignationInfo table, whose rows hold a
 * string id and a name. The constructor builds one reusable statement per kind of write:
 * replace-insert, ignore-insert, delete by id, update by id, and a shared delete-all. Each suspend
 * write runs one of these inside a transaction through CoroutinesRoom.execute and commits only if
 * that call returns normally. getAll wraps its query in LiveData that Room's invalidation tracker
 * re-runs after the table changes, while getDesignationName runs once and yields a single name or
 * null.
 */
package com.app.data.repository.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.data.repository.local.db.entity.DesignationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DesignationDao_Impl implements DesignationDao {
  private final RoomDatabase db;

  /**
   * INSERT OR REPLACE adapter behind insertUser and insertAll, so an entity whose id is already
   * stored overwrites that row.
   */
  private final EntityInsertionAdapter<DesignationInfo> __insertionAdapterOfDesignationInfo;

  /**
   * INSERT OR IGNORE adapter, used only by insertAllGISSurvey, so an entity whose id is already
   * stored is skipped and the old row kept.
   */
  private final EntityInsertionAdapter<DesignationInfo> __insertIgnoreAdapterOfDesignationInfo;

  private final EntityDeletionOrUpdateAdapter<DesignationInfo> __deletionAdapterOfDesignationInfo;

  private final EntityDeletionOrUpdateAdapter<DesignationInfo> __updateAdapterOfDesignationInfo;

  /**
   * One compiled delete-all statement shared across clearTable calls; every acquire must be paired
   * with a release so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public DesignationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDesignationInfo = new EntityInsertionAdapter<DesignationInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DesignationInfo value) {
        // Placeholders are 1-based and follow the column order in createQuery, with 1 for id and 2
        // for name; a null field is bound as SQL NULL rather than as text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DesignationInfo` (`id`,`name`) VALUES (?,?)";
      }
    };
    this.__insertIgnoreAdapterOfDesignationInfo = new EntityInsertionAdapter<DesignationInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DesignationInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DesignationInfo` (`id`,`name`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfDesignationInfo = new EntityDeletionOrUpdateAdapter<DesignationInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DesignationInfo value) {
        // Only the id is bound, so the row is found by id regardless of the entity's name; a null
        // id binds NULL, and id = NULL matches no row, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `DesignationInfo` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfDesignationInfo = new EntityDeletionOrUpdateAdapter<DesignationInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DesignationInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Placeholder 3 is the WHERE key and gets the same id as placeholder 1, so the key never
        // changes: id D1 with name Clerk becomes SET id = 'D1', name = 'Clerk' WHERE id = 'D1'.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in
        // update so the change rolls back; an id with no stored row simply updates nothing.
        return "UPDATE OR ABORT `DesignationInfo` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DesignationInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final DesignationInfo t, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only after the insert returns, so an exception
        // leaves endTransaction to roll the write back.
        db.beginTransaction();
        try {
          __insertionAdapterOfDesignationInfo.insert(t);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends DesignationInfo> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every element goes in under this one transaction, so a failure on any row undoes the
          // whole list; an empty list commits with no change.
          __insertionAdapterOfDesignationInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends DesignationInfo> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Same batch shape as insertAll but through the ignore adapter: with D1 stored and a
          // list of D1 and D2, only D2 is added and D1 keeps its old name.
          __insertIgnoreAdapterOfDesignationInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DesignationInfo clazz, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfDesignationInfo.handle(clazz);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DesignationInfo clazz, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfDesignationInfo.handle(clazz);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and released in the finally after
        // endTransaction, so it is handed back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<DesignationInfo>> getAll() {
    final String _sql = "SELECT * FROM DesignationInfo";
    // This query object is re-run on every LiveData refresh, so it cannot be released after a
    // single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs whenever DesignationInfo is written, pushing a new list to observers;
    // false means the read is not wrapped in its own transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"DesignationInfo"}, false, new Callable<List<DesignationInfo>>() {
      @Override
      public List<DesignationInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, not position, and a missing column throws instead of
          // filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<DesignationInfo> _result = new ArrayList<DesignationInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DesignationInfo _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new DesignationInfo(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only once this callable is garbage collected, because the
        // LiveData may re-run it any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public Object getDesignationName(final String id, final Continuation<? super String> $completion) {
    final String _sql = "SELECT name FROM DesignationInfo WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the call then yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // CoroutinesRoom.execute uses this signal to cancel the running query if the calling coroutine
    // is cancelled; false means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read; both a missing row and a stored NULL name give null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, unlike the one in getAll, so it is released here along with the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Both columns are plain strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
