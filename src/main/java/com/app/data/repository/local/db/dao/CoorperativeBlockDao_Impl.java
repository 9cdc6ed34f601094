/*
 * Stores and reads CoorperativeBlockInfo rows through Room, and implements CoorperativeBlockDao on
 * one RoomDatabase. The constructor builds every write statement once: two insert adapters that
 * differ only in conflict policy, a delete-by-key adapter, an update adapter and a shared
 * table-clearing statement. Each suspending write runs on Room's coroutine executor and is wrapped
 * in a begin/success/end transaction. Each read returns LiveData that re-runs its SELECT whenever
 * the invalidation tracker reports a change to the CoorperativeBlockInfo table. The shared state
 * is the database handle plus these adapters, and all of them exist once the constructor has
 * returned.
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

import com.app.data.repository.local.db.entity.CoorperativeBlockInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method takes its data from the fields set in the constructor, so it holds no per-call
 * state apart from the query objects each read method acquires.
 */
public final class CoorperativeBlockDao_Impl implements CoorperativeBlockDao {
  /**
   * All adapters, transactions and LiveData queries go through this database, so writes made here
   * wake the LiveData returned by the read methods.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict policy, used by insertUser and insertAll.
   */
  private final EntityInsertionAdapter<CoorperativeBlockInfo> __insertionAdapterOfCoorperativeBlockInfo;

  /**
   * Insert adapter with IGNORE conflict policy, used only by insertAllGISSurvey.
   */
  private final EntityInsertionAdapter<CoorperativeBlockInfo> __insertionAdapterOfCoorperativeBlockInfo_1;

  /**
   * Deletes by localId alone; the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<CoorperativeBlockInfo> __deletionAdapterOfCoorperativeBlockInfo;

  /**
   * Rewrites every column of the row whose localId equals the entity's localId.
   */
  private final EntityDeletionOrUpdateAdapter<CoorperativeBlockInfo> __updateAdapterOfCoorperativeBlockInfo;

  /**
   * Holds one reusable DELETE statement; clearTable acquires it and must release it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public CoorperativeBlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoorperativeBlockInfo = new EntityInsertionAdapter<CoorperativeBlockInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a localId of 0 as NULL rather than 0, while any other value is
        // stored as given (for example, 7 stays 7). With OR REPLACE, a row that clashes on a
        // unique constraint is removed and the new row written in its place.
        return "INSERT OR REPLACE INTO `CoorperativeBlockInfo` (`localId`,`block_cd`,`block_name`,`society_number`,`society_id`,`dist_cd`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeBlockInfo value) {
        // Placeholders 1 to 6 follow the column list above in order, so a new column needs both a
        // new placeholder and a new bind at the matching position.
        stmt.bindLong(1, value.getLocalId());
        // Android's bindString does not accept null, so each nullable String field is checked and
        // bound with bindNull when it has no value.
        if (value.getBlock_cd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBlock_cd());
        }
        if (value.getBlock_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBlock_name());
        }
        if (value.getSociety_number() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSociety_number());
        }
        if (value.getSociety_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSociety_id());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDist_cd());
        }
      }
    };
    this.__insertionAdapterOfCoorperativeBlockInfo_1 = new EntityInsertionAdapter<CoorperativeBlockInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the existing row on a conflict and silently skips the new one. For
        // example, if a row with localId 5 is already stored, inserting another with localId 5
        // leaves the old values in place.
        return "INSERT OR IGNORE INTO `CoorperativeBlockInfo` (`localId`,`block_cd`,`block_name`,`society_number`,`society_id`,`dist_cd`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeBlockInfo value) {
        // The binding is the same as in the REPLACE adapter and has to stay in step with this
        // column list.
        stmt.bindLong(1, value.getLocalId());
        if (value.getBlock_cd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBlock_cd());
        }
        if (value.getBlock_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBlock_name());
        }
        if (value.getSociety_number() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSociety_number());
        }
        if (value.getSociety_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSociety_id());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDist_cd());
        }
      }
    };
    this.__deletionAdapterOfCoorperativeBlockInfo = new EntityDeletionOrUpdateAdapter<CoorperativeBlockInfo>(__db) {
      @Override
      public String createQuery() {
        // If no row has this localId, nothing is deleted and no error is raised.
        return "DELETE FROM `CoorperativeBlockInfo` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeBlockInfo value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfCoorperativeBlockInfo = new EntityDeletionOrUpdateAdapter<CoorperativeBlockInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 set the columns and placeholder 7 picks the row. OR ABORT makes a
        // constraint violation throw, which skips setTransactionSuccessful in update() so the
        // transaction rolls back.
        return "UPDATE OR ABORT `CoorperativeBlockInfo` SET `localId` = ?,`block_cd` = ?,`block_name` = ?,`society_number` = ?,`society_id` = ?,`dist_cd` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeBlockInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getBlock_cd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBlock_cd());
        }
        if (value.getBlock_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBlock_name());
        }
        if (value.getSociety_number() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSociety_number());
        }
        if (value.getSociety_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSociety_id());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDist_cd());
        }
        // The WHERE key is the entity's own localId, so the update can only rewrite a row that
        // already carries that key. If there is no such row, zero rows change.
        stmt.bindLong(7, value.getLocalId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this statement removes every row in the table.
        final String _query = "DELETE FROM CoorperativeBlockInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final CoorperativeBlockInfo info,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom to run the Callable on Room's transaction executor, away
    // from the calling thread, and resume the continuation when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is never reached, so endTransaction in
        // finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCoorperativeBlockInfo.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends CoorperativeBlockInfo> users,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so a failure on any element rolls back
          // all of them. An empty list writes nothing and still completes normally.
          __insertionAdapterOfCoorperativeBlockInfo.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends CoorperativeBlockInfo> users,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike insertAll, this uses the IGNORE adapter, so rows whose key is already present
          // are skipped instead of overwritten.
          __insertionAdapterOfCoorperativeBlockInfo_1.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final CoorperativeBlockInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only localId, so a model whose key matches no row is ignored.
          __deletionAdapterOfCoorperativeBlockInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final CoorperativeBlockInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure here throws out of call() and the transaction is rolled back.
          __updateAdapterOfCoorperativeBlockInfo.handle(model);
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
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, and that count is not passed
          // back to the caller.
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
  public LiveData<List<CoorperativeBlockInfo>> getAll() {
    final String _sql = "SELECT * FROM CoorperativeBlockInfo";
    // The query has no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again each time the named table is invalidated while the LiveData is
    // observed. The false flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeBlockInfo"}, false, new Callable<List<CoorperativeBlockInfo>>() {
      @Override
      public List<CoorperativeBlockInfo> call() throws Exception {
        // The false argument asks DBUtil for a plain cursor without copying the rows, and null
        // means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name once per run, before the loop. If a column is
          // missing from the result, this throws instead of reading the wrong data.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfBlockCd = CursorUtil.getColumnIndexOrThrow(_cursor, "block_cd");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
          final int _cursorIndexOfSocietyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "society_number");
          final int _cursorIndexOfSocietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "society_id");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          // The list is sized from the row count so adding rows never grows it.
          final List<CoorperativeBlockInfo> _result = new ArrayList<CoorperativeBlockInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeBlockInfo _item;
            final int _tmpLocalId;
            // localId is read as a primitive int, so a NULL in that column would come back as 0.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpBlock_cd;
            // Each String column is checked with isNull so that SQL NULL becomes Java null and not
            // some other value.
            if (_cursor.isNull(_cursorIndexOfBlockCd)) {
              _tmpBlock_cd = null;
            } else {
              _tmpBlock_cd = _cursor.getString(_cursorIndexOfBlockCd);
            }
            final String _tmpBlock_name;
            if (_cursor.isNull(_cursorIndexOfBlockName)) {
              _tmpBlock_name = null;
            } else {
              _tmpBlock_name = _cursor.getString(_cursorIndexOfBlockName);
            }
            final String _tmpSociety_number;
            if (_cursor.isNull(_cursorIndexOfSocietyNumber)) {
              _tmpSociety_number = null;
            } else {
              _tmpSociety_number = _cursor.getString(_cursorIndexOfSocietyNumber);
            }
            final String _tmpSociety_id;
            if (_cursor.isNull(_cursorIndexOfSocietyId)) {
              _tmpSociety_id = null;
            } else {
              _tmpSociety_id = _cursor.getString(_cursorIndexOfSocietyId);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            // The constructor arguments must follow this order of localId, block_cd, block_name,
            // society_number, society_id and dist_cd.
            _item = new CoorperativeBlockInfo(_tmpLocalId,_tmpBlock_cd,_tmpBlock_name,_tmpSociety_number,_tmpSociety_id,_tmpDist_cd);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so a failed conversion does not leave it open.
          _cursor.close();
        }
      }

      // Every re-run reuses the same _statement, so it is released only when this Callable itself
      // is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CoorperativeBlockInfo>> getCoorperativeBlockInfo(
      final String selectedsocitynumber) {
    // Rows are matched on society_number. Because SQL "= NULL" is never true, a null argument
    // gives an empty list and not the rows whose society_number is NULL.
    final String _sql = "SELECT * FROM CoorperativeBlockInfo  WHERE society_number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // There is one placeholder, so the single argument takes index 1.
    int _argIndex = 1;
    if (selectedsocitynumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedsocitynumber);
    }
    // The same table name is tracked as in getAll, so any write through this DAO makes every
    // observed query run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeBlockInfo"}, false, new Callable<List<CoorperativeBlockInfo>>() {
      @Override
      public List<CoorperativeBlockInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfBlockCd = CursorUtil.getColumnIndexOrThrow(_cursor, "block_cd");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
          final int _cursorIndexOfSocietyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "society_number");
          final int _cursorIndexOfSocietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "society_id");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final List<CoorperativeBlockInfo> _result = new ArrayList<CoorperativeBlockInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeBlockInfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpBlock_cd;
            if (_cursor.isNull(_cursorIndexOfBlockCd)) {
              _tmpBlock_cd = null;
            } else {
              _tmpBlock_cd = _cursor.getString(_cursorIndexOfBlockCd);
            }
            final String _tmpBlock_name;
            if (_cursor.isNull(_cursorIndexOfBlockName)) {
              _tmpBlock_name = null;
            } else {
              _tmpBlock_name = _cursor.getString(_cursorIndexOfBlockName);
            }
            final String _tmpSociety_number;
            if (_cursor.isNull(_cursorIndexOfSocietyNumber)) {
              _tmpSociety_number = null;
            } else {
              _tmpSociety_number = _cursor.getString(_cursorIndexOfSocietyNumber);
            }
            final String _tmpSociety_id;
            if (_cursor.isNull(_cursorIndexOfSocietyId)) {
              _tmpSociety_id = null;
            } else {
              _tmpSociety_id = _cursor.getString(_cursorIndexOfSocietyId);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            _item = new CoorperativeBlockInfo(_tmpLocalId,_tmpBlock_cd,_tmpBlock_name,_tmpSociety_number,_tmpSociety_id,_tmpDist_cd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound argument stays in _statement for each re-run until this release returns the
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CoorperativeBlockInfo>> getCoorperativeBlockInfoByDist(
      final String dist_cd) {
    // Rows are matched on dist_cd. As with society_number, passing null matches no rows, because
    // NULL never compares equal.
    final String _sql = "SELECT * FROM CoorperativeBlockInfo  WHERE dist_cd=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dist_cd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dist_cd);
    }
    // The rows are built exactly as in the other read methods, so a column change has to be made
    // in all three loops.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeBlockInfo"}, false, new Callable<List<CoorperativeBlockInfo>>() {
      @Override
      public List<CoorperativeBlockInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfBlockCd = CursorUtil.getColumnIndexOrThrow(_cursor, "block_cd");
          final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "block_name");
          final int _cursorIndexOfSocietyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "society_number");
          final int _cursorIndexOfSocietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "society_id");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final List<CoorperativeBlockInfo> _result = new ArrayList<CoorperativeBlockInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeBlockInfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpBlock_cd;
            if (_cursor.isNull(_cursorIndexOfBlockCd)) {
              _tmpBlock_cd = null;
            } else {
              _tmpBlock_cd = _cursor.getString(_cursorIndexOfBlockCd);
            }
            final String _tmpBlock_name;
            if (_cursor.isNull(_cursorIndexOfBlockName)) {
              _tmpBlock_name = null;
            } else {
              _tmpBlock_name = _cursor.getString(_cursorIndexOfBlockName);
            }
            final String _tmpSociety_number;
            if (_cursor.isNull(_cursorIndexOfSocietyNumber)) {
              _tmpSociety_number = null;
            } else {
              _tmpSociety_number = _cursor.getString(_cursorIndexOfSocietyNumber);
            }
            final String _tmpSociety_id;
            if (_cursor.isNull(_cursorIndexOfSocietyId)) {
              _tmpSociety_id = null;
            } else {
              _tmpSociety_id = _cursor.getString(_cursorIndexOfSocietyId);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            _item = new CoorperativeBlockInfo(_tmpLocalId,_tmpBlock_cd,_tmpBlock_name,_tmpSociety_number,_tmpSociety_id,_tmpDist_cd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The dist_cd binding lasts for the life of this LiveData, because _statement is released
      // only here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every stored field is an int or a String, so no type converters are needed and the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
