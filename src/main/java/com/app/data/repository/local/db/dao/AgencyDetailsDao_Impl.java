/*
 * Implements the AgencyDetailsDao contract on a Room database by turning AgencyDetailInfo objects
 * into rows of the AgencyDetailInfo table and back. The constructor builds five reusable statement
 * helpers over the shared RoomDatabase. Each suspending write method runs one of these helpers
 * inside a transaction through CoroutinesRoom. The read methods build a RoomSQLiteQuery and map
 * cursor rows into AgencyDetailInfo objects field by field. Two reads return LiveData that re-runs
 * its query whenever the table changes, and one suspending read returns a single name. All fifteen
 * columns are bound and read in one fixed order, which must match the entity's constructor.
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

import com.app.data.repository.local.db.entity.AgencyDetailInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Keeps each prepared helper for the object's whole life, so each statement's SQL text is built
 * once and reused across calls.
 */
public final class AgencyDetailsDao_Impl implements AgencyDetailsDao {
  /**
   * Every adapter, shared statement and query here is bound to this database, and its transaction
   * calls wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Upsert path: a row whose key already exists is replaced rather than rejected. Used by
   * insertUser and insertAll.
   */
  private final EntityInsertionAdapter<AgencyDetailInfo> __insertOrReplaceAdapterOfAgencyDetailInfo;

  /**
   * Insert path that keeps an existing conflicting row and skips the new one. Used only by
   * insertAllGISSurvey.
   */
  private final EntityInsertionAdapter<AgencyDetailInfo> __insertOrIgnoreAdapterOfAgencyDetailInfo;

  /**
   * Deletes by the id column alone, so only getId() of the passed object matters.
   */
  private final EntityDeletionOrUpdateAdapter<AgencyDetailInfo> __deletionAdapterOfAgencyDetailInfo;

  /**
   * Rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<AgencyDetailInfo> __updateAdapterOfAgencyDetailInfo;

  /**
   * Statement that empties the whole table; it is acquired and released around each clearTable
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Builds all helpers up front; they hold only SQL text and binding logic, and none of this
   * constructor's code executes SQL against the database.
   */
  public AgencyDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertOrReplaceAdapterOfAgencyDetailInfo = new EntityInsertionAdapter<AgencyDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in id when the object's id is 0 and the id itself otherwise,
        // e.g. id 0 goes in as NULL and id 12 as 12. The remaining fourteen placeholders follow
        // the column list in order.
        return "INSERT OR REPLACE INTO `AgencyDetailInfo` (`id`,`auid`,`ag_code`,`ag_name`,`cen_add`,`cont_per`,`creon`,`dis_cd`,`dist_n_e`,`dist_n_h`,`modon`,`re_code`,`sta_opeid`,`mst_code`,`isact`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgencyDetailInfo value) {
        // Placeholder indices start at 1 and follow the column list. Unlike every other column, id
        // is bound with no null check.
        stmt.bindLong(1, value.getId());
        // Each nullable field is bound with bindNull when absent and with the typed bind
        // otherwise, so a missing value is stored as SQL NULL.
        if (value.getAuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuid());
        }
        if (value.getAg_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAg_code());
        }
        if (value.getAg_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAg_name());
        }
        if (value.getCen_add() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCen_add());
        }
        if (value.getCont_per() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCont_per());
        }
        if (value.getCreon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreon());
        }
        if (value.getDis_cd() == null) {
          stmt.bindNull(8);
        } else {
          // dis_cd is numeric, so it goes through bindLong; re_code at placeholder 12 is handled
          // the same way.
          stmt.bindLong(8, value.getDis_cd());
        }
        if (value.getDist_n_e() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDist_n_e());
        }
        if (value.getDist_n_h() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDist_n_h());
        }
        if (value.getModon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModon());
        }
        if (value.getRe_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRe_code());
        }
        if (value.getSta_opeid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSta_opeid());
        }
        if (value.getMst_code() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMst_code());
        }
        final int _tmp;
        // The boolean isact is stored as an integer, true as 1 and false as 0, which matches the
        // nonzero test used when rows are read back.
        _tmp = value.getIsact() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    // Same column list and bind body as the replace adapter; only the conflict clause differs, so
    // a change to one bind body must be copied to the other and to the update adapter.
    this.__insertOrIgnoreAdapterOfAgencyDetailInfo = new EntityInsertionAdapter<AgencyDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: if the new row clashes with an existing key, it is dropped and the statement
        // still succeeds, so the stored row keeps its old values.
        return "INSERT OR IGNORE INTO `AgencyDetailInfo` (`id`,`auid`,`ag_code`,`ag_name`,`cen_add`,`cont_per`,`creon`,`dis_cd`,`dist_n_e`,`dist_n_h`,`modon`,`re_code`,`sta_opeid`,`mst_code`,`isact`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgencyDetailInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getAuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuid());
        }
        if (value.getAg_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAg_code());
        }
        if (value.getAg_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAg_name());
        }
        if (value.getCen_add() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCen_add());
        }
        if (value.getCont_per() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCont_per());
        }
        if (value.getCreon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreon());
        }
        if (value.getDis_cd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDis_cd());
        }
        if (value.getDist_n_e() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDist_n_e());
        }
        if (value.getDist_n_h() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDist_n_h());
        }
        if (value.getModon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModon());
        }
        if (value.getRe_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRe_code());
        }
        if (value.getSta_opeid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSta_opeid());
        }
        if (value.getMst_code() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMst_code());
        }
        final int _tmp;
        _tmp = value.getIsact() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    this.__deletionAdapterOfAgencyDetailInfo = new EntityDeletionOrUpdateAdapter<AgencyDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; if no row has that id, nothing is deleted and no error is raised.
        return "DELETE FROM `AgencyDetailInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgencyDetailInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAgencyDetailInfo = new EntityDeletionOrUpdateAdapter<AgencyDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen for the SET list and a sixteenth for the WHERE id. OR
        // ABORT makes a constraint violation fail the statement instead of replacing rows.
        return "UPDATE OR ABORT `AgencyDetailInfo` SET `id` = ?,`auid` = ?,`ag_code` = ?,`ag_name` = ?,`cen_add` = ?,`cont_per` = ?,`creon` = ?,`dis_cd` = ?,`dist_n_e` = ?,`dist_n_h` = ?,`modon` = ?,`re_code` = ?,`sta_opeid` = ?,`mst_code` = ?,`isact` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgencyDetailInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getAuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuid());
        }
        if (value.getAg_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAg_code());
        }
        if (value.getAg_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAg_name());
        }
        if (value.getCen_add() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCen_add());
        }
        if (value.getCont_per() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCont_per());
        }
        if (value.getCreon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreon());
        }
        if (value.getDis_cd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDis_cd());
        }
        if (value.getDist_n_e() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDist_n_e());
        }
        if (value.getDist_n_h() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDist_n_h());
        }
        if (value.getModon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModon());
        }
        if (value.getRe_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRe_code());
        }
        if (value.getSta_opeid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSta_opeid());
        }
        if (value.getMst_code() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMst_code());
        }
        final int _tmp;
        _tmp = value.getIsact() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        // Placeholder 16 is the WHERE key and reuses the id from placeholder 1, so an update never
        // moves a row to another id. For example, id 5 yields SET id = 5 ... WHERE id = 5.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM AgencyDetailInfo";
        return _query;
      }
    };
  }

  /**
   * Suspending insert of one object with replace-on-conflict. The Object return follows Kotlin's
   * suspend convention: either Unit or the coroutine suspension marker. The true argument runs the
   * callable in Room's transaction context rather than on the caller's thread.
   */
  @Override
  public Object insertUser(final AgencyDetailInfo t,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, end: if insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertOrReplaceAdapterOfAgencyDetailInfo.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is always closed, even when the
          // insert throws.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes the whole list in one transaction with replace-on-conflict. An exception part way
   * through rolls back every row of the list, and an empty list commits nothing.
   */
  @Override
  public Object insertAll(final List<? extends AgencyDetailInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertOrReplaceAdapterOfAgencyDetailInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same as insertAll, except rows whose key already exists are skipped. For example, stored ids 1
   * and 2 with a list holding ids 2 and 3 leave row 2 unchanged and add only row 3.
   */
  @Override
  public Object insertAllGISSurvey(final List<? extends AgencyDetailInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertOrIgnoreAdapterOfAgencyDetailInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes, inside a transaction, the row whose id equals model's id; the other fields of model
   * play no part.
   */
  @Override
  public Object delete(final AgencyDetailInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAgencyDetailInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Overwrites all columns of the row with model's id. If no row has that id, nothing changes and
   * no error is raised.
   */
  @Override
  public Object update(final AgencyDetailInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAgencyDetailInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the table in one transaction, using the shared statement instead of a fresh query.
   */
  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // so later calls can reuse the same compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release sits in finally so a failed delete still returns the statement for reuse.
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns LiveData over every row. The query does not run here; it runs while the LiveData is
   * active and again each time the tracker sees a change to AgencyDetailInfo.
   */
  @Override
  public LiveData<List<AgencyDetailInfo>> getAll() {
    final String _sql = "SELECT * FROM AgencyDetailInfo";
    // No arguments. This query object serves every re-run of the callable, so it is not released
    // after a single use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array says which tables trigger a re-query; false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AgencyDetailInfo"}, false, new Callable<List<AgencyDetailInfo>>() {
      @Override
      public List<AgencyDetailInfo> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, so an exception while mapping
        // still closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading a wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuid = CursorUtil.getColumnIndexOrThrow(_cursor, "auid");
          final int _cursorIndexOfAgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ag_code");
          final int _cursorIndexOfAgName = CursorUtil.getColumnIndexOrThrow(_cursor, "ag_name");
          final int _cursorIndexOfCenAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "cen_add");
          final int _cursorIndexOfContPer = CursorUtil.getColumnIndexOrThrow(_cursor, "cont_per");
          final int _cursorIndexOfCreon = CursorUtil.getColumnIndexOrThrow(_cursor, "creon");
          final int _cursorIndexOfDisCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dis_cd");
          final int _cursorIndexOfDistNE = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_n_e");
          final int _cursorIndexOfDistNH = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_n_h");
          final int _cursorIndexOfModon = CursorUtil.getColumnIndexOrThrow(_cursor, "modon");
          final int _cursorIndexOfReCode = CursorUtil.getColumnIndexOrThrow(_cursor, "re_code");
          final int _cursorIndexOfStaOpeid = CursorUtil.getColumnIndexOrThrow(_cursor, "sta_opeid");
          final int _cursorIndexOfMstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_code");
          final int _cursorIndexOfIsact = CursorUtil.getColumnIndexOrThrow(_cursor, "isact");
          // Pre-sized from the row count; an empty table yields an empty list, never null.
          final List<AgencyDetailInfo> _result = new ArrayList<AgencyDetailInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AgencyDetailInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAuid;
            // Nullable columns are checked with isNull first, so a NULL in dis_cd or re_code
            // reaches the object as a null Integer and a NULL text column as a null String.
            if (_cursor.isNull(_cursorIndexOfAuid)) {
              _tmpAuid = null;
            } else {
              _tmpAuid = _cursor.getString(_cursorIndexOfAuid);
            }
            final String _tmpAg_code;
            if (_cursor.isNull(_cursorIndexOfAgCode)) {
              _tmpAg_code = null;
            } else {
              _tmpAg_code = _cursor.getString(_cursorIndexOfAgCode);
            }
            final String _tmpAg_name;
            if (_cursor.isNull(_cursorIndexOfAgName)) {
              _tmpAg_name = null;
            } else {
              _tmpAg_name = _cursor.getString(_cursorIndexOfAgName);
            }
            final String _tmpCen_add;
            if (_cursor.isNull(_cursorIndexOfCenAdd)) {
              _tmpCen_add = null;
            } else {
              _tmpCen_add = _cursor.getString(_cursorIndexOfCenAdd);
            }
            final String _tmpCont_per;
            if (_cursor.isNull(_cursorIndexOfContPer)) {
              _tmpCont_per = null;
            } else {
              _tmpCont_per = _cursor.getString(_cursorIndexOfContPer);
            }
            final String _tmpCreon;
            if (_cursor.isNull(_cursorIndexOfCreon)) {
              _tmpCreon = null;
            } else {
              _tmpCreon = _cursor.getString(_cursorIndexOfCreon);
            }
            final Integer _tmpDis_cd;
            if (_cursor.isNull(_cursorIndexOfDisCd)) {
              _tmpDis_cd = null;
            } else {
              _tmpDis_cd = _cursor.getInt(_cursorIndexOfDisCd);
            }
            final String _tmpDist_n_e;
            if (_cursor.isNull(_cursorIndexOfDistNE)) {
              _tmpDist_n_e = null;
            } else {
              _tmpDist_n_e = _cursor.getString(_cursorIndexOfDistNE);
            }
            final String _tmpDist_n_h;
            if (_cursor.isNull(_cursorIndexOfDistNH)) {
              _tmpDist_n_h = null;
            } else {
              _tmpDist_n_h = _cursor.getString(_cursorIndexOfDistNH);
            }
            final String _tmpModon;
            if (_cursor.isNull(_cursorIndexOfModon)) {
              _tmpModon = null;
            } else {
              _tmpModon = _cursor.getString(_cursorIndexOfModon);
            }
            final Integer _tmpRe_code;
            if (_cursor.isNull(_cursorIndexOfReCode)) {
              _tmpRe_code = null;
            } else {
              _tmpRe_code = _cursor.getInt(_cursorIndexOfReCode);
            }
            final String _tmpSta_opeid;
            if (_cursor.isNull(_cursorIndexOfStaOpeid)) {
              _tmpSta_opeid = null;
            } else {
              _tmpSta_opeid = _cursor.getString(_cursorIndexOfStaOpeid);
            }
            final String _tmpMst_code;
            if (_cursor.isNull(_cursorIndexOfMstCode)) {
              _tmpMst_code = null;
            } else {
              _tmpMst_code = _cursor.getString(_cursorIndexOfMstCode);
            }
            final boolean _tmpIsact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsact);
            // Any nonzero stored value reads as true, e.g. 1 or 2 give true and 0 gives false.
            _tmpIsact = _tmp != 0;
            // Arguments follow the column order; adding or reordering entity fields requires
            // changing this call and both bind bodies together.
            _item = new AgencyDetailInfo(_tmpId,_tmpAuid,_tmpAg_code,_tmpAg_name,_tmpCen_add,_tmpCont_per,_tmpCreon,_tmpDis_cd,_tmpDist_n_e,_tmpDist_n_h,_tmpModon,_tmpRe_code,_tmpSta_opeid,_tmpMst_code,_tmpIsact);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when this callable is finalized, because the LiveData
      // may re-run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the ag_name of the first row whose ag_code matches. It returns null both when no row
   * matches and when the matching name is NULL, so callers cannot tell these two cases apart.
   */
  @Override
  public Object getUserType(final String ag_code, final Continuation<? super String> continuation) {
    final String _sql = "SELECT ag_name FROM AgencyDetailInfo WHERE ag_code =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ag_code binds NULL, and because ag_code = NULL is never true in SQL, that lookup
    // always yields null.
    if (ag_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ag_code);
    }
    // The signal lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read. When several rows share an ag_code, this query does not
          // fix which of them comes first.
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
          // This query runs once, so it is released right after its cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Like getAll, but keeps only rows whose mst_code equals the argument. A null argument matches
   * no rows, so the LiveData then emits empty lists.
   */
  @Override
  public LiveData<List<AgencyDetailInfo>> getCirculerAndRandonAll(final String mst_code) {
    // Bound once here, so every re-run of the LiveData filters on the same mst_code value.
    final String _sql = "SELECT * FROM AgencyDetailInfo WHERE mst_code =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mst_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mst_code);
    }
    // Observes the whole table, so a change to any row re-runs this filtered query, including rows
    // with other mst_code values.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AgencyDetailInfo"}, false, new Callable<List<AgencyDetailInfo>>() {
      @Override
      public List<AgencyDetailInfo> call() throws Exception {
        // The cursor is opened per run and closed in finally, while the query object outlives it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuid = CursorUtil.getColumnIndexOrThrow(_cursor, "auid");
          final int _cursorIndexOfAgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ag_code");
          final int _cursorIndexOfAgName = CursorUtil.getColumnIndexOrThrow(_cursor, "ag_name");
          final int _cursorIndexOfCenAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "cen_add");
          final int _cursorIndexOfContPer = CursorUtil.getColumnIndexOrThrow(_cursor, "cont_per");
          final int _cursorIndexOfCreon = CursorUtil.getColumnIndexOrThrow(_cursor, "creon");
          final int _cursorIndexOfDisCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dis_cd");
          final int _cursorIndexOfDistNE = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_n_e");
          final int _cursorIndexOfDistNH = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_n_h");
          final int _cursorIndexOfModon = CursorUtil.getColumnIndexOrThrow(_cursor, "modon");
          final int _cursorIndexOfReCode = CursorUtil.getColumnIndexOrThrow(_cursor, "re_code");
          final int _cursorIndexOfStaOpeid = CursorUtil.getColumnIndexOrThrow(_cursor, "sta_opeid");
          final int _cursorIndexOfMstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_code");
          final int _cursorIndexOfIsact = CursorUtil.getColumnIndexOrThrow(_cursor, "isact");
          // An mst_code with no rows gives an empty list rather than null.
          final List<AgencyDetailInfo> _result = new ArrayList<AgencyDetailInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AgencyDetailInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAuid;
            if (_cursor.isNull(_cursorIndexOfAuid)) {
              _tmpAuid = null;
            } else {
              _tmpAuid = _cursor.getString(_cursorIndexOfAuid);
            }
            final String _tmpAg_code;
            if (_cursor.isNull(_cursorIndexOfAgCode)) {
              _tmpAg_code = null;
            } else {
              _tmpAg_code = _cursor.getString(_cursorIndexOfAgCode);
            }
            final String _tmpAg_name;
            if (_cursor.isNull(_cursorIndexOfAgName)) {
              _tmpAg_name = null;
            } else {
              _tmpAg_name = _cursor.getString(_cursorIndexOfAgName);
            }
            final String _tmpCen_add;
            if (_cursor.isNull(_cursorIndexOfCenAdd)) {
              _tmpCen_add = null;
            } else {
              _tmpCen_add = _cursor.getString(_cursorIndexOfCenAdd);
            }
            final String _tmpCont_per;
            if (_cursor.isNull(_cursorIndexOfContPer)) {
              _tmpCont_per = null;
            } else {
              _tmpCont_per = _cursor.getString(_cursorIndexOfContPer);
            }
            final String _tmpCreon;
            if (_cursor.isNull(_cursorIndexOfCreon)) {
              _tmpCreon = null;
            } else {
              _tmpCreon = _cursor.getString(_cursorIndexOfCreon);
            }
            final Integer _tmpDis_cd;
            if (_cursor.isNull(_cursorIndexOfDisCd)) {
              _tmpDis_cd = null;
            } else {
              _tmpDis_cd = _cursor.getInt(_cursorIndexOfDisCd);
            }
            final String _tmpDist_n_e;
            if (_cursor.isNull(_cursorIndexOfDistNE)) {
              _tmpDist_n_e = null;
            } else {
              _tmpDist_n_e = _cursor.getString(_cursorIndexOfDistNE);
            }
            final String _tmpDist_n_h;
            if (_cursor.isNull(_cursorIndexOfDistNH)) {
              _tmpDist_n_h = null;
            } else {
              _tmpDist_n_h = _cursor.getString(_cursorIndexOfDistNH);
            }
            final String _tmpModon;
            if (_cursor.isNull(_cursorIndexOfModon)) {
              _tmpModon = null;
            } else {
              _tmpModon = _cursor.getString(_cursorIndexOfModon);
            }
            final Integer _tmpRe_code;
            if (_cursor.isNull(_cursorIndexOfReCode)) {
              _tmpRe_code = null;
            } else {
              _tmpRe_code = _cursor.getInt(_cursorIndexOfReCode);
            }
            final String _tmpSta_opeid;
            if (_cursor.isNull(_cursorIndexOfStaOpeid)) {
              _tmpSta_opeid = null;
            } else {
              _tmpSta_opeid = _cursor.getString(_cursorIndexOfStaOpeid);
            }
            final String _tmpMst_code;
            if (_cursor.isNull(_cursorIndexOfMstCode)) {
              _tmpMst_code = null;
            } else {
              _tmpMst_code = _cursor.getString(_cursorIndexOfMstCode);
            }
            final boolean _tmpIsact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsact);
            // Same integer-to-boolean rule as getAll: nonzero is true.
            _tmpIsact = _tmp != 0;
            // Must stay in step with the constructor call in getAll and with the bind order of the
            // three write adapters.
            _item = new AgencyDetailInfo(_tmpId,_tmpAuid,_tmpAg_code,_tmpAg_name,_tmpCen_add,_tmpCont_per,_tmpCreon,_tmpDis_cd,_tmpDist_n_e,_tmpDist_n_h,_tmpModon,_tmpRe_code,_tmpSta_opeid,_tmpMst_code,_tmpIsact);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred release, for the same reason as in getAll: the query is reused on every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the type converters this DAO needs. The list is empty because every column maps directly
   * to a String, Integer, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
