/*
 * Implements the GisCenterNameilnfo table's data access on Room. The write methods are
 * suspend-style: each runs one prepared statement inside a transaction through
 * CoroutinesRoom.execute. The two read methods return LiveData that re-runs its SELECT whenever
 * the table is invalidated. The constructor builds one reusable adapter per write shape, all tied
 * to the same RoomDatabase, so each write method only chooses an adapter and wraps it in
 * begin/commit/end. The two insert adapters differ only in conflict policy: REPLACE for insertUser
 * and insertAll, IGNORE for insertAllGISSurvey.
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

import com.app.data.repository.local.db.entity.GisCenterNameilnfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GisCenterMasterDao_Impl implements GisCenterMasterDao {
  // Shared by every adapter, statement and query below, so all reads and writes see the same
  // connection pool and invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GisCenterNameilnfo> __insertionAdapterOfGisCenterNameilnfo;

  private final EntityInsertionAdapter<GisCenterNameilnfo> __insertionAdapterOfGisCenterNameilnfo_1;

  private final EntityDeletionOrUpdateAdapter<GisCenterNameilnfo> __deletionAdapterOfGisCenterNameilnfo;

  private final EntityDeletionOrUpdateAdapter<GisCenterNameilnfo> __updateAdapterOfGisCenterNameilnfo;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public GisCenterMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // In the REPLACE insert, nullif(?, 0) writes NULL for a localId of 0 and any other value as
    // given. For example, localId 0 is stored as NULL, while 7 stays 7. A row that clashes on a
    // unique or key column is deleted, then the new one is written.
    this.__insertionAdapterOfGisCenterNameilnfo = new EntityInsertionAdapter<GisCenterNameilnfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GisCenterNameilnfo` (`dist_cd`,`teh_cd`,`center_name`,`centercode`,`localId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GisCenterNameilnfo value) {
        // Placeholders 1 to 4 follow the column order in the query. Each nullable String is bound
        // with bindNull when absent, because null is not passed to bindString.
        if (value.getDist_cd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDist_cd());
        }
        if (value.getTeh_cd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeh_cd());
        }
        if (value.getCenter_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenter_name());
        }
        if (value.getCentercode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCentercode());
        }
        // localId is read through a primitive getter, so it is never null here. Only 0 becomes
        // NULL, through nullif in the SQL.
        stmt.bindLong(5, value.getLocalId());
      }
    };
    // Binds exactly like the REPLACE adapter, but a row that breaks a constraint is skipped. The
    // existing row is kept and the rest of the batch continues.
    this.__insertionAdapterOfGisCenterNameilnfo_1 = new EntityInsertionAdapter<GisCenterNameilnfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `GisCenterNameilnfo` (`dist_cd`,`teh_cd`,`center_name`,`centercode`,`localId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GisCenterNameilnfo value) {
        if (value.getDist_cd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDist_cd());
        }
        if (value.getTeh_cd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeh_cd());
        }
        if (value.getCenter_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenter_name());
        }
        if (value.getCentercode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCentercode());
        }
        stmt.bindLong(5, value.getLocalId());
      }
    };
    this.__deletionAdapterOfGisCenterNameilnfo = new EntityDeletionOrUpdateAdapter<GisCenterNameilnfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on localId alone, so the entity's other fields are ignored. A localId with no
        // row deletes nothing and raises no error.
        return "DELETE FROM `GisCenterNameilnfo` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GisCenterNameilnfo value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfGisCenterNameilnfo = new EntityDeletionOrUpdateAdapter<GisCenterNameilnfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 5 sets localId and placeholder 6 selects the row, and both come from the
        // same getter, so the key is rewritten with its own value. On a constraint failure, ABORT
        // throws, and the caller's transaction then ends without commit.
        return "UPDATE OR ABORT `GisCenterNameilnfo` SET `dist_cd` = ?,`teh_cd` = ?,`center_name` = ?,`centercode` = ?,`localId` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GisCenterNameilnfo value) {
        if (value.getDist_cd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDist_cd());
        }
        if (value.getTeh_cd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeh_cd());
        }
        if (value.getCenter_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenter_name());
        }
        if (value.getCentercode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCentercode());
        }
        stmt.bindLong(5, value.getLocalId());
        stmt.bindLong(6, value.getLocalId());
      }
    };
    // Compiled once and reused. Each use must acquire it and release it afterwards, as clearTable
    // does.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GisCenterNameilnfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final GisCenterNameilnfo user,
      final Continuation<? super Unit> continuation) {
    // With inTransaction true, Room runs the Callable on its transaction executor and resumes the
    // continuation with Unit. If insert throws, setTransactionSuccessful is skipped, so
    // endTransaction rolls the write back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGisCenterNameilnfo.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends GisCenterNameilnfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts each element in list order inside one transaction. An empty list writes
          // nothing but still commits. When two elements clash under REPLACE, the later one
          // remains.
          __insertionAdapterOfGisCenterNameilnfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends GisCenterNameilnfo> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE adapter. When two elements clash, the first one written stays and
          // later ones are dropped silently.
          __insertionAdapterOfGisCenterNameilnfo_1.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final GisCenterNameilnfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, which is discarded here, so the caller
          // cannot tell whether a row existed.
          __deletionAdapterOfGisCenterNameilnfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final GisCenterNameilnfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // No row with that localId means zero rows change, and the method still completes
          // normally.
          __updateAdapterOfGisCenterNameilnfo.handle(model);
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
        // Acquired before the transaction begins and released in finally after endTransaction. The
        // pooled statement therefore goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          // Removes every row. After commit, the invalidation tracker marks the table changed, so
          // LiveData from getAll and getCenterListByDistrict re-query and emit empty lists.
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

  @Override
  public LiveData<List<GisCenterNameilnfo>> getAll() {
    final String _sql = "SELECT * FROM GisCenterNameilnfo";
    // Taken from Room's query pool with zero arguments. The same statement is re-executed on every
    // invalidation, so it is released only in the Callable's finalize, once the LiveData and its
    // Callable are no longer reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the table by name. The false flag means the query is not wrapped in a transaction.
    // Room runs call off the main thread while the LiveData is active and again after each
    // committed change to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GisCenterNameilnfo"}, false, new Callable<List<GisCenterNameilnfo>>() {
      @Override
      public List<GisCenterNameilnfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the column order of SELECT * does
          // not matter. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfTehCd = CursorUtil.getColumnIndexOrThrow(_cursor, "teh_cd");
          final int _cursorIndexOfCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "center_name");
          final int _cursorIndexOfCentercode = CursorUtil.getColumnIndexOrThrow(_cursor, "centercode");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          // Sized from the row count. An empty table yields an empty list, never null.
          final List<GisCenterNameilnfo> _result = new ArrayList<GisCenterNameilnfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GisCenterNameilnfo _item;
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpTeh_cd;
            if (_cursor.isNull(_cursorIndexOfTehCd)) {
              _tmpTeh_cd = null;
            } else {
              _tmpTeh_cd = _cursor.getString(_cursorIndexOfTehCd);
            }
            final String _tmpCenter_name;
            if (_cursor.isNull(_cursorIndexOfCenterName)) {
              _tmpCenter_name = null;
            } else {
              _tmpCenter_name = _cursor.getString(_cursorIndexOfCenterName);
            }
            final String _tmpCentercode;
            if (_cursor.isNull(_cursorIndexOfCentercode)) {
              _tmpCentercode = null;
            } else {
              _tmpCentercode = _cursor.getString(_cursorIndexOfCentercode);
            }
            final int _tmpLocalId;
            // localId is read with getInt, so a NULL in that column would come back as 0.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            _item = new GisCenterNameilnfo(_tmpDist_cd,_tmpTeh_cd,_tmpCenter_name,_tmpCentercode,_tmpLocalId);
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

  @Override
  public LiveData<List<GisCenterNameilnfo>> getCenterListByDistrict(final String dist_cd) {
    // The argument is compared with =, so a null dist_cd binds NULL and, by SQL rules, matches no
    // row; the result is then always an empty list. For example, "05" returns only rows whose
    // dist_cd is exactly "05".
    final String _sql = "SELECT * FROM GisCenterNameilnfo  WHERE dist_cd=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dist_cd == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound once when this method is called. Each invalidation re-runs the query with the same
      // district, so another district needs a new call and a new LiveData.
      _statement.bindString(_argIndex, dist_cd);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"GisCenterNameilnfo"}, false, new Callable<List<GisCenterNameilnfo>>() {
      @Override
      public List<GisCenterNameilnfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Maps rows the same way as getAll, field by field, with nulls kept as null for the four
          // String columns.
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfTehCd = CursorUtil.getColumnIndexOrThrow(_cursor, "teh_cd");
          final int _cursorIndexOfCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "center_name");
          final int _cursorIndexOfCentercode = CursorUtil.getColumnIndexOrThrow(_cursor, "centercode");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final List<GisCenterNameilnfo> _result = new ArrayList<GisCenterNameilnfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GisCenterNameilnfo _item;
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpTeh_cd;
            if (_cursor.isNull(_cursorIndexOfTehCd)) {
              _tmpTeh_cd = null;
            } else {
              _tmpTeh_cd = _cursor.getString(_cursorIndexOfTehCd);
            }
            final String _tmpCenter_name;
            if (_cursor.isNull(_cursorIndexOfCenterName)) {
              _tmpCenter_name = null;
            } else {
              _tmpCenter_name = _cursor.getString(_cursorIndexOfCenterName);
            }
            final String _tmpCentercode;
            if (_cursor.isNull(_cursorIndexOfCentercode)) {
              _tmpCentercode = null;
            } else {
              _tmpCentercode = _cursor.getString(_cursorIndexOfCentercode);
            }
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            // The constructor arguments follow the order dist_cd, teh_cd, center_name, centercode,
            // localId. That order must match the entity's constructor if columns are added.
            _item = new GisCenterNameilnfo(_tmpDist_cd,_tmpTeh_cd,_tmpCenter_name,_tmpCentercode,_tmpLocalId);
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

  // Returns an empty list because every column maps directly to String or int without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
