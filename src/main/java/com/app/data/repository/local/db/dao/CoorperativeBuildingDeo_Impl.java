/*
 * Stores and reads CoorperativeBuildingInfo objects in the CoorperativeBuildingInfo table of a
 * Room database, mapping 26 columns to the object's getters and setters by fixed position. Writes
 * go through four entity adapters and three shared DELETE statements. The adapters cover
 * insert-or-replace, insert-or-ignore, delete by id and update by id. All of them are built once
 * in the constructor against the same __db and reused by every call. Each write method is a
 * coroutine call that opens a transaction, runs one adapter or statement, marks success and ends
 * the transaction in finally, so a thrown error leaves the table as it was. Reads either return a
 * list once from a suspend call or give a LiveData that re-runs its query when the table changes,
 * rebuilding each object column by column.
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
import com.app.data.repository.local.db.entity.CoorperativeBuildingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the CoorperativeBuildingDeo interface over one RoomDatabase. Every method here
 * depends on the adapters and statements prepared in the constructor, so a new column must be
 * added to each SQL string, each bind block and each cursor-reading block together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoorperativeBuildingDeo_Impl implements CoorperativeBuildingDeo {
  // The single database every adapter, shared statement, transaction and query in this class runs
  // against; it is set once and never replaced.
  private final RoomDatabase __db;

  // Writes a whole object with INSERT OR REPLACE; insertUser and insertAll use it, so a row with
  // the same key is overwritten instead of causing an error.
  private final EntityInsertionAdapter<CoorperativeBuildingInfo> __insertionAdapterOfCoorperativeBuildingInfo;

  // Writes a whole object with INSERT OR IGNORE; only insertAllGISSurvey uses it, so rows that
  // clash with existing ones are skipped silently.
  private final EntityInsertionAdapter<CoorperativeBuildingInfo> __insertionAdapterOfCoorperativeBuildingInfo_1;

  // Deletes by the object's id alone; the other 25 values of the object play no part in which row
  // is removed.
  private final EntityDeletionOrUpdateAdapter<CoorperativeBuildingInfo> __deletionAdapterOfCoorperativeBuildingInfo;

  // Rewrites every column of the row whose id matches the object's id, failing the statement on a
  // constraint clash.
  private final EntityDeletionOrUpdateAdapter<CoorperativeBuildingInfo> __updateAdapterOfCoorperativeBuildingInfo;

  // Shared DELETE with no WHERE clause, reused by clearTable each time it is called.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Shared DELETE keyed on id, rebound with a new id on each deleteBuildingDetail call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBuildingDetail;

  // Shared DELETE keyed on surveyId, rebound with a new value on each deleteDetailBySurveyID call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailBySurveyID;

  // Only pairs each fixed SQL string with its bind step and ties it to __db; no SQL runs here.
  // Callers get working methods only after this has finished, since every method reads these final
  // fields.
  public CoorperativeBuildingDeo_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoorperativeBuildingInfo = new EntityInsertionAdapter<CoorperativeBuildingInfo>(__db) {
      @Override
      public String createQuery() {
        // The 26 placeholders follow the column list in order, and bind fills them by index 1 to
        // 26. nullif(?, 0) makes an id of 0 go in as NULL, while any other id goes in as given: id
        // 0 gives NULL, and id 7 gives 7. What NULL becomes then depends on the table's key
        // definition. OR REPLACE means a row that clashes on a key is removed and this one written
        // in its place.
        return "INSERT OR REPLACE INTO `CoorperativeBuildingInfo` (`id`,`surveyId`,`userId`,`buildingName`,`godown1Goods`,`godown1Area`,`godown1Capacity`,`godown2Goods`,`godown2Area`,`godown2Capacity`,`godown3Goods`,`godown3Area`,`godown3Capacity`,`coldGoods`,`coldArea`,`coldCapacity`,`officeArea`,`cscRegistrationNo`,`cscArea`,`shopPDCArea`,`latitude`,`langitude`,`image_base64`,`video_base64`,`remarks`,`surveyDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeBuildingInfo value) {
        // id is bound as a number with no null branch, unlike the string columns below; it is the
        // value nullif checks against 0.
        stmt.bindLong(1, value.getId());
        // Each nullable text value binds SQL NULL when absent, so the column holds NULL rather
        // than text. Readers later turn that NULL back into a Java null. The index here must match
        // the column's place in the INSERT list.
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
        if (value.getBuildingName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBuildingName());
        }
        if (value.getGodown1Goods() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGodown1Goods());
        }
        if (value.getGodown1Area() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGodown1Area());
        }
        if (value.getGodown1Capacity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGodown1Capacity());
        }
        if (value.getGodown2Goods() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGodown2Goods());
        }
        if (value.getGodown2Area() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGodown2Area());
        }
        if (value.getGodown2Capacity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGodown2Capacity());
        }
        if (value.getGodown3Goods() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGodown3Goods());
        }
        if (value.getGodown3Area() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGodown3Area());
        }
        if (value.getGodown3Capacity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGodown3Capacity());
        }
        if (value.getColdGoods() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getColdGoods());
        }
        if (value.getColdArea() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getColdArea());
        }
        if (value.getColdCapacity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getColdCapacity());
        }
        if (value.getOfficeArea() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOfficeArea());
        }
        if (value.getCscRegistrationNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCscRegistrationNo());
        }
        if (value.getCscArea() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCscArea());
        }
        if (value.getShopPDCArea() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShopPDCArea());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLatitude());
        }
        if (value.getLangitude() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLangitude());
        }
        // The image list is not a plain column type, so Converters turns it into one string first.
        // A null result binds NULL, and the read methods turn the string back with
        // Converters.fromString.
        final String _tmp = Converters.INSTANCE.fromArrayList(value.getImage_base64());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        // Unlike the image list, the video value is already a string and is stored as it is.
        if (value.getVideo_base64() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVideo_base64());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRemarks());
        }
        // Position 26 is the last placeholder. Adding a column means extending both the column
        // list and this chain, or the values shift into the wrong columns.
        if (value.getSurveyDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSurveyDate());
        }
      }
    };
    // Same columns as above, but rows that already exist are kept unchanged.
    this.__insertionAdapterOfCoorperativeBuildingInfo_1 = new EntityInsertionAdapter<CoorperativeBuildingInfo>(__db) {
      @Override
      public String createQuery() {
        // With nullif, an id of 0 becomes NULL and does not clash on the id, so such rows are
        // still written. A nonzero id that already exists is skipped and the stored row stays. For
        // example, a list with ids 0 and 5, where 5 exists, writes only the first.
        return "INSERT OR IGNORE INTO `CoorperativeBuildingInfo` (`id`,`surveyId`,`userId`,`buildingName`,`godown1Goods`,`godown1Area`,`godown1Capacity`,`godown2Goods`,`godown2Area`,`godown2Capacity`,`godown3Goods`,`godown3Area`,`godown3Capacity`,`coldGoods`,`coldArea`,`coldCapacity`,`officeArea`,`cscRegistrationNo`,`cscArea`,`shopPDCArea`,`latitude`,`langitude`,`image_base64`,`video_base64`,`remarks`,`surveyDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeBuildingInfo value) {
        // This bind block matches the replace adapter's index for index; the two must be changed
        // together so both statements see the same values.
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
        if (value.getBuildingName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBuildingName());
        }
        if (value.getGodown1Goods() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGodown1Goods());
        }
        if (value.getGodown1Area() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGodown1Area());
        }
        if (value.getGodown1Capacity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGodown1Capacity());
        }
        if (value.getGodown2Goods() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGodown2Goods());
        }
        if (value.getGodown2Area() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGodown2Area());
        }
        if (value.getGodown2Capacity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGodown2Capacity());
        }
        if (value.getGodown3Goods() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGodown3Goods());
        }
        if (value.getGodown3Area() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGodown3Area());
        }
        if (value.getGodown3Capacity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGodown3Capacity());
        }
        if (value.getColdGoods() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getColdGoods());
        }
        if (value.getColdArea() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getColdArea());
        }
        if (value.getColdCapacity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getColdCapacity());
        }
        if (value.getOfficeArea() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOfficeArea());
        }
        if (value.getCscRegistrationNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCscRegistrationNo());
        }
        if (value.getCscArea() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCscArea());
        }
        if (value.getShopPDCArea() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShopPDCArea());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLatitude());
        }
        if (value.getLangitude() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLangitude());
        }
        // Same list-to-string step as the replace adapter, so rows written by either path read
        // back the same way.
        final String _tmp = Converters.INSTANCE.fromArrayList(value.getImage_base64());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        if (value.getVideo_base64() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVideo_base64());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRemarks());
        }
        if (value.getSurveyDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSurveyDate());
        }
      }
    };
    this.__deletionAdapterOfCoorperativeBuildingInfo = new EntityDeletionOrUpdateAdapter<CoorperativeBuildingInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so an object whose id is in no row deletes nothing and raises no
        // error.
        return "DELETE FROM `CoorperativeBuildingInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeBuildingInfo value) {
        // Only placeholder 1 is bound; the object's other fields are never read for a delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCoorperativeBuildingInfo = new EntityDeletionOrUpdateAdapter<CoorperativeBuildingInfo>(__db) {
      @Override
      public String createQuery() {
        // The statement has 27 placeholders: 26 for the SET list in column order, plus one for the
        // WHERE id. OR ABORT makes a constraint clash stop this statement with an error, which the
        // caller's transaction then rolls back.
        return "UPDATE OR ABORT `CoorperativeBuildingInfo` SET `id` = ?,`surveyId` = ?,`userId` = ?,`buildingName` = ?,`godown1Goods` = ?,`godown1Area` = ?,`godown1Capacity` = ?,`godown2Goods` = ?,`godown2Area` = ?,`godown2Capacity` = ?,`godown3Goods` = ?,`godown3Area` = ?,`godown3Capacity` = ?,`coldGoods` = ?,`coldArea` = ?,`coldCapacity` = ?,`officeArea` = ?,`cscRegistrationNo` = ?,`cscArea` = ?,`shopPDCArea` = ?,`latitude` = ?,`langitude` = ?,`image_base64` = ?,`video_base64` = ?,`remarks` = ?,`surveyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoorperativeBuildingInfo value) {
        // SET binds id first at position 1, and the same id is bound again at 27 for the WHERE, so
        // the key never changes through update.
        stmt.bindLong(1, value.getId());
        // From here to 26 the bind order is the same as the insert adapters', since the SET list
        // names the columns in the same order.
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
        if (value.getBuildingName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBuildingName());
        }
        if (value.getGodown1Goods() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGodown1Goods());
        }
        if (value.getGodown1Area() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGodown1Area());
        }
        if (value.getGodown1Capacity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGodown1Capacity());
        }
        if (value.getGodown2Goods() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGodown2Goods());
        }
        if (value.getGodown2Area() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGodown2Area());
        }
        if (value.getGodown2Capacity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGodown2Capacity());
        }
        if (value.getGodown3Goods() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGodown3Goods());
        }
        if (value.getGodown3Area() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGodown3Area());
        }
        if (value.getGodown3Capacity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGodown3Capacity());
        }
        if (value.getColdGoods() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getColdGoods());
        }
        if (value.getColdArea() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getColdArea());
        }
        if (value.getColdCapacity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getColdCapacity());
        }
        if (value.getOfficeArea() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOfficeArea());
        }
        if (value.getCscRegistrationNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCscRegistrationNo());
        }
        if (value.getCscArea() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCscArea());
        }
        if (value.getShopPDCArea() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShopPDCArea());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLatitude());
        }
        if (value.getLangitude() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLangitude());
        }
        // The image list is converted the same way as on insert, so an updated row reads back as
        // it does after an insert.
        final String _tmp = Converters.INSTANCE.fromArrayList(value.getImage_base64());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        if (value.getVideo_base64() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVideo_base64());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRemarks());
        }
        if (value.getSurveyDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSurveyDate());
        }
        // Position 27 feeds WHERE `id` = ?. With id 12, this runs SET `id` = 12 ... WHERE `id` =
        // 12; an object whose id is in no row changes nothing.
        stmt.bindLong(27, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table goes, whatever its survey.
        final String _query = "DELETE FROM CoorperativeBuildingInfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBuildingDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the one row with this id; it is the id-number form of delete, needing no
        // full object.
        final String _query = "DELETE FROM CoorperativeBuildingInfo WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDetailBySurveyID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row sharing the given surveyId, which can be many rows or none.
        final String _query = "DELETE FROM CoorperativeBuildingInfo WHERE surveyId=?";
        return _query;
      }
    };
  }

  // Suspend call returning Object, as Kotlin suspend functions do when seen from Java. The true
  // flag asks CoroutinesRoom to run the Callable as a write in a transaction. The write uses the
  // replace adapter, so inserting an object whose key exists overwrites that row.
  @Override
  public Object insertUser(final CoorperativeBuildingInfo info,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The pattern is begin, work, mark success, then end in finally. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back. The
        // exception then reaches the caller through the continuation.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCoorperativeBuildingInfo.insert(info);
          // Must come after the write and before the return; without it endTransaction treats the
          // transaction as failed and discards the insert.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on error alike, so the transaction opened above is always closed
          // before the Callable returns.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes the whole list through the replace adapter inside one transaction. If the third of five
  // items fails, the first two are rolled back too. An empty list writes nothing and still
  // commits.
  @Override
  public Object insertAll(final List<? extends CoorperativeBuildingInfo> list,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter steps through the list with the same compiled statement, rebinding all 26
          // values for each item.
          __insertionAdapterOfCoorperativeBuildingInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transaction shape as insertAll, but through the ignore adapter. Objects whose nonzero id
  // already exists are skipped and the stored rows kept, while id 0 objects are written with a
  // NULL id.
  @Override
  public Object insertAllGISSurvey(final List<? extends CoorperativeBuildingInfo> list,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCoorperativeBuildingInfo_1.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row matching model's id inside a transaction; the other fields of model are not
  // compared.
  @Override
  public Object delete(final CoorperativeBuildingInfo model,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows were affected, but the count is dropped, so a model with
          // no stored row completes the same as one that deleted a row.
          __deletionAdapterOfCoorperativeBuildingInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites all columns of the row with model's id. No matching row means no change and no
  // error. A constraint clash throws and rolls back.
  @Override
  public Object update(final CoorperativeBuildingInfo model,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCoorperativeBuildingInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table in a transaction, using the shared statement so its SQL is compiled once and
  // reused across calls.
  @Override
  public Object clearTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement for this call; it must be released in the finally
        // below, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and also runs on error, so the shared statement is
          // never left held.
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the row with this id; an id with no row deletes nothing and still commits.
  @Override
  public Object deleteBuildingDetail(final int id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBuildingDetail.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens; binding touches only the statement, so the
        // order does not affect the transaction.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBuildingDetail.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes every row whose surveyId equals id, inside one transaction, through the shared
  // statement.
  @Override
  public Object deleteDetailBySurveyID(final String id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailBySurveyID.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and in SQL surveyId = NULL is never true, so the call deletes no
        // rows and does not raise an error.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release also happens on failure, keeping the shared statement free for the next call.
          __preparedStmtOfDeleteDetailBySurveyID.release(_stmt);
        }
      }
    }, continuation);
  }

  // Gives a LiveData over every row. It runs the query on demand and again whenever the
  // InvalidationTracker sees a write to the table, so observers get a fresh list after each
  // insert, update or delete here.
  @Override
  public LiveData<List<CoorperativeBuildingInfo>> getAll() {
    final String _sql = "SELECT * FROM CoorperativeBuildingInfo";
    // Acquired with zero arguments and kept for the LiveData's lifetime. Every re-run reuses it,
    // so it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the tracker which writes should trigger a re-run; false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeBuildingInfo"}, false, new Callable<List<CoorperativeBuildingInfo>>() {
      @Override
      public List<CoorperativeBuildingInfo> call() throws Exception {
        // A new cursor is opened on each re-run and closed in the finally below, while the
        // statement itself lives on.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop. A missing
          // column makes getColumnIndexOrThrow throw rather than read the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfGodown1Goods = CursorUtil.getColumnIndexOrThrow(_cursor, "godown1Goods");
          final int _cursorIndexOfGodown1Area = CursorUtil.getColumnIndexOrThrow(_cursor, "godown1Area");
          final int _cursorIndexOfGodown1Capacity = CursorUtil.getColumnIndexOrThrow(_cursor, "godown1Capacity");
          final int _cursorIndexOfGodown2Goods = CursorUtil.getColumnIndexOrThrow(_cursor, "godown2Goods");
          final int _cursorIndexOfGodown2Area = CursorUtil.getColumnIndexOrThrow(_cursor, "godown2Area");
          final int _cursorIndexOfGodown2Capacity = CursorUtil.getColumnIndexOrThrow(_cursor, "godown2Capacity");
          final int _cursorIndexOfGodown3Goods = CursorUtil.getColumnIndexOrThrow(_cursor, "godown3Goods");
          final int _cursorIndexOfGodown3Area = CursorUtil.getColumnIndexOrThrow(_cursor, "godown3Area");
          final int _cursorIndexOfGodown3Capacity = CursorUtil.getColumnIndexOrThrow(_cursor, "godown3Capacity");
          final int _cursorIndexOfColdGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "coldGoods");
          final int _cursorIndexOfColdArea = CursorUtil.getColumnIndexOrThrow(_cursor, "coldArea");
          final int _cursorIndexOfColdCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "coldCapacity");
          final int _cursorIndexOfOfficeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "officeArea");
          final int _cursorIndexOfCscRegistrationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cscRegistrationNo");
          final int _cursorIndexOfCscArea = CursorUtil.getColumnIndexOrThrow(_cursor, "cscArea");
          final int _cursorIndexOfShopPDCArea = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPDCArea");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLangitude = CursorUtil.getColumnIndexOrThrow(_cursor, "langitude");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_base64");
          final int _cursorIndexOfVideoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_base64");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          // Sized to the cursor's row count, so adding rows never grows the array.
          final List<CoorperativeBuildingInfo> _result = new ArrayList<CoorperativeBuildingInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoorperativeBuildingInfo _item;
            _item = new CoorperativeBuildingInfo();
            final int _tmpId;
            // id has no null branch; the cursor value is read as an int and set directly.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSurveyId;
            // Each nullable column is checked with isNull before getString, so a stored NULL comes
            // back as a Java null.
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
            final String _tmpBuildingName;
            if (_cursor.isNull(_cursorIndexOfBuildingName)) {
              _tmpBuildingName = null;
            } else {
              _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            }
            _item.setBuildingName(_tmpBuildingName);
            final String _tmpGodown1Goods;
            if (_cursor.isNull(_cursorIndexOfGodown1Goods)) {
              _tmpGodown1Goods = null;
            } else {
              _tmpGodown1Goods = _cursor.getString(_cursorIndexOfGodown1Goods);
            }
            _item.setGodown1Goods(_tmpGodown1Goods);
            final String _tmpGodown1Area;
            if (_cursor.isNull(_cursorIndexOfGodown1Area)) {
              _tmpGodown1Area = null;
            } else {
              _tmpGodown1Area = _cursor.getString(_cursorIndexOfGodown1Area);
            }
            _item.setGodown1Area(_tmpGodown1Area);
            final String _tmpGodown1Capacity;
            if (_cursor.isNull(_cursorIndexOfGodown1Capacity)) {
              _tmpGodown1Capacity = null;
            } else {
              _tmpGodown1Capacity = _cursor.getString(_cursorIndexOfGodown1Capacity);
            }
            _item.setGodown1Capacity(_tmpGodown1Capacity);
            final String _tmpGodown2Goods;
            if (_cursor.isNull(_cursorIndexOfGodown2Goods)) {
              _tmpGodown2Goods = null;
            } else {
              _tmpGodown2Goods = _cursor.getString(_cursorIndexOfGodown2Goods);
            }
            _item.setGodown2Goods(_tmpGodown2Goods);
            final String _tmpGodown2Area;
            if (_cursor.isNull(_cursorIndexOfGodown2Area)) {
              _tmpGodown2Area = null;
            } else {
              _tmpGodown2Area = _cursor.getString(_cursorIndexOfGodown2Area);
            }
            _item.setGodown2Area(_tmpGodown2Area);
            final String _tmpGodown2Capacity;
            if (_cursor.isNull(_cursorIndexOfGodown2Capacity)) {
              _tmpGodown2Capacity = null;
            } else {
              _tmpGodown2Capacity = _cursor.getString(_cursorIndexOfGodown2Capacity);
            }
            _item.setGodown2Capacity(_tmpGodown2Capacity);
            final String _tmpGodown3Goods;
            if (_cursor.isNull(_cursorIndexOfGodown3Goods)) {
              _tmpGodown3Goods = null;
            } else {
              _tmpGodown3Goods = _cursor.getString(_cursorIndexOfGodown3Goods);
            }
            _item.setGodown3Goods(_tmpGodown3Goods);
            final String _tmpGodown3Area;
            if (_cursor.isNull(_cursorIndexOfGodown3Area)) {
              _tmpGodown3Area = null;
            } else {
              _tmpGodown3Area = _cursor.getString(_cursorIndexOfGodown3Area);
            }
            _item.setGodown3Area(_tmpGodown3Area);
            final String _tmpGodown3Capacity;
            if (_cursor.isNull(_cursorIndexOfGodown3Capacity)) {
              _tmpGodown3Capacity = null;
            } else {
              _tmpGodown3Capacity = _cursor.getString(_cursorIndexOfGodown3Capacity);
            }
            _item.setGodown3Capacity(_tmpGodown3Capacity);
            final String _tmpColdGoods;
            if (_cursor.isNull(_cursorIndexOfColdGoods)) {
              _tmpColdGoods = null;
            } else {
              _tmpColdGoods = _cursor.getString(_cursorIndexOfColdGoods);
            }
            _item.setColdGoods(_tmpColdGoods);
            final String _tmpColdArea;
            if (_cursor.isNull(_cursorIndexOfColdArea)) {
              _tmpColdArea = null;
            } else {
              _tmpColdArea = _cursor.getString(_cursorIndexOfColdArea);
            }
            _item.setColdArea(_tmpColdArea);
            final String _tmpColdCapacity;
            if (_cursor.isNull(_cursorIndexOfColdCapacity)) {
              _tmpColdCapacity = null;
            } else {
              _tmpColdCapacity = _cursor.getString(_cursorIndexOfColdCapacity);
            }
            _item.setColdCapacity(_tmpColdCapacity);
            final String _tmpOfficeArea;
            if (_cursor.isNull(_cursorIndexOfOfficeArea)) {
              _tmpOfficeArea = null;
            } else {
              _tmpOfficeArea = _cursor.getString(_cursorIndexOfOfficeArea);
            }
            _item.setOfficeArea(_tmpOfficeArea);
            final String _tmpCscRegistrationNo;
            if (_cursor.isNull(_cursorIndexOfCscRegistrationNo)) {
              _tmpCscRegistrationNo = null;
            } else {
              _tmpCscRegistrationNo = _cursor.getString(_cursorIndexOfCscRegistrationNo);
            }
            _item.setCscRegistrationNo(_tmpCscRegistrationNo);
            final String _tmpCscArea;
            if (_cursor.isNull(_cursorIndexOfCscArea)) {
              _tmpCscArea = null;
            } else {
              _tmpCscArea = _cursor.getString(_cursorIndexOfCscArea);
            }
            _item.setCscArea(_tmpCscArea);
            final String _tmpShopPDCArea;
            if (_cursor.isNull(_cursorIndexOfShopPDCArea)) {
              _tmpShopPDCArea = null;
            } else {
              _tmpShopPDCArea = _cursor.getString(_cursorIndexOfShopPDCArea);
            }
            _item.setShopPDCArea(_tmpShopPDCArea);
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
            // The langitude column pairs with setLangitude by name; both sides must keep this
            // spelling for the value to round-trip.
            _item.setLangitude(_tmpLangitude);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageBase64)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageBase64);
            }
            // The stored string, or null, is turned back into the image list by Converters; this
            // reverses the fromArrayList step used on write.
            _item.setImage_base64(Converters.INSTANCE.fromString(_tmp));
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
          // A table with no rows gives an empty list, not null, since the list is created before
          // the loop.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is finalized, because the LiveData may
      // re-run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend read of every row with the given surveyId; unlike getAll it returns the list
  // once and does not watch for later changes.
  @Override
  public Object getAllById(final String surveyidnew,
      Continuation<? super List<CoorperativeBuildingInfo>> continuation) {
    final String _sql = "SELECT * FROM CoorperativeBuildingInfo WHERE surveyId =?";
    // Acquired with one argument slot, bound right away, and released in this call's finally since
    // the query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null surveyidnew binds NULL, and surveyId = NULL matches no row, so the result is an empty
    // list.
    if (surveyidnew == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyidnew);
    }
    // The signal lets the running query be stopped if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read outside a transaction, unlike the write methods above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoorperativeBuildingInfo>>() {
      @Override
      public List<CoorperativeBuildingInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query, as in getAll, and a missing column throws
          // here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfGodown1Goods = CursorUtil.getColumnIndexOrThrow(_cursor, "godown1Goods");
          final int _cursorIndexOfGodown1Area = CursorUtil.getColumnIndexOrThrow(_cursor, "godown1Area");
          final int _cursorIndexOfGodown1Capacity = CursorUtil.getColumnIndexOrThrow(_cursor, "godown1Capacity");
          final int _cursorIndexOfGodown2Goods = CursorUtil.getColumnIndexOrThrow(_cursor, "godown2Goods");
          final int _cursorIndexOfGodown2Area = CursorUtil.getColumnIndexOrThrow(_cursor, "godown2Area");
          final int _cursorIndexOfGodown2Capacity = CursorUtil.getColumnIndexOrThrow(_cursor, "godown2Capacity");
          final int _cursorIndexOfGodown3Goods = CursorUtil.getColumnIndexOrThrow(_cursor, "godown3Goods");
          final int _cursorIndexOfGodown3Area = CursorUtil.getColumnIndexOrThrow(_cursor, "godown3Area");
          final int _cursorIndexOfGodown3Capacity = CursorUtil.getColumnIndexOrThrow(_cursor, "godown3Capacity");
          final int _cursorIndexOfColdGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "coldGoods");
          final int _cursorIndexOfColdArea = CursorUtil.getColumnIndexOrThrow(_cursor, "coldArea");
          final int _cursorIndexOfColdCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "coldCapacity");
          final int _cursorIndexOfOfficeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "officeArea");
          final int _cursorIndexOfCscRegistrationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cscRegistrationNo");
          final int _cursorIndexOfCscArea = CursorUtil.getColumnIndexOrThrow(_cursor, "cscArea");
          final int _cursorIndexOfShopPDCArea = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPDCArea");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLangitude = CursorUtil.getColumnIndexOrThrow(_cursor, "langitude");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_base64");
          final int _cursorIndexOfVideoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_base64");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          final List<CoorperativeBuildingInfo> _result = new ArrayList<CoorperativeBuildingInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoorperativeBuildingInfo _item;
            _item = new CoorperativeBuildingInfo();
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
            final String _tmpBuildingName;
            if (_cursor.isNull(_cursorIndexOfBuildingName)) {
              _tmpBuildingName = null;
            } else {
              _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            }
            _item.setBuildingName(_tmpBuildingName);
            final String _tmpGodown1Goods;
            if (_cursor.isNull(_cursorIndexOfGodown1Goods)) {
              _tmpGodown1Goods = null;
            } else {
              _tmpGodown1Goods = _cursor.getString(_cursorIndexOfGodown1Goods);
            }
            _item.setGodown1Goods(_tmpGodown1Goods);
            final String _tmpGodown1Area;
            if (_cursor.isNull(_cursorIndexOfGodown1Area)) {
              _tmpGodown1Area = null;
            } else {
              _tmpGodown1Area = _cursor.getString(_cursorIndexOfGodown1Area);
            }
            _item.setGodown1Area(_tmpGodown1Area);
            final String _tmpGodown1Capacity;
            if (_cursor.isNull(_cursorIndexOfGodown1Capacity)) {
              _tmpGodown1Capacity = null;
            } else {
              _tmpGodown1Capacity = _cursor.getString(_cursorIndexOfGodown1Capacity);
            }
            _item.setGodown1Capacity(_tmpGodown1Capacity);
            final String _tmpGodown2Goods;
            if (_cursor.isNull(_cursorIndexOfGodown2Goods)) {
              _tmpGodown2Goods = null;
            } else {
              _tmpGodown2Goods = _cursor.getString(_cursorIndexOfGodown2Goods);
            }
            _item.setGodown2Goods(_tmpGodown2Goods);
            final String _tmpGodown2Area;
            if (_cursor.isNull(_cursorIndexOfGodown2Area)) {
              _tmpGodown2Area = null;
            } else {
              _tmpGodown2Area = _cursor.getString(_cursorIndexOfGodown2Area);
            }
            _item.setGodown2Area(_tmpGodown2Area);
            final String _tmpGodown2Capacity;
            if (_cursor.isNull(_cursorIndexOfGodown2Capacity)) {
              _tmpGodown2Capacity = null;
            } else {
              _tmpGodown2Capacity = _cursor.getString(_cursorIndexOfGodown2Capacity);
            }
            _item.setGodown2Capacity(_tmpGodown2Capacity);
            final String _tmpGodown3Goods;
            if (_cursor.isNull(_cursorIndexOfGodown3Goods)) {
              _tmpGodown3Goods = null;
            } else {
              _tmpGodown3Goods = _cursor.getString(_cursorIndexOfGodown3Goods);
            }
            _item.setGodown3Goods(_tmpGodown3Goods);
            final String _tmpGodown3Area;
            if (_cursor.isNull(_cursorIndexOfGodown3Area)) {
              _tmpGodown3Area = null;
            } else {
              _tmpGodown3Area = _cursor.getString(_cursorIndexOfGodown3Area);
            }
            _item.setGodown3Area(_tmpGodown3Area);
            final String _tmpGodown3Capacity;
            if (_cursor.isNull(_cursorIndexOfGodown3Capacity)) {
              _tmpGodown3Capacity = null;
            } else {
              _tmpGodown3Capacity = _cursor.getString(_cursorIndexOfGodown3Capacity);
            }
            _item.setGodown3Capacity(_tmpGodown3Capacity);
            final String _tmpColdGoods;
            if (_cursor.isNull(_cursorIndexOfColdGoods)) {
              _tmpColdGoods = null;
            } else {
              _tmpColdGoods = _cursor.getString(_cursorIndexOfColdGoods);
            }
            _item.setColdGoods(_tmpColdGoods);
            final String _tmpColdArea;
            if (_cursor.isNull(_cursorIndexOfColdArea)) {
              _tmpColdArea = null;
            } else {
              _tmpColdArea = _cursor.getString(_cursorIndexOfColdArea);
            }
            _item.setColdArea(_tmpColdArea);
            final String _tmpColdCapacity;
            if (_cursor.isNull(_cursorIndexOfColdCapacity)) {
              _tmpColdCapacity = null;
            } else {
              _tmpColdCapacity = _cursor.getString(_cursorIndexOfColdCapacity);
            }
            _item.setColdCapacity(_tmpColdCapacity);
            final String _tmpOfficeArea;
            if (_cursor.isNull(_cursorIndexOfOfficeArea)) {
              _tmpOfficeArea = null;
            } else {
              _tmpOfficeArea = _cursor.getString(_cursorIndexOfOfficeArea);
            }
            _item.setOfficeArea(_tmpOfficeArea);
            final String _tmpCscRegistrationNo;
            if (_cursor.isNull(_cursorIndexOfCscRegistrationNo)) {
              _tmpCscRegistrationNo = null;
            } else {
              _tmpCscRegistrationNo = _cursor.getString(_cursorIndexOfCscRegistrationNo);
            }
            _item.setCscRegistrationNo(_tmpCscRegistrationNo);
            final String _tmpCscArea;
            if (_cursor.isNull(_cursorIndexOfCscArea)) {
              _tmpCscArea = null;
            } else {
              _tmpCscArea = _cursor.getString(_cursorIndexOfCscArea);
            }
            _item.setCscArea(_tmpCscArea);
            final String _tmpShopPDCArea;
            if (_cursor.isNull(_cursorIndexOfShopPDCArea)) {
              _tmpShopPDCArea = null;
            } else {
              _tmpShopPDCArea = _cursor.getString(_cursorIndexOfShopPDCArea);
            }
            _item.setShopPDCArea(_tmpShopPDCArea);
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
            // Same conversion as in getAll, so both reads give identical image lists for the same
            // row.
            _item.setImage_base64(Converters.INSTANCE.fromString(_tmp));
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
          // No matching rows gives an empty list.
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the statement are both released here because nothing reuses the
          // statement after this single run.
          _statement.release();
        }
      }
    }, continuation);
  }

  // LiveData of the rows for one surveyID, refreshed when the table changes.
  @Override
  public LiveData<List<CoorperativeBuildingInfo>> getDataForTable(final String surveyID) {
    final String _sql = "SELECT * FROM CoorperativeBuildingInfo WHERE surveyId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (surveyID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is bound once when the LiveData is built, so every refresh uses this same
      // surveyID; another survey needs a new call. A null surveyID yields empty lists.
      _statement.bindString(_argIndex, surveyID);
    }
    // The tracker watches the whole table, so a write to any survey's rows re-runs this query,
    // even when the filtered result does not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoorperativeBuildingInfo"}, false, new Callable<List<CoorperativeBuildingInfo>>() {
      @Override
      public List<CoorperativeBuildingInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookup and row building follow the same steps as getAll; any change to the
          // columns must be made in all three read methods.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfGodown1Goods = CursorUtil.getColumnIndexOrThrow(_cursor, "godown1Goods");
          final int _cursorIndexOfGodown1Area = CursorUtil.getColumnIndexOrThrow(_cursor, "godown1Area");
          final int _cursorIndexOfGodown1Capacity = CursorUtil.getColumnIndexOrThrow(_cursor, "godown1Capacity");
          final int _cursorIndexOfGodown2Goods = CursorUtil.getColumnIndexOrThrow(_cursor, "godown2Goods");
          final int _cursorIndexOfGodown2Area = CursorUtil.getColumnIndexOrThrow(_cursor, "godown2Area");
          final int _cursorIndexOfGodown2Capacity = CursorUtil.getColumnIndexOrThrow(_cursor, "godown2Capacity");
          final int _cursorIndexOfGodown3Goods = CursorUtil.getColumnIndexOrThrow(_cursor, "godown3Goods");
          final int _cursorIndexOfGodown3Area = CursorUtil.getColumnIndexOrThrow(_cursor, "godown3Area");
          final int _cursorIndexOfGodown3Capacity = CursorUtil.getColumnIndexOrThrow(_cursor, "godown3Capacity");
          final int _cursorIndexOfColdGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "coldGoods");
          final int _cursorIndexOfColdArea = CursorUtil.getColumnIndexOrThrow(_cursor, "coldArea");
          final int _cursorIndexOfColdCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "coldCapacity");
          final int _cursorIndexOfOfficeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "officeArea");
          final int _cursorIndexOfCscRegistrationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cscRegistrationNo");
          final int _cursorIndexOfCscArea = CursorUtil.getColumnIndexOrThrow(_cursor, "cscArea");
          final int _cursorIndexOfShopPDCArea = CursorUtil.getColumnIndexOrThrow(_cursor, "shopPDCArea");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLangitude = CursorUtil.getColumnIndexOrThrow(_cursor, "langitude");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_base64");
          final int _cursorIndexOfVideoBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "video_base64");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          final List<CoorperativeBuildingInfo> _result = new ArrayList<CoorperativeBuildingInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoorperativeBuildingInfo _item;
            _item = new CoorperativeBuildingInfo();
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
            final String _tmpBuildingName;
            if (_cursor.isNull(_cursorIndexOfBuildingName)) {
              _tmpBuildingName = null;
            } else {
              _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            }
            _item.setBuildingName(_tmpBuildingName);
            final String _tmpGodown1Goods;
            if (_cursor.isNull(_cursorIndexOfGodown1Goods)) {
              _tmpGodown1Goods = null;
            } else {
              _tmpGodown1Goods = _cursor.getString(_cursorIndexOfGodown1Goods);
            }
            _item.setGodown1Goods(_tmpGodown1Goods);
            final String _tmpGodown1Area;
            if (_cursor.isNull(_cursorIndexOfGodown1Area)) {
              _tmpGodown1Area = null;
            } else {
              _tmpGodown1Area = _cursor.getString(_cursorIndexOfGodown1Area);
            }
            _item.setGodown1Area(_tmpGodown1Area);
            final String _tmpGodown1Capacity;
            if (_cursor.isNull(_cursorIndexOfGodown1Capacity)) {
              _tmpGodown1Capacity = null;
            } else {
              _tmpGodown1Capacity = _cursor.getString(_cursorIndexOfGodown1Capacity);
            }
            _item.setGodown1Capacity(_tmpGodown1Capacity);
            final String _tmpGodown2Goods;
            if (_cursor.isNull(_cursorIndexOfGodown2Goods)) {
              _tmpGodown2Goods = null;
            } else {
              _tmpGodown2Goods = _cursor.getString(_cursorIndexOfGodown2Goods);
            }
            _item.setGodown2Goods(_tmpGodown2Goods);
            final String _tmpGodown2Area;
            if (_cursor.isNull(_cursorIndexOfGodown2Area)) {
              _tmpGodown2Area = null;
            } else {
              _tmpGodown2Area = _cursor.getString(_cursorIndexOfGodown2Area);
            }
            _item.setGodown2Area(_tmpGodown2Area);
            final String _tmpGodown2Capacity;
            if (_cursor.isNull(_cursorIndexOfGodown2Capacity)) {
              _tmpGodown2Capacity = null;
            } else {
              _tmpGodown2Capacity = _cursor.getString(_cursorIndexOfGodown2Capacity);
            }
            _item.setGodown2Capacity(_tmpGodown2Capacity);
            final String _tmpGodown3Goods;
            if (_cursor.isNull(_cursorIndexOfGodown3Goods)) {
              _tmpGodown3Goods = null;
            } else {
              _tmpGodown3Goods = _cursor.getString(_cursorIndexOfGodown3Goods);
            }
            _item.setGodown3Goods(_tmpGodown3Goods);
            final String _tmpGodown3Area;
            if (_cursor.isNull(_cursorIndexOfGodown3Area)) {
              _tmpGodown3Area = null;
            } else {
              _tmpGodown3Area = _cursor.getString(_cursorIndexOfGodown3Area);
            }
            _item.setGodown3Area(_tmpGodown3Area);
            final String _tmpGodown3Capacity;
            if (_cursor.isNull(_cursorIndexOfGodown3Capacity)) {
              _tmpGodown3Capacity = null;
            } else {
              _tmpGodown3Capacity = _cursor.getString(_cursorIndexOfGodown3Capacity);
            }
            _item.setGodown3Capacity(_tmpGodown3Capacity);
            final String _tmpColdGoods;
            if (_cursor.isNull(_cursorIndexOfColdGoods)) {
              _tmpColdGoods = null;
            } else {
              _tmpColdGoods = _cursor.getString(_cursorIndexOfColdGoods);
            }
            _item.setColdGoods(_tmpColdGoods);
            final String _tmpColdArea;
            if (_cursor.isNull(_cursorIndexOfColdArea)) {
              _tmpColdArea = null;
            } else {
              _tmpColdArea = _cursor.getString(_cursorIndexOfColdArea);
            }
            _item.setColdArea(_tmpColdArea);
            final String _tmpColdCapacity;
            if (_cursor.isNull(_cursorIndexOfColdCapacity)) {
              _tmpColdCapacity = null;
            } else {
              _tmpColdCapacity = _cursor.getString(_cursorIndexOfColdCapacity);
            }
            _item.setColdCapacity(_tmpColdCapacity);
            final String _tmpOfficeArea;
            if (_cursor.isNull(_cursorIndexOfOfficeArea)) {
              _tmpOfficeArea = null;
            } else {
              _tmpOfficeArea = _cursor.getString(_cursorIndexOfOfficeArea);
            }
            _item.setOfficeArea(_tmpOfficeArea);
            final String _tmpCscRegistrationNo;
            if (_cursor.isNull(_cursorIndexOfCscRegistrationNo)) {
              _tmpCscRegistrationNo = null;
            } else {
              _tmpCscRegistrationNo = _cursor.getString(_cursorIndexOfCscRegistrationNo);
            }
            _item.setCscRegistrationNo(_tmpCscRegistrationNo);
            final String _tmpCscArea;
            if (_cursor.isNull(_cursorIndexOfCscArea)) {
              _tmpCscArea = null;
            } else {
              _tmpCscArea = _cursor.getString(_cursorIndexOfCscArea);
            }
            _item.setCscArea(_tmpCscArea);
            final String _tmpShopPDCArea;
            if (_cursor.isNull(_cursorIndexOfShopPDCArea)) {
              _tmpShopPDCArea = null;
            } else {
              _tmpShopPDCArea = _cursor.getString(_cursorIndexOfShopPDCArea);
            }
            _item.setShopPDCArea(_tmpShopPDCArea);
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
            // Images are restored through Converters, matching the write path.
            _item.setImage_base64(Converters.INSTANCE.fromString(_tmp));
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
          // Only the cursor is closed per run; the bound statement stays for later refreshes.
          _cursor.close();
        }
      }

      // Released at finalization, as in getAll, because refreshes keep reusing the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists no converter classes that must be supplied from outside; the code above reaches
  // Converters through its INSTANCE field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
