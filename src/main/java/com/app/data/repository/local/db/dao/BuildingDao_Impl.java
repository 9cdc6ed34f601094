/*
 * Stores BuildingInfo objects as rows of the BuildingInfo table in a Room database, with two text
 * columns, id and name. The constructor builds one statement adapter for each kind of write. Every
 * write method passes a callable to CoroutinesRoom.execute, and that callable runs its adapter
 * between beginTransaction and endTransaction, so an exception rolls the write back. getAll
 * returns LiveData that re-runs its query whenever the table changes. getPlantName runs one
 * cancellable query and returns a single string.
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

import com.app.data.repository.local.db.entity.BuildingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuildingDao_Impl implements BuildingDao {
  private final RoomDatabase db;

  // Writes with INSERT OR REPLACE, so a row whose key conflicts with a stored row overwrites it;
  // insertUser and insertAll use it.
  private final EntityInsertionAdapter<BuildingInfo> __insertionAdapterOfBuildingInfo;

  // Binds the same way as the adapter above but uses INSERT OR IGNORE, so a conflicting row is
  // skipped. Example: with (A, X) stored, inserting (A, Y) through insertAll leaves (A, Y), while
  // insertAllGISSurvey leaves (A, X).
  private final EntityInsertionAdapter<BuildingInfo> __insertionAdapterOfBuildingInfo_1;

  private final EntityDeletionOrUpdateAdapter<BuildingInfo> __deletionAdapterOfBuildingInfo;

  // Binds the id twice, once for SET and once for WHERE, so the row keeps the key it was found by.
  private final EntityDeletionOrUpdateAdapter<BuildingInfo> __updateAdapterOfBuildingInfo;

  // Compiled once and reused by every clearTable call through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public BuildingDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBuildingInfo = new EntityInsertionAdapter<BuildingInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BuildingInfo` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BuildingInfo value) {
        // A null field is bound as SQL NULL instead of being passed to bindString, so each column
        // goes through this check.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfBuildingInfo_1 = new EntityInsertionAdapter<BuildingInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `BuildingInfo` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BuildingInfo value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfBuildingInfo = new EntityDeletionOrUpdateAdapter<BuildingInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BuildingInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BuildingInfo value) {
        // A null id makes the WHERE clause compare against NULL, which is never true in SQL, so no
        // row is deleted and no error is raised.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBuildingInfo = new EntityDeletionOrUpdateAdapter<BuildingInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BuildingInfo` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BuildingInfo value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        // Parameter 3 feeds the WHERE clause, and parameters 1 and 2 carry the new values. A null
        // id here matches no row, so the update does nothing.
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BuildingInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final BuildingInfo info,
      final Continuation<? super Unit> continuation) {
    // Seen from Java, a Kotlin suspend function takes a Continuation and returns Object. The true
    // flag tells Room this work runs inside a transaction, so Room runs it on its transaction
    // executor.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfBuildingInfo.insert(info);
          // Reached only after the insert returns. If the insert throws, this line is skipped and
          // endTransaction rolls the transaction back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends BuildingInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written in one transaction, so either every element is stored or,
          // after an exception, none are.
          __insertionAdapterOfBuildingInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends BuildingInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Uses the ignoring adapter, so stored rows with the same key survive and only new keys
          // are added.
          __insertionAdapterOfBuildingInfo_1.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BuildingInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Matches by id alone; the name on the passed object is never read.
          __deletionAdapterOfBuildingInfo.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BuildingInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A constraint conflict under OR ABORT throws, which skips setTransactionSuccessful and
          // undoes the change.
          __updateAdapterOfBuildingInfo.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is handed back even when the delete throws.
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
    }, continuation);
  }

  @Override
  public LiveData<List<BuildingInfo>> getAll() {
    final String _sql = "SELECT * FROM BuildingInfo ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room calls the callable again each time the BuildingInfo table is invalidated while the
    // LiveData is observed. The false flag means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"BuildingInfo"}, false, new Callable<List<BuildingInfo>>() {
      @Override
      public List<BuildingInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sized to the row count. An empty table yields an empty list, never null.
          final List<BuildingInfo> _result = new ArrayList<BuildingInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BuildingInfo _item;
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
            _item = new BuildingInfo(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run of call reuses this statement, so the finally block above cannot release
        // it. It is released only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getPlantName(final int id,
      final Continuation<? super String> continuation) {
    final String _sql = "SELECT name FROM BuildingInfo WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Cancelling the calling coroutine signals this object, which aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read. No matching row and a NULL name both give null, so a
          // caller cannot tell these two cases apart.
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
          // Unlike in getAll, this statement serves a single run, so it is released right after
          // the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Both columns are bound and read as plain strings, so no type converters are needed and the
  // list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
