/*
 * Stores and reads CenterDetailsMPOnlineMasterInfo rows in a SQLite table of seventeen text
 * columns through Room. Writes go through adapters built once in the constructor: a replacing
 * insert, an ignoring insert, a delete and an update that both match on sid, and a statement that
 * empties the table. Each write method runs its adapter inside a transaction through Room's
 * coroutine support. Reads map cursor columns by name back into the entity's constructor, either
 * as LiveData that re-queries after the table changes or as a one-shot suspend lookup by sid. The
 * column order in each SQL string must match the bind indices and the constructor argument order.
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

import com.app.data.repository.local.db.entity.CenterDetailsMPOnlineMasterInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CenterDetailsMPOnlineMasterDao_Impl implements CenterDetailsMPOnlineMasterDao {
  // Database that every adapter, statement and query in this class is bound to; it also supplies
  // the transaction calls and the invalidation tracker that drives the LiveData reads.
  private final RoomDatabase __db;

  // Replacing insert used by insertUser and insertAll. When a new row collides with a stored one
  // on a unique constraint, SQLite removes the old row and writes the new one, so the latest
  // values win.
  private final EntityInsertionAdapter<CenterDetailsMPOnlineMasterInfo> __insertionAdapterOfCenterDetailsMPOnlineMasterInfo;

  // Keeps existing rows on conflict instead of replacing them
  private final EntityInsertionAdapter<CenterDetailsMPOnlineMasterInfo> __insertionAdapterOfCenterDetailsMPOnlineMasterInfo_1;

  // Deletes one row matched by the entity's sid; the passed entity's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<CenterDetailsMPOnlineMasterInfo> __deletionAdapterOfCenterDetailsMPOnlineMasterInfo;

  // Rewrites all seventeen columns of the row whose sid equals the entity's sid. With OR ABORT, a
  // constraint violation fails the statement and throws, and the surrounding transaction in update
  // then rolls back.
  private final EntityDeletionOrUpdateAdapter<CenterDetailsMPOnlineMasterInfo> __updateAdapterOfCenterDetailsMPOnlineMasterInfo;

  // Statement that deletes every row; clearTable acquires and releases it around each call so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds every write statement up front. Each adapter compiles its SQL when it is first used and
  // keeps that compiled statement for later calls.
  public CenterDetailsMPOnlineMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCenterDetailsMPOnlineMasterInfo = new EntityInsertionAdapter<CenterDetailsMPOnlineMasterInfo>(__db) {
      @Override
      public String createQuery() {
        // The seventeen placeholders are filled by position in bind below. The column list, the
        // placeholder count and the bind indices must therefore change together, or values land in
        // the wrong columns or binding fails.
        return "INSERT OR REPLACE INTO `CenterDetailsMPOnlineMasterInfo` (`sid`,`MyProperty`,`block_urban_body`,`center_owner_name`,`dist_cd`,`district`,`kiosk_address`,`kiosk_district`,`kiosk_name`,`kiosk_state`,`locality`,`location_category`,`pincode`,`teh_cd`,`tehsil`,`village_name`,`isactive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each entity before the statement executes; fills slots 1 to 17 in the same
      // order as the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, CenterDetailsMPOnlineMasterInfo value) {
        // Every column is bound as text, and a null getter value becomes SQL NULL rather than an
        // empty string, so later reads return null for that field.
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getMyProperty() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMyProperty());
        }
        if (value.getBlock_urban_body() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBlock_urban_body());
        }
        if (value.getCenter_owner_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCenter_owner_name());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDist_cd());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getKiosk_address() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKiosk_address());
        }
        if (value.getKiosk_district() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKiosk_district());
        }
        if (value.getKiosk_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKiosk_name());
        }
        if (value.getKiosk_state() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKiosk_state());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocality());
        }
        if (value.getLocation_category() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation_category());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPincode());
        }
        if (value.getTeh_cd() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTeh_cd());
        }
        if (value.getTehsil() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTehsil());
        }
        if (value.getVillage_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVillage_name());
        }
        if (value.getIsactive() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIsactive());
        }
      }
    };
    // Same column list and bind order as the replacing adapter, differing only in the conflict
    // clause. For example, with a stored row sid A and district X, passing A with district Y here
    // keeps X, while insertAll would store Y; rows without a collision are inserted either way.
    this.__insertionAdapterOfCenterDetailsMPOnlineMasterInfo_1 = new EntityInsertionAdapter<CenterDetailsMPOnlineMasterInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CenterDetailsMPOnlineMasterInfo` (`sid`,`MyProperty`,`block_urban_body`,`center_owner_name`,`dist_cd`,`district`,`kiosk_address`,`kiosk_district`,`kiosk_name`,`kiosk_state`,`locality`,`location_category`,`pincode`,`teh_cd`,`tehsil`,`village_name`,`isactive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is identical to the replacing adapter's; a change to either bind method has to be
      // mirrored in the other.
      @Override
      public void bind(SupportSQLiteStatement stmt, CenterDetailsMPOnlineMasterInfo value) {
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getMyProperty() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMyProperty());
        }
        if (value.getBlock_urban_body() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBlock_urban_body());
        }
        if (value.getCenter_owner_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCenter_owner_name());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDist_cd());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getKiosk_address() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKiosk_address());
        }
        if (value.getKiosk_district() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKiosk_district());
        }
        if (value.getKiosk_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKiosk_name());
        }
        if (value.getKiosk_state() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKiosk_state());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocality());
        }
        if (value.getLocation_category() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation_category());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPincode());
        }
        if (value.getTeh_cd() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTeh_cd());
        }
        if (value.getTehsil() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTehsil());
        }
        if (value.getVillage_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVillage_name());
        }
        if (value.getIsactive() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIsactive());
        }
      }
    };
    this.__deletionAdapterOfCenterDetailsMPOnlineMasterInfo = new EntityDeletionOrUpdateAdapter<CenterDetailsMPOnlineMasterInfo>(__db) {
      @Override
      public String createQuery() {
        // Only sid is bound, so an entity needs nothing else filled in to be deleted.
        return "DELETE FROM `CenterDetailsMPOnlineMasterInfo` WHERE `sid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CenterDetailsMPOnlineMasterInfo value) {
        // A null sid binds NULL, and because sid = NULL is never true in SQL, the delete then
        // removes no rows.
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
      }
    };
    this.__updateAdapterOfCenterDetailsMPOnlineMasterInfo = new EntityDeletionOrUpdateAdapter<CenterDetailsMPOnlineMasterInfo>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: the first seventeen set the new values, and the last one selects
        // the row in the WHERE clause.
        return "UPDATE OR ABORT `CenterDetailsMPOnlineMasterInfo` SET `sid` = ?,`MyProperty` = ?,`block_urban_body` = ?,`center_owner_name` = ?,`dist_cd` = ?,`district` = ?,`kiosk_address` = ?,`kiosk_district` = ?,`kiosk_name` = ?,`kiosk_state` = ?,`locality` = ?,`location_category` = ?,`pincode` = ?,`teh_cd` = ?,`tehsil` = ?,`village_name` = ?,`isactive` = ? WHERE `sid` = ?";
      }

      // Binds the entity's values into the SET slots in column-list order, then its sid into the
      // WHERE slot.
      @Override
      public void bind(SupportSQLiteStatement stmt, CenterDetailsMPOnlineMasterInfo value) {
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getMyProperty() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMyProperty());
        }
        if (value.getBlock_urban_body() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBlock_urban_body());
        }
        if (value.getCenter_owner_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCenter_owner_name());
        }
        if (value.getDist_cd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDist_cd());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getKiosk_address() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKiosk_address());
        }
        if (value.getKiosk_district() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKiosk_district());
        }
        if (value.getKiosk_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKiosk_name());
        }
        if (value.getKiosk_state() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKiosk_state());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocality());
        }
        if (value.getLocation_category() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation_category());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPincode());
        }
        if (value.getTeh_cd() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTeh_cd());
        }
        if (value.getTehsil() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTehsil());
        }
        if (value.getVillage_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVillage_name());
        }
        if (value.getIsactive() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIsactive());
        }
        // Slot 18 is the WHERE key and is bound from the same sid as slot 1, so this update keeps
        // a row's sid unchanged. A null sid matches no row and leaves the table as it was.
        if (value.getSid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSid());
        }
      }
    };
    // DELETE without a WHERE clause: removes all rows of the table.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CenterDetailsMPOnlineMasterInfo";
        return _query;
      }
    };
  }

  // Suspend insert of one entity with replace-on-conflict behaviour; resumes with Unit once the
  // transaction has committed.
  @Override
  public Object insertUser(final CenterDetailsMPOnlineMasterInfo model,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable on its transaction dispatcher, so the write does
    // not block the calling coroutine's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the transaction back, so nothing is written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCenterDetailsMPOnlineMasterInfo.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction: either every row is stored or, on an exception,
  // none is. An empty list commits with no change, and when two entries in the list conflict on a
  // key, the later one wins.
  @Override
  public Object insertAll(final List<? extends CenterDetailsMPOnlineMasterInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCenterDetailsMPOnlineMasterInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Bulk insert that leaves stored rows untouched. Each row that collides with a stored one is
  // skipped and the rest are inserted, all in one transaction. Within the list, the first entry
  // for a conflicting key is kept.
  @Override
  public Object insertAllGISSurvey(final List<? extends CenterDetailsMPOnlineMasterInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCenterDetailsMPOnlineMasterInfo_1.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose sid matches the model's sid and resumes with Unit whether or not such a
  // row existed.
  @Override
  public Object delete(final CenterDetailsMPOnlineMasterInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCenterDetailsMPOnlineMasterInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites the stored row that shares the model's sid with all of the model's fields. If no
  // row has that sid, nothing changes and no error is raised.
  @Override
  public Object update(final CenterDetailsMPOnlineMasterInfo model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCenterDetailsMPOnlineMasterInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table in one transaction. Active LiveData from getAll and getAllCSCIds is then
  // notified through the invalidation tracker and re-queries, yielding empty lists.
  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so it is handed back for reuse even when the delete throws.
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

  // Observable list of every row. There is no ORDER BY, so callers should not depend on the order
  // SQLite returns.
  @Override
  public LiveData<List<CenterDetailsMPOnlineMasterInfo>> getAll() {
    final String _sql = "SELECT * FROM CenterDetailsMPOnlineMasterInfo";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers this table with the invalidation tracker. The callable runs when the LiveData
    // becomes active and again after each committed write to the table, producing a new list each
    // time. The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CenterDetailsMPOnlineMasterInfo"}, false, new Callable<List<CenterDetailsMPOnlineMasterInfo>>() {
      @Override
      public List<CenterDetailsMPOnlineMasterInfo> call() throws Exception {
        // Runs the same statement again on every invocation; the cursor is closed in finally even
        // if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than position because SELECT * returns them in
          // table order; if a column is missing from the result, getColumnIndexOrThrow throws.
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfMyProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "MyProperty");
          final int _cursorIndexOfBlockUrbanBody = CursorUtil.getColumnIndexOrThrow(_cursor, "block_urban_body");
          final int _cursorIndexOfCenterOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "center_owner_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfKioskAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "kiosk_address");
          final int _cursorIndexOfKioskDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "kiosk_district");
          final int _cursorIndexOfKioskName = CursorUtil.getColumnIndexOrThrow(_cursor, "kiosk_name");
          final int _cursorIndexOfKioskState = CursorUtil.getColumnIndexOrThrow(_cursor, "kiosk_state");
          final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
          final int _cursorIndexOfLocationCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "location_category");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfTehCd = CursorUtil.getColumnIndexOrThrow(_cursor, "teh_cd");
          final int _cursorIndexOfTehsil = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsil");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
          final int _cursorIndexOfIsactive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<CenterDetailsMPOnlineMasterInfo> _result = new ArrayList<CenterDetailsMPOnlineMasterInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CenterDetailsMPOnlineMasterInfo _item;
            final String _tmpSid;
            // Each column is checked for NULL before it is read, so stored NULLs come back as null
            // fields, matching how bind writes null getters.
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpMyProperty;
            if (_cursor.isNull(_cursorIndexOfMyProperty)) {
              _tmpMyProperty = null;
            } else {
              _tmpMyProperty = _cursor.getString(_cursorIndexOfMyProperty);
            }
            final String _tmpBlock_urban_body;
            if (_cursor.isNull(_cursorIndexOfBlockUrbanBody)) {
              _tmpBlock_urban_body = null;
            } else {
              _tmpBlock_urban_body = _cursor.getString(_cursorIndexOfBlockUrbanBody);
            }
            final String _tmpCenter_owner_name;
            if (_cursor.isNull(_cursorIndexOfCenterOwnerName)) {
              _tmpCenter_owner_name = null;
            } else {
              _tmpCenter_owner_name = _cursor.getString(_cursorIndexOfCenterOwnerName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpKiosk_address;
            if (_cursor.isNull(_cursorIndexOfKioskAddress)) {
              _tmpKiosk_address = null;
            } else {
              _tmpKiosk_address = _cursor.getString(_cursorIndexOfKioskAddress);
            }
            final String _tmpKiosk_district;
            if (_cursor.isNull(_cursorIndexOfKioskDistrict)) {
              _tmpKiosk_district = null;
            } else {
              _tmpKiosk_district = _cursor.getString(_cursorIndexOfKioskDistrict);
            }
            final String _tmpKiosk_name;
            if (_cursor.isNull(_cursorIndexOfKioskName)) {
              _tmpKiosk_name = null;
            } else {
              _tmpKiosk_name = _cursor.getString(_cursorIndexOfKioskName);
            }
            final String _tmpKiosk_state;
            if (_cursor.isNull(_cursorIndexOfKioskState)) {
              _tmpKiosk_state = null;
            } else {
              _tmpKiosk_state = _cursor.getString(_cursorIndexOfKioskState);
            }
            final String _tmpLocality;
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _tmpLocality = null;
            } else {
              _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
            }
            final String _tmpLocation_category;
            if (_cursor.isNull(_cursorIndexOfLocationCategory)) {
              _tmpLocation_category = null;
            } else {
              _tmpLocation_category = _cursor.getString(_cursorIndexOfLocationCategory);
            }
            final String _tmpPincode;
            if (_cursor.isNull(_cursorIndexOfPincode)) {
              _tmpPincode = null;
            } else {
              _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            }
            final String _tmpTeh_cd;
            if (_cursor.isNull(_cursorIndexOfTehCd)) {
              _tmpTeh_cd = null;
            } else {
              _tmpTeh_cd = _cursor.getString(_cursorIndexOfTehCd);
            }
            final String _tmpTehsil;
            if (_cursor.isNull(_cursorIndexOfTehsil)) {
              _tmpTehsil = null;
            } else {
              _tmpTehsil = _cursor.getString(_cursorIndexOfTehsil);
            }
            final String _tmpVillage_name;
            if (_cursor.isNull(_cursorIndexOfVillageName)) {
              _tmpVillage_name = null;
            } else {
              _tmpVillage_name = _cursor.getString(_cursorIndexOfVillageName);
            }
            final String _tmpIsactive;
            if (_cursor.isNull(_cursorIndexOfIsactive)) {
              _tmpIsactive = null;
            } else {
              _tmpIsactive = _cursor.getString(_cursorIndexOfIsactive);
            }
            // Arguments follow the same order as the column list in the insert statements;
            // reordering the entity's constructor parameters requires changing this call and the
            // one in searchMPInfo.
            _item = new CenterDetailsMPOnlineMasterInfo(_tmpSid,_tmpMyProperty,_tmpBlock_urban_body,_tmpCenter_owner_name,_tmpDist_cd,_tmpDistrict,_tmpKiosk_address,_tmpKiosk_district,_tmpKiosk_name,_tmpKiosk_state,_tmpLocality,_tmpLocation_category,_tmpPincode,_tmpTeh_cd,_tmpTehsil,_tmpVillage_name,_tmpIsactive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, because the
      // LiveData may re-run the same query many times while it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of just the sid column for every row, re-emitted after each change to the
  // table; NULL sids appear as null entries.
  @Override
  public LiveData<List<String>> getAllCSCIds() {
    final String _sql = "SELECT sid FROM CenterDetailsMPOnlineMasterInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CenterDetailsMPOnlineMasterInfo"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only one column is selected, so it is read at index 0 with no name lookup.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // One-shot suspend lookup by sid that resumes with the first matching row, or null when none
  // matches.
  @Override
  public Object searchMPInfo(final String mpsid,
      final Continuation<? super CenterDetailsMPOnlineMasterInfo> continuation) {
    final String _sql = "SELECT * FROM CenterDetailsMPOnlineMasterInfo WHERE sid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mpsid binds NULL, and sid=NULL never matches, so the result is then null.
    if (mpsid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mpsid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction. The argument is bound before the
    // callable runs, so each call to searchMPInfo builds its own query object.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CenterDetailsMPOnlineMasterInfo>() {
      @Override
      public CenterDetailsMPOnlineMasterInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfMyProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "MyProperty");
          final int _cursorIndexOfBlockUrbanBody = CursorUtil.getColumnIndexOrThrow(_cursor, "block_urban_body");
          final int _cursorIndexOfCenterOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "center_owner_name");
          final int _cursorIndexOfDistCd = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_cd");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfKioskAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "kiosk_address");
          final int _cursorIndexOfKioskDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "kiosk_district");
          final int _cursorIndexOfKioskName = CursorUtil.getColumnIndexOrThrow(_cursor, "kiosk_name");
          final int _cursorIndexOfKioskState = CursorUtil.getColumnIndexOrThrow(_cursor, "kiosk_state");
          final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
          final int _cursorIndexOfLocationCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "location_category");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfTehCd = CursorUtil.getColumnIndexOrThrow(_cursor, "teh_cd");
          final int _cursorIndexOfTehsil = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsil");
          final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
          final int _cursorIndexOfIsactive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
          final CenterDetailsMPOnlineMasterInfo _result;
          // Only the first row is mapped. If several rows share the sid, the rest are ignored, and
          // an empty result leaves _result null.
          if(_cursor.moveToFirst()) {
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpMyProperty;
            if (_cursor.isNull(_cursorIndexOfMyProperty)) {
              _tmpMyProperty = null;
            } else {
              _tmpMyProperty = _cursor.getString(_cursorIndexOfMyProperty);
            }
            final String _tmpBlock_urban_body;
            if (_cursor.isNull(_cursorIndexOfBlockUrbanBody)) {
              _tmpBlock_urban_body = null;
            } else {
              _tmpBlock_urban_body = _cursor.getString(_cursorIndexOfBlockUrbanBody);
            }
            final String _tmpCenter_owner_name;
            if (_cursor.isNull(_cursorIndexOfCenterOwnerName)) {
              _tmpCenter_owner_name = null;
            } else {
              _tmpCenter_owner_name = _cursor.getString(_cursorIndexOfCenterOwnerName);
            }
            final String _tmpDist_cd;
            if (_cursor.isNull(_cursorIndexOfDistCd)) {
              _tmpDist_cd = null;
            } else {
              _tmpDist_cd = _cursor.getString(_cursorIndexOfDistCd);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpKiosk_address;
            if (_cursor.isNull(_cursorIndexOfKioskAddress)) {
              _tmpKiosk_address = null;
            } else {
              _tmpKiosk_address = _cursor.getString(_cursorIndexOfKioskAddress);
            }
            final String _tmpKiosk_district;
            if (_cursor.isNull(_cursorIndexOfKioskDistrict)) {
              _tmpKiosk_district = null;
            } else {
              _tmpKiosk_district = _cursor.getString(_cursorIndexOfKioskDistrict);
            }
            final String _tmpKiosk_name;
            if (_cursor.isNull(_cursorIndexOfKioskName)) {
              _tmpKiosk_name = null;
            } else {
              _tmpKiosk_name = _cursor.getString(_cursorIndexOfKioskName);
            }
            final String _tmpKiosk_state;
            if (_cursor.isNull(_cursorIndexOfKioskState)) {
              _tmpKiosk_state = null;
            } else {
              _tmpKiosk_state = _cursor.getString(_cursorIndexOfKioskState);
            }
            final String _tmpLocality;
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _tmpLocality = null;
            } else {
              _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
            }
            final String _tmpLocation_category;
            if (_cursor.isNull(_cursorIndexOfLocationCategory)) {
              _tmpLocation_category = null;
            } else {
              _tmpLocation_category = _cursor.getString(_cursorIndexOfLocationCategory);
            }
            final String _tmpPincode;
            if (_cursor.isNull(_cursorIndexOfPincode)) {
              _tmpPincode = null;
            } else {
              _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            }
            final String _tmpTeh_cd;
            if (_cursor.isNull(_cursorIndexOfTehCd)) {
              _tmpTeh_cd = null;
            } else {
              _tmpTeh_cd = _cursor.getString(_cursorIndexOfTehCd);
            }
            final String _tmpTehsil;
            if (_cursor.isNull(_cursorIndexOfTehsil)) {
              _tmpTehsil = null;
            } else {
              _tmpTehsil = _cursor.getString(_cursorIndexOfTehsil);
            }
            final String _tmpVillage_name;
            if (_cursor.isNull(_cursorIndexOfVillageName)) {
              _tmpVillage_name = null;
            } else {
              _tmpVillage_name = _cursor.getString(_cursorIndexOfVillageName);
            }
            final String _tmpIsactive;
            if (_cursor.isNull(_cursorIndexOfIsactive)) {
              _tmpIsactive = null;
            } else {
              _tmpIsactive = _cursor.getString(_cursorIndexOfIsactive);
            }
            _result = new CenterDetailsMPOnlineMasterInfo(_tmpSid,_tmpMyProperty,_tmpBlock_urban_body,_tmpCenter_owner_name,_tmpDist_cd,_tmpDistrict,_tmpKiosk_address,_tmpKiosk_district,_tmpKiosk_name,_tmpKiosk_state,_tmpLocality,_tmpLocation_category,_tmpPincode,_tmpTeh_cd,_tmpTehsil,_tmpVillage_name,_tmpIsactive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData queries, this statement is used once, so it is released together
          // with the cursor right after the read.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed because every column is bound and read as a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
