/*
 * Room data access for the CoorperativeGoodsInfo table. The constructor builds one statement
 * helper per write kind: insert-or-replace, insert-or-ignore, delete, update and clear table. Each
 * write method hands a block to CoroutinesRoom.execute, which runs it inside a transaction, so
 * Kotlin callers can suspend on it. The read methods return LiveData that re-runs a SELECT
 * whenever Room reports the table changed, and turn each cursor row into a new
 * CoorperativeGoodsInfo. All members share the one RoomDatabase passed to the constructor.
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

import com.app.data.repository.local.db.entity.CoorperativeGoodsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CoorperativeGoodsDao by holding prebuilt statements and binding entity fields into
 * them on each call.
 */
public final class CoorperativeGoodsDao_Impl implements CoorperativeGoodsDao {
  private final RoomDatabase db;

  /**
   * Used by insertUser and insertAll. The nullif(?, 0) in its SQL turns a localId of 0 into NULL,
   * so an object that was never saved gets its key from the database instead of storing 0.
   */
  private final EntityInsertionAdapter<CoorperativeGoodsInfo> insertOrReplaceAdapter;

  /**
   * Same columns and binding as the replace adapter, but on a key conflict the new row is dropped
   * and the stored row is kept.
   */
  private final EntityInsertionAdapter<CoorperativeGoodsInfo> insertOrIgnoreAdapter;

  /**
   * Matches rows only by localId, so the other fields of the passed object have no effect on what
   * gets deleted.
   */
  private final EntityDeletionOrUpdateAdapter<CoorperativeGoodsInfo> deletionAdapter;

  /**
   * Rewrites every column of the row whose localId matches. OR ABORT makes a constraint conflict
   * fail the statement, and the surrounding transaction then rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<CoorperativeGoodsInfo> updateAdapter;

  /**
   * One compiled statement reused across calls. It must be acquired before use and released
   * afterwards, as clearTable does.
   */
  private final SharedSQLiteStatement clearTableStatement;

  public CoorperativeGoodsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<CoorperativeGoodsInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CoorperativeGoodsInfo` (`localId`,`goods_id`,`goods_name`,`isSelected`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeGoodsInfo value) {
        // Parameters follow the column order in the SQL. The two string fields may be null and are
        // then bound as SQL NULL.
        stmt.bindLong(1, value.getLocalId());
        if (value.getGoods_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoods_id());
        }
        if (value.getGoods_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoods_name());
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers map
        // any nonzero value back to true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<CoorperativeGoodsInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CoorperativeGoodsInfo` (`localId`,`goods_id`,`goods_name`,`isSelected`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeGoodsInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getGoods_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoods_id());
        }
        if (value.getGoods_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoods_name());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CoorperativeGoodsInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CoorperativeGoodsInfo` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeGoodsInfo value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CoorperativeGoodsInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CoorperativeGoodsInfo` SET `localId` = ?,`goods_id` = ?,`goods_name` = ?,`isSelected` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeGoodsInfo value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getGoods_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoods_id());
        }
        if (value.getGoods_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoods_name());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The fifth parameter is the WHERE key. It gets the same value as the first parameter, so
        // the row keeps its localId, and if no row has that id nothing changes.
        stmt.bindLong(5, value.getLocalId());
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoorperativeGoodsInfo";
        return _query;
      }
    };
  }

  /**
   * Returns Object because this is the compiled form of a suspend function. The value is either
   * the result or the coroutine-suspended marker.
   */
  @Override
  public Object insertUser(final CoorperativeGoodsInfo info,
      final Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the block as a transaction on its transaction executor,
    // so the caller is not blocked.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertOrReplaceAdapter.insert(info);
          // Marking the transaction successful comes after the insert. If the insert throws,
          // endTransaction in finally runs without this mark and the change is rolled back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends CoorperativeGoodsInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All rows are written in one transaction. If any row fails, none are kept. An empty
          // list writes nothing and still commits.
          insertOrReplaceAdapter.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllGISSurvey(final List<? extends CoorperativeGoodsInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Unlike insertAll, rows whose key already exists are skipped, and the stored versions
          // stay unchanged.
          insertOrIgnoreAdapter.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final CoorperativeGoodsInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The count of deleted rows that handle returns is discarded. Deleting an object with no
          // matching row is not an error.
          deletionAdapter.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final CoorperativeGoodsInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A model whose localId matches no row updates nothing and raises no error. The
          // affected-row count is not returned.
          updateAdapter.handle(model);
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
        // The shared statement is acquired before the transaction begins. The finally block
        // releases it after endTransaction, so it goes back to the pool even when the delete
        // fails.
        final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
        db.beginTransaction();
        try {
          // There is no WHERE clause, so every row in the table is removed.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          clearTableStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<CoorperativeGoodsInfo>> getAll() {
    final String _sql = "SELECT * FROM CoorperativeGoodsInfo";
    // The query takes no arguments, so the pooled query object is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the invalidation tracker which writes make the LiveData re-run call.
    // The false argument means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeGoodsInfo"}, false, new Callable<List<CoorperativeGoodsInfo>>() {
      @Override
      public List<CoorperativeGoodsInfo> call() throws Exception {
        // Each run opens a new cursor on the same bound query. The finally block closes it even if
        // mapping a row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
          final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // The list is presized to the row count, so a table of 50 rows fills it without any
          // regrowth.
          final List<CoorperativeGoodsInfo> _result = new ArrayList<CoorperativeGoodsInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeGoodsInfo _item;
            final int _tmpLocalId;
            // localId is read with getInt, so values outside the int range would not survive the
            // read.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpGoods_id;
            if (_cursor.isNull(_cursorIndexOfGoodsId)) {
              _tmpGoods_id = null;
            } else {
              _tmpGoods_id = _cursor.getString(_cursorIndexOfGoodsId);
            }
            final String _tmpGoods_name;
            if (_cursor.isNull(_cursorIndexOfGoodsName)) {
              _tmpGoods_name = null;
            } else {
              _tmpGoods_name = _cursor.getString(_cursorIndexOfGoodsName);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero stored value counts as selected: 1 gives true and 0 gives false.
            _tmpIsSelected = _tmp != 0;
            _item = new CoorperativeGoodsInfo(_tmpLocalId,_tmpGoods_id,_tmpGoods_name,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is shared by every run of call, so it goes back to the pool only when
        // this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CoorperativeGoodsInfo>> getCoorperativeAssetnfo(final String goods_id) {
    // Under SQL comparison rules, goods_id = NULL is never true, so passing a null goods_id always
    // yields an empty list rather than the rows with a null id.
    final String _sql = "SELECT * FROM CoorperativeGoodsInfo  WHERE goods_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (goods_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is bound once, here, and the same value is reused every time the LiveData
      // re-runs.
      _statement.bindString(_argIndex, goods_id);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeGoodsInfo"}, false, new Callable<List<CoorperativeGoodsInfo>>() {
      @Override
      public List<CoorperativeGoodsInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
          final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<CoorperativeGoodsInfo> _result = new ArrayList<CoorperativeGoodsInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeGoodsInfo _item;
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpGoods_id;
            if (_cursor.isNull(_cursorIndexOfGoodsId)) {
              _tmpGoods_id = null;
            } else {
              _tmpGoods_id = _cursor.getString(_cursorIndexOfGoodsId);
            }
            final String _tmpGoods_name;
            if (_cursor.isNull(_cursorIndexOfGoodsName)) {
              _tmpGoods_name = null;
            } else {
              _tmpGoods_name = _cursor.getString(_cursorIndexOfGoodsName);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _item = new CoorperativeGoodsInfo(_tmpLocalId,_tmpGoods_id,_tmpGoods_name,_tmpIsSelected);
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
   * The entity needs no type converters, so an empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
