/*
 * Implements ExciseConstrutionConditionDao on a Room database for the
 * ExciseConstructionConditionInfo table, whose rows hold an integer localId plus a construction id
 * and name. The constructor builds reusable statements once: replace-insert and ignore-insert
 * adapters, delete and update adapters that match on localId, and a shared delete-all. Each
 * suspend write runs one of them inside a transaction via CoroutinesRoom.execute and commits only
 * if that call returns normally. getAll exposes the table as LiveData that re-queries after any
 * write to it and rebuilds each row through the three-argument entity constructor.
 */
package com.app.data.repository.local.db.dao;

import android.database.Cursor;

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

import com.app.data.repository.local.db.entity.ExciseConstructionConditionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExciseConstrutionConditionDao_Impl implements ExciseConstrutionConditionDao {
  private final RoomDatabase db;

  /**
   * Replace adapter used by insertUser and insertAll; an incoming row that conflicts with a stored
   * one replaces it.
   */
  private final EntityInsertionAdapter<ExciseConstructionConditionInfo> __insertionAdapterOfExciseConstructionConditionInfo;

  /**
   * Ignore adapter used only by insertAllGISSurvey; an incoming row that would conflict is dropped
   * and the stored row kept.
   */
  private final EntityInsertionAdapter<ExciseConstructionConditionInfo> __insertIgnoreAdapterOfExciseConstructionConditionInfo;

  private final EntityDeletionOrUpdateAdapter<ExciseConstructionConditionInfo> __deletionAdapterOfExciseConstructionConditionInfo;

  private final EntityDeletionOrUpdateAdapter<ExciseConstructionConditionInfo> __updateAdapterOfExciseConstructionConditionInfo;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ExciseConstrutionConditionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfExciseConstructionConditionInfo = new EntityInsertionAdapter<ExciseConstructionConditionInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseConstructionConditionInfo value) {
        // localId is a primitive, so it is bound with no null check; the two strings fall back to
        // SQL NULL when absent.
        stmt.bindLong(1, value.getLocalId());
        if (value.getConstruction_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConstruction_id());
        }
        if (value.getConstruction_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConstruction_name());
        }
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) stores a localId of 0 as NULL; if localId is the table's INTEGER PRIMARY
        // KEY, SQLite then picks the next row id, so localId 0 adds a new row while localId 5
        // writes row 5 and replaces any existing row 5.
        return "INSERT OR REPLACE INTO `ExciseConstructionConditionInfo` (`localId`,`construction_id`,`construction_name`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__insertIgnoreAdapterOfExciseConstructionConditionInfo = new EntityInsertionAdapter<ExciseConstructionConditionInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseConstructionConditionInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getConstruction_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConstruction_id());
        }
        if (value.getConstruction_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConstruction_name());
        }
      }

      @Override
      public String createQuery() {
        // The nullif mapping matches the replace adapter, so localId 0 is inserted the same way;
        // only the conflict handling differs.
        return "INSERT OR IGNORE INTO `ExciseConstructionConditionInfo` (`localId`,`construction_id`,`construction_name`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__deletionAdapterOfExciseConstructionConditionInfo = new EntityDeletionOrUpdateAdapter<ExciseConstructionConditionInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseConstructionConditionInfo value) {
        // Unlike the inserts there is no nullif here, so an entity still holding localId 0 only
        // deletes a row whose localId is exactly 0.
        stmt.bindLong(1, value.getLocalId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `ExciseConstructionConditionInfo` WHERE `localId` = ?";
      }
    };
    this.__updateAdapterOfExciseConstructionConditionInfo = new EntityDeletionOrUpdateAdapter<ExciseConstructionConditionInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseConstructionConditionInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getConstruction_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConstruction_id());
        }
        if (value.getConstruction_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConstruction_name());
        }
        // Placeholder 4 repeats localId for the WHERE clause, so the SET writes the key back
        // unchanged: localId 7 gives SET localId = 7, construction_id = ?, construction_name = ?
        // WHERE localId = 7.
        stmt.bindLong(4, value.getLocalId());
      }

      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint conflict, which skips setTransactionSuccessful in update
        // so the change rolls back; a localId with no stored row changes nothing and raises no
        // error.
        return "UPDATE OR ABORT `ExciseConstructionConditionInfo` SET `localId` = ?,`construction_id` = ?,`construction_name` = ? WHERE `localId` = ?";
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExciseConstructionConditionInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final ExciseConstructionConditionInfo t,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The commit flag is set only after the insert returns, so a thrown exception leaves
        // endTransaction to roll back.
        db.beginTransaction();
        try {
          __insertionAdapterOfExciseConstructionConditionInfo.insert(t);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends ExciseConstructionConditionInfo> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so a failing row undoes every earlier
          // row in the list; an empty list commits nothing.
          __insertionAdapterOfExciseConstructionConditionInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends ExciseConstructionConditionInfo> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Same batch as insertAll but with the ignore adapter: with localId 3 stored and a list
          // of localIds 3 and 4, only 4 is added.
          __insertIgnoreAdapterOfExciseConstructionConditionInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ExciseConstructionConditionInfo clazz,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfExciseConstructionConditionInfo.handle(clazz);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ExciseConstructionConditionInfo clazz,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfExciseConstructionConditionInfo.handle(clazz);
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
        // Acquired before the transaction and released in the finally after endTransaction, so the
        // shared statement returns to the pool even when the delete throws.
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
  public LiveData<List<ExciseConstructionConditionInfo>> getAll() {
    final String _sql = "SELECT * FROM ExciseConstructionConditionInfo";
    // This query object is re-run on every refresh of the LiveData, so it cannot be released after
    // one call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs after each write to ExciseConstructionConditionInfo, pushing a new list
    // to observers; false means the read has no transaction of its own.
    return db.getInvalidationTracker().createLiveData(new String[]{"ExciseConstructionConditionInfo"}, false, new Callable<List<ExciseConstructionConditionInfo>>() {
      @Override
      public List<ExciseConstructionConditionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, so the table's column order does not matter; a missing
          // column throws.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfConstructionId = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_id");
          final int _cursorIndexOfConstructionName = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_name");
          final List<ExciseConstructionConditionInfo> _result = new ArrayList<ExciseConstructionConditionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExciseConstructionConditionInfo _item;
            final int _tmpLocalId;
            // localId is read with getInt and no null check, matching the primitive int the entity
            // constructor takes.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpConstruction_id;
            if (_cursor.isNull(_cursorIndexOfConstructionId)) {
              _tmpConstruction_id = null;
            } else {
              _tmpConstruction_id = _cursor.getString(_cursorIndexOfConstructionId);
            }
            final String _tmpConstruction_name;
            if (_cursor.isNull(_cursorIndexOfConstructionName)) {
              _tmpConstruction_name = null;
            } else {
              _tmpConstruction_name = _cursor.getString(_cursorIndexOfConstructionName);
            }
            // Argument order localId, construction_id, construction_name must match the entity
            // constructor; swapping the two strings would compile but mix up the fields.
            _item = new ExciseConstructionConditionInfo(_tmpLocalId,_tmpConstruction_id,_tmpConstruction_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open for the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this callable is garbage collected, since the
        // LiveData may re-run it until then.
        _statement.release();
      }
    });
  }

  /**
   * The columns are one int and two strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
