/*
 * Stores, reads and removes rows of the CenterDetailsMasterInfo table through Room, mapping 17
 * text columns to and from CenterDetailsMasterInfo objects. The constructor builds one statement
 * adapter per write kind. Each suspend write method wraps its adapter call in a transaction on
 * Room's coroutine executor. Two reads return LiveData that re-runs its query whenever this table
 * is invalidated; the lookup by sid is a one-shot suspend query. Every adapter binds the same
 * column order, from sid through isactive, so the SQL text and the binding code must change
 * together.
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

import com.app.data.repository.local.db.entity.CenterDetailsMasterInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each write goes through an adapter or shared statement built once in the constructor and reused
 * on every call. Each read builds its own RoomSQLiteQuery per call.
 */
public final class CenterDetailsMasterDao_Impl implements CenterDetailsMasterDao {
    /**
     * The database that every statement, transaction and invalidation-tracked LiveData in this
     * class is tied to.
     */
    private final RoomDatabase __db;
    /**
     * Deletes a row chosen only by the entity's sid; the other 16 fields are not looked at.
     */
    private final EntityDeletionOrUpdateAdapter<CenterDetailsMasterInfo> __deletionAdapterOfCenterDetailsMasterInfo;
    /**
     * Upsert adapter used by insertUser and insertAll. A conflicting row is replaced, not kept.
     */
    private final EntityInsertionAdapter<CenterDetailsMasterInfo> __insertionAdapterOfCenterDetailsMasterInfo;
    /**
     * Second insert adapter with the same columns but ignore-on-conflict semantics, used only by
     * insertAllGISSurvey.
     */
    private final EntityInsertionAdapter<CenterDetailsMasterInfo> __insertionAdapterOfCenterDetailsMasterInfo_1;
    /**
     * One reusable statement that deletes every row; acquired and released around each clearTable
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    /**
     * Rewrites all 17 columns of the row whose current sid equals the entity's sid.
     */
    private final EntityDeletionOrUpdateAdapter<CenterDetailsMasterInfo> __updateAdapterOfCenterDetailsMasterInfo;

    /**
     * Only wires up the adapters. No SQL runs until an adapter is used, so building this object
     * does not touch the database file.
     */
    public CenterDetailsMasterDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Upsert adapter: insert(entity) binds the fields below into the compiled statement and
        // executes it once per entity.
        this.__insertionAdapterOfCenterDetailsMasterInfo = new EntityInsertionAdapter<CenterDetailsMasterInfo>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // The 17 placeholders match the bind indices 1 to 17 below in order. Adding a
                // column needs a new placeholder, a new bind step and the same change in the other
                // adapters and in the cursor readers. On a uniqueness conflict SQLite drops the
                // old row and inserts this one.
                return "INSERT OR REPLACE INTO `CenterDetailsMasterInfo` (`sid`,`MyProperty`,`block_urban_body`,`center_owner_name`,`dist_cd`,`district`,`kiosk_address`,`kiosk_district`,`kiosk_name`,`kiosk_state`,`locality`,`location_category`,`pincode`,`teh_cd`,`tehsil`,`village_name`,`isactive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CenterDetailsMasterInfo centerDetailsMasterInfo) {
                // Every field is a nullable String, so each is bound as SQL NULL when absent
                // rather than passed to bindString. Placeholder 1 is sid.
                if (centerDetailsMasterInfo.getSid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, centerDetailsMasterInfo.getSid());
                }
                // Placeholder indices are 1-based; index 2 here is the second column in the INSERT
                // list, MyProperty.
                if (centerDetailsMasterInfo.getMyProperty() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, centerDetailsMasterInfo.getMyProperty());
                }
                if (centerDetailsMasterInfo.getBlock_urban_body() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, centerDetailsMasterInfo.getBlock_urban_body());
                }
                if (centerDetailsMasterInfo.getCenter_owner_name() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, centerDetailsMasterInfo.getCenter_owner_name());
                }
                if (centerDetailsMasterInfo.getDist_cd() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, centerDetailsMasterInfo.getDist_cd());
                }
                if (centerDetailsMasterInfo.getDistrict() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, centerDetailsMasterInfo.getDistrict());
                }
                if (centerDetailsMasterInfo.getKiosk_address() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, centerDetailsMasterInfo.getKiosk_address());
                }
                if (centerDetailsMasterInfo.getKiosk_district() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, centerDetailsMasterInfo.getKiosk_district());
                }
                if (centerDetailsMasterInfo.getKiosk_name() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, centerDetailsMasterInfo.getKiosk_name());
                }
                if (centerDetailsMasterInfo.getKiosk_state() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, centerDetailsMasterInfo.getKiosk_state());
                }
                if (centerDetailsMasterInfo.getLocality() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, centerDetailsMasterInfo.getLocality());
                }
                if (centerDetailsMasterInfo.getLocation_category() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, centerDetailsMasterInfo.getLocation_category());
                }
                if (centerDetailsMasterInfo.getPincode() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, centerDetailsMasterInfo.getPincode());
                }
                if (centerDetailsMasterInfo.getTeh_cd() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, centerDetailsMasterInfo.getTeh_cd());
                }
                if (centerDetailsMasterInfo.getTehsil() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, centerDetailsMasterInfo.getTehsil());
                }
                if (centerDetailsMasterInfo.getVillage_name() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, centerDetailsMasterInfo.getVillage_name());
                }
                // isactive is stored as text like the rest, not as an integer or boolean, so
                // callers compare it as a string.
                if (centerDetailsMasterInfo.getIsactive() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, centerDetailsMasterInfo.getIsactive());
                }
            }
        };
        // Same binding as the upsert adapter; only the conflict clause in the SQL differs. Keeping
        // both bind methods identical is what lets the two inserts share one column order.
        this.__insertionAdapterOfCenterDetailsMasterInfo_1 = new EntityInsertionAdapter<CenterDetailsMasterInfo>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // With OR IGNORE, a row whose insert would break a uniqueness constraint is
                // skipped silently and the existing row stays. For example, inserting a list of
                // three where the second clashes leaves the first and third added and the second
                // unchanged.
                return "INSERT OR IGNORE INTO `CenterDetailsMasterInfo` (`sid`,`MyProperty`,`block_urban_body`,`center_owner_name`,`dist_cd`,`district`,`kiosk_address`,`kiosk_district`,`kiosk_name`,`kiosk_state`,`locality`,`location_category`,`pincode`,`teh_cd`,`tehsil`,`village_name`,`isactive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CenterDetailsMasterInfo centerDetailsMasterInfo) {
                // Binding mirrors the upsert adapter, index for index, from sid at 1 to isactive
                // at 17.
                if (centerDetailsMasterInfo.getSid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, centerDetailsMasterInfo.getSid());
                }
                if (centerDetailsMasterInfo.getMyProperty() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, centerDetailsMasterInfo.getMyProperty());
                }
                if (centerDetailsMasterInfo.getBlock_urban_body() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, centerDetailsMasterInfo.getBlock_urban_body());
                }
                if (centerDetailsMasterInfo.getCenter_owner_name() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, centerDetailsMasterInfo.getCenter_owner_name());
                }
                if (centerDetailsMasterInfo.getDist_cd() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, centerDetailsMasterInfo.getDist_cd());
                }
                if (centerDetailsMasterInfo.getDistrict() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, centerDetailsMasterInfo.getDistrict());
                }
                if (centerDetailsMasterInfo.getKiosk_address() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, centerDetailsMasterInfo.getKiosk_address());
                }
                if (centerDetailsMasterInfo.getKiosk_district() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, centerDetailsMasterInfo.getKiosk_district());
                }
                if (centerDetailsMasterInfo.getKiosk_name() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, centerDetailsMasterInfo.getKiosk_name());
                }
                if (centerDetailsMasterInfo.getKiosk_state() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, centerDetailsMasterInfo.getKiosk_state());
                }
                if (centerDetailsMasterInfo.getLocality() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, centerDetailsMasterInfo.getLocality());
                }
                if (centerDetailsMasterInfo.getLocation_category() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, centerDetailsMasterInfo.getLocation_category());
                }
                if (centerDetailsMasterInfo.getPincode() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, centerDetailsMasterInfo.getPincode());
                }
                if (centerDetailsMasterInfo.getTeh_cd() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, centerDetailsMasterInfo.getTeh_cd());
                }
                if (centerDetailsMasterInfo.getTehsil() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, centerDetailsMasterInfo.getTehsil());
                }
                if (centerDetailsMasterInfo.getVillage_name() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, centerDetailsMasterInfo.getVillage_name());
                }
                if (centerDetailsMasterInfo.getIsactive() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, centerDetailsMasterInfo.getIsactive());
                }
            }
        };
        // handle(entity) binds the one placeholder and runs the DELETE. The returned row count is
        // dropped by the delete method below.
        this.__deletionAdapterOfCenterDetailsMasterInfo = new EntityDeletionOrUpdateAdapter<CenterDetailsMasterInfo>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // A row is matched only on sid. If sid is null, the WHERE clause compares with
                // NULL, matches no row, and nothing is deleted.
                return "DELETE FROM `CenterDetailsMasterInfo` WHERE `sid` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CenterDetailsMasterInfo centerDetailsMasterInfo) {
                // Only placeholder 1 exists here, so only sid is read from the entity.
                if (centerDetailsMasterInfo.getSid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, centerDetailsMasterInfo.getSid());
                }
            }
        };
        // Update adapter: binds 18 values, 17 for the SET list and one more for the WHERE key.
        this.__updateAdapterOfCenterDetailsMasterInfo = new EntityDeletionOrUpdateAdapter<CenterDetailsMasterInfo>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, which leaves update without calling
                // setTransactionSuccessful, so the change is rolled back. The SET list includes
                // sid, but it is given the same value as the WHERE key, so the sid of a row does
                // not change.
                return "UPDATE OR ABORT `CenterDetailsMasterInfo` SET `sid` = ?,`MyProperty` = ?,`block_urban_body` = ?,`center_owner_name` = ?,`dist_cd` = ?,`district` = ?,`kiosk_address` = ?,`kiosk_district` = ?,`kiosk_name` = ?,`kiosk_state` = ?,`locality` = ?,`location_category` = ?,`pincode` = ?,`teh_cd` = ?,`tehsil` = ?,`village_name` = ?,`isactive` = ? WHERE `sid` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CenterDetailsMasterInfo centerDetailsMasterInfo) {
                // Placeholders 1 to 17 fill the SET list in the same column order as the inserts.
                if (centerDetailsMasterInfo.getSid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, centerDetailsMasterInfo.getSid());
                }
                if (centerDetailsMasterInfo.getMyProperty() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, centerDetailsMasterInfo.getMyProperty());
                }
                if (centerDetailsMasterInfo.getBlock_urban_body() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, centerDetailsMasterInfo.getBlock_urban_body());
                }
                if (centerDetailsMasterInfo.getCenter_owner_name() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, centerDetailsMasterInfo.getCenter_owner_name());
                }
                if (centerDetailsMasterInfo.getDist_cd() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, centerDetailsMasterInfo.getDist_cd());
                }
                if (centerDetailsMasterInfo.getDistrict() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, centerDetailsMasterInfo.getDistrict());
                }
                if (centerDetailsMasterInfo.getKiosk_address() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, centerDetailsMasterInfo.getKiosk_address());
                }
                if (centerDetailsMasterInfo.getKiosk_district() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, centerDetailsMasterInfo.getKiosk_district());
                }
                if (centerDetailsMasterInfo.getKiosk_name() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, centerDetailsMasterInfo.getKiosk_name());
                }
                if (centerDetailsMasterInfo.getKiosk_state() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, centerDetailsMasterInfo.getKiosk_state());
                }
                if (centerDetailsMasterInfo.getLocality() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, centerDetailsMasterInfo.getLocality());
                }
                if (centerDetailsMasterInfo.getLocation_category() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, centerDetailsMasterInfo.getLocation_category());
                }
                if (centerDetailsMasterInfo.getPincode() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, centerDetailsMasterInfo.getPincode());
                }
                if (centerDetailsMasterInfo.getTeh_cd() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, centerDetailsMasterInfo.getTeh_cd());
                }
                if (centerDetailsMasterInfo.getTehsil() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, centerDetailsMasterInfo.getTehsil());
                }
                if (centerDetailsMasterInfo.getVillage_name() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, centerDetailsMasterInfo.getVillage_name());
                }
                if (centerDetailsMasterInfo.getIsactive() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, centerDetailsMasterInfo.getIsactive());
                }
                // Placeholder 18 is the WHERE key and reuses the entity's sid. For example, an
                // entity with sid "A" updates the row whose sid is "A". With a null sid no row
                // matches and nothing changes.
                if (centerDetailsMasterInfo.getSid() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, centerDetailsMasterInfo.getSid());
                }
            }
        };
        // A SharedSQLiteStatement hands out one compiled statement while it is free. It makes a
        // fresh one if another caller still holds it, so concurrent clearTable calls do not share
        // a statement.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause: every row is removed, and the table itself stays.
                return "DELETE FROM CenterDetailsMasterInfo";
            }
        };
    }

    /**
     * Upserts one entity. CoroutinesRoom.execute with true suspends the caller and runs the block
     * on Room's transaction executor. The returned Object is the suspend-function result, Unit
     * once done.
     */
    @Override // com.app.data.repository.local.db.dao.CenterDetailsMasterDao
    public Object insertUser(final CenterDetailsMasterInfo centerDetailsMasterInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Begin, mark successful, then end in finally. This is the order Room needs: a
                // throw before setTransactionSuccessful makes endTransaction roll back.
                CenterDetailsMasterDao_Impl.this.__db.beginTransaction();
                try {
                    CenterDetailsMasterDao_Impl.this.__insertionAdapterOfCenterDetailsMasterInfo.insert(centerDetailsMasterInfo);
                    // Reached only after the write succeeded. Without this call, endTransaction
                    // would discard the insert.
                    CenterDetailsMasterDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and failure alike, so a transaction is never left open on
                    // this thread.
                    CenterDetailsMasterDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Upserts a list in one transaction: either every element is written or, if one insert throws,
     * none are. An empty list commits an empty transaction.
     */
    @Override // com.app.data.repository.local.db.dao.CenterDetailsMasterDao
    public Object insertAll(final List<? extends CenterDetailsMasterInfo> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                CenterDetailsMasterDao_Impl.this.__db.beginTransaction();
                try {
                    // insert(list) reuses one compiled statement and rebinds it per element, so a
                    // list of 100 runs the same statement 100 times inside this single
                    // transaction.
                    CenterDetailsMasterDao_Impl.this.__insertionAdapterOfCenterDetailsMasterInfo.insert(list);
                    CenterDetailsMasterDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CenterDetailsMasterDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Bulk insert that keeps existing rows: conflicting entities are skipped, not replaced. It is
     * otherwise the same flow as insertAll.
     */
    @Override // com.app.data.repository.local.db.dao.CenterDetailsMasterDao
    public Object insertAllGISSurvey(final List<? extends CenterDetailsMasterInfo> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                CenterDetailsMasterDao_Impl.this.__db.beginTransaction();
                try {
                    // Uses the OR IGNORE adapter; the only difference from insertAll is which
                    // adapter is called here.
                    CenterDetailsMasterDao_Impl.this.__insertionAdapterOfCenterDetailsMasterInfo_1.insert(list);
                    CenterDetailsMasterDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CenterDetailsMasterDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row whose sid equals the entity's sid, inside its own write transaction.
     */
    @Override // com.app.data.repository.local.db.dao.CenterDetailsMasterDao
    public Object delete(final CenterDetailsMasterInfo centerDetailsMasterInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                CenterDetailsMasterDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the number of deleted rows, 0 or more, but that count is not
                    // passed back to the caller.
                    CenterDetailsMasterDao_Impl.this.__deletionAdapterOfCenterDetailsMasterInfo.handle(centerDetailsMasterInfo);
                    CenterDetailsMasterDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CenterDetailsMasterDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Overwrites every column of the row keyed by the entity's sid. If no row has that sid the
     * update changes nothing and does not throw.
     */
    @Override // com.app.data.repository.local.db.dao.CenterDetailsMasterDao
    public Object update(final CenterDetailsMasterInfo centerDetailsMasterInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                CenterDetailsMasterDao_Impl.this.__db.beginTransaction();
                try {
                    // A constraint failure throws from handle here, skipping
                    // setTransactionSuccessful so the finally block rolls the update back.
                    CenterDetailsMasterDao_Impl.this.__updateAdapterOfCenterDetailsMasterInfo.handle(centerDetailsMasterInfo);
                    CenterDetailsMasterDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CenterDetailsMasterDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empties the whole table in one write transaction, using the shared DELETE statement.
     */
    @Override // com.app.data.repository.local.db.dao.CenterDetailsMasterDao
    public Object clearTable(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is taken before the transaction starts and is handed back only
                // after it ends. Every acquire must be matched by the release in finally, or the
                // shared statement stays marked as in use.
                SupportSQLiteStatement acquire = CenterDetailsMasterDao_Impl.this.__preparedStmtOfClearTable.acquire();
                CenterDetailsMasterDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of removed rows; it is ignored, so
                    // clearing an empty table is not an error.
                    acquire.executeUpdateDelete();
                    CenterDetailsMasterDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CenterDetailsMasterDao_Impl.this.__db.endTransaction();
                    // Release comes after endTransaction so the statement is not returned for
                    // reuse while its transaction is still open.
                    CenterDetailsMasterDao_Impl.this.__preparedStmtOfClearTable.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Returns LiveData holding every row as an entity list. The query runs when the LiveData is
     * observed, and again on each change to this table. Observers get a new list on each run, not
     * an updated one.
     */
    @Override // com.app.data.repository.local.db.dao.CenterDetailsMasterDao
    public LiveData<List<CenterDetailsMasterInfo>> getAll() {
        // RoomSQLiteQuery.acquire takes a query holder from Room's pool. The 0 is the number of
        // bind arguments, since this SELECT has no placeholders.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CenterDetailsMasterInfo", 0);
        // Watching "CenterDetailsMasterInfo" links this LiveData to the writes above. Every
        // insert, update, delete or clear on the table marks it invalid, and the callable below
        // runs again. The false means the read runs outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CenterDetailsMasterInfo"}, false, new Callable<List<CenterDetailsMasterInfo>>() {
            @Override // java.lang.Object
            protected void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<CenterDetailsMasterInfo> call() throws Exception {
                // Each run opens a new cursor over the whole table with the same pooled query; no
                // cancellation signal is passed.
                Cursor query = DBUtil.query(CenterDetailsMasterDao_Impl.this.__db, acquire, false, null);
                try {
                    // Column positions are looked up by name once per run, not once per row.
                    // getColumnIndexOrThrow throws if a name is missing, so renaming a column
                    // without updating this list fails at read time.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "MyProperty");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "block_urban_body");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "center_owner_name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "dist_cd");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "district");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "kiosk_address");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "kiosk_district");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "kiosk_name");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "kiosk_state");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "locality");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "location_category");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "pincode");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "teh_cd");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "tehsil");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "village_name");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "isactive");
                    // Sized from the row count up front so the list does not grow while rows are
                    // added; an empty table yields an empty list, not null.
                    ArrayList<CenterDetailsMasterInfo> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Each column is checked with isNull first so a NULL cell becomes a null
                        // String instead of whatever getString would give for it.
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string7 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string8 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        String string9 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        String string10 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string11 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        String string12 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        String string13 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                        String string14 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                        String string15 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                        String string16 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                        String string17 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                        // Constructor arguments follow the column order sid through isactive.
                        // Reordering the entity's constructor without changing this call would put
                        // values in the wrong fields.
                        arrayList.add(new CenterDetailsMasterInfo(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17));
                    }
                    // The cursor is closed on the normal path here and, on any throw, in the catch
                    // block before rethrowing, so both ways out release it.
                    query.close();
                    return arrayList;
                } catch (Throwable th) {
                    query.close();
                    throw th;
                }
            }
        });
    }

    /**
     * LiveData of only the sid column of every row, re-queried on each change to the table, like
     * getAll.
     */
    @Override // com.app.data.repository.local.db.dao.CenterDetailsMasterDao
    public LiveData<List<String>> getAllCSCIds() {
        // Single-column projection with no bind arguments, so the pooled query takes 0 arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT sid FROM CenterDetailsMasterInfo", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CenterDetailsMasterInfo"}, false, new Callable<List<String>>() {
            // As in getAll, the pooled query lives as long as this callable and is released only
            // at finalization.
            @Override // java.lang.Object
            protected void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<String> call() throws Exception {
                Cursor query = DBUtil.query(CenterDetailsMasterDao_Impl.this.__db, acquire, false, null);
                try {
                    // Capacity equals the row count; an empty table gives an empty list.
                    ArrayList<String> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Index 0 is safe because the SELECT names exactly one column. A NULL sid
                        // is passed through as a null list element, not skipped.
                        arrayList.add(query.isNull(0) ? null : query.getString(0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Suspends and returns the first row whose sid equals str, or null when none matches. The
     * lookup runs once and does not follow later table changes.
     */
    @Override // com.app.data.repository.local.db.dao.CenterDetailsMasterDao
    public Object searchCSCInfo(final String str, Continuation<? super CenterDetailsMasterInfo> continuation) {
        // One placeholder for the sid to look up. The query holder is bound here, before execute,
        // so the callable only has to run it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CenterDetailsMasterInfo WHERE sid=?", 1);
        // A null str binds SQL NULL, and sid=NULL is never true, so a null lookup always returns
        // null rather than rows with a null sid.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // false means no transaction is opened for this read. The cancellation signal lets
        // cancelling the calling coroutine cancel the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<CenterDetailsMasterInfo>() {
            @Override // java.util.concurrent.Callable
            public CenterDetailsMasterInfo call() throws Exception {
                CenterDetailsMasterInfo centerDetailsMasterInfo;
                Cursor query = DBUtil.query(CenterDetailsMasterDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "MyProperty");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "block_urban_body");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "center_owner_name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "dist_cd");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "district");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "kiosk_address");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "kiosk_district");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "kiosk_name");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "kiosk_state");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "locality");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "location_category");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "pincode");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "teh_cd");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "tehsil");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "village_name");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "isactive");
                    // Only the first row is read. If several rows shared a sid, the rest would be
                    // ignored, and which one comes first is not fixed by any ORDER BY.
                    if (query.moveToFirst()) {
                        String string3 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string4 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string5 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string6 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string7 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string8 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string9 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string10 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        String string11 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        String string12 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string13 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        String string14 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        String string15 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                        String string16 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                        String string17 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                        String string18 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                        String string19 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                        // Same column-to-argument order as in getAll, sid first and isactive last.
                        centerDetailsMasterInfo = new CenterDetailsMasterInfo(string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19);
                    } else {
                        // An empty result becomes null, which the suspend caller receives as the
                        // result.
                        centerDetailsMasterInfo = null;
                    }
                    return centerDetailsMasterInfo;
                } finally {
                    // The cursor and the pooled query are both released after this single run,
                    // since unlike the LiveData reads this query is never executed again.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Room reads this list to find type converters for this DAO. It is empty because every column
     * maps directly to a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
