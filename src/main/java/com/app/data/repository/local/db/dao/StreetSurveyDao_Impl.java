/*
 * Stores, reads and watches StreetSurveyInfo rows in a Room database, implementing StreetSurveyDao
 * over one SQLite table of 18 columns. Writes go through insert, delete and update adapters or
 * shared statements built once in the constructor. Each write runs inside its own transaction on
 * Room's coroutine executor and is committed only if setTransactionSuccessful is reached, so an
 * exception rolls it back. Reads turn cursor rows into StreetSurveyInfo objects column by column:
 * suspend-style reads run once through CoroutinesRoom.execute, while getAll and both getCount
 * overloads return LiveData that reruns its query whenever the invalidation tracker reports a
 * change to StreetSurveyInfo. The column lists in the SQL, the bind positions and the cursor
 * mapping must all stay in step with each other.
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

import com.app.data.repository.local.db.entity.StreetSurveyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one adapter or shared statement for each kind of write, all tied to the same RoomDatabase.
 * They are created once in the constructor and reused by every call on this instance, so each
 * write only binds new values into an already defined query shape.
 */
public final class StreetSurveyDao_Impl implements StreetSurveyDao {
  /**
   * Database that every adapter, shared statement and query here runs against. It also supplies
   * beginTransaction and endTransaction for the writes, and the invalidation tracker that drives
   * the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE, shared by insertUser and insertAll. A row whose id
   * already exists is replaced by the new values instead of causing a constraint error.
   */
  private final EntityInsertionAdapter<StreetSurveyInfo> __insertionAdapterOfStreetSurveyInfo;

  /**
   * Second insert adapter with the same column list and bind order but INSERT OR IGNORE. Only
   * insertAllGISSurvey uses it, so incoming rows whose key already exists are dropped and the
   * stored row is left as it was.
   */
  private final EntityInsertionAdapter<StreetSurveyInfo> __insertionAdapterOfStreetSurveyInfo_1;

  /**
   * Deletes a single row matched on id only. The other fields of the entity passed to delete play
   * no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<StreetSurveyInfo> __deletionAdapterOfStreetSurveyInfo;

  /**
   * Rewrites all 18 columns of the row whose id equals the entity's id. The id is bound twice,
   * once for the SET list and once for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<StreetSurveyInfo> __updateAdapterOfStreetSurveyInfo;

  /**
   * Shared statement with no parameters that empties the whole table, used by clearTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Shared statement that deletes by survey id, used by deleteSurvey. It can remove several rows
   * when they share one survey id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSurvey;

  /**
   * Shared statement that sets only the status column for every row with a given survey id, used
   * by updateStreetSurveyStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStreetSurveyStatus;

  /**
   * Builds every adapter and shared statement up front against the given database. Statement text
   * comes from createQuery, and Room compiles it when the statement is first used.
   */
  public StreetSurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreetSurveyInfo = new EntityInsertionAdapter<StreetSurveyInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity left at id 0 is stored without
        // an explicit key. If id is the integer primary key, SQLite then assigns the next rowid. A
        // nonzero id such as 7 is kept, and OR REPLACE overwrites any existing row 7.
        return "INSERT OR REPLACE INTO `StreetSurveyInfo` (`id`,`survey_id`,`userId`,`street_furniture_id`,`latitute`,`longitute`,`building_height`,`authority_id`,`authority`,`street_furniture_name`,`structure_other`,`class_id`,`sub_class_id`,`sid`,`image1`,`status`,`surveyffrom`,`fid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreetSurveyInfo value) {
        // id is a primitive int, so it is bound directly with no null branch. A value of 0 is the
        // case that nullif in the query turns into NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable String field is bound either as NULL or as text at the position of its
        // column in the INSERT list above. For example, latitute is position 5 and fid is position
        // 18. Reordering these binds without changing the column list would write values into the
        // wrong columns.
        if (value.getSurvey_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurvey_id());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getStreet_furniture_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreet_furniture_id());
        }
        if (value.getLatitute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatitute());
        }
        if (value.getLongitute() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongitute());
        }
        if (value.getBuilding_height() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuilding_height());
        }
        if (value.getAuthority_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthority_id());
        }
        if (value.getAuthority() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthority());
        }
        if (value.getStreet_furniture_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreet_furniture_name());
        }
        if (value.getStructure_other() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStructure_other());
        }
        if (value.getClass_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getClass_id());
        }
        if (value.getSub_class_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSub_class_id());
        }
        // sid and status are primitive ints bound as longs at positions 14 and 16. They are never
        // NULL in the table when written through this adapter.
        stmt.bindLong(14, value.getSid());
        if (value.getImage1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImage1());
        }
        stmt.bindLong(16, value.getStatus());
        if (value.getSurveyffrom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSurveyffrom());
        }
        if (value.getFid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFid());
        }
      }
    };
    this.__insertionAdapterOfStreetSurveyInfo_1 = new EntityInsertionAdapter<StreetSurveyInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE applies to every row in a batch passed to insert. In a list of 10 rows where
        // one id already exists, that row is skipped silently and the other 9 are inserted in the
        // same transaction.
        return "INSERT OR IGNORE INTO `StreetSurveyInfo` (`id`,`survey_id`,`userId`,`street_furniture_id`,`latitute`,`longitute`,`building_height`,`authority_id`,`authority`,`street_furniture_name`,`structure_other`,`class_id`,`sub_class_id`,`sid`,`image1`,`status`,`surveyffrom`,`fid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreetSurveyInfo value) {
        // Binding is the same as in the REPLACE adapter, position for position, so both adapters
        // accept exactly the same entity shape.
        stmt.bindLong(1, value.getId());
        if (value.getSurvey_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurvey_id());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getStreet_furniture_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreet_furniture_id());
        }
        if (value.getLatitute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatitute());
        }
        if (value.getLongitute() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongitute());
        }
        if (value.getBuilding_height() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuilding_height());
        }
        if (value.getAuthority_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthority_id());
        }
        if (value.getAuthority() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthority());
        }
        if (value.getStreet_furniture_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreet_furniture_name());
        }
        if (value.getStructure_other() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStructure_other());
        }
        if (value.getClass_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getClass_id());
        }
        if (value.getSub_class_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSub_class_id());
        }
        // sid at position 14 is a primitive int bound with bindLong, with no null case.
        stmt.bindLong(14, value.getSid());
        if (value.getImage1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImage1());
        }
        // status at position 16 is a primitive int bound directly, matching the REPLACE adapter.
        stmt.bindLong(16, value.getStatus());
        if (value.getSurveyffrom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSurveyffrom());
        }
        if (value.getFid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFid());
        }
      }
    };
    this.__deletionAdapterOfStreetSurveyInfo = new EntityDeletionOrUpdateAdapter<StreetSurveyInfo>(__db) {
      @Override
      public String createQuery() {
        // Matching on id only. When no row has that id, zero rows are affected and no error is
        // raised.
        return "DELETE FROM `StreetSurveyInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreetSurveyInfo value) {
        // The one parameter is the entity's id. Every other field of the passed object is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStreetSurveyInfo = new EntityDeletionOrUpdateAdapter<StreetSurveyInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw. The surrounding transaction in update
        // then ends without being marked successful, so nothing is changed. An id that matches no
        // row updates nothing and does not throw.
        return "UPDATE OR ABORT `StreetSurveyInfo` SET `id` = ?,`survey_id` = ?,`userId` = ?,`street_furniture_id` = ?,`latitute` = ?,`longitute` = ?,`building_height` = ?,`authority_id` = ?,`authority` = ?,`street_furniture_name` = ?,`structure_other` = ?,`class_id` = ?,`sub_class_id` = ?,`sid` = ?,`image1` = ?,`status` = ?,`surveyffrom` = ?,`fid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreetSurveyInfo value) {
        // Positions 1 to 18 follow the SET list in the query, starting with id, so the key column
        // is rewritten along with the data columns.
        stmt.bindLong(1, value.getId());
        if (value.getSurvey_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurvey_id());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getStreet_furniture_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreet_furniture_id());
        }
        if (value.getLatitute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatitute());
        }
        if (value.getLongitute() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongitute());
        }
        if (value.getBuilding_height() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuilding_height());
        }
        if (value.getAuthority_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthority_id());
        }
        if (value.getAuthority() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthority());
        }
        if (value.getStreet_furniture_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreet_furniture_name());
        }
        if (value.getStructure_other() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStructure_other());
        }
        if (value.getClass_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getClass_id());
        }
        if (value.getSub_class_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSub_class_id());
        }
        stmt.bindLong(14, value.getSid());
        if (value.getImage1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImage1());
        }
        stmt.bindLong(16, value.getStatus());
        if (value.getSurveyffrom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSurveyffrom());
        }
        if (value.getFid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFid());
        }
        // Position 19 feeds the WHERE id=? clause. For an entity with id 5, positions 1 and 19
        // both carry 5, so row 5 keeps its key and only its other columns change.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row in the table, with no filter and no parameters.
        final String _query = "DELETE FROM StreetSurveyInfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSurvey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // survey_Id matches the survey_id column because SQLite compares column names without
        // regard to case. Every row with the given survey id is removed, not just the first one.
        final String _query = "DELETE FROM StreetSurveyInfo WHERE survey_Id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStreetSurveyStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new status and parameter 2 is the survey id. updateStreetSurveyStatus
        // must bind them in that order.
        final String _query = "UPDATE StreetSurveyInfo SET status=? WHERE survey_Id=?";
        return _query;
      }
    };
  }

  /**
   * Bridges to a Kotlin suspend function. CoroutinesRoom.execute runs the callable with
   * inTransaction set to true and resumes the continuation with Unit. The returned Object follows
   * the Kotlin convention for suspend calls seen from Java.
   */
  @Override
  public Object insertUser(final StreetSurveyInfo user,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The write is wrapped so that setTransactionSuccessful is reached only after insert
        // returns. If insert throws, the finally block ends the transaction without committing,
        // and the exception goes back to the caller.
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so inserting an entity whose id already exists overwrites
          // that row.
          __insertionAdapterOfStreetSurveyInfo.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list inside one transaction. If any row fails, every row inserted earlier in
   * this call is rolled back too. An empty list commits a transaction that changes nothing.
   */
  @Override
  public Object insertAll(final List<? extends StreetSurveyInfo> user,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same REPLACE adapter as insertUser, here iterating over the list. Rows with id 0 get
          // fresh keys and rows with existing ids are overwritten.
          __insertionAdapterOfStreetSurveyInfo.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Batch insert that keeps existing rows: uses the IGNORE adapter in a single transaction, so
   * duplicates by key are skipped instead of replaced.
   */
  @Override
  public Object insertAllGISSurvey(final List<? extends StreetSurveyInfo> insList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Conflicting rows are dropped one by one, so they do not abort the batch. Other
          // failures still roll back the whole list.
          __insertionAdapterOfStreetSurveyInfo_1.insert(insList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row whose id matches model.getId(), inside a transaction run on Room's coroutine
   * executor.
   */
  @Override
  public Object delete(final StreetSurveyInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, but that count is not passed back. The
          // caller receives Unit whether 0 or 1 rows matched.
          __deletionAdapterOfStreetSurveyInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes all fields of model over the stored row that has the same id, in its own transaction.
   */
  @Override
  public Object update(final StreetSurveyInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If a constraint is violated, OR ABORT throws here, skipping setTransactionSuccessful,
          // so the row stays as it was before the call.
          __updateAdapterOfStreetSurveyInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the table in one transaction. LiveData from getAll and getCount is invalidated by this
   * table change and reruns its query.
   */
  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released only in the
        // finally block, after endTransaction. This way the compiled statement is handed back even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is discarded here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release must follow endTransaction. Another call may pick up this statement as soon as
          // it is released.
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row whose survey id equals surId, using the shared delete statement inside a
   * transaction.
   */
  @Override
  public Object deleteSurvey(final String surId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSurvey.acquire();
        int _argIndex = 1;
        // A null surId binds NULL. survey_Id = NULL is never true in SQL, so a null id deletes
        // nothing, not the rows whose survey id is NULL.
        if (surId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, surId);
        }
        // Binding happens before the transaction starts. Only the execution itself is inside the
        // begin/end pair.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement goes back to the shared slot after each call, so its bound arguments are
          // set again on every use.
          __preparedStmtOfDeleteSurvey.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Changes only the status column for all rows with the given survey id. Other columns and rows
   * with other survey ids are left untouched.
   */
  @Override
  public Object updateStreetSurveyStatus(final String surveyId, final int status,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStreetSurveyStatus.acquire();
        int _argIndex = 1;
        // Status goes to position 1, matching SET status=?. For example, status 2 with survey id
        // "S1" runs UPDATE ... SET status=2 WHERE survey_Id='S1'.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        // As in deleteSurvey, a null surveyId matches no row, so the call updates nothing and
        // still completes normally.
        if (surveyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, surveyId);
        }
        __db.beginTransaction();
        try {
          // Affects every matching row. When two rows share the survey id, both get the new
          // status.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, including on failure, so later status updates can
          // reuse it.
          __preparedStmtOfUpdateStreetSurveyStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns LiveData that lists every row and reruns the query each time the invalidation tracker
   * sees StreetSurveyInfo change, for example after any insert, update or delete in this class.
   */
  @Override
  public LiveData<List<StreetSurveyInfo>> getAll() {
    final String _sql = "SELECT * FROM StreetSurveyInfo";
    // The query has no parameters. The same RoomSQLiteQuery is kept for the lifetime of the
    // LiveData, because the callable may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the StreetSurveyInfo table, with inTransaction false, so each rerun reads
    // outside an explicit transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"StreetSurveyInfo"}, false, new Callable<List<StreetSurveyInfo>>() {
      @Override
      public List<StreetSurveyInfo> call() throws Exception {
        // Runs the query with no cursor copying and no cancellation signal. The returned cursor
        // must be closed by this callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, not once per
          // row. getColumnIndexOrThrow throws if the table lacks one of the 18 expected columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStreetFurnitureId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_furniture_id");
          final int _cursorIndexOfLatitute = CursorUtil.getColumnIndexOrThrow(_cursor, "latitute");
          final int _cursorIndexOfLongitute = CursorUtil.getColumnIndexOrThrow(_cursor, "longitute");
          final int _cursorIndexOfBuildingHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "building_height");
          final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authority_id");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfStreetFurnitureName = CursorUtil.getColumnIndexOrThrow(_cursor, "street_furniture_name");
          final int _cursorIndexOfStructureOther = CursorUtil.getColumnIndexOrThrow(_cursor, "structure_other");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfSubClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_class_id");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image1");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSurveyffrom = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyffrom");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          // The list is sized to the row count up front, so an empty table yields an empty list
          // rather than null.
          final List<StreetSurveyInfo> _result = new ArrayList<StreetSurveyInfo>(_cursor.getCount());
          // Each step of the loop builds one StreetSurveyInfo and copies the row into it through
          // its setters.
          while(_cursor.moveToNext()) {
            final StreetSurveyInfo _item;
            _item = new StreetSurveyInfo();
            final int _tmpId;
            // id is read with getInt and has no null check, unlike the String columns below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSurvey_id;
            // Each String column is read by first checking isNull, so a NULL in the table becomes
            // a null field instead of a text value.
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurvey_id = null;
            } else {
              _tmpSurvey_id = _cursor.getString(_cursorIndexOfSurveyId);
            }
            _item.setSurvey_id(_tmpSurvey_id);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpStreet_furniture_id;
            if (_cursor.isNull(_cursorIndexOfStreetFurnitureId)) {
              _tmpStreet_furniture_id = null;
            } else {
              _tmpStreet_furniture_id = _cursor.getString(_cursorIndexOfStreetFurnitureId);
            }
            _item.setStreet_furniture_id(_tmpStreet_furniture_id);
            final String _tmpLatitute;
            if (_cursor.isNull(_cursorIndexOfLatitute)) {
              _tmpLatitute = null;
            } else {
              _tmpLatitute = _cursor.getString(_cursorIndexOfLatitute);
            }
            _item.setLatitute(_tmpLatitute);
            final String _tmpLongitute;
            if (_cursor.isNull(_cursorIndexOfLongitute)) {
              _tmpLongitute = null;
            } else {
              _tmpLongitute = _cursor.getString(_cursorIndexOfLongitute);
            }
            _item.setLongitute(_tmpLongitute);
            final String _tmpBuilding_height;
            if (_cursor.isNull(_cursorIndexOfBuildingHeight)) {
              _tmpBuilding_height = null;
            } else {
              _tmpBuilding_height = _cursor.getString(_cursorIndexOfBuildingHeight);
            }
            _item.setBuilding_height(_tmpBuilding_height);
            final String _tmpAuthority_id;
            if (_cursor.isNull(_cursorIndexOfAuthorityId)) {
              _tmpAuthority_id = null;
            } else {
              _tmpAuthority_id = _cursor.getString(_cursorIndexOfAuthorityId);
            }
            _item.setAuthority_id(_tmpAuthority_id);
            final String _tmpAuthority;
            if (_cursor.isNull(_cursorIndexOfAuthority)) {
              _tmpAuthority = null;
            } else {
              _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
            }
            _item.setAuthority(_tmpAuthority);
            final String _tmpStreet_furniture_name;
            if (_cursor.isNull(_cursorIndexOfStreetFurnitureName)) {
              _tmpStreet_furniture_name = null;
            } else {
              _tmpStreet_furniture_name = _cursor.getString(_cursorIndexOfStreetFurnitureName);
            }
            _item.setStreet_furniture_name(_tmpStreet_furniture_name);
            final String _tmpStructure_other;
            if (_cursor.isNull(_cursorIndexOfStructureOther)) {
              _tmpStructure_other = null;
            } else {
              _tmpStructure_other = _cursor.getString(_cursorIndexOfStructureOther);
            }
            _item.setStructure_other(_tmpStructure_other);
            final String _tmpClass_id;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClass_id = null;
            } else {
              _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
            }
            _item.setClass_id(_tmpClass_id);
            final String _tmpSub_class_id;
            if (_cursor.isNull(_cursorIndexOfSubClassId)) {
              _tmpSub_class_id = null;
            } else {
              _tmpSub_class_id = _cursor.getString(_cursorIndexOfSubClassId);
            }
            _item.setSub_class_id(_tmpSub_class_id);
            final int _tmpSid;
            // sid is read as an int without a null check, in the same way as id and status.
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            _item.setSid(_tmpSid);
            final String _tmpImage1;
            if (_cursor.isNull(_cursorIndexOfImage1)) {
              _tmpImage1 = null;
            } else {
              _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
            }
            _item.setImage1(_tmpImage1);
            final int _tmpStatus;
            // status comes back as an int. The getCount(int) and getAllSurvey filters compare
            // against this same column.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSurveyffrom;
            if (_cursor.isNull(_cursorIndexOfSurveyffrom)) {
              _tmpSurveyffrom = null;
            } else {
              _tmpSurveyffrom = _cursor.getString(_cursorIndexOfSurveyffrom);
            }
            _item.setSurveyffrom(_tmpSurveyffrom);
            final String _tmpFid;
            if (_cursor.isNull(_cursorIndexOfFid)) {
              _tmpFid = null;
            } else {
              _tmpFid = _cursor.getString(_cursorIndexOfFid);
            }
            _item.setFid(_tmpFid);
            // Rows are added in cursor order. With no ORDER BY, that order is whatever SQLite
            // returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays open because the
          // LiveData may run this callable again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released when this callable is finalized, not after a run, since it
        // is reused across every rerun of the LiveData.
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspend read of every row. Unlike getAll, it returns the current contents once and
   * does not watch for later changes.
   */
  @Override
  public Object getAllList(final Continuation<? super List<StreetSurveyInfo>> continuation) {
    final String _sql = "SELECT * FROM StreetSurveyInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets an in-flight query be abandoned if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false, so the read runs on Room's query path with no transaction around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StreetSurveyInfo>>() {
      @Override
      public List<StreetSurveyInfo> call() throws Exception {
        // Mapping is the same as in getAll, so both methods produce identical objects for the same
        // row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStreetFurnitureId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_furniture_id");
          final int _cursorIndexOfLatitute = CursorUtil.getColumnIndexOrThrow(_cursor, "latitute");
          final int _cursorIndexOfLongitute = CursorUtil.getColumnIndexOrThrow(_cursor, "longitute");
          final int _cursorIndexOfBuildingHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "building_height");
          final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authority_id");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfStreetFurnitureName = CursorUtil.getColumnIndexOrThrow(_cursor, "street_furniture_name");
          final int _cursorIndexOfStructureOther = CursorUtil.getColumnIndexOrThrow(_cursor, "structure_other");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfSubClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_class_id");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image1");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSurveyffrom = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyffrom");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          // An empty table returns an empty list.
          final List<StreetSurveyInfo> _result = new ArrayList<StreetSurveyInfo>(_cursor.getCount());
          // Builds one object per row, applying the same null handling for String columns as
          // getAll.
          while(_cursor.moveToNext()) {
            final StreetSurveyInfo _item;
            _item = new StreetSurveyInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSurvey_id;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurvey_id = null;
            } else {
              _tmpSurvey_id = _cursor.getString(_cursorIndexOfSurveyId);
            }
            _item.setSurvey_id(_tmpSurvey_id);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpStreet_furniture_id;
            if (_cursor.isNull(_cursorIndexOfStreetFurnitureId)) {
              _tmpStreet_furniture_id = null;
            } else {
              _tmpStreet_furniture_id = _cursor.getString(_cursorIndexOfStreetFurnitureId);
            }
            _item.setStreet_furniture_id(_tmpStreet_furniture_id);
            final String _tmpLatitute;
            if (_cursor.isNull(_cursorIndexOfLatitute)) {
              _tmpLatitute = null;
            } else {
              _tmpLatitute = _cursor.getString(_cursorIndexOfLatitute);
            }
            _item.setLatitute(_tmpLatitute);
            final String _tmpLongitute;
            if (_cursor.isNull(_cursorIndexOfLongitute)) {
              _tmpLongitute = null;
            } else {
              _tmpLongitute = _cursor.getString(_cursorIndexOfLongitute);
            }
            _item.setLongitute(_tmpLongitute);
            final String _tmpBuilding_height;
            if (_cursor.isNull(_cursorIndexOfBuildingHeight)) {
              _tmpBuilding_height = null;
            } else {
              _tmpBuilding_height = _cursor.getString(_cursorIndexOfBuildingHeight);
            }
            _item.setBuilding_height(_tmpBuilding_height);
            final String _tmpAuthority_id;
            if (_cursor.isNull(_cursorIndexOfAuthorityId)) {
              _tmpAuthority_id = null;
            } else {
              _tmpAuthority_id = _cursor.getString(_cursorIndexOfAuthorityId);
            }
            _item.setAuthority_id(_tmpAuthority_id);
            final String _tmpAuthority;
            if (_cursor.isNull(_cursorIndexOfAuthority)) {
              _tmpAuthority = null;
            } else {
              _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
            }
            _item.setAuthority(_tmpAuthority);
            final String _tmpStreet_furniture_name;
            if (_cursor.isNull(_cursorIndexOfStreetFurnitureName)) {
              _tmpStreet_furniture_name = null;
            } else {
              _tmpStreet_furniture_name = _cursor.getString(_cursorIndexOfStreetFurnitureName);
            }
            _item.setStreet_furniture_name(_tmpStreet_furniture_name);
            final String _tmpStructure_other;
            if (_cursor.isNull(_cursorIndexOfStructureOther)) {
              _tmpStructure_other = null;
            } else {
              _tmpStructure_other = _cursor.getString(_cursorIndexOfStructureOther);
            }
            _item.setStructure_other(_tmpStructure_other);
            final String _tmpClass_id;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClass_id = null;
            } else {
              _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
            }
            _item.setClass_id(_tmpClass_id);
            final String _tmpSub_class_id;
            if (_cursor.isNull(_cursorIndexOfSubClassId)) {
              _tmpSub_class_id = null;
            } else {
              _tmpSub_class_id = _cursor.getString(_cursorIndexOfSubClassId);
            }
            _item.setSub_class_id(_tmpSub_class_id);
            final int _tmpSid;
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            _item.setSid(_tmpSid);
            final String _tmpImage1;
            if (_cursor.isNull(_cursorIndexOfImage1)) {
              _tmpImage1 = null;
            } else {
              _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
            }
            _item.setImage1(_tmpImage1);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSurveyffrom;
            if (_cursor.isNull(_cursorIndexOfSurveyffrom)) {
              _tmpSurveyffrom = null;
            } else {
              _tmpSurveyffrom = _cursor.getString(_cursorIndexOfSurveyffrom);
            }
            _item.setSurveyffrom(_tmpSurveyffrom);
            final String _tmpFid;
            if (_cursor.isNull(_cursorIndexOfFid)) {
              _tmpFid = null;
            } else {
              _tmpFid = _cursor.getString(_cursorIndexOfFid);
            }
            _item.setFid(_tmpFid);
            // The finished object is appended. The list order follows the unsorted cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Because this read runs only once, the statement is released here next to the cursor,
          // not in finalize.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Watches the table and reports how many rows have a non-null survey id, rerunning after each
   * change to StreetSurveyInfo.
   */
  @Override
  public LiveData<Integer> getCount() {
    // COUNT(survey_Id) skips NULLs. For 3 rows where one has a NULL survey id, the value is 2, and
    // an empty table gives 0.
    final String _sql = "SELECT COUNT(survey_Id) FROM StreetSurveyInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"StreetSurveyInfo"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query always returns one row, so this branch is taken and the result is
          // 0, not null, for an empty table.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run while the statement stays held for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the parameterless count query when the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Same count as getCount() but limited to rows whose status equals the argument. Each call
   * creates its own LiveData for that one status.
   */
  @Override
  public LiveData<Integer> getCount(final int status) {
    final String _sql = "SELECT COUNT(survey_Id) FROM StreetSurveyInfo WHERE status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is bound once, when the LiveData is created. Every rerun counts that same status,
    // so watching a different status needs a new call.
    _statement.bindLong(_argIndex, status);

    // Still reruns on any change to the table, including changes to rows with other statuses,
    // because invalidation is per table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"StreetSurveyInfo"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The bound statement is reused as it is for each rerun, so the argument does not have to
        // be bound again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
        // Releases the bound count query when the callable is finalized, in the same way as the
        // parameterless overload.
        _statement.release();
      }
    });
  }

  /**
   * Suspend read that returns at most one row for a survey id, or null when no row matches.
   */
  @Override
  public Object getSurvey(final String surveyId,
      final Continuation<? super StreetSurveyInfo> continuation) {
    final String _sql = "SELECT * FROM StreetSurveyInfo WHERE survey_Id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null surveyId binds NULL, and survey_Id = NULL matches nothing, so the result is then
    // always null.
    if (surveyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyId);
    }
    // Lets the single-row query be cancelled along with the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StreetSurveyInfo>() {
      @Override
      public StreetSurveyInfo call() throws Exception {
        // Column positions are resolved even when no row will match, so a missing column still
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStreetFurnitureId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_furniture_id");
          final int _cursorIndexOfLatitute = CursorUtil.getColumnIndexOrThrow(_cursor, "latitute");
          final int _cursorIndexOfLongitute = CursorUtil.getColumnIndexOrThrow(_cursor, "longitute");
          final int _cursorIndexOfBuildingHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "building_height");
          final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authority_id");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfStreetFurnitureName = CursorUtil.getColumnIndexOrThrow(_cursor, "street_furniture_name");
          final int _cursorIndexOfStructureOther = CursorUtil.getColumnIndexOrThrow(_cursor, "structure_other");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfSubClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_class_id");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image1");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSurveyffrom = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyffrom");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          // Only the first row is read. When several rows share a survey id, which one comes back
          // is not fixed, because the query has no ORDER BY.
          final StreetSurveyInfo _result;
          if(_cursor.moveToFirst()) {
            _result = new StreetSurveyInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpSurvey_id;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurvey_id = null;
            } else {
              _tmpSurvey_id = _cursor.getString(_cursorIndexOfSurveyId);
            }
            _result.setSurvey_id(_tmpSurvey_id);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpStreet_furniture_id;
            if (_cursor.isNull(_cursorIndexOfStreetFurnitureId)) {
              _tmpStreet_furniture_id = null;
            } else {
              _tmpStreet_furniture_id = _cursor.getString(_cursorIndexOfStreetFurnitureId);
            }
            _result.setStreet_furniture_id(_tmpStreet_furniture_id);
            final String _tmpLatitute;
            if (_cursor.isNull(_cursorIndexOfLatitute)) {
              _tmpLatitute = null;
            } else {
              _tmpLatitute = _cursor.getString(_cursorIndexOfLatitute);
            }
            _result.setLatitute(_tmpLatitute);
            final String _tmpLongitute;
            if (_cursor.isNull(_cursorIndexOfLongitute)) {
              _tmpLongitute = null;
            } else {
              _tmpLongitute = _cursor.getString(_cursorIndexOfLongitute);
            }
            _result.setLongitute(_tmpLongitute);
            final String _tmpBuilding_height;
            if (_cursor.isNull(_cursorIndexOfBuildingHeight)) {
              _tmpBuilding_height = null;
            } else {
              _tmpBuilding_height = _cursor.getString(_cursorIndexOfBuildingHeight);
            }
            _result.setBuilding_height(_tmpBuilding_height);
            final String _tmpAuthority_id;
            if (_cursor.isNull(_cursorIndexOfAuthorityId)) {
              _tmpAuthority_id = null;
            } else {
              _tmpAuthority_id = _cursor.getString(_cursorIndexOfAuthorityId);
            }
            _result.setAuthority_id(_tmpAuthority_id);
            final String _tmpAuthority;
            if (_cursor.isNull(_cursorIndexOfAuthority)) {
              _tmpAuthority = null;
            } else {
              _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
            }
            _result.setAuthority(_tmpAuthority);
            final String _tmpStreet_furniture_name;
            if (_cursor.isNull(_cursorIndexOfStreetFurnitureName)) {
              _tmpStreet_furniture_name = null;
            } else {
              _tmpStreet_furniture_name = _cursor.getString(_cursorIndexOfStreetFurnitureName);
            }
            _result.setStreet_furniture_name(_tmpStreet_furniture_name);
            final String _tmpStructure_other;
            if (_cursor.isNull(_cursorIndexOfStructureOther)) {
              _tmpStructure_other = null;
            } else {
              _tmpStructure_other = _cursor.getString(_cursorIndexOfStructureOther);
            }
            _result.setStructure_other(_tmpStructure_other);
            final String _tmpClass_id;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClass_id = null;
            } else {
              _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
            }
            _result.setClass_id(_tmpClass_id);
            final String _tmpSub_class_id;
            if (_cursor.isNull(_cursorIndexOfSubClassId)) {
              _tmpSub_class_id = null;
            } else {
              _tmpSub_class_id = _cursor.getString(_cursorIndexOfSubClassId);
            }
            _result.setSub_class_id(_tmpSub_class_id);
            final int _tmpSid;
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            _result.setSid(_tmpSid);
            final String _tmpImage1;
            if (_cursor.isNull(_cursorIndexOfImage1)) {
              _tmpImage1 = null;
            } else {
              _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
            }
            _result.setImage1(_tmpImage1);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpSurveyffrom;
            if (_cursor.isNull(_cursorIndexOfSurveyffrom)) {
              _tmpSurveyffrom = null;
            } else {
              _tmpSurveyffrom = _cursor.getString(_cursorIndexOfSurveyffrom);
            }
            _result.setSurveyffrom(_tmpSurveyffrom);
            final String _tmpFid;
            if (_cursor.isNull(_cursorIndexOfFid)) {
              _tmpFid = null;
            } else {
              _tmpFid = _cursor.getString(_cursorIndexOfFid);
            }
            _result.setFid(_tmpFid);
          } else {
            // No matching row leaves the result null, which is passed to the caller through the
            // continuation.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement belongs to this single call and is released together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspend read of every row whose status equals the argument, returned once as a list.
   */
  @Override
  public Object getAllSurvey(final int status,
      final Continuation<? super List<StreetSurveyInfo>> continuation) {
    final String _sql = "SELECT * FROM StreetSurveyInfo WHERE status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Status is bound as a long at position 1. A status that no row has yields an empty list, not
    // null.
    _statement.bindLong(_argIndex, status);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction with a cancellation signal, like getAllList and getSurvey.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StreetSurveyInfo>>() {
      @Override
      public List<StreetSurveyInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStreetFurnitureId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_furniture_id");
          final int _cursorIndexOfLatitute = CursorUtil.getColumnIndexOrThrow(_cursor, "latitute");
          final int _cursorIndexOfLongitute = CursorUtil.getColumnIndexOrThrow(_cursor, "longitute");
          final int _cursorIndexOfBuildingHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "building_height");
          final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authority_id");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfStreetFurnitureName = CursorUtil.getColumnIndexOrThrow(_cursor, "street_furniture_name");
          final int _cursorIndexOfStructureOther = CursorUtil.getColumnIndexOrThrow(_cursor, "structure_other");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfSubClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_class_id");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image1");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSurveyffrom = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyffrom");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          // The list is sized to the number of rows for this status.
          final List<StreetSurveyInfo> _result = new ArrayList<StreetSurveyInfo>(_cursor.getCount());
          // Each matching row becomes one object, using the same column mapping as the other list
          // reads.
          while(_cursor.moveToNext()) {
            final StreetSurveyInfo _item;
            _item = new StreetSurveyInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSurvey_id;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurvey_id = null;
            } else {
              _tmpSurvey_id = _cursor.getString(_cursorIndexOfSurveyId);
            }
            _item.setSurvey_id(_tmpSurvey_id);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpStreet_furniture_id;
            if (_cursor.isNull(_cursorIndexOfStreetFurnitureId)) {
              _tmpStreet_furniture_id = null;
            } else {
              _tmpStreet_furniture_id = _cursor.getString(_cursorIndexOfStreetFurnitureId);
            }
            _item.setStreet_furniture_id(_tmpStreet_furniture_id);
            final String _tmpLatitute;
            if (_cursor.isNull(_cursorIndexOfLatitute)) {
              _tmpLatitute = null;
            } else {
              _tmpLatitute = _cursor.getString(_cursorIndexOfLatitute);
            }
            _item.setLatitute(_tmpLatitute);
            final String _tmpLongitute;
            if (_cursor.isNull(_cursorIndexOfLongitute)) {
              _tmpLongitute = null;
            } else {
              _tmpLongitute = _cursor.getString(_cursorIndexOfLongitute);
            }
            _item.setLongitute(_tmpLongitute);
            final String _tmpBuilding_height;
            if (_cursor.isNull(_cursorIndexOfBuildingHeight)) {
              _tmpBuilding_height = null;
            } else {
              _tmpBuilding_height = _cursor.getString(_cursorIndexOfBuildingHeight);
            }
            _item.setBuilding_height(_tmpBuilding_height);
            final String _tmpAuthority_id;
            if (_cursor.isNull(_cursorIndexOfAuthorityId)) {
              _tmpAuthority_id = null;
            } else {
              _tmpAuthority_id = _cursor.getString(_cursorIndexOfAuthorityId);
            }
            _item.setAuthority_id(_tmpAuthority_id);
            final String _tmpAuthority;
            if (_cursor.isNull(_cursorIndexOfAuthority)) {
              _tmpAuthority = null;
            } else {
              _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
            }
            _item.setAuthority(_tmpAuthority);
            final String _tmpStreet_furniture_name;
            if (_cursor.isNull(_cursorIndexOfStreetFurnitureName)) {
              _tmpStreet_furniture_name = null;
            } else {
              _tmpStreet_furniture_name = _cursor.getString(_cursorIndexOfStreetFurnitureName);
            }
            _item.setStreet_furniture_name(_tmpStreet_furniture_name);
            final String _tmpStructure_other;
            if (_cursor.isNull(_cursorIndexOfStructureOther)) {
              _tmpStructure_other = null;
            } else {
              _tmpStructure_other = _cursor.getString(_cursorIndexOfStructureOther);
            }
            _item.setStructure_other(_tmpStructure_other);
            final String _tmpClass_id;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClass_id = null;
            } else {
              _tmpClass_id = _cursor.getString(_cursorIndexOfClassId);
            }
            _item.setClass_id(_tmpClass_id);
            final String _tmpSub_class_id;
            if (_cursor.isNull(_cursorIndexOfSubClassId)) {
              _tmpSub_class_id = null;
            } else {
              _tmpSub_class_id = _cursor.getString(_cursorIndexOfSubClassId);
            }
            _item.setSub_class_id(_tmpSub_class_id);
            final int _tmpSid;
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            _item.setSid(_tmpSid);
            final String _tmpImage1;
            if (_cursor.isNull(_cursorIndexOfImage1)) {
              _tmpImage1 = null;
            } else {
              _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
            }
            _item.setImage1(_tmpImage1);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSurveyffrom;
            if (_cursor.isNull(_cursorIndexOfSurveyffrom)) {
              _tmpSurveyffrom = null;
            } else {
              _tmpSurveyffrom = _cursor.getString(_cursorIndexOfSurveyffrom);
            }
            _item.setSurveyffrom(_tmpSurveyffrom);
            final String _tmpFid;
            if (_cursor.isNull(_cursorIndexOfFid)) {
              _tmpFid = null;
            } else {
              _tmpFid = _cursor.getString(_cursorIndexOfFid);
            }
            _item.setFid(_tmpFid);
            // Rows are collected in the unsorted order that SQLite returns them.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because this statement is used for a single query only.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column is read and written through plain String or int
   * binds, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
