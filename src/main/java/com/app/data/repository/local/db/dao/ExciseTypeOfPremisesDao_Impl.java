/*
 * Stores and reads rows of the ExciseTypeOfPremisesInfo table through Room, with one statement
 * adapter per write path and a shared DELETE statement built once in the constructor. Every write
 * method wraps its adapter call in a coroutine-backed transaction and suspends the caller until it
 * commits or rolls back. getAll returns observable results that are requeried whenever the table
 * changes. Two insert paths differ only in conflict handling: insertAll and insertUser replace
 * conflicting rows, while insertAllGISSurvey keeps the existing row and skips the new one.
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

import com.app.data.repository.local.db.entity.ExciseTypeOfPremisesInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExciseTypeOfPremisesDao_Impl implements ExciseTypeOfPremisesDao {
  private final RoomDatabase db;

  /**
   * Backs insertUser and insertAll; a row whose key clashes with an existing one overwrites it.
   */
  private final EntityInsertionAdapter<ExciseTypeOfPremisesInfo> __insertionAdapterOfExciseTypeOfPremisesInfo;

  /**
   * Backs insertAllGISSurvey only; same columns and binding as the replacing adapter, but its SQL
   * ignores clashes.
   */
  private final EntityInsertionAdapter<ExciseTypeOfPremisesInfo> __insertionAdapterOfExciseTypeOfPremisesInfo_1;

  private final EntityDeletionOrUpdateAdapter<ExciseTypeOfPremisesInfo> __deletionAdapterOfExciseTypeOfPremisesInfo;

  private final EntityDeletionOrUpdateAdapter<ExciseTypeOfPremisesInfo> __updateAdapterOfExciseTypeOfPremisesInfo;

  /**
   * Compiled once and reused across clearTable calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ExciseTypeOfPremisesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfExciseTypeOfPremisesInfo = new EntityInsertionAdapter<ExciseTypeOfPremisesInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound localId of 0 into NULL and leaves any other value unchanged, so
        // localId 0 is stored as NULL while 7 stays 7; under REPLACE a conflicting row is deleted
        // before the new one goes in.
        return "INSERT OR REPLACE INTO `ExciseTypeOfPremisesInfo` (`localId`,`primices_category_id`,`primices_category_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseTypeOfPremisesInfo value) {
        // Parameter positions follow the column list in createQuery: 1 is localId, 2 is the
        // category id and 3 is the category name; null strings are bound as SQL NULL rather than
        // passed to bindString.
        stmt.bindLong(1, value.getLocalId());
        if (value.getPrimices_category_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimices_category_id());
        }
        if (value.getPrimices_category_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrimices_category_name());
        }
      }
    };
    this.__insertionAdapterOfExciseTypeOfPremisesInfo_1 = new EntityInsertionAdapter<ExciseTypeOfPremisesInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a uniqueness constraint get skipped silently; the
        // stored row keeps its old values and the rest of the list still goes in.
        return "INSERT OR IGNORE INTO `ExciseTypeOfPremisesInfo` (`localId`,`primices_category_id`,`primices_category_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseTypeOfPremisesInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getPrimices_category_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimices_category_id());
        }
        if (value.getPrimices_category_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrimices_category_name());
        }
      }
    };
    this.__deletionAdapterOfExciseTypeOfPremisesInfo = new EntityDeletionOrUpdateAdapter<ExciseTypeOfPremisesInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on localId alone, so the other fields of the passed object play no part in which
        // row is removed.
        return "DELETE FROM `ExciseTypeOfPremisesInfo` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseTypeOfPremisesInfo value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfExciseTypeOfPremisesInfo = new EntityDeletionOrUpdateAdapter<ExciseTypeOfPremisesInfo>(__db) {
      @Override
      public String createQuery() {
        // localId appears in both SET and WHERE; since both take the same value the key never
        // changes, and OR ABORT undoes this statement if a constraint fails.
        return "UPDATE OR ABORT `ExciseTypeOfPremisesInfo` SET `localId` = ?,`primices_category_id` = ?,`primices_category_name` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseTypeOfPremisesInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getPrimices_category_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimices_category_id());
        }
        if (value.getPrimices_category_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrimices_category_name());
        }
        // Fourth parameter fills the WHERE clause, picking the row that has the object's own
        // localId.
        stmt.bindLong(4, value.getLocalId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String query = "DELETE FROM ExciseTypeOfPremisesInfo";
        return query;
      }
    };
  }

  @Override
  public Object insertUser(final ExciseTypeOfPremisesInfo info,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable on its transaction executor; the returned Object
    // is the suspend result handed back through the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, then end in finally: if insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the write back.
        db.beginTransaction();
        try {
          __insertionAdapterOfExciseTypeOfPremisesInfo.insert(info);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends ExciseTypeOfPremisesInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written inside one transaction, so a failure on any element also
          // undoes the rows written before it; an empty list commits with no change.
          __insertionAdapterOfExciseTypeOfPremisesInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends ExciseTypeOfPremisesInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Uses the ignoring adapter, so rows that clash are kept as they were instead of being
          // replaced as in insertAll.
          __insertionAdapterOfExciseTypeOfPremisesInfo_1.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ExciseTypeOfPremisesInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows affected, which is dropped here; an object with no
          // matching localId deletes nothing and raises no error.
          __deletionAdapterOfExciseTypeOfPremisesInfo.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ExciseTypeOfPremisesInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A model whose localId matches no row updates nothing and completes normally.
          __updateAdapterOfExciseTypeOfPremisesInfo.handle(model);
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
        // Acquired before the transaction begins and released in finally after it ends, so the
        // shared statement goes back for reuse even when the delete fails.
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
  public LiveData<List<ExciseTypeOfPremisesInfo>> getAll() {
    final String _sql = "SELECT * FROM ExciseTypeOfPremisesInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the named table and calls the callable again after each write to it; false
    // means the query runs outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"ExciseTypeOfPremisesInfo"}, false, new Callable<List<ExciseTypeOfPremisesInfo>>() {
      @Override
      public List<ExciseTypeOfPremisesInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each lookup throws if the result set lacks that column, which would show a schema that
          // does not match these names.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPrimicesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primices_category_id");
          final int _cursorIndexOfPrimicesCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "primices_category_name");
          // Sized from the cursor's row count so the list does not grow while rows are added.
          final List<ExciseTypeOfPremisesInfo> _result = new ArrayList<ExciseTypeOfPremisesInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExciseTypeOfPremisesInfo _item;
            final int _tmpLocalId;
            // Read with getInt, so a NULL localId comes back as 0.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpPrimices_category_id;
            // Text columns are tested for NULL first so a missing value becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfPrimicesCategoryId)) {
              _tmpPrimices_category_id = null;
            } else {
              _tmpPrimices_category_id = _cursor.getString(_cursorIndexOfPrimicesCategoryId);
            }
            final String _tmpPrimices_category_name;
            if (_cursor.isNull(_cursorIndexOfPrimicesCategoryName)) {
              _tmpPrimices_category_name = null;
            } else {
              _tmpPrimices_category_name = _cursor.getString(_cursorIndexOfPrimicesCategoryName);
            }
            // Arguments go in the order localId, category id, category name.
            _item = new ExciseTypeOfPremisesInfo(_tmpLocalId,_tmpPrimices_category_id,_tmpPrimices_category_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays alive because the LiveData
          // may run call again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable object is finalized, since it cannot be
        // released after any single run.
        _statement.release();
      }
    });
  }

  /**
   * The table needs no type converters, so this list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
