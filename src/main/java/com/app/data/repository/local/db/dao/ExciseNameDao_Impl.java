/*
 * Stores and reads ExciseNameInfo rows through Room, implementing ExciseNameDao on top of one
 * RoomDatabase. The constructor builds every insert, delete, update and shared statement once, and
 * the methods below reuse them. Each write method wraps its work in a Callable that begins a
 * transaction, marks it successful and ends it. CoroutinesRoom.execute runs that Callable for the
 * caller's Continuation. The two read methods return LiveData whose query runs again whenever
 * Room's invalidation tracker reports a change to the ExciseNameInfo table.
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

import com.app.data.repository.local.db.entity.ExciseNameInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExciseNameDao_Impl implements ExciseNameDao {
  /**
   * Database shared by every adapter and statement below; all transactions, queries and
   * invalidation tracking go through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used by insertUser and insertAll; on a uniqueness conflict it replaces the
   * existing row.
   */
  private final EntityInsertionAdapter<ExciseNameInfo> __insertionAdapterOfExciseNameInfo;

  /**
   * Second insert adapter, used only by insertAllGISSurvey; it binds the same columns but skips
   * rows that would conflict instead of replacing them.
   */
  private final EntityInsertionAdapter<ExciseNameInfo> __insertionAdapterOfExciseNameInfo_1;

  /**
   * Delete adapter used by delete; it matches a row on localId alone.
   */
  private final EntityDeletionOrUpdateAdapter<ExciseNameInfo> __deletionAdapterOfExciseNameInfo;

  /**
   * Update adapter used by update; it rewrites every column of the row whose localId matches.
   */
  private final EntityDeletionOrUpdateAdapter<ExciseNameInfo> __updateAdapterOfExciseNameInfo;

  /**
   * Reusable compiled statement that empties the table, borrowed and returned by clearTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Reusable compiled statement that deletes by premises_id, borrowed and returned by
   * deleteExciseName.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExciseName;

  public ExciseNameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExciseNameInfo = new EntityInsertionAdapter<ExciseNameInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound localId of 0 into NULL, so an entity with localId 0 is
        // written with NULL in that column while any other id (for example 7) is written as given.
        // OR REPLACE deletes a conflicting row and inserts the new one.
        return "INSERT OR REPLACE INTO `ExciseNameInfo` (`localId`,`dist_cd`,`premises_name`,`excise_category_id`,`excise_type_id`,`premises_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseNameInfo value) {
        // The six bind positions follow the column order in the query above; nullable string
        // fields bind NULL rather than an empty string.
        stmt.bindLong(1, value.getLocalId());
        if (value.getDist_cd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDist_cd());
        }
        if (value.getPremises_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPremises_name());
        }
        if (value.getExcise_category_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExcise_category_id());
        }
        if (value.getExcise_type_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExcise_type_id());
        }
        if (value.getPremises_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPremises_id());
        }
      }
    };
    this.__insertionAdapterOfExciseNameInfo_1 = new EntityInsertionAdapter<ExciseNameInfo>(__db) {
      @Override
      public String createQuery() {
        // Same columns and nullif handling as the replacing adapter, but OR IGNORE leaves an
        // existing conflicting row untouched and drops the new one without an error.
        return "INSERT OR IGNORE INTO `ExciseNameInfo` (`localId`,`dist_cd`,`premises_name`,`excise_category_id`,`excise_type_id`,`premises_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseNameInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getDist_cd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDist_cd());
        }
        if (value.getPremises_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPremises_name());
        }
        if (value.getExcise_category_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExcise_category_id());
        }
        if (value.getExcise_type_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExcise_type_id());
        }
        if (value.getPremises_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPremises_id());
        }
      }
    };
    this.__deletionAdapterOfExciseNameInfo = new EntityDeletionOrUpdateAdapter<ExciseNameInfo>(__db) {
      @Override
      public String createQuery() {
        // Only localId is bound, so the other fields of the passed entity have no effect on which
        // row is removed.
        return "DELETE FROM `ExciseNameInfo` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseNameInfo value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfExciseNameInfo = new EntityDeletionOrUpdateAdapter<ExciseNameInfo>(__db) {
      @Override
      public String createQuery() {
        // localId is bound twice: once as the new value in SET and once in WHERE to find the row.
        // OR ABORT stops the statement with an error if a constraint fails.
        return "UPDATE OR ABORT `ExciseNameInfo` SET `localId` = ?,`dist_cd` = ?,`premises_name` = ?,`excise_category_id` = ?,`excise_type_id` = ?,`premises_id` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExciseNameInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getDist_cd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDist_cd());
        }
        if (value.getPremises_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPremises_name());
        }
        if (value.getExcise_category_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExcise_category_id());
        }
        if (value.getExcise_type_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExcise_type_id());
        }
        if (value.getPremises_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPremises_id());
        }
        // Position 7 feeds the WHERE clause; with the same localId in positions 1 and 7 the key
        // itself stays unchanged.
        stmt.bindLong(7, value.getLocalId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is deleted.
        final String _query = "DELETE FROM ExciseNameInfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExciseName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a NULL argument, premises_id = NULL is never true in SQL, so no row is deleted.
        final String _query = "DELETE FROM ExciseNameInfo WHERE premises_id =?";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final ExciseNameInfo info, final Continuation<? super Unit> continuation) {
    // The true flag marks the Callable as transactional for CoroutinesRoom; the returned Object is
    // the suspend-function result handed back through the Continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // transaction back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfExciseNameInfo.insert(info);
          // Must come before endTransaction in finally; without it the insert is rolled back even
          // though no exception occurred.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends ExciseNameInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted inside one transaction, so an exception on any element
          // rolls back the rows already inserted from this list.
          __insertionAdapterOfExciseNameInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends ExciseNameInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the OR IGNORE adapter: elements whose insert would conflict with an existing row
          // are skipped, and the rest of the list is still committed.
          __insertionAdapterOfExciseNameInfo_1.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ExciseNameInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the localId-based DELETE; a model whose localId matches no row changes
          // nothing and raises no error.
          __deletionAdapterOfExciseNameInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ExciseNameInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for the model's localId; if no row has that id nothing is
          // changed.
          __updateAdapterOfExciseNameInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is borrowed before the transaction starts and must be returned in
        // finally so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the statement is not handed out again while this
          // transaction is still open.
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteExciseName(final String premises_id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExciseName.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction begins; a null premises_id binds NULL,
        // which matches no row (see the query).
        if (premises_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, premises_id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExciseName.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ExciseNameInfo>> getAll() {
    final String _sql = "SELECT * FROM ExciseNameInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table to watch, and false means
    // the query is not run inside a transaction. The Callable runs on each activation and again
    // after every recorded change to ExciseNameInfo while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExciseNameInfo"}, false, new Callable<List<ExciseNameInfo>>() {
      @Override
      public List<ExciseNameInfo> call() throws Exception {
        // The query object is acquired once, outside the Callable, and reused by every re-run; it
        // is released only when the Callable is finalized.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on each run; a missing column throws rather than
          // reading the wrong position.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfPremisesName = CursorUtil.getColumnIndexOrThrow(_cursor, "premises_name");
          final int _cursorIndexOfExciseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "excise_category_id");
          final int _cursorIndexOfExciseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "excise_type_id");
          final int _cursorIndexOfPremisesId = CursorUtil.getColumnIndexOrThrow(_cursor, "premises_id");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<ExciseNameInfo> _result = new ArrayList<ExciseNameInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExciseNameInfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpPremises_name;
            if (_cursor.isNull(_cursorIndexOfPremisesName)) {
              _tmpPremises_name = null;
            } else {
              _tmpPremises_name = _cursor.getString(_cursorIndexOfPremisesName);
            }
            final String _tmpExcise_category_id;
            if (_cursor.isNull(_cursorIndexOfExciseCategoryId)) {
              _tmpExcise_category_id = null;
            } else {
              _tmpExcise_category_id = _cursor.getString(_cursorIndexOfExciseCategoryId);
            }
            final String _tmpExcise_type_id;
            if (_cursor.isNull(_cursorIndexOfExciseTypeId)) {
              _tmpExcise_type_id = null;
            } else {
              _tmpExcise_type_id = _cursor.getString(_cursorIndexOfExciseTypeId);
            }
            final String _tmpPremises_id;
            if (_cursor.isNull(_cursorIndexOfPremisesId)) {
              _tmpPremises_id = null;
            } else {
              _tmpPremises_id = _cursor.getString(_cursorIndexOfPremisesId);
            }
            _item = new ExciseNameInfo(_tmpLocalId,_tmpDist_cd,_tmpPremises_name,_tmpExcise_category_id,_tmpExcise_type_id,_tmpPremises_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery when the Callable is garbage collected, since the
      // LiveData may re-run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ExciseNameInfo>> getExciseNameInfo(final String excisetypeid,
      final String distID) {
    final String _sql = "SELECT * FROM ExciseNameInfo  WHERE excise_type_id=? AND dist_cd=?";
    // The 2 reserves two bind positions, one per ? in the query, filled below in order: type id
    // first, then district.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound once here, so every later re-run of this LiveData uses the same filter
    // values; a null argument binds NULL, and column = NULL matches no row, giving an empty list.
    if (excisetypeid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excisetypeid);
    }
    _argIndex = 2;
    if (distID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, distID);
    }
    // Same observation setup as getAll, but the watched query is the filtered one bound above; a
    // change to any row of the table re-runs it, even if the rows in this filtered result stay the
    // same.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExciseNameInfo"}, false, new Callable<List<ExciseNameInfo>>() {
      @Override
      public List<ExciseNameInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfPremisesName = CursorUtil.getColumnIndexOrThrow(_cursor, "premises_name");
          final int _cursorIndexOfExciseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "excise_category_id");
          final int _cursorIndexOfExciseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "excise_type_id");
          final int _cursorIndexOfPremisesId = CursorUtil.getColumnIndexOrThrow(_cursor, "premises_id");
          final List<ExciseNameInfo> _result = new ArrayList<ExciseNameInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExciseNameInfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpPremises_name;
            if (_cursor.isNull(_cursorIndexOfPremisesName)) {
              _tmpPremises_name = null;
            } else {
              _tmpPremises_name = _cursor.getString(_cursorIndexOfPremisesName);
            }
            final String _tmpExcise_category_id;
            if (_cursor.isNull(_cursorIndexOfExciseCategoryId)) {
              _tmpExcise_category_id = null;
            } else {
              _tmpExcise_category_id = _cursor.getString(_cursorIndexOfExciseCategoryId);
            }
            final String _tmpExcise_type_id;
            if (_cursor.isNull(_cursorIndexOfExciseTypeId)) {
              _tmpExcise_type_id = null;
            } else {
              _tmpExcise_type_id = _cursor.getString(_cursorIndexOfExciseTypeId);
            }
            final String _tmpPremises_id;
            if (_cursor.isNull(_cursorIndexOfPremisesId)) {
              _tmpPremises_id = null;
            } else {
              _tmpPremises_id = _cursor.getString(_cursorIndexOfPremisesId);
            }
            _item = new ExciseNameInfo(_tmpLocalId,_tmpDist_cd,_tmpPremises_name,_tmpExcise_category_id,_tmpExcise_type_id,_tmpPremises_id);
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
    });
  }

  /**
   * Empty because no column of ExciseNameInfo needs a type converter; every field maps to an
   * integer or text column directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
