/*
 * Gives Room-backed access to the AyushMasterInfo table through the AyushMasterDao interface. The
 * constructor builds the write statements once, and each method uses them later. Every write is a
 * suspending call that Room runs inside a database transaction, and it commits only when the
 * statement call returns without throwing. Both insert paths bind the same ten columns and differ
 * only in how they treat a row that clashes with a stored one: one replaces it and the other
 * ignores it. Delete and update find their row by localId. Each read binds its filter arguments
 * once and wraps a cursor-to-object mapper in LiveData from the invalidation tracker. It gives the
 * pooled query back when that mapper is finalized.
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

import com.app.data.repository.local.db.entity.AyushMasterInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one RoomDatabase and five statement holders, all set in the constructor and never
 * reassigned, so every call on an instance shares the same compiled SQL.
 */
@SuppressWarnings("unchecked")
public final class AyushMasterDao_Impl implements AyushMasterDao {
  /**
   * Every adapter, transaction and tracked query below runs against this database, so statements
   * built from it and the transactions opened on it refer to the same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE. A row that breaks a key or uniqueness constraint removes the
   * stored row and takes its place. insertUser and insertAll use it.
   */
  private final EntityInsertionAdapter<AyushMasterInfo> __insertionAdapterOfAyushMasterInfo;

  /**
   * Binds exactly as the replace adapter does but uses INSERT OR IGNORE, so a clashing row is
   * skipped and the stored one stays. Only insertAllGISSurvey uses it.
   */
  private final EntityInsertionAdapter<AyushMasterInfo> __insertionAdapterOfAyushMasterInfo_1;

  /**
   * Deletes by localId alone. Every other field of the object passed in is ignored when the row is
   * matched.
   */
  private final EntityDeletionOrUpdateAdapter<AyushMasterInfo> __deletionAdapterOfAyushMasterInfo;

  /**
   * Overwrites all ten columns of the row whose localId equals that of the object passed in.
   */
  private final EntityDeletionOrUpdateAdapter<AyushMasterInfo> __updateAdapterOfAyushMasterInfo;

  /**
   * Holds the table-wide DELETE. Its compiled statement is borrowed with acquire and must be
   * returned with release after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Wires four entity adapters and one shared statement to the same database. Each supplies its
   * SQL through createQuery, and the entity adapters also fill placeholders from an
   * AyushMasterInfo through bind.
   */
  public AyushMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAyushMasterInfo = new EntityInsertionAdapter<AyushMasterInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound localId of 0 into SQL NULL and leaves any other value as it
        // is. For example, localId 0 is stored as NULL and localId 7 as 7. If localId is the
        // table's integer primary key, SQLite then picks a fresh key for the NULL, which lets an
        // object built with 0 be inserted as a new row.
        return "INSERT OR REPLACE INTO `AyushMasterInfo` (`localId`,`activities_id`,`activities_name`,`ayush_address`,`ayush_id`,`ayush_name`,`dist_cd`,`subactivities_id`,`subactivities_name`,`mst_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AyushMasterInfo value) {
        // Placeholder 1 feeds the nullif, so this is the value that decides whether the row asks
        // for a new key (0) or names an existing one.
        stmt.bindLong(1, value.getLocalId());
        // The framework's bindString rejects a null value, so each nullable text field takes this
        // branch and stores SQL NULL instead.
        if (value.getActivities_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivities_id());
        }
        if (value.getActivities_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivities_name());
        }
        if (value.getAyush_address() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAyush_address());
        }
        if (value.getAyush_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAyush_id());
        }
        if (value.getAyush_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAyush_name());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDist_cd());
        }
        if (value.getSubactivities_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubactivities_id());
        }
        if (value.getSubactivities_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubactivities_name());
        }
        // mst_code is the tenth and last column. The bind positions 1 to 10 must stay in the same
        // order as the column list in createQuery, or values land in the wrong columns.
        if (value.getMst_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMst_code());
        }
      }
    };
    // A second insertion adapter with identical binding. Only the conflict clause in its SQL
    // differs from the adapter above.
    this.__insertionAdapterOfAyushMasterInfo_1 = new EntityInsertionAdapter<AyushMasterInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a key or uniqueness constraint is dropped without
        // an error, and the statement carries on. Combined with nullif, a localId of 0 is still
        // sent as NULL, so only rows carrying a clashing nonzero localId or another clashing
        // unique value are skipped.
        return "INSERT OR IGNORE INTO `AyushMasterInfo` (`localId`,`activities_id`,`activities_name`,`ayush_address`,`ayush_id`,`ayush_name`,`dist_cd`,`subactivities_id`,`subactivities_name`,`mst_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AyushMasterInfo value) {
        // Binding mirrors the replace adapter position for position. Any change to the column list
        // must be made in both adapters and in the update adapter.
        stmt.bindLong(1, value.getLocalId());
        if (value.getActivities_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivities_id());
        }
        if (value.getActivities_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivities_name());
        }
        if (value.getAyush_address() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAyush_address());
        }
        if (value.getAyush_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAyush_id());
        }
        if (value.getAyush_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAyush_name());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDist_cd());
        }
        if (value.getSubactivities_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubactivities_id());
        }
        if (value.getSubactivities_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubactivities_name());
        }
        if (value.getMst_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMst_code());
        }
      }
    };
    // Adapter used by delete. Its handle call binds one object and runs the statement once.
    this.__deletionAdapterOfAyushMasterInfo = new EntityDeletionOrUpdateAdapter<AyushMasterInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on localId only. An object whose localId has no stored row deletes nothing and
        // raises no error.
        return "DELETE FROM `AyushMasterInfo` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AyushMasterInfo value) {
        // Only the key is bound, so the object's text fields need not match the stored row for it
        // to be deleted.
        stmt.bindLong(1, value.getLocalId());
      }
    };
    // Adapter used by update. It binds eleven values: ten for the SET list and one for the WHERE
    // key.
    this.__updateAdapterOfAyushMasterInfo = new EntityDeletionOrUpdateAdapter<AyushMasterInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a unique column taking a value another row
        // already holds, fail this statement and throw. The statement's own changes are undone
        // before the error reaches update.
        return "UPDATE OR ABORT `AyushMasterInfo` SET `localId` = ?,`activities_id` = ?,`activities_name` = ?,`ayush_address` = ?,`ayush_id` = ?,`ayush_name` = ?,`dist_cd` = ?,`subactivities_id` = ?,`subactivities_name` = ?,`mst_code` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AyushMasterInfo value) {
        // Positions 1 to 10 fill the SET list in the same order as the insert adapters. The same
        // localId is written back, so the key itself never changes through this path.
        stmt.bindLong(1, value.getLocalId());
        if (value.getActivities_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivities_id());
        }
        if (value.getActivities_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivities_name());
        }
        if (value.getAyush_address() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAyush_address());
        }
        if (value.getAyush_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAyush_id());
        }
        if (value.getAyush_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAyush_name());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDist_cd());
        }
        if (value.getSubactivities_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubactivities_id());
        }
        if (value.getSubactivities_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubactivities_name());
        }
        if (value.getMst_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMst_code());
        }
        // Position 11 is the WHERE key. If no row has this localId, the update matches nothing and
        // the table stays as it was, with no error.
        stmt.bindLong(11, value.getLocalId());
      }
    };
    // Shared statement for clearTable. It has no placeholders, so the one compiled statement can
    // be reused on each call without rebinding.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in AyushMasterInfo is removed, and an already empty table
        // just stays empty.
        final String _query = "DELETE FROM AyushMasterInfo";
        return _query;
      }
    };
  }

  /**
   * Suspends the caller while Room runs the callable on its own executor. The true flag marks the
   * work as a transaction, and the returned Object is the result Kotlin expects from a suspend
   * function.
   */
  @Override
  public Object insertUser(final AyushMasterInfo info, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls back. The exception then reaches the caller with the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAyushMasterInfo.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list in one transaction, so either every element is written (a clash
   * replaces the stored row) or, on an exception, none is. An empty list opens and commits a
   * transaction that writes nothing.
   */
  @Override
  public Object insertAll(final List<? extends AyushMasterInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs its statement once per element, in list order. When localId
          // is the table's key, two elements with the same nonzero localId leave only the later
          // one stored.
          __insertionAdapterOfAyushMasterInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same transaction shape as insertAll, but clashing rows are skipped instead of replacing stored
   * ones. Example: with a row already stored under localId 5 and a list holding localId 5 and
   * localId 0, the element with 5 is ignored and the stored row stays. The element with 0 is
   * inserted under a new key when localId is an integer primary key.
   */
  @Override
  public Object insertAllGISSurvey(final List<? extends AyushMasterInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A skipped row is not an error, so the transaction still commits the rows that did go
          // in. Only a failure other than a constraint clash rolls the whole list back.
          __insertionAdapterOfAyushMasterInfo_1.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the delete inside a transaction. handle returns the number of rows removed, but it is
   * discarded here, so callers cannot tell whether a row existed.
   */
  @Override
  public Object delete(final AyushMasterInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAyushMasterInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Overwrites the stored row whose localId matches. A missing row leaves the table as it was, and
   * an OR ABORT failure throws from handle, so finally rolls the transaction back.
   */
  @Override
  public Object update(final AyushMasterInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAyushMasterInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the table inside a transaction. Any LiveData from the read methods that is being
   * observed is refreshed after the commit, because the tracker watches this table.
   */
  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in finally after
        // endTransaction. It is therefore returned to the holder even when executeUpdateDelete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns LiveData holding every row in the table. Each time AyushMasterInfo changes while the
   * LiveData is observed, the callable runs again and emits a fresh list.
   */
  @Override
  public LiveData<List<AyushMasterInfo>> getAll() {
    final String _sql = "SELECT * FROM AyushMasterInfo";
    // Takes a query object from Room's pool with zero arguments. It must stay alive as long as the
    // callable below, not only for this method call, because every refresh reruns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the tables the tracker watches for changes. false means the read is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AyushMasterInfo"}, false, new Callable<List<AyushMasterInfo>>() {
      @Override
      public List<AyushMasterInfo> call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so SELECT * maps correctly even if
          // the table's column order differs from the entity. A column missing from the result
          // throws IllegalArgumentException.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfActivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_id");
          final int _cursorIndexOfActivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_name");
          final int _cursorIndexOfAyushAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_address");
          final int _cursorIndexOfAyushId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_id");
          final int _cursorIndexOfAyushName = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfSubactivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_id");
          final int _cursorIndexOfSubactivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_name");
          final int _cursorIndexOfMstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_code");
          // The list is presized to the row count. An empty table gives an empty list, never null.
          final List<AyushMasterInfo> _result = new ArrayList<AyushMasterInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AyushMasterInfo _item;
            final int _tmpLocalId;
            // localId is read as a plain int with no null branch, unlike the nine text columns
            // that follow.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpActivities_id;
            // Each text column keeps SQL NULL as Java null instead of turning it into an empty
            // string.
            if (_cursor.isNull(_cursorIndexOfActivitiesId)) {
              _tmpActivities_id = null;
            } else {
              _tmpActivities_id = _cursor.getString(_cursorIndexOfActivitiesId);
            }
            final String _tmpActivities_name;
            if (_cursor.isNull(_cursorIndexOfActivitiesName)) {
              _tmpActivities_name = null;
            } else {
              _tmpActivities_name = _cursor.getString(_cursorIndexOfActivitiesName);
            }
            final String _tmpAyush_address;
            if (_cursor.isNull(_cursorIndexOfAyushAddress)) {
              _tmpAyush_address = null;
            } else {
              _tmpAyush_address = _cursor.getString(_cursorIndexOfAyushAddress);
            }
            final String _tmpAyush_id;
            if (_cursor.isNull(_cursorIndexOfAyushId)) {
              _tmpAyush_id = null;
            } else {
              _tmpAyush_id = _cursor.getString(_cursorIndexOfAyushId);
            }
            final String _tmpAyush_name;
            if (_cursor.isNull(_cursorIndexOfAyushName)) {
              _tmpAyush_name = null;
            } else {
              _tmpAyush_name = _cursor.getString(_cursorIndexOfAyushName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpSubactivities_id;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesId)) {
              _tmpSubactivities_id = null;
            } else {
              _tmpSubactivities_id = _cursor.getString(_cursorIndexOfSubactivitiesId);
            }
            final String _tmpSubactivities_name;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesName)) {
              _tmpSubactivities_name = null;
            } else {
              _tmpSubactivities_name = _cursor.getString(_cursorIndexOfSubactivitiesName);
            }
            final String _tmpMst_code;
            if (_cursor.isNull(_cursorIndexOfMstCode)) {
              _tmpMst_code = null;
            } else {
              _tmpMst_code = _cursor.getString(_cursorIndexOfMstCode);
            }
            // Arguments follow the constructor's order, which matches the insert column order:
            // localId first, then the nine text columns.
            _item = new AyushMasterInfo(_tmpLocalId,_tmpActivities_id,_tmpActivities_name,_tmpAyush_address,_tmpAyush_id,_tmpAyush_name,_tmpDist_cd,_tmpSubactivities_id,_tmpSubactivities_name,_tmpMst_code);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping does not leave the cursor open.
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected and returns the pooled query. It cannot be
      // released earlier because each refresh reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every row whose mst_code equals the argument. The WHERE clause filters on mst_code
   * alone, so rows from every dist_cd are included.
   */
  @Override
  public LiveData<List<AyushMasterInfo>> getAyushCatListByDistrict(final String mst_code) {
    final String _sql = "SELECT * FROM AyushMasterInfo  WHERE mst_code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and mst_code = NULL is never true in SQL, so the list is then
    // always empty.
    if (mst_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mst_code);
    }
    // The argument is bound once, before the LiveData exists, so every refresh repeats the search
    // for this same mst_code. A different code needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AyushMasterInfo"}, false, new Callable<List<AyushMasterInfo>>() {
      @Override
      public List<AyushMasterInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfActivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_id");
          final int _cursorIndexOfActivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_name");
          final int _cursorIndexOfAyushAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_address");
          final int _cursorIndexOfAyushId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_id");
          final int _cursorIndexOfAyushName = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfSubactivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_id");
          final int _cursorIndexOfSubactivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_name");
          final int _cursorIndexOfMstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_code");
          final List<AyushMasterInfo> _result = new ArrayList<AyushMasterInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AyushMasterInfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpActivities_id;
            if (_cursor.isNull(_cursorIndexOfActivitiesId)) {
              _tmpActivities_id = null;
            } else {
              _tmpActivities_id = _cursor.getString(_cursorIndexOfActivitiesId);
            }
            final String _tmpActivities_name;
            if (_cursor.isNull(_cursorIndexOfActivitiesName)) {
              _tmpActivities_name = null;
            } else {
              _tmpActivities_name = _cursor.getString(_cursorIndexOfActivitiesName);
            }
            final String _tmpAyush_address;
            if (_cursor.isNull(_cursorIndexOfAyushAddress)) {
              _tmpAyush_address = null;
            } else {
              _tmpAyush_address = _cursor.getString(_cursorIndexOfAyushAddress);
            }
            final String _tmpAyush_id;
            if (_cursor.isNull(_cursorIndexOfAyushId)) {
              _tmpAyush_id = null;
            } else {
              _tmpAyush_id = _cursor.getString(_cursorIndexOfAyushId);
            }
            final String _tmpAyush_name;
            if (_cursor.isNull(_cursorIndexOfAyushName)) {
              _tmpAyush_name = null;
            } else {
              _tmpAyush_name = _cursor.getString(_cursorIndexOfAyushName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpSubactivities_id;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesId)) {
              _tmpSubactivities_id = null;
            } else {
              _tmpSubactivities_id = _cursor.getString(_cursorIndexOfSubactivitiesId);
            }
            final String _tmpSubactivities_name;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesName)) {
              _tmpSubactivities_name = null;
            } else {
              _tmpSubactivities_name = _cursor.getString(_cursorIndexOfSubactivitiesName);
            }
            final String _tmpMst_code;
            if (_cursor.isNull(_cursorIndexOfMstCode)) {
              _tmpMst_code = null;
            } else {
              _tmpMst_code = _cursor.getString(_cursorIndexOfMstCode);
            }
            // Each matching row becomes one object, and every object in the list carries the
            // mst_code that was passed in.
            _item = new AyushMasterInfo(_tmpLocalId,_tmpActivities_id,_tmpActivities_name,_tmpAyush_address,_tmpAyush_id,_tmpAyush_name,_tmpDist_cd,_tmpSubactivities_id,_tmpSubactivities_name,_tmpMst_code);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the one-argument query back to the pool once the mapper is no longer reachable.
        _statement.release();
      }
    });
  }

  /**
   * Uses the same SQL, binding and mapping as getAyushCatListByDistrict, so both return identical
   * lists for the same mst_code.
   */
  @Override
  public LiveData<List<AyushMasterInfo>> getAyushTypeListByCategory(final String mst_code) {
    final String _sql = "SELECT * FROM AyushMasterInfo  WHERE mst_code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mst_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mst_code);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AyushMasterInfo"}, false, new Callable<List<AyushMasterInfo>>() {
      @Override
      public List<AyushMasterInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfActivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_id");
          final int _cursorIndexOfActivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_name");
          final int _cursorIndexOfAyushAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_address");
          final int _cursorIndexOfAyushId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_id");
          final int _cursorIndexOfAyushName = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfSubactivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_id");
          final int _cursorIndexOfSubactivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_name");
          final int _cursorIndexOfMstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_code");
          final List<AyushMasterInfo> _result = new ArrayList<AyushMasterInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AyushMasterInfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpActivities_id;
            if (_cursor.isNull(_cursorIndexOfActivitiesId)) {
              _tmpActivities_id = null;
            } else {
              _tmpActivities_id = _cursor.getString(_cursorIndexOfActivitiesId);
            }
            final String _tmpActivities_name;
            if (_cursor.isNull(_cursorIndexOfActivitiesName)) {
              _tmpActivities_name = null;
            } else {
              _tmpActivities_name = _cursor.getString(_cursorIndexOfActivitiesName);
            }
            final String _tmpAyush_address;
            if (_cursor.isNull(_cursorIndexOfAyushAddress)) {
              _tmpAyush_address = null;
            } else {
              _tmpAyush_address = _cursor.getString(_cursorIndexOfAyushAddress);
            }
            final String _tmpAyush_id;
            if (_cursor.isNull(_cursorIndexOfAyushId)) {
              _tmpAyush_id = null;
            } else {
              _tmpAyush_id = _cursor.getString(_cursorIndexOfAyushId);
            }
            final String _tmpAyush_name;
            if (_cursor.isNull(_cursorIndexOfAyushName)) {
              _tmpAyush_name = null;
            } else {
              _tmpAyush_name = _cursor.getString(_cursorIndexOfAyushName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpSubactivities_id;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesId)) {
              _tmpSubactivities_id = null;
            } else {
              _tmpSubactivities_id = _cursor.getString(_cursorIndexOfSubactivitiesId);
            }
            final String _tmpSubactivities_name;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesName)) {
              _tmpSubactivities_name = null;
            } else {
              _tmpSubactivities_name = _cursor.getString(_cursorIndexOfSubactivitiesName);
            }
            final String _tmpMst_code;
            if (_cursor.isNull(_cursorIndexOfMstCode)) {
              _tmpMst_code = null;
            } else {
              _tmpMst_code = _cursor.getString(_cursorIndexOfMstCode);
            }
            _item = new AyushMasterInfo(_tmpLocalId,_tmpActivities_id,_tmpActivities_name,_tmpAyush_address,_tmpAyush_id,_tmpAyush_name,_tmpDist_cd,_tmpSubactivities_id,_tmpSubactivities_name,_tmpMst_code);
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
   * Adds activities_id to the mst_code filter, and both must match exactly. The parameter order is
   * the reverse of the placeholder order. For example, ("A1", "M2") binds M2 to position 1 and A1
   * to position 2, returning rows with mst_code M2 and activities_id A1.
   */
  @Override
  public LiveData<List<AyushMasterInfo>> getAyushTypeListByCategory(final String categoryID,
      final String mst_code) {
    final String _sql = "SELECT * FROM AyushMasterInfo  WHERE mst_code=? AND activities_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mst_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mst_code);
    }
    // _argIndex is set explicitly for each placeholder. A null categoryID binds NULL and empties
    // the result even when mst_code matches.
    _argIndex = 2;
    if (categoryID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AyushMasterInfo"}, false, new Callable<List<AyushMasterInfo>>() {
      @Override
      public List<AyushMasterInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfActivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_id");
          final int _cursorIndexOfActivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_name");
          final int _cursorIndexOfAyushAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_address");
          final int _cursorIndexOfAyushId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_id");
          final int _cursorIndexOfAyushName = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfSubactivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_id");
          final int _cursorIndexOfSubactivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_name");
          final int _cursorIndexOfMstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_code");
          final List<AyushMasterInfo> _result = new ArrayList<AyushMasterInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AyushMasterInfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpActivities_id;
            if (_cursor.isNull(_cursorIndexOfActivitiesId)) {
              _tmpActivities_id = null;
            } else {
              _tmpActivities_id = _cursor.getString(_cursorIndexOfActivitiesId);
            }
            final String _tmpActivities_name;
            if (_cursor.isNull(_cursorIndexOfActivitiesName)) {
              _tmpActivities_name = null;
            } else {
              _tmpActivities_name = _cursor.getString(_cursorIndexOfActivitiesName);
            }
            final String _tmpAyush_address;
            if (_cursor.isNull(_cursorIndexOfAyushAddress)) {
              _tmpAyush_address = null;
            } else {
              _tmpAyush_address = _cursor.getString(_cursorIndexOfAyushAddress);
            }
            final String _tmpAyush_id;
            if (_cursor.isNull(_cursorIndexOfAyushId)) {
              _tmpAyush_id = null;
            } else {
              _tmpAyush_id = _cursor.getString(_cursorIndexOfAyushId);
            }
            final String _tmpAyush_name;
            if (_cursor.isNull(_cursorIndexOfAyushName)) {
              _tmpAyush_name = null;
            } else {
              _tmpAyush_name = _cursor.getString(_cursorIndexOfAyushName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpSubactivities_id;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesId)) {
              _tmpSubactivities_id = null;
            } else {
              _tmpSubactivities_id = _cursor.getString(_cursorIndexOfSubactivitiesId);
            }
            final String _tmpSubactivities_name;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesName)) {
              _tmpSubactivities_name = null;
            } else {
              _tmpSubactivities_name = _cursor.getString(_cursorIndexOfSubactivitiesName);
            }
            final String _tmpMst_code;
            if (_cursor.isNull(_cursorIndexOfMstCode)) {
              _tmpMst_code = null;
            } else {
              _tmpMst_code = _cursor.getString(_cursorIndexOfMstCode);
            }
            _item = new AyushMasterInfo(_tmpLocalId,_tmpActivities_id,_tmpActivities_name,_tmpAyush_address,_tmpAyush_id,_tmpAyush_name,_tmpDist_cd,_tmpSubactivities_id,_tmpSubactivities_name,_tmpMst_code);
            // A row is added only when both conditions hold, so each object has the requested
            // mst_code and activities_id.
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
   * Requires all three conditions at once. typeID is compared against subactivities_id, while
   * dist_code narrows the result to one dist_cd.
   */
  @Override
  public LiveData<List<AyushMasterInfo>> getAyushAssetListByType(final String typeID,
      final String mst_code, final String dist_code) {
    final String _sql = "SELECT * FROM AyushMasterInfo  WHERE mst_code=? AND subactivities_id =? AND dist_cd=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mst_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mst_code);
    }
    _argIndex = 2;
    if (typeID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeID);
    }
    // Position 3 is dist_cd. A null dist_code binds NULL, which matches no row, so the emitted
    // list is empty.
    _argIndex = 3;
    if (dist_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dist_code);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AyushMasterInfo"}, false, new Callable<List<AyushMasterInfo>>() {
      @Override
      public List<AyushMasterInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfActivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_id");
          final int _cursorIndexOfActivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_name");
          final int _cursorIndexOfAyushAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_address");
          final int _cursorIndexOfAyushId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_id");
          final int _cursorIndexOfAyushName = CursorUtil.getColumnIndexOrThrow(_cursor, "ayush_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfSubactivitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_id");
          final int _cursorIndexOfSubactivitiesName = CursorUtil.getColumnIndexOrThrow(_cursor, "subactivities_name");
          final int _cursorIndexOfMstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_code");
          final List<AyushMasterInfo> _result = new ArrayList<AyushMasterInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AyushMasterInfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpActivities_id;
            if (_cursor.isNull(_cursorIndexOfActivitiesId)) {
              _tmpActivities_id = null;
            } else {
              _tmpActivities_id = _cursor.getString(_cursorIndexOfActivitiesId);
            }
            final String _tmpActivities_name;
            if (_cursor.isNull(_cursorIndexOfActivitiesName)) {
              _tmpActivities_name = null;
            } else {
              _tmpActivities_name = _cursor.getString(_cursorIndexOfActivitiesName);
            }
            final String _tmpAyush_address;
            if (_cursor.isNull(_cursorIndexOfAyushAddress)) {
              _tmpAyush_address = null;
            } else {
              _tmpAyush_address = _cursor.getString(_cursorIndexOfAyushAddress);
            }
            final String _tmpAyush_id;
            if (_cursor.isNull(_cursorIndexOfAyushId)) {
              _tmpAyush_id = null;
            } else {
              _tmpAyush_id = _cursor.getString(_cursorIndexOfAyushId);
            }
            final String _tmpAyush_name;
            if (_cursor.isNull(_cursorIndexOfAyushName)) {
              _tmpAyush_name = null;
            } else {
              _tmpAyush_name = _cursor.getString(_cursorIndexOfAyushName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpSubactivities_id;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesId)) {
              _tmpSubactivities_id = null;
            } else {
              _tmpSubactivities_id = _cursor.getString(_cursorIndexOfSubactivitiesId);
            }
            final String _tmpSubactivities_name;
            if (_cursor.isNull(_cursorIndexOfSubactivitiesName)) {
              _tmpSubactivities_name = null;
            } else {
              _tmpSubactivities_name = _cursor.getString(_cursorIndexOfSubactivitiesName);
            }
            final String _tmpMst_code;
            if (_cursor.isNull(_cursorIndexOfMstCode)) {
              _tmpMst_code = null;
            } else {
              _tmpMst_code = _cursor.getString(_cursorIndexOfMstCode);
            }
            _item = new AyushMasterInfo(_tmpLocalId,_tmpActivities_id,_tmpActivities_name,_tmpAyush_address,_tmpAyush_id,_tmpAyush_name,_tmpDist_cd,_tmpSubactivities_id,_tmpSubactivities_name,_tmpMst_code);
            // Objects keep the cursor's row order. With no ORDER BY in the query, that order is
            // whatever SQLite returns.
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
   * Emits a single string instead of a list, looked up by mst_code, ayush_id and dist_cd together.
   * It is refreshed, like the list queries, whenever the table changes.
   */
  @Override
  public LiveData<String> getAyushAdress(final String ayushid, final String mst_code,
      final String dist_code) {
    // Only ayush_address is selected, so the cursor has one column, which is read below by index 0
    // instead of by name.
    final String _sql = "SELECT ayush_address FROM AyushMasterInfo  WHERE mst_code=? AND ayush_id =? AND dist_cd=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mst_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mst_code);
    }
    _argIndex = 2;
    if (ayushid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ayushid);
    }
    _argIndex = 3;
    if (dist_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dist_code);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AyushMasterInfo"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // moveToFirst is false when nothing matches, giving null. Extra matches are ignored, and
          // with no ORDER BY, SQLite decides which matching row comes first.
          if(_cursor.moveToFirst()) {
            // A stored NULL address also yields null, so callers cannot tell a missing row from a
            // row with no address.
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
        }
      }

      @Override
      protected void finalize() {
        // Releases the three-argument query back to the pool when the mapper is collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: this DAO declares no type converters, since every column it reads or
   * writes is an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
