/*
 * Stores, replaces, updates, deletes and reads CoorperativeShopPDSInfo rows in a Room database.
 * The constructor builds one prepared-statement helper per write operation, and each of these is
 * bound to the same column order: id, surveyId, userId, shopPDSName, shopPDSArea, latitude,
 * langitude, image_base64, video_base64, remarks, surveyDate. Each suspend write hands a Callable
 * to CoroutinesRoom with inTransaction true, and that Callable wraps exactly one statement in
 * begin/commit/end. Reads come in two shapes: two LiveData queries that re-run whenever the table
 * changes, and one suspend query that runs once. The two insert paths differ only in their
 * conflict rule, replace versus ignore.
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

import com.app.data.repository.local.db.Converters;
import com.app.data.repository.local.db.entity.CoorperativeShopPDSInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoorperativeShoPDSDeo_Impl implements CoorperativeShoPDSDeo {
  // Database that every adapter, shared statement, transaction and invalidation tracker in this
  // class is tied to.
  private final RoomDatabase db;

  // Insert helper used by insertUser and insertAll; on a key conflict it deletes the old row and
  // writes the new one.
  private final EntityInsertionAdapter<CoorperativeShopPDSInfo> insertionAdapterOfCoorperativeShopPDSInfo;

  // Insert helper used only by insertAllGISSurvey; on a key conflict it keeps the existing row and
  // silently skips the new one.
  private final EntityInsertionAdapter<CoorperativeShopPDSInfo> insertionAdapterForGISSurvey;

  // Deletes by primary key only; none of the other fields of the passed object are looked at.
  private final EntityDeletionOrUpdateAdapter<CoorperativeShopPDSInfo> deletionAdapterOfCoorperativeShopPDSInfo;

  // Rewrites all eleven columns of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<CoorperativeShopPDSInfo> updateAdapterOfCoorperativeShopPDSInfo;

  // Reusable compiled statement that empties the whole table; acquire and release calls are paired
  // in clearTable.
  private final SharedSQLiteStatement preparedStmtOfClearTable;

  // Reusable compiled statement that deletes the rows of one surveyId; it takes a single bound
  // argument.
  private final SharedSQLiteStatement preparedStmtOfDeleteDetailBySurveyID;

  // Only builds the statement helpers; no SQL runs here, because each query string is compiled the
  // first time its helper is used.
  public CoorperativeShoPDSDeo_Impl(RoomDatabase __db) {
    this.db = __db;
    // Each entity is bound into eleven positional parameters whose order must match the column
    // list in the query string below.
    this.insertionAdapterOfCoorperativeShopPDSInfo = new EntityInsertionAdapter<CoorperativeShopPDSInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new object with the default id 0 lets
        // SQLite choose the key when id is an INTEGER PRIMARY KEY, while a nonzero id such as 7 is
        // written as 7 and replaces any row 7.
        return "INSERT OR REPLACE INTO `CoorperativeShopPDSInfo` (`id`,`surveyId`,`userId`,`shopPDSName`,`shopPDSArea`,`latitude`,`langitude`,`image_base64`,`video_base64`,`remarks`,`surveyDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeShopPDSInfo value) {
        // id is a primitive and is always bound as a number; every other field is nullable and is
        // bound as NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getSurveyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveyId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getShopPDSName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopPDSName());
        }
        if (value.getShopPDSArea() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShopPDSArea());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitude());
        }
        if (value.getLangitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLangitude());
        }
        // The image list is stored as one string made by Converters; when the converter returns
        // null the column is stored as NULL.
        final String _tmp = Converters.INSTANCE.fromArrayList(value.getImage_base64());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getVideo_base64() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideo_base64());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemarks());
        }
        if (value.getSurveyDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurveyDate());
        }
      }
    };
    // Same binding as the replace adapter; only the conflict clause in the query differs, so
    // changes to the column list must be made in both.
    this.insertionAdapterForGISSurvey = new EntityInsertionAdapter<CoorperativeShopPDSInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means that re-inserting a row with an existing id, e.g. id 7 already present,
        // leaves the stored row unchanged and raises no error.
        return "INSERT OR IGNORE INTO `CoorperativeShopPDSInfo` (`id`,`surveyId`,`userId`,`shopPDSName`,`shopPDSArea`,`latitude`,`langitude`,`image_base64`,`video_base64`,`remarks`,`surveyDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeShopPDSInfo value) {
        // The parameter order here must stay identical to the replace adapter's bind, since both
        // are written against the same column list.
        stmt.bindLong(1, value.getId());
        if (value.getSurveyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveyId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getShopPDSName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopPDSName());
        }
        if (value.getShopPDSArea() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShopPDSArea());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitude());
        }
        if (value.getLangitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLangitude());
        }
        final String _tmp = Converters.INSTANCE.fromArrayList(value.getImage_base64());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getVideo_base64() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideo_base64());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemarks());
        }
        if (value.getSurveyDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurveyDate());
        }
      }
    };
    // Delete helper; handle returns the affected row count, but delete in this class does not pass
    // it back to the caller.
    this.deletionAdapterOfCoorperativeShopPDSInfo = new EntityDeletionOrUpdateAdapter<CoorperativeShopPDSInfo>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means a model whose id is not in the table deletes nothing and does
        // not fail.
        return "DELETE FROM `CoorperativeShopPDSInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeShopPDSInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update helper; twelve parameters, eleven for SET plus one for the WHERE key.
    this.updateAdapterOfCoorperativeShopPDSInfo = new EntityDeletionOrUpdateAdapter<CoorperativeShopPDSInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT rolls back just this statement and throws if a constraint fails; an id with no
        // matching row updates zero rows without error.
        return "UPDATE OR ABORT `CoorperativeShopPDSInfo` SET `id` = ?,`surveyId` = ?,`userId` = ?,`shopPDSName` = ?,`shopPDSArea` = ?,`latitude` = ?,`langitude` = ?,`image_base64` = ?,`video_base64` = ?,`remarks` = ?,`surveyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeShopPDSInfo value) {
        // Parameters 1 to 11 set the new values in the same order as the insert adapters.
        stmt.bindLong(1, value.getId());
        if (value.getSurveyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveyId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getShopPDSName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopPDSName());
        }
        if (value.getShopPDSArea() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShopPDSArea());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitude());
        }
        if (value.getLangitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLangitude());
        }
        final String _tmp = Converters.INSTANCE.fromArrayList(value.getImage_base64());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getVideo_base64() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideo_base64());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemarks());
        }
        if (value.getSurveyDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurveyDate());
        }
        // Parameter 12 is the WHERE key; because it is the same id as parameter 1, an update can
        // never move a row to a different id.
        stmt.bindLong(12, value.getId());
      }
    };
    // No WHERE clause, so every row of every survey is removed.
    this.preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoorperativeShopPDSInfo";
        return _query;
      }
    };
    // A NULL surveyId passed here matches no rows, because in SQL NULL = NULL is not true.
    this.preparedStmtOfDeleteDetailBySurveyID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoorperativeShopPDSInfo WHERE surveyId=?";
        return _query;
      }
    };
  }

  // Suspends until the single insert commits; the Callable runs through CoroutinesRoom rather than
  // on the caller's thread.
  @Override
  public Object insertUser(final CoorperativeShopPDSInfo t,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An explicit transaction means an exception thrown before setTransactionSuccessful makes
        // endTransaction roll the insert back.
        db.beginTransaction();
        try {
          insertionAdapterOfCoorperativeShopPDSInfo.insert(t);
          // Marks the transaction to commit; it has to come after the insert and before
          // endTransaction in the finally block.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, committing or rolling back depending on whether setTransactionSuccessful
          // was reached.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction, so a failure on any element leaves none of them
  // stored; an empty list commits nothing.
  @Override
  public Object insertAll(final List<? extends CoorperativeShopPDSInfo> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The list goes through the replace-on-conflict adapter, so a duplicate id later in the
          // list overwrites an earlier one.
          insertionAdapterOfCoorperativeShopPDSInfo.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk insert that never overwrites: rows whose id already exists are skipped and the rest are
  // stored, all in one transaction.
  @Override
  public Object insertAllGISSurvey(final List<? extends CoorperativeShopPDSInfo> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Uses the OR IGNORE adapter; a duplicate id in the list keeps the first row written.
          insertionAdapterForGISSurvey.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row with the model's id inside its own transaction.
  @Override
  public Object delete(final CoorperativeShopPDSInfo model,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds only the id and runs the DELETE once.
          deletionAdapterOfCoorperativeShopPDSInfo.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row with the model's fields inside its own transaction; a constraint
  // failure throws and rolls back.
  @Override
  public Object update(final CoorperativeShopPDSInfo model,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds all twelve parameters and runs the UPDATE once.
          updateAdapterOfCoorperativeShopPDSInfo.handle(model);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every row in the table inside one transaction; LiveData observers of the table are
  // notified after commit.
  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring before the transaction and releasing after it lets the same compiled statement
        // be reused on later calls.
        final SupportSQLiteStatement _stmt = preparedStmtOfClearTable.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Release comes after endTransaction, so the statement goes back to the pool even when
          // the delete throws.
          preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all rows for one survey inside one transaction; nothing is returned about how many
  // went.
  @Override
  public Object deleteDetailBySurveyID(final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction starts; the statement is held until release
        // in the finally block.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteDetailBySurveyID.acquire();
        int _argIndex = 1;
        // A null id binds NULL, which matches no rows, so the call completes and deletes nothing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Transaction around a single DELETE keeps the pattern consistent with the other writes
        // and ensures rollback on failure.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Returns the shared statement for reuse; an acquire without this release would keep the
          // statement held.
          preparedStmtOfDeleteDetailBySurveyID.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns observable data for the whole table; the query runs when the LiveData is active and
  // again after each change to the table.
  @Override
  public LiveData<List<CoorperativeShopPDSInfo>> getAll() {
    final String _sql = "SELECT * FROM CoorperativeShopPDSInfo";
    // Zero bind arguments; the same pooled query object is reused on every re-run, so it is not
    // released after a single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which table's writes trigger a re-query;
    // false means the read is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeShopPDSInfo"}, false, new Callable<List<CoorperativeShopPDSInfo>>() {
      @Override
      public List<CoorperativeShopPDSInfo> call() throws Exception {
        // Runs the query each time the LiveData recomputes; the false argument stops the cursor
        // from being copied up front.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfShopPDSName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPDSName");
          final int _cursorIndexOfShopPDSArea = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPDSArea");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLangitude = CursorUtil.getColumnIndexOrThrow(_cursor, "langitude");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_base64");
          final int _cursorIndexOfVideoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_base64");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          // Sized to the cursor's row count; an empty table gives an empty list, never null.
          final List<CoorperativeShopPDSInfo> _result = new ArrayList<CoorperativeShopPDSInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeShopPDSInfo _item;
            _item = new CoorperativeShopPDSInfo();
            final int _tmpId;
            // id is read as a non-null int, so there is no null check for it as there is for the
            // string fields.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
            }
            _item.setSurveyId(_tmpSurveyId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpShopPDSName;
            if (_cursor.isNull(_cursorIndexOfShopPDSName)) {
              _tmpShopPDSName = null;
            } else {
              _tmpShopPDSName = _cursor.getString(_cursorIndexOfShopPDSName);
            }
            _item.setShopPDSName(_tmpShopPDSName);
            final String _tmpShopPDSArea;
            if (_cursor.isNull(_cursorIndexOfShopPDSArea)) {
              _tmpShopPDSArea = null;
            } else {
              _tmpShopPDSArea = _cursor.getString(_cursorIndexOfShopPDSArea);
            }
            _item.setShopPDSArea(_tmpShopPDSArea);
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final String _tmpLangitude;
            if (_cursor.isNull(_cursorIndexOfLangitude)) {
              _tmpLangitude = null;
            } else {
              _tmpLangitude = _cursor.getString(_cursorIndexOfLangitude);
            }
            _item.setLangitude(_tmpLangitude);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageBase64)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageBase64);
            }
            final ArrayList<String> _tmpImage_base64;
            // Converters turns the stored string back into a list; a NULL column passes null to
            // the converter.
            _tmpImage_base64 = Converters.INSTANCE.fromString(_tmp);
            _item.setImage_base64(_tmpImage_base64);
            final String _tmpVideo_base64;
            if (_cursor.isNull(_cursorIndexOfVideoBase64)) {
              _tmpVideo_base64 = null;
            } else {
              _tmpVideo_base64 = _cursor.getString(_cursorIndexOfVideoBase64);
            }
            _item.setVideo_base64(_tmpVideo_base64);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpSurveyDate;
            if (_cursor.isNull(_cursorIndexOfSurveyDate)) {
              _tmpSurveyDate = null;
            } else {
              _tmpSurveyDate = _cursor.getString(_cursorIndexOfSurveyDate);
            }
            _item.setSurveyDate(_tmpSurveyDate);
            _result.add(_item);
          }
          // Each row becomes a new object, so callers get fresh instances on every recomputation.
          return _result;
        } finally {
          // The cursor is closed after each read even if a column read throws, but the query
          // object stays open for the next re-run.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when this Callable is garbage-collected, since the
      // LiveData may still re-run it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the rows for a survey; it suspends until the list is built and does not
  // observe later changes.
  @Override
  public Object getAllById(final String surveyId,
      final Continuation<? super List<CoorperativeShopPDSInfo>> $completion) {
    // The double space before surveyId has no effect on the SQL.
    final String _sql = "SELECT * FROM CoorperativeShopPDSInfo WHERE  surveyId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null surveyId binds NULL and yields an empty list, as surveyId=NULL is never true.
    if (surveyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyId);
    }
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false for inTransaction: the read runs without a transaction, on the signal-aware path of
    // CoroutinesRoom.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CoorperativeShopPDSInfo>>() {
      @Override
      public List<CoorperativeShopPDSInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfShopPDSName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPDSName");
          final int _cursorIndexOfShopPDSArea = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPDSArea");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLangitude = CursorUtil.getColumnIndexOrThrow(_cursor, "langitude");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_base64");
          final int _cursorIndexOfVideoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_base64");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          // An empty result gives an empty list rather than null.
          final List<CoorperativeShopPDSInfo> _result = new ArrayList<CoorperativeShopPDSInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeShopPDSInfo _item;
            _item = new CoorperativeShopPDSInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
            }
            _item.setSurveyId(_tmpSurveyId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpShopPDSName;
            if (_cursor.isNull(_cursorIndexOfShopPDSName)) {
              _tmpShopPDSName = null;
            } else {
              _tmpShopPDSName = _cursor.getString(_cursorIndexOfShopPDSName);
            }
            _item.setShopPDSName(_tmpShopPDSName);
            final String _tmpShopPDSArea;
            if (_cursor.isNull(_cursorIndexOfShopPDSArea)) {
              _tmpShopPDSArea = null;
            } else {
              _tmpShopPDSArea = _cursor.getString(_cursorIndexOfShopPDSArea);
            }
            _item.setShopPDSArea(_tmpShopPDSArea);
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final String _tmpLangitude;
            if (_cursor.isNull(_cursorIndexOfLangitude)) {
              _tmpLangitude = null;
            } else {
              _tmpLangitude = _cursor.getString(_cursorIndexOfLangitude);
            }
            _item.setLangitude(_tmpLangitude);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageBase64)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageBase64);
            }
            final ArrayList<String> _tmpImage_base64;
            // The stored string is turned back into the image list by the same converter that
            // wrote it.
            _tmpImage_base64 = Converters.INSTANCE.fromString(_tmp);
            _item.setImage_base64(_tmpImage_base64);
            final String _tmpVideo_base64;
            if (_cursor.isNull(_cursorIndexOfVideoBase64)) {
              _tmpVideo_base64 = null;
            } else {
              _tmpVideo_base64 = _cursor.getString(_cursorIndexOfVideoBase64);
            }
            _item.setVideo_base64(_tmpVideo_base64);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpSurveyDate;
            if (_cursor.isNull(_cursorIndexOfSurveyDate)) {
              _tmpSurveyDate = null;
            } else {
              _tmpSurveyDate = _cursor.getString(_cursorIndexOfSurveyDate);
            }
            _item.setSurveyDate(_tmpSurveyDate);
            _result.add(_item);
          }
          // The list returned here is the value the suspending caller resumes with.
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single read, unlike the LiveData queries, because this query
          // object is never run again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observable rows for one survey; the result re-computes after any write to the table, including
  // writes to other surveys.
  @Override
  public LiveData<List<CoorperativeShopPDSInfo>> getDataForTable(final String surveyID) {
    final String _sql = "SELECT * FROM CoorperativeShopPDSInfo WHERE surveyId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here; every later re-query reuses this binding, so the survey
    // cannot change for this LiveData.
    if (surveyID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyID);
    }
    // The tracker watches the whole table, not just this survey's rows, so unrelated writes also
    // trigger a fresh read.
    return db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeShopPDSInfo"}, false, new Callable<List<CoorperativeShopPDSInfo>>() {
      @Override
      public List<CoorperativeShopPDSInfo> call() throws Exception {
        // Each recomputation runs the same bound query and builds a new list from the cursor.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfShopPDSName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPDSName");
          final int _cursorIndexOfShopPDSArea = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPDSArea");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLangitude = CursorUtil.getColumnIndexOrThrow(_cursor, "langitude");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_base64");
          final int _cursorIndexOfVideoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_base64");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          final List<CoorperativeShopPDSInfo> _result = new ArrayList<CoorperativeShopPDSInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoorperativeShopPDSInfo _item;
            _item = new CoorperativeShopPDSInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
            }
            _item.setSurveyId(_tmpSurveyId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpShopPDSName;
            if (_cursor.isNull(_cursorIndexOfShopPDSName)) {
              _tmpShopPDSName = null;
            } else {
              _tmpShopPDSName = _cursor.getString(_cursorIndexOfShopPDSName);
            }
            _item.setShopPDSName(_tmpShopPDSName);
            final String _tmpShopPDSArea;
            if (_cursor.isNull(_cursorIndexOfShopPDSArea)) {
              _tmpShopPDSArea = null;
            } else {
              _tmpShopPDSArea = _cursor.getString(_cursorIndexOfShopPDSArea);
            }
            _item.setShopPDSArea(_tmpShopPDSArea);
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final String _tmpLangitude;
            if (_cursor.isNull(_cursorIndexOfLangitude)) {
              _tmpLangitude = null;
            } else {
              _tmpLangitude = _cursor.getString(_cursorIndexOfLangitude);
            }
            _item.setLangitude(_tmpLangitude);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageBase64)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageBase64);
            }
            final ArrayList<String> _tmpImage_base64;
            _tmpImage_base64 = Converters.INSTANCE.fromString(_tmp);
            _item.setImage_base64(_tmpImage_base64);
            final String _tmpVideo_base64;
            if (_cursor.isNull(_cursorIndexOfVideoBase64)) {
              _tmpVideo_base64 = null;
            } else {
              _tmpVideo_base64 = _cursor.getString(_cursorIndexOfVideoBase64);
            }
            _item.setVideo_base64(_tmpVideo_base64);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpSurveyDate;
            if (_cursor.isNull(_cursorIndexOfSurveyDate)) {
              _tmpSurveyDate = null;
            } else {
              _tmpSurveyDate = _cursor.getString(_cursorIndexOfSurveyDate);
            }
            _item.setSurveyDate(_tmpSurveyDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned when this Callable is garbage-collected, because the LiveData
      // can re-run it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter objects are supplied through this method; Converters is
  // reached through its INSTANCE field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
