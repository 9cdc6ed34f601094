/*
 * Stores and reads survey records through a Room database, with one SurveyInfo object per row of
 * the SurveyInfo table. The constructor builds six statement helpers once, and every method uses
 * them, or a pooled query, together with the shared database handle. Each write goes through
 * CoroutinesRoom.execute and is wrapped in begin, mark-successful and end, so a failure inside
 * rolls that change back. The two insert paths differ only in whether a clash replaces the stored
 * row or keeps it. Reads either suspend once and return a list or a single row, or return LiveData
 * that the invalidation tracker recomputes whenever the table changes. All writes share one list
 * of 28 columns, and every bind position must follow that order.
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

import com.app.data.repository.local.db.entity.SurveyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class holds one RoomDatabase and the statement helpers built from it. One instance therefore
 * serves every DAO call for that database, and each method reaches the same compiled statements
 * through these fields.
 */
@SuppressWarnings("unchecked")
public final class SurveyDao_Impl implements SurveyDao {
  /**
   * This is the database that every helper and query runs against. It supplies transactions, the
   * invalidation tracker used by the LiveData reads, and the executors that CoroutinesRoom
   * dispatches work to.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 28 columns into an INSERT OR REPLACE. Only insertUser and insertAll use it, so those
   * two calls overwrite any stored row they clash with.
   */
  private final EntityInsertionAdapter<SurveyInfo> __insertionAdapterOfSurveyInfo;

  /**
   * Binds exactly like the field above but with INSERT OR IGNORE. Only insertAllGISSurvey uses it,
   * so rows already present survive that call unchanged.
   */
  private final EntityInsertionAdapter<SurveyInfo> __insertionAdapterOfSurveyInfo_1;

  /**
   * Deletes by primary key alone. Every field of the passed object other than its id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SurveyInfo> __deletionAdapterOfSurveyInfo;

  /**
   * Rewrites every column of the row whose id equals the object's id. It is used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<SurveyInfo> __updateAdapterOfSurveyInfo;

  /**
   * A compiled statement that empties the table. Each use is bracketed by acquire and release so
   * the compiled form can be reused on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * A compiled statement that deletes rows by surveyId. Its single parameter is bound afresh after
   * each acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSurvey;

  /**
   * Creates each helper once, around the same database. These helpers compile their SQL lazily on
   * first acquire, so building them here does not touch the database yet.
   */
  public SurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The first insertion helper. Its createQuery gives the SQL text and its bind fills the
    // placeholders from one SurveyInfo, once per inserted object.
    this.__insertionAdapterOfSurveyInfo = new EntityInsertionAdapter<SurveyInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions used by bind, from position 1 for id
        // to position 28 for assetid. nullif(?, 0) turns an id of 0 into NULL, so id 0 is sent as
        // NULL and id 7 is sent as 7. For an auto-assigned integer key, that NULL lets SQLite
        // choose the next rowid. OR REPLACE deletes any stored row that conflicts on a key or
        // unique constraint and writes this one in its place.
        return "INSERT OR REPLACE INTO `SurveyInfo` (`id`,`surveyId`,`userId`,`subDepartmentId`,`subDepartmentOther`,`assetOwnerId`,`assetTypeId`,`assetTypeOther`,`typeId`,`typeOther`,`projectName`,`assetYear`,`component`,`constructionStatusId`,`constructionStatusOther`,`latitude`,`longitude`,`remark`,`filePath`,`videoPath`,`surveyDate`,`traversePath`,`building_height`,`sid`,`structure_other`,`authority_id`,`authority`,`assetid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyInfo value) {
        // id goes in with no null check. An id of 0 is the value that nullif in the SQL maps to
        // NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable text column follows the same pattern: NULL when the getter returns null,
        // otherwise the string. A null is never handed to bindString, because the Android
        // statement binding rejects a null string with an exception.
        if (value.getSurveyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurveyId());
        }
        // Position 3 is userId, the third name in the column list. Each binding below moves one
        // step along that list.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getSubDepartmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubDepartmentId());
        }
        if (value.getSubDepartmentOther() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubDepartmentOther());
        }
        // Position 6 is assetOwnerId. Positions count from 1, so the nth name in the INSERT column
        // list is bound at index n.
        if (value.getAssetOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetOwnerId());
        }
        if (value.getAssetTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetTypeId());
        }
        if (value.getAssetTypeOther() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetTypeOther());
        }
        // typeId at position 9 and typeOther at position 10 are bound independently. Nothing here
        // requires one to be null when the other is set.
        if (value.getTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTypeId());
        }
        if (value.getTypeOther() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTypeOther());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProjectName());
        }
        // assetYear is bound as text, not as a number, and is stored exactly as the getter returns
        // it.
        if (value.getAssetYear() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssetYear());
        }
        if (value.getComponent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComponent());
        }
        // constructionStatusId and constructionStatusOther at positions 14 and 15 follow the same
        // independent null-or-text rule as the other id and other pairs.
        if (value.getConstructionStatusId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConstructionStatusId());
        }
        if (value.getConstructionStatusOther() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConstructionStatusOther());
        }
        // Latitude at 16 and longitude at 17 are stored as text, bound as given with no parsing or
        // range check. A reader must convert them back to numbers itself.
        if (value.getLatitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLongitude());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemark());
        }
        // filePath and videoPath are stored only as strings. Nothing in this method checks that
        // the named files exist.
        if (value.getFilePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFilePath());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVideoPath());
        }
        // surveyDate is bound as text, so any SQL comparison or ordering on this column compares
        // strings rather than dates.
        if (value.getSurveyDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSurveyDate());
        }
        if (value.getTraversePath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTraversePath());
        }
        // building_height and sid, at positions 23 and 24, are bound with bindLong and have no
        // null branch. They therefore always reach the table as integers.
        stmt.bindLong(23, value.getBuilding_height());
        stmt.bindLong(24, value.getSid());
        // The last four positions, 25 to 28, go back to nullable text and end with assetid. A
        // column added to the INSERT needs a bind at the matching position here and in the other
        // two bind methods below.
        if (value.getStructure_other() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStructure_other());
        }
        if (value.getAuthority_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuthority_id());
        }
        if (value.getAuthority() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAuthority());
        }
        if (value.getAssetid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAssetid());
        }
      }
    };
    // The second insertion helper has the same column list and bind order. It differs only in how
    // it handles a conflict.
    this.__insertionAdapterOfSurveyInfo_1 = new EntityInsertionAdapter<SurveyInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would violate a key or unique constraint and leaves the
        // stored row untouched, without raising an error. For example, inserting id 5 when a row
        // with id 5 exists keeps the old row. The same nullif(?, 0) rule applies to id.
        return "INSERT OR IGNORE INTO `SurveyInfo` (`id`,`surveyId`,`userId`,`subDepartmentId`,`subDepartmentOther`,`assetOwnerId`,`assetTypeId`,`assetTypeOther`,`typeId`,`typeOther`,`projectName`,`assetYear`,`component`,`constructionStatusId`,`constructionStatusOther`,`latitude`,`longitude`,`remark`,`filePath`,`videoPath`,`surveyDate`,`traversePath`,`building_height`,`sid`,`structure_other`,`authority_id`,`authority`,`assetid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyInfo value) {
        // This bind must stay in step with the REPLACE helper's bind. Both methods exist
        // separately, so a change to one must be copied to the other.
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
        if (value.getSubDepartmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubDepartmentId());
        }
        if (value.getSubDepartmentOther() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubDepartmentOther());
        }
        if (value.getAssetOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetOwnerId());
        }
        if (value.getAssetTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetTypeId());
        }
        if (value.getAssetTypeOther() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetTypeOther());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTypeId());
        }
        if (value.getTypeOther() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTypeOther());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProjectName());
        }
        if (value.getAssetYear() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssetYear());
        }
        if (value.getComponent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComponent());
        }
        if (value.getConstructionStatusId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConstructionStatusId());
        }
        if (value.getConstructionStatusOther() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConstructionStatusOther());
        }
        // Coordinates again bind as plain text at positions 16 and 17, as in the REPLACE helper.
        if (value.getLatitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLongitude());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemark());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFilePath());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVideoPath());
        }
        if (value.getSurveyDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSurveyDate());
        }
        if (value.getTraversePath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTraversePath());
        }
        // These are the same integer bindings at positions 23 and 24 as in the REPLACE helper,
        // again with no null branch.
        stmt.bindLong(23, value.getBuilding_height());
        stmt.bindLong(24, value.getSid());
        if (value.getStructure_other() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStructure_other());
        }
        if (value.getAuthority_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuthority_id());
        }
        if (value.getAuthority() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAuthority());
        }
        // assetid closes the list at position 28, which is the last of the 28 placeholders in this
        // INSERT.
        if (value.getAssetid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAssetid());
        }
      }
    };
    // The deletion helper. handle binds one object and executes the DELETE, returning the affected
    // row count to its caller.
    this.__deletionAdapterOfSurveyInfo = new EntityDeletionOrUpdateAdapter<SurveyInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone. An object with an id that no stored row has deletes
        // nothing and raises no error.
        return "DELETE FROM `SurveyInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyInfo value) {
        // Only id is read from the object, and it goes into the single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update helper. Its bind fills both the SET values and the WHERE key from the same
    // object.
    this.__updateAdapterOfSurveyInfo = new EntityDeletionOrUpdateAdapter<SurveyInfo>(__db) {
      @Override
      public String createQuery() {
        // There are 29 placeholders: 28 for SET, in the same column order as the inserts, then one
        // for WHERE. OR ABORT makes a constraint violation throw and undoes only this statement's
        // changes. In update, setTransactionSuccessful is then skipped, so the whole transaction
        // ends without committing.
        return "UPDATE OR ABORT `SurveyInfo` SET `id` = ?,`surveyId` = ?,`userId` = ?,`subDepartmentId` = ?,`subDepartmentOther` = ?,`assetOwnerId` = ?,`assetTypeId` = ?,`assetTypeOther` = ?,`typeId` = ?,`typeOther` = ?,`projectName` = ?,`assetYear` = ?,`component` = ?,`constructionStatusId` = ?,`constructionStatusOther` = ?,`latitude` = ?,`longitude` = ?,`remark` = ?,`filePath` = ?,`videoPath` = ?,`surveyDate` = ?,`traversePath` = ?,`building_height` = ?,`sid` = ?,`structure_other` = ?,`authority_id` = ?,`authority` = ?,`assetid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyInfo value) {
        // SET id = ? rebinds the same id the WHERE uses, so this method never changes a row's key.
        stmt.bindLong(1, value.getId());
        // From here to position 28, the SET values mirror the insert bindings exactly, one
        // position per column, including the null handling.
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
        if (value.getSubDepartmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubDepartmentId());
        }
        if (value.getSubDepartmentOther() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubDepartmentOther());
        }
        if (value.getAssetOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetOwnerId());
        }
        if (value.getAssetTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetTypeId());
        }
        if (value.getAssetTypeOther() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetTypeOther());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTypeId());
        }
        if (value.getTypeOther() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTypeOther());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProjectName());
        }
        if (value.getAssetYear() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssetYear());
        }
        if (value.getComponent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComponent());
        }
        if (value.getConstructionStatusId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConstructionStatusId());
        }
        if (value.getConstructionStatusOther() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConstructionStatusOther());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLongitude());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemark());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFilePath());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVideoPath());
        }
        if (value.getSurveyDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSurveyDate());
        }
        if (value.getTraversePath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTraversePath());
        }
        // building_height and sid are again bound as integers with no null branch, at SET
        // positions 23 and 24.
        stmt.bindLong(23, value.getBuilding_height());
        stmt.bindLong(24, value.getSid());
        if (value.getStructure_other() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStructure_other());
        }
        if (value.getAuthority_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAuthority_id());
        }
        if (value.getAuthority() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAuthority());
        }
        if (value.getAssetid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAssetid());
        }
        // Position 29 feeds WHERE `id` = ? and takes the same getId() as position 1. An object
        // with id 9 rewrites row 9, while an id with no stored row updates nothing and raises no
        // error.
        stmt.bindLong(29, value.getId());
      }
    };
    // Builds the shared statement behind clearTable.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM SurveyInfo";
        return _query;
      }
    };
    // Builds the shared statement behind deleteSurvey.
    this.__preparedStmtOfDeleteSurvey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A bound NULL never matches here, since NULL = NULL is not true in SQL.
        final String _query = "DELETE FROM SurveyInfo WHERE surveyId=?";
        return _query;
      }
    };
  }

  /**
   * Suspends while the REPLACE insert of one object runs, then resumes the caller with Unit. The
   * true argument to CoroutinesRoom.execute sends the work to Room's transaction executor, unless
   * the calling thread is already inside a transaction on this database.
   */
  @Override
  public Object insertUser(final SurveyInfo info, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, the success mark is never set, so endTransaction rolls the change
        // back. The exception then reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSurveyInfo.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so no transaction is left open on the worker thread.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts every element with OR REPLACE inside one transaction, so all rows commit together or
   * none do. An empty list writes nothing and still commits. If two elements share a key, the
   * later one in iteration order wins, because it replaces the row the earlier one wrote.
   */
  @Override
  public Object insertAll(final List<? extends SurveyInfo> surveyInfoList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The Iterable overload acquires the compiled statement once, binds and runs it for each
          // element, then releases it.
          __insertionAdapterOfSurveyInfo.insert(surveyInfoList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Works like insertAll but uses OR IGNORE, so stored rows with the same key are kept. Within one
   * list, the first of two elements sharing a key is written and the second is skipped.
   */
  @Override
  public Object insertAllGISSurvey(final List<? extends SurveyInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any element fails for a reason other than a constraint clash, the whole batch is
          // rolled back. Skipped clashes are not failures.
          __insertionAdapterOfSurveyInfo_1.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row whose id matches model's id, inside a transaction. The count that handle
   * returns is dropped, so this method completes the same way whether one row or none was removed.
   */
  @Override
  public Object delete(final SurveyInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only the id of model before executing.
          __deletionAdapterOfSurveyInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes every field of model over the stored row with the same id, inside a transaction. A
   * missing row leaves the table unchanged.
   */
  @Override
  public Object update(final SurveyInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 29 positions and executes once. A constraint failure throws here,
          // before the success mark is set.
          __updateAdapterOfSurveyInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes all rows in a single statement inside a transaction. Observers of getAll and getCount
   * are then recomputed through the invalidation tracker.
   */
  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block after it ends. It therefore goes back to its helper even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows. That number is not passed on
          // to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Every acquire needs a release. Without it, the helper stays marked busy and each later
          // acquire compiles a new statement instead of reusing this one.
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row whose surveyId equals the argument, so several rows may go in one call. For
   * example, with three rows of surveyId "A" and one of "B", deleteSurvey("A") leaves one row.
   */
  @Override
  public Object deleteSurvey(final String surveyId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSurvey.acquire();
        // Parameters count from 1, and this statement has exactly one.
        int _argIndex = 1;
        // A null argument binds NULL, which matches no row, so nothing is deleted.
        if (surveyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, surveyId);
        }
        // Binding happens before beginTransaction. Only the execution runs inside the transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The shared statement is released last. Its bound value is replaced on the next
          // acquire, when the argument is bound again.
          __preparedStmtOfDeleteSurvey.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns a LiveData that reruns the query each time the SurveyInfo table changes while it is
   * observed, and each run produces a fresh list. The query runs on Room's query executor, not on
   * the observer's thread.
   */
  @Override
  public LiveData<List<SurveyInfo>> getAll() {
    final String _sql = "SELECT * FROM SurveyInfo";
    // The query is taken from Room's pool with no arguments. It is not released after a run,
    // because the callable below reuses it every time it is invalidated.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array says which table changes trigger a rerun. false means each run is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SurveyInfo"}, false, new Callable<List<SurveyInfo>>() {
      @Override
      public List<SurveyInfo> call() throws Exception {
        // Opens a new cursor on every run, so each emission reads the table as it is at that
        // moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name, so reading does not depend on the order of
          // SELECT * columns. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSubDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDepartmentId");
          final int _cursorIndexOfSubDepartmentOther = CursorUtil.getColumnIndexOrThrow(_cursor, "subDepartmentOther");
          final int _cursorIndexOfAssetOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetOwnerId");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeId");
          final int _cursorIndexOfAssetTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeOther");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOther");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfAssetYear = CursorUtil.getColumnIndexOrThrow(_cursor, "assetYear");
          final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
          final int _cursorIndexOfConstructionStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionStatusId");
          final int _cursorIndexOfConstructionStatusOther = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionStatusOther");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          final int _cursorIndexOfTraversePath = CursorUtil.getColumnIndexOrThrow(_cursor, "traversePath");
          final int _cursorIndexOfBuildingHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "building_height");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfStructureOther = CursorUtil.getColumnIndexOrThrow(_cursor, "structure_other");
          final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authority_id");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfAssetid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetid");
          // The list is sized to the row count up front. An empty table yields an empty list,
          // never null.
          final List<SurveyInfo> _result = new ArrayList<SurveyInfo>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and ends at
          // once when there are no rows.
          while (_cursor.moveToNext()) {
            final SurveyInfo _item;
            _item = new SurveyInfo();
            final int _tmpId;
            // id, building_height and sid are the only fields read with getInt and no null test.
            // Every other field goes through the null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
            }
            // A NULL column reaches the setter as null, so a field written as null reads back as
            // null.
            _item.setSurveyId(_tmpSurveyId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSubDepartmentId;
            if (_cursor.isNull(_cursorIndexOfSubDepartmentId)) {
              _tmpSubDepartmentId = null;
            } else {
              _tmpSubDepartmentId = _cursor.getString(_cursorIndexOfSubDepartmentId);
            }
            _item.setSubDepartmentId(_tmpSubDepartmentId);
            final String _tmpSubDepartmentOther;
            if (_cursor.isNull(_cursorIndexOfSubDepartmentOther)) {
              _tmpSubDepartmentOther = null;
            } else {
              _tmpSubDepartmentOther = _cursor.getString(_cursorIndexOfSubDepartmentOther);
            }
            _item.setSubDepartmentOther(_tmpSubDepartmentOther);
            final String _tmpAssetOwnerId;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerId)) {
              _tmpAssetOwnerId = null;
            } else {
              _tmpAssetOwnerId = _cursor.getString(_cursorIndexOfAssetOwnerId);
            }
            _item.setAssetOwnerId(_tmpAssetOwnerId);
            final String _tmpAssetTypeId;
            if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
              _tmpAssetTypeId = null;
            } else {
              _tmpAssetTypeId = _cursor.getString(_cursorIndexOfAssetTypeId);
            }
            _item.setAssetTypeId(_tmpAssetTypeId);
            final String _tmpAssetTypeOther;
            if (_cursor.isNull(_cursorIndexOfAssetTypeOther)) {
              _tmpAssetTypeOther = null;
            } else {
              _tmpAssetTypeOther = _cursor.getString(_cursorIndexOfAssetTypeOther);
            }
            _item.setAssetTypeOther(_tmpAssetTypeOther);
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            _item.setTypeId(_tmpTypeId);
            final String _tmpTypeOther;
            if (_cursor.isNull(_cursorIndexOfTypeOther)) {
              _tmpTypeOther = null;
            } else {
              _tmpTypeOther = _cursor.getString(_cursorIndexOfTypeOther);
            }
            _item.setTypeOther(_tmpTypeOther);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpAssetYear;
            if (_cursor.isNull(_cursorIndexOfAssetYear)) {
              _tmpAssetYear = null;
            } else {
              _tmpAssetYear = _cursor.getString(_cursorIndexOfAssetYear);
            }
            _item.setAssetYear(_tmpAssetYear);
            final String _tmpComponent;
            if (_cursor.isNull(_cursorIndexOfComponent)) {
              _tmpComponent = null;
            } else {
              _tmpComponent = _cursor.getString(_cursorIndexOfComponent);
            }
            _item.setComponent(_tmpComponent);
            final String _tmpConstructionStatusId;
            if (_cursor.isNull(_cursorIndexOfConstructionStatusId)) {
              _tmpConstructionStatusId = null;
            } else {
              _tmpConstructionStatusId = _cursor.getString(_cursorIndexOfConstructionStatusId);
            }
            _item.setConstructionStatusId(_tmpConstructionStatusId);
            final String _tmpConstructionStatusOther;
            if (_cursor.isNull(_cursorIndexOfConstructionStatusOther)) {
              _tmpConstructionStatusOther = null;
            } else {
              _tmpConstructionStatusOther = _cursor.getString(_cursorIndexOfConstructionStatusOther);
            }
            _item.setConstructionStatusOther(_tmpConstructionStatusOther);
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            // Latitude and longitude come back as the same text they were stored with.
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            _item.setVideoPath(_tmpVideoPath);
            final String _tmpSurveyDate;
            if (_cursor.isNull(_cursorIndexOfSurveyDate)) {
              _tmpSurveyDate = null;
            } else {
              _tmpSurveyDate = _cursor.getString(_cursorIndexOfSurveyDate);
            }
            _item.setSurveyDate(_tmpSurveyDate);
            final String _tmpTraversePath;
            if (_cursor.isNull(_cursorIndexOfTraversePath)) {
              _tmpTraversePath = null;
            } else {
              _tmpTraversePath = _cursor.getString(_cursorIndexOfTraversePath);
            }
            _item.setTraversePath(_tmpTraversePath);
            final int _tmpBuilding_height;
            // building_height is read as int, matching its always-integer binding on write.
            _tmpBuilding_height = _cursor.getInt(_cursorIndexOfBuildingHeight);
            _item.setBuilding_height(_tmpBuilding_height);
            final int _tmpSid;
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            _item.setSid(_tmpSid);
            final String _tmpStructure_other;
            if (_cursor.isNull(_cursorIndexOfStructureOther)) {
              _tmpStructure_other = null;
            } else {
              _tmpStructure_other = _cursor.getString(_cursorIndexOfStructureOther);
            }
            _item.setStructure_other(_tmpStructure_other);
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
            final String _tmpAssetid;
            if (_cursor.isNull(_cursorIndexOfAssetid)) {
              _tmpAssetid = null;
            } else {
              _tmpAssetid = _cursor.getString(_cursorIndexOfAssetid);
            }
            _item.setAssetid(_tmpAssetid);
            // A row is added only after all 28 setters have run, so a failure part-way leaves no
            // half-filled item in the list.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a throwing lookup or setter still frees it.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is garbage-collected, because the
      // LiveData may rerun it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A one-shot suspend read of all rows. false as the second argument means no transaction, so the
   * query executor is used.
   */
  @Override
  public Object getAllList(final Continuation<? super List<SurveyInfo>> continuation) {
    final String _sql = "SELECT * FROM SurveyInfo";
    // The pooled query is used once here and released in the finally block below, not left to a
    // finalizer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SurveyInfo>>() {
      @Override
      public List<SurveyInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Names map to indices once per call, and every row in the loop reuses those indices.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSubDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDepartmentId");
          final int _cursorIndexOfSubDepartmentOther = CursorUtil.getColumnIndexOrThrow(_cursor, "subDepartmentOther");
          final int _cursorIndexOfAssetOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetOwnerId");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeId");
          final int _cursorIndexOfAssetTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeOther");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOther");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfAssetYear = CursorUtil.getColumnIndexOrThrow(_cursor, "assetYear");
          final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
          final int _cursorIndexOfConstructionStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionStatusId");
          final int _cursorIndexOfConstructionStatusOther = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionStatusOther");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          final int _cursorIndexOfTraversePath = CursorUtil.getColumnIndexOrThrow(_cursor, "traversePath");
          final int _cursorIndexOfBuildingHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "building_height");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfStructureOther = CursorUtil.getColumnIndexOrThrow(_cursor, "structure_other");
          final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authority_id");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfAssetid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetid");
          // As in getAll, no rows give an empty list rather than null.
          final List<SurveyInfo> _result = new ArrayList<SurveyInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SurveyInfo _item;
            _item = new SurveyInfo();
            final int _tmpId;
            // id comes back through getInt, without a null branch.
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
            final String _tmpSubDepartmentId;
            if (_cursor.isNull(_cursorIndexOfSubDepartmentId)) {
              _tmpSubDepartmentId = null;
            } else {
              _tmpSubDepartmentId = _cursor.getString(_cursorIndexOfSubDepartmentId);
            }
            _item.setSubDepartmentId(_tmpSubDepartmentId);
            final String _tmpSubDepartmentOther;
            if (_cursor.isNull(_cursorIndexOfSubDepartmentOther)) {
              _tmpSubDepartmentOther = null;
            } else {
              _tmpSubDepartmentOther = _cursor.getString(_cursorIndexOfSubDepartmentOther);
            }
            _item.setSubDepartmentOther(_tmpSubDepartmentOther);
            final String _tmpAssetOwnerId;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerId)) {
              _tmpAssetOwnerId = null;
            } else {
              _tmpAssetOwnerId = _cursor.getString(_cursorIndexOfAssetOwnerId);
            }
            _item.setAssetOwnerId(_tmpAssetOwnerId);
            final String _tmpAssetTypeId;
            if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
              _tmpAssetTypeId = null;
            } else {
              _tmpAssetTypeId = _cursor.getString(_cursorIndexOfAssetTypeId);
            }
            _item.setAssetTypeId(_tmpAssetTypeId);
            final String _tmpAssetTypeOther;
            if (_cursor.isNull(_cursorIndexOfAssetTypeOther)) {
              _tmpAssetTypeOther = null;
            } else {
              _tmpAssetTypeOther = _cursor.getString(_cursorIndexOfAssetTypeOther);
            }
            _item.setAssetTypeOther(_tmpAssetTypeOther);
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            _item.setTypeId(_tmpTypeId);
            final String _tmpTypeOther;
            if (_cursor.isNull(_cursorIndexOfTypeOther)) {
              _tmpTypeOther = null;
            } else {
              _tmpTypeOther = _cursor.getString(_cursorIndexOfTypeOther);
            }
            _item.setTypeOther(_tmpTypeOther);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            final String _tmpAssetYear;
            if (_cursor.isNull(_cursorIndexOfAssetYear)) {
              _tmpAssetYear = null;
            } else {
              _tmpAssetYear = _cursor.getString(_cursorIndexOfAssetYear);
            }
            _item.setAssetYear(_tmpAssetYear);
            final String _tmpComponent;
            if (_cursor.isNull(_cursorIndexOfComponent)) {
              _tmpComponent = null;
            } else {
              _tmpComponent = _cursor.getString(_cursorIndexOfComponent);
            }
            _item.setComponent(_tmpComponent);
            final String _tmpConstructionStatusId;
            if (_cursor.isNull(_cursorIndexOfConstructionStatusId)) {
              _tmpConstructionStatusId = null;
            } else {
              _tmpConstructionStatusId = _cursor.getString(_cursorIndexOfConstructionStatusId);
            }
            _item.setConstructionStatusId(_tmpConstructionStatusId);
            final String _tmpConstructionStatusOther;
            if (_cursor.isNull(_cursorIndexOfConstructionStatusOther)) {
              _tmpConstructionStatusOther = null;
            } else {
              _tmpConstructionStatusOther = _cursor.getString(_cursorIndexOfConstructionStatusOther);
            }
            _item.setConstructionStatusOther(_tmpConstructionStatusOther);
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            // Coordinates are copied back as text, unchanged from what the insert bound.
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            _item.setVideoPath(_tmpVideoPath);
            final String _tmpSurveyDate;
            if (_cursor.isNull(_cursorIndexOfSurveyDate)) {
              _tmpSurveyDate = null;
            } else {
              _tmpSurveyDate = _cursor.getString(_cursorIndexOfSurveyDate);
            }
            _item.setSurveyDate(_tmpSurveyDate);
            final String _tmpTraversePath;
            if (_cursor.isNull(_cursorIndexOfTraversePath)) {
              _tmpTraversePath = null;
            } else {
              _tmpTraversePath = _cursor.getString(_cursorIndexOfTraversePath);
            }
            _item.setTraversePath(_tmpTraversePath);
            final int _tmpBuilding_height;
            // building_height and sid are read as ints, and neither has a null branch.
            _tmpBuilding_height = _cursor.getInt(_cursorIndexOfBuildingHeight);
            _item.setBuilding_height(_tmpBuilding_height);
            final int _tmpSid;
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            _item.setSid(_tmpSid);
            final String _tmpStructure_other;
            if (_cursor.isNull(_cursorIndexOfStructureOther)) {
              _tmpStructure_other = null;
            } else {
              _tmpStructure_other = _cursor.getString(_cursorIndexOfStructureOther);
            }
            _item.setStructure_other(_tmpStructure_other);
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
            final String _tmpAssetid;
            if (_cursor.isNull(_cursorIndexOfAssetid)) {
              _tmpAssetid = null;
            } else {
              _tmpAssetid = _cursor.getString(_cursorIndexOfAssetid);
            }
            _item.setAssetid(_tmpAssetid);
            // Rows are added in the order the cursor returns them. With no ORDER BY, that order is
            // left to SQLite.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is returned to the pool right after the cursor closes, because this read
          // runs only once.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * COUNT(surveyId) counts only rows whose surveyId is not NULL. For example, rows with surveyIds
   * "A", NULL and "B" give 2, not 3. The LiveData recomputes the count after each change to the
   * table.
   */
  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(surveyId) FROM SurveyInfo";
    // This pooled query stays with the callable for the LiveData's lifetime and is freed in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"SurveyInfo"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate with no GROUP BY yields exactly one row, so this branch is taken and an
          // empty table reports 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT yields a number, so _tmp receives the count. The null branches leave the
            // result null only if the cursor has no row or no value.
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

      // As in getAll, the pooled query is released only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one row by surveyId. It resumes with null when no row matches, including when
   * surveyId is null, because surveyId=NULL is never true.
   */
  @Override
  public Object getSurvey(final String surveyId,
      final Continuation<? super SurveyInfo> continuation) {
    final String _sql = "SELECT * FROM SurveyInfo WHERE surveyId=?";
    // The query is taken from the pool with one argument slot. Binding happens on the calling
    // thread before the work is dispatched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (surveyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyId);
    }
    // The cancellation signal is created here and passed to execute, which cancels it if the
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SurveyInfo>() {
      @Override
      public SurveyInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name, as in the list reads, even though at most one row
          // is used.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSubDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDepartmentId");
          final int _cursorIndexOfSubDepartmentOther = CursorUtil.getColumnIndexOrThrow(_cursor, "subDepartmentOther");
          final int _cursorIndexOfAssetOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetOwnerId");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeId");
          final int _cursorIndexOfAssetTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeOther");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOther");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfAssetYear = CursorUtil.getColumnIndexOrThrow(_cursor, "assetYear");
          final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
          final int _cursorIndexOfConstructionStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionStatusId");
          final int _cursorIndexOfConstructionStatusOther = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionStatusOther");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          final int _cursorIndexOfTraversePath = CursorUtil.getColumnIndexOrThrow(_cursor, "traversePath");
          final int _cursorIndexOfBuildingHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "building_height");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfStructureOther = CursorUtil.getColumnIndexOrThrow(_cursor, "structure_other");
          final int _cursorIndexOfAuthorityId = CursorUtil.getColumnIndexOrThrow(_cursor, "authority_id");
          final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
          final int _cursorIndexOfAssetid = CursorUtil.getColumnIndexOrThrow(_cursor, "assetid");
          final SurveyInfo _result;
          // Only the first row is read. If several rows share this surveyId, the one returned
          // depends on SQLite's order, since the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            // The object is created only when a row exists. Otherwise the else branch below sets
            // _result to null.
            _result = new SurveyInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
            }
            _result.setSurveyId(_tmpSurveyId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpSubDepartmentId;
            if (_cursor.isNull(_cursorIndexOfSubDepartmentId)) {
              _tmpSubDepartmentId = null;
            } else {
              _tmpSubDepartmentId = _cursor.getString(_cursorIndexOfSubDepartmentId);
            }
            _result.setSubDepartmentId(_tmpSubDepartmentId);
            final String _tmpSubDepartmentOther;
            if (_cursor.isNull(_cursorIndexOfSubDepartmentOther)) {
              _tmpSubDepartmentOther = null;
            } else {
              _tmpSubDepartmentOther = _cursor.getString(_cursorIndexOfSubDepartmentOther);
            }
            _result.setSubDepartmentOther(_tmpSubDepartmentOther);
            final String _tmpAssetOwnerId;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerId)) {
              _tmpAssetOwnerId = null;
            } else {
              _tmpAssetOwnerId = _cursor.getString(_cursorIndexOfAssetOwnerId);
            }
            _result.setAssetOwnerId(_tmpAssetOwnerId);
            final String _tmpAssetTypeId;
            if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
              _tmpAssetTypeId = null;
            } else {
              _tmpAssetTypeId = _cursor.getString(_cursorIndexOfAssetTypeId);
            }
            _result.setAssetTypeId(_tmpAssetTypeId);
            final String _tmpAssetTypeOther;
            if (_cursor.isNull(_cursorIndexOfAssetTypeOther)) {
              _tmpAssetTypeOther = null;
            } else {
              _tmpAssetTypeOther = _cursor.getString(_cursorIndexOfAssetTypeOther);
            }
            _result.setAssetTypeOther(_tmpAssetTypeOther);
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            _result.setTypeId(_tmpTypeId);
            final String _tmpTypeOther;
            if (_cursor.isNull(_cursorIndexOfTypeOther)) {
              _tmpTypeOther = null;
            } else {
              _tmpTypeOther = _cursor.getString(_cursorIndexOfTypeOther);
            }
            _result.setTypeOther(_tmpTypeOther);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _result.setProjectName(_tmpProjectName);
            final String _tmpAssetYear;
            if (_cursor.isNull(_cursorIndexOfAssetYear)) {
              _tmpAssetYear = null;
            } else {
              _tmpAssetYear = _cursor.getString(_cursorIndexOfAssetYear);
            }
            _result.setAssetYear(_tmpAssetYear);
            final String _tmpComponent;
            if (_cursor.isNull(_cursorIndexOfComponent)) {
              _tmpComponent = null;
            } else {
              _tmpComponent = _cursor.getString(_cursorIndexOfComponent);
            }
            _result.setComponent(_tmpComponent);
            final String _tmpConstructionStatusId;
            if (_cursor.isNull(_cursorIndexOfConstructionStatusId)) {
              _tmpConstructionStatusId = null;
            } else {
              _tmpConstructionStatusId = _cursor.getString(_cursorIndexOfConstructionStatusId);
            }
            _result.setConstructionStatusId(_tmpConstructionStatusId);
            final String _tmpConstructionStatusOther;
            if (_cursor.isNull(_cursorIndexOfConstructionStatusOther)) {
              _tmpConstructionStatusOther = null;
            } else {
              _tmpConstructionStatusOther = _cursor.getString(_cursorIndexOfConstructionStatusOther);
            }
            _result.setConstructionStatusOther(_tmpConstructionStatusOther);
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            _result.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            _result.setLongitude(_tmpLongitude);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _result.setRemark(_tmpRemark);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _result.setFilePath(_tmpFilePath);
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            _result.setVideoPath(_tmpVideoPath);
            final String _tmpSurveyDate;
            if (_cursor.isNull(_cursorIndexOfSurveyDate)) {
              _tmpSurveyDate = null;
            } else {
              _tmpSurveyDate = _cursor.getString(_cursorIndexOfSurveyDate);
            }
            _result.setSurveyDate(_tmpSurveyDate);
            final String _tmpTraversePath;
            if (_cursor.isNull(_cursorIndexOfTraversePath)) {
              _tmpTraversePath = null;
            } else {
              _tmpTraversePath = _cursor.getString(_cursorIndexOfTraversePath);
            }
            _result.setTraversePath(_tmpTraversePath);
            final int _tmpBuilding_height;
            // building_height and sid come back through getInt with no null branch, as in the list
            // reads.
            _tmpBuilding_height = _cursor.getInt(_cursorIndexOfBuildingHeight);
            _result.setBuilding_height(_tmpBuilding_height);
            final int _tmpSid;
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            _result.setSid(_tmpSid);
            final String _tmpStructure_other;
            if (_cursor.isNull(_cursorIndexOfStructureOther)) {
              _tmpStructure_other = null;
            } else {
              _tmpStructure_other = _cursor.getString(_cursorIndexOfStructureOther);
            }
            _result.setStructure_other(_tmpStructure_other);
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
            final String _tmpAssetid;
            if (_cursor.isNull(_cursorIndexOfAssetid)) {
              _tmpAssetid = null;
            } else {
              _tmpAssetid = _cursor.getString(_cursorIndexOfAssetid);
            }
            // assetid is the last of the 28 fields copied, matching the final insert position.
            _result.setAssetid(_tmpAssetid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the cursor closes, because this lookup uses its query
          // only once.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list of type converters, since every column here is read and written as plain
   * text or integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
