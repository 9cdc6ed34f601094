/*
 * Persists BuildingRepairInfo records in the BuildingRepairInfo table of a Room database, each
 * record holding an id string and a name string. The five statement helpers built in the
 * constructor hold the SQL and the field-to-parameter binding, so each write method only picks one
 * and calls it. Writes go through CoroutinesRoom.execute, which resumes the caller's coroutine
 * once the callable has opened, filled and closed its own transaction. If an exception escapes
 * before setTransactionSuccessful, the transaction rolls back. getAll streams the full table,
 * ordered by name, as LiveData, while getPlantName looks up one name on demand.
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

import com.app.data.repository.local.db.entity.BuildingRepairInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuildingReapirDao_Impl implements BuildingReapirDao {
  // The single database that every adapter, shared statement and query here is tied to.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BuildingRepairInfo> __insertionAdapterOfBuildingRepairInfo;

  // Under INSERT OR IGNORE, when id is the conflicting key, duplicates inside one list keep the
  // first entry. Example: inserting [(A, Old), (A, New)] stores (A, Old), whereas the replacing
  // adapter stores (A, New).
  private final EntityInsertionAdapter<BuildingRepairInfo> __insertionAdapterOfBuildingRepairInfo_1;

  private final EntityDeletionOrUpdateAdapter<BuildingRepairInfo> __deletionAdapterOfBuildingRepairInfo;

  private final EntityDeletionOrUpdateAdapter<BuildingRepairInfo> __updateAdapterOfBuildingRepairInfo;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public BuildingReapirDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBuildingRepairInfo = new EntityInsertionAdapter<BuildingRepairInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BuildingRepairInfo` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BuildingRepairInfo value) {
        // Parameters are 1-based: id goes to 1 and name to 2, matching the column list in the
        // query above.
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
    this.__insertionAdapterOfBuildingRepairInfo_1 = new EntityInsertionAdapter<BuildingRepairInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `BuildingRepairInfo` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BuildingRepairInfo value) {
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
    // handle reports the number of affected rows, and delete below drops that number, so deleting
    // an absent id finishes normally.
    this.__deletionAdapterOfBuildingRepairInfo = new EntityDeletionOrUpdateAdapter<BuildingRepairInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BuildingRepairInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BuildingRepairInfo value) {
        // A null id turns the condition into a comparison with NULL, which matches nothing.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBuildingRepairInfo = new EntityDeletionOrUpdateAdapter<BuildingRepairInfo>(__db) {
      @Override
      public String createQuery() {
        // On a constraint violation, OR ABORT stops the statement and raises an error instead of
        // replacing or ignoring.
        return "UPDATE OR ABORT `BuildingRepairInfo` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BuildingRepairInfo value) {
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
        // Receives the same value as parameter 1, so the row found by id is written back with that
        // same id; this adapter cannot rename a key.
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
        final String _query = "DELETE FROM BuildingRepairInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final BuildingRepairInfo info,
      final Continuation<? super Unit> continuation) {
    // Passing true routes the work through Room's transaction executor. The returned Object is
    // either the result of the suspend call or the marker that it has suspended.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order matters: without setTransactionSuccessful before endTransaction, the insert
        // would be rolled back.
        db.beginTransaction();
        try {
          __insertionAdapterOfBuildingRepairInfo.insert(info);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends BuildingRepairInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Example: a list of three records is written in one transaction; if the third fails,
          // the first two are undone as well.
          __insertionAdapterOfBuildingRepairInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends BuildingRepairInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Keys already in the table stay as they are; only records with new ids are added.
          __insertionAdapterOfBuildingRepairInfo_1.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BuildingRepairInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Only the id of model is bound, so two objects with the same id and different names
          // delete the same row.
          __deletionAdapterOfBuildingRepairInfo.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BuildingRepairInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A record whose id is not in the table changes nothing and raises no error.
          __updateAdapterOfBuildingRepairInfo.handle(model);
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
        // acquire hands out the shared compiled statement, and the release in finally makes it
        // available to the next clearTable call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        db.beginTransaction();
        try {
          // Without a WHERE clause this deletes every row. It also marks the table as changed, so
          // observers of getAll receive an empty list.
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
  public LiveData<List<BuildingRepairInfo>> getAll() {
    // In ascending order, SQLite sorts NULL before text. Rows (B, Wing), (C, null) and (D, Annex)
    // come back in the order C, D, B.
    final String _sql = "SELECT * FROM BuildingRepairInfo ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room keeps this callable and calls it again on every invalidation of this table.
    return db.getInvalidationTracker().createLiveData(new String[]{"BuildingRepairInfo"}, false, new Callable<List<BuildingRepairInfo>>() {
      @Override
      public List<BuildingRepairInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<BuildingRepairInfo> _result = new ArrayList<BuildingRepairInfo>(_cursor.getCount());
          // Each row becomes a new object, and a NULL column becomes a null field rather than an
          // empty string.
          while(_cursor.moveToNext()) {
            final BuildingRepairInfo _item;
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
            _item = new BuildingRepairInfo(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the callable is garbage collected, the only point after which no re-query can
        // still use the statement.
        _statement.release();
      }
    });
  }

  @Override
  public Object getPlantName(final int id,
      final Continuation<? super String> continuation) {
    final String _sql = "SELECT name FROM BuildingRepairInfo WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a 64-bit integer at the single placeholder.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a single read that runs outside a transaction, and the signal lets
    // coroutine cancellation abort the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // moveToFirst returns false on an empty result, which yields null.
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
          // Released here because this statement serves exactly one execution.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No converters are listed because both fields are stored as plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
