/*
 * Stores, changes and reads rows of the CoorperativeCorgynfo table for the CoorperativeCorgDao
 * interface, through one RoomDatabase. The constructor builds five reusable statement holders: two
 * insert adapters that differ only in conflict policy, one delete adapter, one update adapter and
 * a table-wide delete. Each write method is a suspending call. It runs its statement inside its
 * own transaction and commits only if no exception is thrown. Each read method binds its filter
 * values once and returns a LiveData. That LiveData re-runs the same SELECT while it is observed,
 * whenever the table is invalidated, and maps every cursor row back into a CoorperativeCorgynfo.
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

import com.app.data.repository.local.db.entity.CoorperativeCorgynfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoorperativeCorgDao_Impl implements CoorperativeCorgDao {
  // Every adapter, shared statement, transaction and query in this class runs against this one
  // database instance.
  private final RoomDatabase __db;

  // REPLACE policy: a new row that clashes with an existing row on a key or unique constraint
  // replaces it. Used by insertUser and insertAll.
  private final EntityInsertionAdapter<CoorperativeCorgynfo> __insertionAdapterOfCoorperativeCorgynfo;

  // IGNORE policy: a clashing row is skipped and the existing row is kept. Only insertAllGISSurvey
  // uses this adapter.
  private final EntityInsertionAdapter<CoorperativeCorgynfo> __insertionAdapterOfCoorperativeCorgynfo_1;

  // Removes a row matched on localId alone; the entity's other fields play no part in the match.
  private final EntityDeletionOrUpdateAdapter<CoorperativeCorgynfo> __deletionAdapterOfCoorperativeCorgynfo;

  // Rewrites all eight columns of the row whose localId equals the entity's localId.
  private final EntityDeletionOrUpdateAdapter<CoorperativeCorgynfo> __updateAdapterOfCoorperativeCorgynfo;

  // Pooled statement that empties the whole table; clearTable borrows it and gives it back.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds the adapters and the shared statement from the given database without touching the
  // table. All of them must exist before any DAO method runs, since each method uses them
  // directly.
  public CoorperativeCorgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoorperativeCorgynfo = new EntityInsertionAdapter<CoorperativeCorgynfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a localId of 0 as NULL and any other value as given. An entity still
        // holding the default 0 is therefore written without a key of its own, while localId 5 is
        // written as 5.
        return "INSERT OR REPLACE INTO `CoorperativeCorgynfo` (`localId`,`society_id`,`org_id`,`org_name`,`dist_cd`,`society_number`,`premises_id`,`block_cd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeCorgynfo value) {
        // Placeholder positions 1 to 8 follow the column list in createQuery. Any getter that
        // returns null binds SQL NULL rather than an empty string.
        stmt.bindLong(1, value.getLocalId());
        if (value.getSociety_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSociety_id());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrg_id());
        }
        if (value.getOrg_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrg_name());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDist_cd());
        }
        if (value.getSociety_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSociety_number());
        }
        if (value.getPremises_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPremises_id());
        }
        if (value.getBlock_cd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBlock_cd());
        }
      }
    };
    this.__insertionAdapterOfCoorperativeCorgynfo_1 = new EntityInsertionAdapter<CoorperativeCorgynfo>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif handling as the REPLACE adapter; only the conflict clause
        // differs. Example: inserting localId 5 when row 5 already exists leaves the stored row 5
        // untouched and produces no error.
        return "INSERT OR IGNORE INTO `CoorperativeCorgynfo` (`localId`,`society_id`,`org_id`,`org_name`,`dist_cd`,`society_number`,`premises_id`,`block_cd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeCorgynfo value) {
        // Binding must stay identical to the REPLACE adapter's, position for position, or the two
        // insert paths would store different columns.
        stmt.bindLong(1, value.getLocalId());
        if (value.getSociety_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSociety_id());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrg_id());
        }
        if (value.getOrg_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrg_name());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDist_cd());
        }
        if (value.getSociety_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSociety_number());
        }
        if (value.getPremises_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPremises_id());
        }
        if (value.getBlock_cd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBlock_cd());
        }
      }
    };
    this.__deletionAdapterOfCoorperativeCorgynfo = new EntityDeletionOrUpdateAdapter<CoorperativeCorgynfo>(__db) {
      @Override
      public String createQuery() {
        // Deleting an entity whose localId matches no row changes nothing and raises no error.
        return "DELETE FROM `CoorperativeCorgynfo` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeCorgynfo value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfCoorperativeCorgynfo = new EntityDeletionOrUpdateAdapter<CoorperativeCorgynfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw. The surrounding transaction then ends without
        // being marked successful, so nothing from the call is kept.
        return "UPDATE OR ABORT `CoorperativeCorgynfo` SET `localId` = ?,`society_id` = ?,`org_id` = ?,`org_name` = ?,`dist_cd` = ?,`society_number` = ?,`premises_id` = ?,`block_cd` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeCorgynfo value) {
        // Positions 1 to 8 fill the SET list in the same order as the insert adapters.
        stmt.bindLong(1, value.getLocalId());
        if (value.getSociety_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSociety_id());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrg_id());
        }
        if (value.getOrg_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrg_name());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDist_cd());
        }
        if (value.getSociety_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSociety_number());
        }
        if (value.getPremises_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPremises_id());
        }
        if (value.getBlock_cd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBlock_cd());
        }
        // Position 9 feeds the WHERE clause with the same localId bound at position 1, so an
        // update never moves a row to a new key. Example: localId 7 sets localId = 7 WHERE localId
        // = 7.
        stmt.bindLong(9, value.getLocalId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM CoorperativeCorgynfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final CoorperativeCorgynfo value, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must come before endTransaction for the insert to commit. If
        // insert throws, that call is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCoorperativeCorgynfo.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends CoorperativeCorgynfo> value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every element of the list is inserted inside this single transaction, so one failing
          // row undoes the whole batch. An empty list commits an empty transaction.
          __insertionAdapterOfCoorperativeCorgynfo.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends CoorperativeCorgynfo> value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE adapter. Clashing elements are dropped one by one while the rest are
          // inserted, and the call as a whole still commits.
          __insertionAdapterOfCoorperativeCorgynfo_1.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final CoorperativeCorgynfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows were removed, but that count is discarded here, so
          // callers cannot tell whether anything matched.
          __deletionAdapterOfCoorperativeCorgynfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final CoorperativeCorgynfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is discarded as well. An entity whose localId is absent from
          // the table updates nothing and completes normally.
          __updateAdapterOfCoorperativeCorgynfo.handle(model);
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
        // The statement is borrowed before the transaction starts. The finally block below ends
        // the transaction first and only then returns the statement to the pool, whether or not
        // executeUpdateDelete threw.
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

  @Override
  public LiveData<List<CoorperativeCorgynfo>> getAll() {
    final String _sql = "SELECT * FROM CoorperativeCorgynfo";
    // A pooled query with zero bind arguments. It stays held by the callable below for the
    // LiveData's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the callable when it becomes active and again each time this table is
    // reported changed. The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeCorgynfo"}, false, new Callable<List<CoorperativeCorgynfo>>() {
      @Override
      public List<CoorperativeCorgynfo> call() throws Exception {
        // The two trailing arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run. A column missing from the result
          // makes these calls throw instead of reading the wrong field.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfSocietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "society_id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfSocietyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "society_number");
          final int _cursorIndexOfPremisesId = CursorUtil.getColumnIndexOrThrow(_cursor, "premises_id");
          final int _cursorIndexOfBlockCd = CursorUtil.getColumnIndexOrThrow(_cursor, "block_cd");
          // getCount only sizes the list up front; rows are then read one at a time by moveToNext.
          final List<CoorperativeCorgynfo> _result = new ArrayList<CoorperativeCorgynfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeCorgynfo _item;
            final int _tmpLocalId;
            // localId is read as an int even though the adapters bind it as a long.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpSociety_id;
            // A NULL column is passed to the entity as null, and the same check is repeated for
            // each text column below.
            if (_cursor.isNull(_cursorIndexOfSocietyId)) {
              _tmpSociety_id = null;
            } else {
              _tmpSociety_id = _cursor.getString(_cursorIndexOfSocietyId);
            }
            final String _tmpOrg_id;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrg_id = null;
            } else {
              _tmpOrg_id = _cursor.getString(_cursorIndexOfOrgId);
            }
            final String _tmpOrg_name;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrg_name = null;
            } else {
              _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpSociety_number;
            if (_cursor.isNull(_cursorIndexOfSocietyNumber)) {
              _tmpSociety_number = null;
            } else {
              _tmpSociety_number = _cursor.getString(_cursorIndexOfSocietyNumber);
            }
            final String _tmpPremises_id;
            if (_cursor.isNull(_cursorIndexOfPremisesId)) {
              _tmpPremises_id = null;
            } else {
              _tmpPremises_id = _cursor.getString(_cursorIndexOfPremisesId);
            }
            final String _tmpBlock_cd;
            if (_cursor.isNull(_cursorIndexOfBlockCd)) {
              _tmpBlock_cd = null;
            } else {
              _tmpBlock_cd = _cursor.getString(_cursorIndexOfBlockCd);
            }
            // Constructor arguments follow the table's column order. Reordering them would put
            // values into the wrong fields without any error.
            _item = new CoorperativeCorgynfo(_tmpLocalId,_tmpSociety_id,_tmpOrg_id,_tmpOrg_name,_tmpDist_cd,_tmpSociety_number,_tmpPremises_id,_tmpBlock_cd);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, even if mapping throws; the query object itself
          // is kept for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when the callable is garbage-collected. It cannot be
        // released after call returns, because the LiveData may run the same query again.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CoorperativeCorgynfo>> getCoorperativeCorgynfo(final String societyid,
      final String dist_cd) {
    final String _sql = "SELECT * FROM CoorperativeCorgynfo  WHERE society_id=? AND dist_cd=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because NULL = NULL is never true in SQL, passing null for
    // either filter yields an empty list, not the rows whose column is NULL.
    if (societyid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, societyid);
    }
    _argIndex = 2;
    if (dist_cd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dist_cd);
    }
    // The values bound above are fixed for this LiveData; to query other values, call the method
    // again and observe the new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeCorgynfo"}, false, new Callable<List<CoorperativeCorgynfo>>() {
      @Override
      public List<CoorperativeCorgynfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookup as getAll, so both methods break together if the table's
          // columns are renamed.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfSocietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "society_id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfSocietyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "society_number");
          final int _cursorIndexOfPremisesId = CursorUtil.getColumnIndexOrThrow(_cursor, "premises_id");
          final int _cursorIndexOfBlockCd = CursorUtil.getColumnIndexOrThrow(_cursor, "block_cd");
          final List<CoorperativeCorgynfo> _result = new ArrayList<CoorperativeCorgynfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeCorgynfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpSociety_id;
            if (_cursor.isNull(_cursorIndexOfSocietyId)) {
              _tmpSociety_id = null;
            } else {
              _tmpSociety_id = _cursor.getString(_cursorIndexOfSocietyId);
            }
            final String _tmpOrg_id;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrg_id = null;
            } else {
              _tmpOrg_id = _cursor.getString(_cursorIndexOfOrgId);
            }
            final String _tmpOrg_name;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrg_name = null;
            } else {
              _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpSociety_number;
            if (_cursor.isNull(_cursorIndexOfSocietyNumber)) {
              _tmpSociety_number = null;
            } else {
              _tmpSociety_number = _cursor.getString(_cursorIndexOfSocietyNumber);
            }
            final String _tmpPremises_id;
            if (_cursor.isNull(_cursorIndexOfPremisesId)) {
              _tmpPremises_id = null;
            } else {
              _tmpPremises_id = _cursor.getString(_cursorIndexOfPremisesId);
            }
            final String _tmpBlock_cd;
            if (_cursor.isNull(_cursorIndexOfBlockCd)) {
              _tmpBlock_cd = null;
            } else {
              _tmpBlock_cd = _cursor.getString(_cursorIndexOfBlockCd);
            }
            // Built the same way as in getAll; any change to the entity constructor must be made
            // in all four read methods.
            _item = new CoorperativeCorgynfo(_tmpLocalId,_tmpSociety_id,_tmpOrg_id,_tmpOrg_name,_tmpDist_cd,_tmpSociety_number,_tmpPremises_id,_tmpBlock_cd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases this method's own pooled two-argument query, as in getAll.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CoorperativeCorgynfo>> getCoorperativeCorgynfoDistBy(final String dist_cd) {
    final String _sql = "SELECT * FROM CoorperativeCorgynfo  WHERE dist_cd=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dist_cd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dist_cd);
    }
    // Re-runs with the same dist_cd on every change to the table, including changes to rows from
    // other districts.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeCorgynfo"}, false, new Callable<List<CoorperativeCorgynfo>>() {
      @Override
      public List<CoorperativeCorgynfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping below repeat the pattern of the other read methods,
          // field for field.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfSocietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "society_id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfSocietyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "society_number");
          final int _cursorIndexOfPremisesId = CursorUtil.getColumnIndexOrThrow(_cursor, "premises_id");
          final int _cursorIndexOfBlockCd = CursorUtil.getColumnIndexOrThrow(_cursor, "block_cd");
          final List<CoorperativeCorgynfo> _result = new ArrayList<CoorperativeCorgynfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeCorgynfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpSociety_id;
            if (_cursor.isNull(_cursorIndexOfSocietyId)) {
              _tmpSociety_id = null;
            } else {
              _tmpSociety_id = _cursor.getString(_cursorIndexOfSocietyId);
            }
            final String _tmpOrg_id;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrg_id = null;
            } else {
              _tmpOrg_id = _cursor.getString(_cursorIndexOfOrgId);
            }
            final String _tmpOrg_name;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrg_name = null;
            } else {
              _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpSociety_number;
            if (_cursor.isNull(_cursorIndexOfSocietyNumber)) {
              _tmpSociety_number = null;
            } else {
              _tmpSociety_number = _cursor.getString(_cursorIndexOfSocietyNumber);
            }
            final String _tmpPremises_id;
            if (_cursor.isNull(_cursorIndexOfPremisesId)) {
              _tmpPremises_id = null;
            } else {
              _tmpPremises_id = _cursor.getString(_cursorIndexOfPremisesId);
            }
            final String _tmpBlock_cd;
            if (_cursor.isNull(_cursorIndexOfBlockCd)) {
              _tmpBlock_cd = null;
            } else {
              _tmpBlock_cd = _cursor.getString(_cursorIndexOfBlockCd);
            }
            // The entity receives localId plus seven text fields in table column order.
            _item = new CoorperativeCorgynfo(_tmpLocalId,_tmpSociety_id,_tmpOrg_id,_tmpOrg_name,_tmpDist_cd,_tmpSociety_number,_tmpPremises_id,_tmpBlock_cd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled one-argument query once the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CoorperativeCorgynfo>> getCoorperativeCorgynfoDistAndBlockBy(
      final String dist_cd, final String block_cd, final String society_id) {
    final String _sql = "SELECT * FROM CoorperativeCorgynfo  WHERE dist_cd=? AND block_cd=? AND society_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Each of the three arguments is bound separately, and a null in any position makes the result
    // empty.
    if (dist_cd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dist_cd);
    }
    _argIndex = 2;
    if (block_cd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, block_cd);
    }
    _argIndex = 3;
    if (society_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, society_id);
    }
    // Observes the whole table, so an insert anywhere triggers a re-query even if the filtered
    // result does not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeCorgynfo"}, false, new Callable<List<CoorperativeCorgynfo>>() {
      @Override
      public List<CoorperativeCorgynfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same column-index lookup as the other queries; a missing column throws here before any
          // row is read.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfSocietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "society_id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfSocietyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "society_number");
          final int _cursorIndexOfPremisesId = CursorUtil.getColumnIndexOrThrow(_cursor, "premises_id");
          final int _cursorIndexOfBlockCd = CursorUtil.getColumnIndexOrThrow(_cursor, "block_cd");
          final List<CoorperativeCorgynfo> _result = new ArrayList<CoorperativeCorgynfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeCorgynfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpSociety_id;
            if (_cursor.isNull(_cursorIndexOfSocietyId)) {
              _tmpSociety_id = null;
            } else {
              _tmpSociety_id = _cursor.getString(_cursorIndexOfSocietyId);
            }
            final String _tmpOrg_id;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrg_id = null;
            } else {
              _tmpOrg_id = _cursor.getString(_cursorIndexOfOrgId);
            }
            final String _tmpOrg_name;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrg_name = null;
            } else {
              _tmpOrg_name = _cursor.getString(_cursorIndexOfOrgName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpSociety_number;
            if (_cursor.isNull(_cursorIndexOfSocietyNumber)) {
              _tmpSociety_number = null;
            } else {
              _tmpSociety_number = _cursor.getString(_cursorIndexOfSocietyNumber);
            }
            final String _tmpPremises_id;
            if (_cursor.isNull(_cursorIndexOfPremisesId)) {
              _tmpPremises_id = null;
            } else {
              _tmpPremises_id = _cursor.getString(_cursorIndexOfPremisesId);
            }
            final String _tmpBlock_cd;
            if (_cursor.isNull(_cursorIndexOfBlockCd)) {
              _tmpBlock_cd = null;
            } else {
              _tmpBlock_cd = _cursor.getString(_cursorIndexOfBlockCd);
            }
            // Mapping is identical to the other three read methods.
            _item = new CoorperativeCorgynfo(_tmpLocalId,_tmpSociety_id,_tmpOrg_id,_tmpOrg_name,_tmpDist_cd,_tmpSociety_number,_tmpPremises_id,_tmpBlock_cd);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, whether the mapping succeeds or fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled three-argument query when the callable is collected.
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column is read and written directly as an int or
  // a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
