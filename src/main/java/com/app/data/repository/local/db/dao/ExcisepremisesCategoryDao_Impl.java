/*
 * Persists ExcisePremisesCategoryInfo rows via Room and exposes them as observable lists. The
 * constructor prepares two insert adapters that differ only in conflict policy, one delete-by-key
 * adapter, one update adapter and a reusable statement that empties the table. Each suspend write
 * runs its adapter inside an explicit transaction on Room's transaction executor and resumes the
 * caller once it commits or rolls back. getAll hands out LiveData that reloads the full table
 * after every change to it.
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

import com.app.data.repository.local.db.entity.ExcisePremisesCategoryInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExcisepremisesCategoryDao_Impl implements ExcisepremisesCategoryDao {
  private final RoomDatabase db;

  /**
   * Used by insertUser and insertAll; on a key clash the stored row is replaced by the new one.
   */
  private final EntityInsertionAdapter<ExcisePremisesCategoryInfo> __insertionAdapterOfExcisePremisesCategoryInfo;

  /**
   * Used only by insertAllGISSurvey; binding is identical to the replacing adapter and only the
   * conflict clause differs.
   */
  private final EntityInsertionAdapter<ExcisePremisesCategoryInfo> __insertionAdapterOfExcisePremisesCategoryInfo_1;

  private final EntityDeletionOrUpdateAdapter<ExcisePremisesCategoryInfo> __deletionAdapterOfExcisePremisesCategoryInfo;

  private final EntityDeletionOrUpdateAdapter<ExcisePremisesCategoryInfo> __updateAdapterOfExcisePremisesCategoryInfo;

  /**
   * Built once and shared, so clearTable must release it after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ExcisepremisesCategoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfExcisePremisesCategoryInfo = new EntityInsertionAdapter<ExcisePremisesCategoryInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a bound 0 in localId to NULL and passes other values through, so localId 0
        // is stored as NULL while 12 stays 12; a clash under REPLACE removes the old row first.
        return "INSERT OR REPLACE INTO `ExcisePremisesCategoryInfo` (`localId`,`excise_category_id`,`excise_category_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcisePremisesCategoryInfo value) {
        // Bind positions mirror the column list: 1 localId, 2 excise category id, 3 excise
        // category name; nulls go through bindNull because bindString does not take null.
        stmt.bindLong(1, value.getLocalId());
        if (value.getExcise_category_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExcise_category_id());
        }
        if (value.getExcise_category_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExcise_category_name());
        }
      }
    };
    this.__insertionAdapterOfExcisePremisesCategoryInfo_1 = new EntityInsertionAdapter<ExcisePremisesCategoryInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE drops a clashing row without error, keeping the stored values and continuing
        // with the remaining list items.
        return "INSERT OR IGNORE INTO `ExcisePremisesCategoryInfo` (`localId`,`excise_category_id`,`excise_category_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcisePremisesCategoryInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getExcise_category_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExcise_category_id());
        }
        if (value.getExcise_category_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExcise_category_name());
        }
      }
    };
    this.__deletionAdapterOfExcisePremisesCategoryInfo = new EntityDeletionOrUpdateAdapter<ExcisePremisesCategoryInfo>(__db) {
      @Override
      public String createQuery() {
        // Only localId selects the row, so any other field differences in the passed object are
        // irrelevant.
        return "DELETE FROM `ExcisePremisesCategoryInfo` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcisePremisesCategoryInfo value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfExcisePremisesCategoryInfo = new EntityDeletionOrUpdateAdapter<ExcisePremisesCategoryInfo>(__db) {
      @Override
      public String createQuery() {
        // localId is set to the same value it is matched on, so keys stay fixed; OR ABORT cancels
        // this statement if a constraint is broken.
        return "UPDATE OR ABORT `ExcisePremisesCategoryInfo` SET `localId` = ?,`excise_category_id` = ?,`excise_category_name` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExcisePremisesCategoryInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getExcise_category_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExcise_category_id());
        }
        if (value.getExcise_category_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExcise_category_name());
        }
        // Parameter 4 is the WHERE value and uses the object's own localId.
        stmt.bindLong(4, value.getLocalId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unfiltered delete that empties the whole table.
        final String query = "DELETE FROM ExcisePremisesCategoryInfo";
        return query;
      }
    };
  }

  @Override
  public Object insertUser(final ExcisePremisesCategoryInfo info,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the callable on Room's transaction executor; the Object returned is the
    // suspend result delivered via the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when insert succeeds; otherwise endTransaction
        // in finally rolls back.
        db.beginTransaction();
        try {
          __insertionAdapterOfExcisePremisesCategoryInfo.insert(info);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends ExcisePremisesCategoryInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All elements share one transaction, so one failing element rolls back the ones before
          // it; an empty list commits nothing.
          __insertionAdapterOfExcisePremisesCategoryInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends ExcisePremisesCategoryInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Picks the ignoring adapter, so existing rows that clash survive unchanged, unlike
          // insertAll.
          __insertionAdapterOfExcisePremisesCategoryInfo_1.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ExcisePremisesCategoryInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The affected row count from handle is discarded; an unmatched localId deletes nothing
          // and does not throw.
          __deletionAdapterOfExcisePremisesCategoryInfo.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ExcisePremisesCategoryInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // No row with the model's localId means nothing is updated and the call still completes.
          __updateAdapterOfExcisePremisesCategoryInfo.handle(model);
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
        // Taken before beginTransaction and handed back in finally after endTransaction, so the
        // shared statement is returned whether the delete succeeds or throws.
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
  public LiveData<List<ExcisePremisesCategoryInfo>> getAll() {
    final String _sql = "SELECT * FROM ExcisePremisesCategoryInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tied to the named table, so Room reruns the callable after each write to it; the false flag
    // keeps the query out of a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"ExcisePremisesCategoryInfo"}, false, new Callable<List<ExcisePremisesCategoryInfo>>() {
      @Override
      public List<ExcisePremisesCategoryInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // A missing column makes these lookups throw instead of returning -1.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfExciseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "excise_category_id");
          final int _cursorIndexOfExciseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "excise_category_name");
          // Preallocated to the row count reported by the cursor.
          final List<ExcisePremisesCategoryInfo> _result = new ArrayList<ExcisePremisesCategoryInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExcisePremisesCategoryInfo _item;
            final int _tmpLocalId;
            // getInt returns 0 when localId is NULL.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpExcise_category_id;
            // NULL text columns are mapped to null explicitly rather than read with getString.
            if (_cursor.isNull(_cursorIndexOfExciseCategoryId)) {
              _tmpExcise_category_id = null;
            } else {
              _tmpExcise_category_id = _cursor.getString(_cursorIndexOfExciseCategoryId);
            }
            final String _tmpExcise_category_name;
            if (_cursor.isNull(_cursorIndexOfExciseCategoryName)) {
              _tmpExcise_category_name = null;
            } else {
              _tmpExcise_category_name = _cursor.getString(_cursorIndexOfExciseCategoryName);
            }
            // Constructor order is localId, excise category id, excise category name.
            _item = new ExcisePremisesCategoryInfo(_tmpLocalId,_tmpExcise_category_id,_tmpExcise_category_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the query is kept since call can run again on
          // later changes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only at finalization, because the LiveData may need it for
        // any later reload.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed here, hence the empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
