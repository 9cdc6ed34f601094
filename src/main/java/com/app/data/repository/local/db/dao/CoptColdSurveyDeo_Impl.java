/*
 * Stores, changes, deletes and reads CoptColdInfo rows in one SQLite table through Room, turning
 * each object's 22 columns into bound statement parameters and back into constructor arguments.
 * The constructor builds reusable statement holders once: two inserters that differ only in
 * conflict policy, a delete-by-id adapter, an update-by-id adapter and three fixed DELETE
 * statements. The write methods hand their work to CoroutinesRoom.execute and wrap it in a
 * begin/success/end transaction, so a thrown error leaves the table unchanged. getAll and
 * getDataForTable return LiveData that reruns the same cursor-to-object mapping whenever the table
 * changes, while getAllById runs that mapping once as a cancellable suspend call. The image list
 * is the only property that passes through Converters, in both directions.
 */
package com.app.data.repository.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.app.data.repository.local.db.entity.CoptColdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every statement here targets the single table CoptColdInfo. The column list in each SQL string,
 * the bind indexes and the positional constructor call in the read methods must all keep the same
 * 22-column order, because nothing checks them against each other when the code runs.
 */
public final class CoptColdSurveyDeo_Impl implements CoptColdSurveyDeo {
    /**
     * Database handle shared by all adapters and methods. It supplies the transactions, the
     * invalidation tracker behind the LiveData queries and the executors that CoroutinesRoom runs
     * the work on.
     */
    private final RoomDatabase __db;

    /**
     * Inserter that replaces an existing row on a key conflict; insertUser and insertAll use it.
     */
    private final EntityInsertionAdapter<CoptColdInfo> __insertionAdapterOfCoptColdInfo;

    /**
     * Second inserter with the same bindings but INSERT OR IGNORE, so on a conflict the stored row
     * stays and the new object is dropped without error; only insertAllGISSurvey uses it.
     */
    private final EntityInsertionAdapter<CoptColdInfo> __insertionAdapterOfCoptColdInfo_1;

    /**
     * Matches rows by id alone, so every other property of the object passed to delete has no
     * effect on which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<CoptColdInfo> __deletionAdapterOfCoptColdInfo;

    /**
     * Rewrites all 22 columns of the row whose id equals the object's id, leaving other rows
     * alone.
     */
    private final EntityDeletionOrUpdateAdapter<CoptColdInfo> __updateAdapterOfCoptColdInfo;

    /**
     * Holder for the unfiltered DELETE; clearTable acquires it and releases it on each call, which
     * lets the compiled SQL be reused across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * Holder for the delete-by-id statement that deleteColdDetail uses with a raw int instead of a
     * whole object.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteColdDetail;

    /**
     * Holder for the statement that removes every row of one surveyId, used by
     * deleteDetailBySurveyID.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDetailBySurveyID;

    /**
     * Only builds the holders and compiles no SQL. Each holder asks its createQuery for the SQL
     * text when a statement is first acquired, so a typo in a query string surfaces on the first
     * call of the method that uses it, not at construction.
     */
    public CoptColdSurveyDeo_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCoptColdInfo = new EntityInsertionAdapter<CoptColdInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL. An object built with id 0 is
                // therefore written with a NULL id and the table's key rule decides the stored
                // value. An object with id 5 is written as 5 and, under OR REPLACE, overwrites any
                // row that already holds id 5.
                return "INSERT OR REPLACE INTO `CoptColdInfo` (`id`,`surveyId`,`userId`,`cold_storage_capacity`,`cold_goods`,`cold_goods_other`,`construction_date`,`cold_scheme`,`scheme_other`,`construction_cost`,`cold_financing_type`,`loan_amount`,`loan_repaid`,`balance_loan_amount`,`structural_damage`,`ventilation_system`,`emergency_backup`,`latitude`,`longitude`,`imageBase64`,`remarks`,`surveyDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter indexes 1 to 22 follow the column list in createQuery exactly. Because
            // every column but id is bound as text, swapping two indexes would not fail; it would
            // quietly store values in the wrong columns.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final CoptColdInfo value) {
                // The id is bound as a number without a null branch, so whatever getId returns
                // reaches nullif directly.
                stmt.bindLong(1, value.getId());
                // Every nullable text property uses the same two-way branch: a null getter result
                // binds SQL NULL, and any other value binds as text, so an absent value stays
                // distinct from every stored string.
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
                if (value.getCold_storage_capacity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCold_storage_capacity());
                }
                if (value.getCold_goods() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCold_goods());
                }
                if (value.getCold_goods_other() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCold_goods_other());
                }
                if (value.getConstruction_date() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getConstruction_date());
                }
                if (value.getCold_scheme() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCold_scheme());
                }
                if (value.getScheme_other() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getScheme_other());
                }
                if (value.getConstruction_cost() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getConstruction_cost());
                }
                if (value.getCold_financing_type() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCold_financing_type());
                }
                if (value.getLoan_amount() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLoan_amount());
                }
                if (value.getLoan_repaid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLoan_repaid());
                }
                if (value.getBalance_loan_amount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBalance_loan_amount());
                }
                if (value.getStructural_damage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getStructural_damage());
                }
                if (value.getVentilation_system() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVentilation_system());
                }
                if (value.getEmergency_backup() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getEmergency_backup());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLongitude());
                }
                // The image list is first flattened into one string by Converters. If the
                // converter gives null, the column gets NULL. The read methods reverse this
                // through Converters.fromString, so both directions must agree on the string form.
                final String _tmp = Converters.INSTANCE.fromArrayList(value.getImageBase64());
                if (_tmp == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp);
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getRemarks());
                }
                // Index 22 is the last placeholder; the VALUES list above has exactly 22 question
                // marks, the first wrapped in nullif.
                if (value.getSurveyDate() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSurveyDate());
                }
            }
        };
        // Same bind sequence as the first inserter, with only the SQL verb changed. Any column
        // added or moved must be changed in both bind methods and in the update adapter as well.
        this.__insertionAdapterOfCoptColdInfo_1 = new EntityInsertionAdapter<CoptColdInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // With OR IGNORE, inserting id 5 while row 5 exists leaves row 5 untouched and
                // raises no error. An id of 0 still passes through nullif and is stored as NULL,
                // as in the replacing inserter.
                return "INSERT OR IGNORE INTO `CoptColdInfo` (`id`,`surveyId`,`userId`,`cold_storage_capacity`,`cold_goods`,`cold_goods_other`,`construction_date`,`cold_scheme`,`scheme_other`,`construction_cost`,`cold_financing_type`,`loan_amount`,`loan_repaid`,`balance_loan_amount`,`structural_damage`,`ventilation_system`,`emergency_backup`,`latitude`,`longitude`,`imageBase64`,`remarks`,`surveyDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The bindings repeat the replacing inserter index for index, so one object bound by
            // either adapter fills the same 22 parameters.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final CoptColdInfo value) {
                // Index 1 again carries the raw id into nullif(?, 0); the conflict check applies
                // to the value after nullif.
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
                if (value.getCold_storage_capacity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCold_storage_capacity());
                }
                if (value.getCold_goods() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCold_goods());
                }
                if (value.getCold_goods_other() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCold_goods_other());
                }
                if (value.getConstruction_date() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getConstruction_date());
                }
                if (value.getCold_scheme() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCold_scheme());
                }
                if (value.getScheme_other() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getScheme_other());
                }
                if (value.getConstruction_cost() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getConstruction_cost());
                }
                if (value.getCold_financing_type() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCold_financing_type());
                }
                if (value.getLoan_amount() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLoan_amount());
                }
                if (value.getLoan_repaid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLoan_repaid());
                }
                if (value.getBalance_loan_amount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBalance_loan_amount());
                }
                if (value.getStructural_damage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getStructural_damage());
                }
                if (value.getVentilation_system() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVentilation_system());
                }
                if (value.getEmergency_backup() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getEmergency_backup());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLongitude());
                }
                // Same flattening of the image list as the first inserter, so rows written by
                // either inserter read back identically.
                final String _tmp = Converters.INSTANCE.fromArrayList(value.getImageBase64());
                if (_tmp == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp);
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getRemarks());
                }
                if (value.getSurveyDate() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSurveyDate());
                }
            }
        };
        // Deletion adapter used by delete; it binds a single parameter and can remove at most the
        // one row with that id.
        this.__deletionAdapterOfCoptColdInfo = new EntityDeletionOrUpdateAdapter<CoptColdInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // A DELETE that matches no row is not an error, so deleting an object that was
                // never stored, or was already removed, finishes normally with nothing changed.
                return "DELETE FROM `CoptColdInfo` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final CoptColdInfo value) {
                // Only the id is bound; two objects with equal ids but different contents delete
                // the same row.
                stmt.bindLong(1, value.getId());
            }
        };
        // Update adapter used by update. It binds all 22 columns and then the id a second time for
        // the WHERE clause.
        this.__updateAdapterOfCoptColdInfo = new EntityDeletionOrUpdateAdapter<CoptColdInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // There are 23 placeholders: 22 SET values, then the id in WHERE. OR ABORT makes a
                // constraint violation throw. In update() that skips setTransactionSuccessful, so
                // the whole transaction rolls back.
                return "UPDATE OR ABORT `CoptColdInfo` SET `id` = ?,`surveyId` = ?,`userId` = ?,`cold_storage_capacity` = ?,`cold_goods` = ?,`cold_goods_other` = ?,`construction_date` = ?,`cold_scheme` = ?,`scheme_other` = ?,`construction_cost` = ?,`cold_financing_type` = ?,`loan_amount` = ?,`loan_repaid` = ?,`balance_loan_amount` = ?,`structural_damage` = ?,`ventilation_system` = ?,`emergency_backup` = ?,`latitude` = ?,`longitude` = ?,`imageBase64` = ?,`remarks` = ?,`surveyDate` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final CoptColdInfo value) {
                // The id is set to its own value. With index 23 bound from the same getter, an
                // object with id 7 yields SET id = 7 ... WHERE id = 7, so this adapter never moves
                // a row to a new key.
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
                if (value.getCold_storage_capacity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCold_storage_capacity());
                }
                if (value.getCold_goods() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCold_goods());
                }
                if (value.getCold_goods_other() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCold_goods_other());
                }
                if (value.getConstruction_date() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getConstruction_date());
                }
                if (value.getCold_scheme() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCold_scheme());
                }
                if (value.getScheme_other() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getScheme_other());
                }
                if (value.getConstruction_cost() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getConstruction_cost());
                }
                if (value.getCold_financing_type() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCold_financing_type());
                }
                if (value.getLoan_amount() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLoan_amount());
                }
                if (value.getLoan_repaid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLoan_repaid());
                }
                if (value.getBalance_loan_amount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBalance_loan_amount());
                }
                if (value.getStructural_damage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getStructural_damage());
                }
                if (value.getVentilation_system() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVentilation_system());
                }
                if (value.getEmergency_backup() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getEmergency_backup());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLongitude());
                }
                // Same conversion of the image list as on insert, so an update writes the list in
                // the same stored form.
                final String _tmp = Converters.INSTANCE.fromArrayList(value.getImageBase64());
                if (_tmp == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp);
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getRemarks());
                }
                if (value.getSurveyDate() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSurveyDate());
                }
                // The WHERE value. If no row has this id, nothing changes and no row is created,
                // unlike the replacing inserter.
                stmt.bindLong(23, value.getId());
            }
        };
        // No WHERE clause, so running this removes every row of the table in one statement.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Plain table name without backticks; the other queries quote it, and SQLite
                // treats both forms the same here.
                final String _query = "DELETE FROM CoptColdInfo";
                return _query;
            }
        };
        // Same effect as the deletion adapter, but it takes the id as a bare int, so no
        // CoptColdInfo object needs to exist.
        this.__preparedStmtOfDeleteColdDetail = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM CoptColdInfo WHERE id=?";
                return _query;
            }
        };
        // Deletes every row sharing the bound surveyId, which can be zero, one or many rows.
        this.__preparedStmtOfDeleteDetailBySurveyID = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM CoptColdInfo WHERE surveyId=?";
                return _query;
            }
        };
    }

    /**
     * Returns Object because this is the Java shape of a Kotlin suspend function.
     * CoroutinesRoom.execute either returns Unit after finishing or a suspension marker, and the
     * result then goes to the continuation. Passing true runs the work on the database's
     * transaction executor.
     */
    @Override
    public Object insertUser(final CoptColdInfo info,
                             final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The transaction is opened inside the callable so it runs on the executor thread
                // that does the insert.
                __db.beginTransaction();
                try {
                    // OR REPLACE semantics: an object whose id is already stored overwrites that
                    // row instead of failing.
                    __insertionAdapterOfCoptColdInfo.insert(info);
                    // Marking success before endTransaction is what commits. If insert throws,
                    // this line is skipped and endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction sits in finally so that a thrown insert still closes the
                    // transaction instead of leaving it open on this connection.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole list in one transaction: either every element is stored, or, if any insert
     * throws, none is. An empty list commits a transaction that changes nothing.
     */
    @Override
    public Object insertAll(final List<? extends CoptColdInfo> list,
                            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter reuses one compiled statement and rebinds it for each element in
                    // list order. Under OR REPLACE, two elements with id 3 leave the second one's
                    // values in row 3.
                    __insertionAdapterOfCoptColdInfo.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same transaction pattern as insertAll but with the OR IGNORE inserter. Rows already stored
     * win over incoming ones, and within one list the first element with a given id wins.
     */
    @Override
    public Object insertAllGISSurvey(final List<? extends CoptColdInfo> coldSurveyList,
                                     final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // For example, with no row 3 stored and two elements with id 3, the first is
                    // inserted and the second is skipped silently.
                    __insertionAdapterOfCoptColdInfo_1.insert(coldSurveyList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes the row matching model's id inside a transaction on the transaction executor;
     * completion is reported through the continuation as Unit.
     */
    @Override
    public Object delete(final CoptColdInfo model,
                         final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows affected, and it is dropped here, so the
                    // caller cannot tell whether a row actually matched.
                    __deletionAdapterOfCoptColdInfo.handle(model);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Overwrites the stored row that has model's id. A failure thrown by the OR ABORT statement
     * propagates to the caller after the rollback.
     */
    @Override
    public Object update(final CoptColdInfo model,
                         final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // As with delete, the changed-row count is dropped. An update of an id that is
                    // not stored completes normally with zero rows changed.
                    __updateAdapterOfCoptColdInfo.handle(model);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empties the whole table within one transaction, so observers of getAll and getDataForTable
     * see a single change.
     */
    @Override
    public Object clearTable(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins. It is released only in
                // finally, after endTransaction, so it goes back to its holder even when the
                // delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
                __db.beginTransaction();
                try {
                    // Returns the number of deleted rows, which this method does not pass on.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Releasing lets the next caller reuse this compiled statement. If it were
                    // never released, the holder would regard it as still in use and compile a
                    // fresh one for the next acquire.
                    __preparedStmtOfClearTable.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes at most one row, the one whose id equals the given int. Because the argument is a
     * primitive, no null case exists here.
     */
    @Override
    public Object deleteColdDetail(final int id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteColdDetail.acquire();
                int _argIndex = 1;
                // Binding only stores the value on the statement; the SQL runs later at
                // executeUpdateDelete, inside the transaction.
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteColdDetail.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Removes every row whose surveyId equals id, in one transaction, so either all of that
     * survey's rows go or none do.
     */
    @Override
    public Object deleteDetailBySurveyID(final String id,
                                         final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailBySurveyID.acquire();
                int _argIndex = 1;
                // A null id binds SQL NULL. surveyId = NULL is never true in SQL, so a null
                // argument deletes no rows at all, not even rows whose surveyId is NULL.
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
                    __preparedStmtOfDeleteDetailBySurveyID.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * The returned LiveData runs the query when it gains an active observer and again after each
     * committed change to CoptColdInfo that the invalidation tracker reports. Every observer
     * receives a freshly built list.
     */
    @Override
    public LiveData<List<CoptColdInfo>> getAll() {
        final String _sql = "SELECT * FROM CoptColdInfo";
        // Zero bind arguments. The statement is not released after each run, because the callable
        // reruns it on every invalidation; finalize releases it instead.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array is what the tracker watches, so only changes to CoptColdInfo
        // trigger a rerun. false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CoptColdInfo"}, false, new Callable<List<CoptColdInfo>>() {
            @Override
            @Nullable
            public List<CoptColdInfo> call() throws Exception {
                // The cursor is read directly without being copied first (the false argument) and
                // is closed in the finally block below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once per run by name. getColumnIndexOrThrow
                    // throws if a name is missing, so a table lacking any of the 22 columns fails
                    // the whole read instead of producing partly filled objects.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfColdStorageCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_storage_capacity");
                    final int _cursorIndexOfColdGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_goods");
                    final int _cursorIndexOfColdGoodsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_goods_other");
                    final int _cursorIndexOfConstructionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_date");
                    final int _cursorIndexOfColdScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_scheme");
                    final int _cursorIndexOfSchemeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_other");
                    final int _cursorIndexOfConstructionCost = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_cost");
                    final int _cursorIndexOfColdFinancingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_financing_type");
                    final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_amount");
                    final int _cursorIndexOfLoanRepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_repaid");
                    final int _cursorIndexOfBalanceLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_loan_amount");
                    final int _cursorIndexOfStructuralDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "structural_damage");
                    final int _cursorIndexOfVentilationSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "ventilation_system");
                    final int _cursorIndexOfEmergencyBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency_backup");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBase64");
                    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                    final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
                    // The list is sized to the row count, so a table with 3 rows gives a list of 3
                    // objects. An empty table yields an empty list, never null.
                    final List<CoptColdInfo> _result = new ArrayList<CoptColdInfo>(_cursor.getCount());
                    // Rows arrive in whatever order SQLite returns them; the query has no ORDER
                    // BY, so callers must not rely on a particular order.
                    while (_cursor.moveToNext()) {
                        final CoptColdInfo _item;
                        final int _tmpId;
                        // getInt has no null check, so a NULL id would read back as 0.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSurveyId;
                        // Each text column is checked for NULL first, so a stored NULL becomes a
                        // null property instead of whatever getString would return.
                        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                            _tmpSurveyId = null;
                        } else {
                            _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpCold_storage_capacity;
                        if (_cursor.isNull(_cursorIndexOfColdStorageCapacity)) {
                            _tmpCold_storage_capacity = null;
                        } else {
                            _tmpCold_storage_capacity = _cursor.getString(_cursorIndexOfColdStorageCapacity);
                        }
                        final String _tmpCold_goods;
                        if (_cursor.isNull(_cursorIndexOfColdGoods)) {
                            _tmpCold_goods = null;
                        } else {
                            _tmpCold_goods = _cursor.getString(_cursorIndexOfColdGoods);
                        }
                        final String _tmpCold_goods_other;
                        if (_cursor.isNull(_cursorIndexOfColdGoodsOther)) {
                            _tmpCold_goods_other = null;
                        } else {
                            _tmpCold_goods_other = _cursor.getString(_cursorIndexOfColdGoodsOther);
                        }
                        final String _tmpConstruction_date;
                        if (_cursor.isNull(_cursorIndexOfConstructionDate)) {
                            _tmpConstruction_date = null;
                        } else {
                            _tmpConstruction_date = _cursor.getString(_cursorIndexOfConstructionDate);
                        }
                        final String _tmpCold_scheme;
                        if (_cursor.isNull(_cursorIndexOfColdScheme)) {
                            _tmpCold_scheme = null;
                        } else {
                            _tmpCold_scheme = _cursor.getString(_cursorIndexOfColdScheme);
                        }
                        final String _tmpScheme_other;
                        if (_cursor.isNull(_cursorIndexOfSchemeOther)) {
                            _tmpScheme_other = null;
                        } else {
                            _tmpScheme_other = _cursor.getString(_cursorIndexOfSchemeOther);
                        }
                        final String _tmpConstruction_cost;
                        if (_cursor.isNull(_cursorIndexOfConstructionCost)) {
                            _tmpConstruction_cost = null;
                        } else {
                            _tmpConstruction_cost = _cursor.getString(_cursorIndexOfConstructionCost);
                        }
                        final String _tmpCold_financing_type;
                        if (_cursor.isNull(_cursorIndexOfColdFinancingType)) {
                            _tmpCold_financing_type = null;
                        } else {
                            _tmpCold_financing_type = _cursor.getString(_cursorIndexOfColdFinancingType);
                        }
                        final String _tmpLoan_amount;
                        if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
                            _tmpLoan_amount = null;
                        } else {
                            _tmpLoan_amount = _cursor.getString(_cursorIndexOfLoanAmount);
                        }
                        final String _tmpLoan_repaid;
                        if (_cursor.isNull(_cursorIndexOfLoanRepaid)) {
                            _tmpLoan_repaid = null;
                        } else {
                            _tmpLoan_repaid = _cursor.getString(_cursorIndexOfLoanRepaid);
                        }
                        final String _tmpBalance_loan_amount;
                        if (_cursor.isNull(_cursorIndexOfBalanceLoanAmount)) {
                            _tmpBalance_loan_amount = null;
                        } else {
                            _tmpBalance_loan_amount = _cursor.getString(_cursorIndexOfBalanceLoanAmount);
                        }
                        final String _tmpStructural_damage;
                        if (_cursor.isNull(_cursorIndexOfStructuralDamage)) {
                            _tmpStructural_damage = null;
                        } else {
                            _tmpStructural_damage = _cursor.getString(_cursorIndexOfStructuralDamage);
                        }
                        final String _tmpVentilation_system;
                        if (_cursor.isNull(_cursorIndexOfVentilationSystem)) {
                            _tmpVentilation_system = null;
                        } else {
                            _tmpVentilation_system = _cursor.getString(_cursorIndexOfVentilationSystem);
                        }
                        final String _tmpEmergency_backup;
                        if (_cursor.isNull(_cursorIndexOfEmergencyBackup)) {
                            _tmpEmergency_backup = null;
                        } else {
                            _tmpEmergency_backup = _cursor.getString(_cursorIndexOfEmergencyBackup);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final ArrayList<String> _tmpImageBase64;
                        final String _tmp;
                        // The raw stored text is read first, and a NULL column passes null to the
                        // converter. What Converters.fromString returns for null decides whether
                        // the property is null or an empty list.
                        if (_cursor.isNull(_cursorIndexOfImageBase64)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfImageBase64);
                        }
                        // The image list is rebuilt only here, from the single string that
                        // fromArrayList produced at write time.
                        _tmpImageBase64 = Converters.INSTANCE.fromString(_tmp);
                        final String _tmpRemarks;
                        if (_cursor.isNull(_cursorIndexOfRemarks)) {
                            _tmpRemarks = null;
                        } else {
                            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                        }
                        final String _tmpSurveyDate;
                        if (_cursor.isNull(_cursorIndexOfSurveyDate)) {
                            _tmpSurveyDate = null;
                        } else {
                            _tmpSurveyDate = _cursor.getString(_cursorIndexOfSurveyDate);
                        }
                        // All 22 arguments are positional, so their order must match the
                        // CoptColdInfo constructor parameter for parameter. Two adjacent text
                        // columns swapped here would compile and silently mix up fields.
                        _item = new CoptColdInfo(_tmpId,_tmpSurveyId,_tmpUserId,_tmpCold_storage_capacity,_tmpCold_goods,_tmpCold_goods_other,_tmpConstruction_date,_tmpCold_scheme,_tmpScheme_other,_tmpConstruction_cost,_tmpCold_financing_type,_tmpLoan_amount,_tmpLoan_repaid,_tmpBalance_loan_amount,_tmpStructural_damage,_tmpVentilation_system,_tmpEmergency_backup,_tmpLatitude,_tmpLongitude,_tmpImageBase64,_tmpRemarks,_tmpSurveyDate);
                        _result.add(_item);
                    }
                    // The list is returned after the last row, and LiveData delivers it to its
                    // observers.
                    return _result;
                } finally {
                    // The cursor is closed whether the mapping finishes or throws, for example
                    // when getColumnIndexOrThrow finds a column missing.
                    _cursor.close();
                }
            }

            // The query object stays alive as long as this callable, because every invalidation
            // reruns it. finalize, called when the callable is garbage-collected, is the only
            // point where it is released.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same mapping as getAll, limited to one survey. surveyID is bound once when the LiveData is
     * created, so showing another survey needs a new call and a new LiveData.
     */
    @Override
    public LiveData<List<CoptColdInfo>> getDataForTable(final String surveyID) {
        final String _sql = "SELECT * FROM CoptColdInfo WHERE surveyId=?";
        // One bind argument, matching the single placeholder in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null surveyID binds SQL NULL. Because surveyId = NULL matches nothing, such a LiveData
        // always emits an empty list.
        if (surveyID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, surveyID);
        }
        // The whole table is watched, not just this survey's rows, so a write to any survey reruns
        // this query and emits a new list even if its rows did not change.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CoptColdInfo"}, false, new Callable<List<CoptColdInfo>>() {
            @Override
            @Nullable
            public List<CoptColdInfo> call() throws Exception {
                // Runs against the statement bound above; each rerun reuses the same bound
                // surveyID.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfColdStorageCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_storage_capacity");
                    final int _cursorIndexOfColdGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_goods");
                    final int _cursorIndexOfColdGoodsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_goods_other");
                    final int _cursorIndexOfConstructionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_date");
                    final int _cursorIndexOfColdScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_scheme");
                    final int _cursorIndexOfSchemeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_other");
                    final int _cursorIndexOfConstructionCost = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_cost");
                    final int _cursorIndexOfColdFinancingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_financing_type");
                    final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_amount");
                    final int _cursorIndexOfLoanRepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_repaid");
                    final int _cursorIndexOfBalanceLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_loan_amount");
                    final int _cursorIndexOfStructuralDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "structural_damage");
                    final int _cursorIndexOfVentilationSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "ventilation_system");
                    final int _cursorIndexOfEmergencyBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency_backup");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBase64");
                    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                    final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
                    // With no row for this survey, the loop below never runs and the observer
                    // receives an empty list.
                    final List<CoptColdInfo> _result = new ArrayList<CoptColdInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CoptColdInfo _item;
                        final int _tmpId;
                        // As in getAll, a NULL id reads as 0 because getInt has no null branch.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSurveyId;
                        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                            _tmpSurveyId = null;
                        } else {
                            _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpCold_storage_capacity;
                        if (_cursor.isNull(_cursorIndexOfColdStorageCapacity)) {
                            _tmpCold_storage_capacity = null;
                        } else {
                            _tmpCold_storage_capacity = _cursor.getString(_cursorIndexOfColdStorageCapacity);
                        }
                        final String _tmpCold_goods;
                        if (_cursor.isNull(_cursorIndexOfColdGoods)) {
                            _tmpCold_goods = null;
                        } else {
                            _tmpCold_goods = _cursor.getString(_cursorIndexOfColdGoods);
                        }
                        final String _tmpCold_goods_other;
                        if (_cursor.isNull(_cursorIndexOfColdGoodsOther)) {
                            _tmpCold_goods_other = null;
                        } else {
                            _tmpCold_goods_other = _cursor.getString(_cursorIndexOfColdGoodsOther);
                        }
                        final String _tmpConstruction_date;
                        if (_cursor.isNull(_cursorIndexOfConstructionDate)) {
                            _tmpConstruction_date = null;
                        } else {
                            _tmpConstruction_date = _cursor.getString(_cursorIndexOfConstructionDate);
                        }
                        final String _tmpCold_scheme;
                        if (_cursor.isNull(_cursorIndexOfColdScheme)) {
                            _tmpCold_scheme = null;
                        } else {
                            _tmpCold_scheme = _cursor.getString(_cursorIndexOfColdScheme);
                        }
                        final String _tmpScheme_other;
                        if (_cursor.isNull(_cursorIndexOfSchemeOther)) {
                            _tmpScheme_other = null;
                        } else {
                            _tmpScheme_other = _cursor.getString(_cursorIndexOfSchemeOther);
                        }
                        final String _tmpConstruction_cost;
                        if (_cursor.isNull(_cursorIndexOfConstructionCost)) {
                            _tmpConstruction_cost = null;
                        } else {
                            _tmpConstruction_cost = _cursor.getString(_cursorIndexOfConstructionCost);
                        }
                        final String _tmpCold_financing_type;
                        if (_cursor.isNull(_cursorIndexOfColdFinancingType)) {
                            _tmpCold_financing_type = null;
                        } else {
                            _tmpCold_financing_type = _cursor.getString(_cursorIndexOfColdFinancingType);
                        }
                        final String _tmpLoan_amount;
                        if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
                            _tmpLoan_amount = null;
                        } else {
                            _tmpLoan_amount = _cursor.getString(_cursorIndexOfLoanAmount);
                        }
                        final String _tmpLoan_repaid;
                        if (_cursor.isNull(_cursorIndexOfLoanRepaid)) {
                            _tmpLoan_repaid = null;
                        } else {
                            _tmpLoan_repaid = _cursor.getString(_cursorIndexOfLoanRepaid);
                        }
                        final String _tmpBalance_loan_amount;
                        if (_cursor.isNull(_cursorIndexOfBalanceLoanAmount)) {
                            _tmpBalance_loan_amount = null;
                        } else {
                            _tmpBalance_loan_amount = _cursor.getString(_cursorIndexOfBalanceLoanAmount);
                        }
                        final String _tmpStructural_damage;
                        if (_cursor.isNull(_cursorIndexOfStructuralDamage)) {
                            _tmpStructural_damage = null;
                        } else {
                            _tmpStructural_damage = _cursor.getString(_cursorIndexOfStructuralDamage);
                        }
                        final String _tmpVentilation_system;
                        if (_cursor.isNull(_cursorIndexOfVentilationSystem)) {
                            _tmpVentilation_system = null;
                        } else {
                            _tmpVentilation_system = _cursor.getString(_cursorIndexOfVentilationSystem);
                        }
                        final String _tmpEmergency_backup;
                        if (_cursor.isNull(_cursorIndexOfEmergencyBackup)) {
                            _tmpEmergency_backup = null;
                        } else {
                            _tmpEmergency_backup = _cursor.getString(_cursorIndexOfEmergencyBackup);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final ArrayList<String> _tmpImageBase64;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfImageBase64)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfImageBase64);
                        }
                        // Same image conversion as getAll, so a row read by either query produces
                        // equal lists.
                        _tmpImageBase64 = Converters.INSTANCE.fromString(_tmp);
                        final String _tmpRemarks;
                        if (_cursor.isNull(_cursorIndexOfRemarks)) {
                            _tmpRemarks = null;
                        } else {
                            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                        }
                        final String _tmpSurveyDate;
                        if (_cursor.isNull(_cursorIndexOfSurveyDate)) {
                            _tmpSurveyDate = null;
                        } else {
                            _tmpSurveyDate = _cursor.getString(_cursorIndexOfSurveyDate);
                        }
                        // Constructor call identical to getAll's; any change to the CoptColdInfo
                        // constructor must be applied in all three read methods.
                        _item = new CoptColdInfo(_tmpId,_tmpSurveyId,_tmpUserId,_tmpCold_storage_capacity,_tmpCold_goods,_tmpCold_goods_other,_tmpConstruction_date,_tmpCold_scheme,_tmpScheme_other,_tmpConstruction_cost,_tmpCold_financing_type,_tmpLoan_amount,_tmpLoan_repaid,_tmpBalance_loan_amount,_tmpStructural_damage,_tmpVentilation_system,_tmpEmergency_backup,_tmpLatitude,_tmpLongitude,_tmpImageBase64,_tmpRemarks,_tmpSurveyDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing here frees the cursor before the list reaches observers; the
                    // statement stays open for the next rerun.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same delayed release as in getAll, for the same reason: the bound query is
                // needed for every rerun.
                _statement.release();
            }
        });
    }

    /**
     * One-shot read of one survey's rows as a suspend call. Unlike getDataForTable it does not
     * update when the table changes later, and the caller gets the list once through the
     * continuation.
     */
    @Override
    public Object getAllById(final String surveyidnew,
                             final Continuation<? super List<CoptColdInfo>> continuation) {
        final String _sql = "SELECT * FROM CoptColdInfo WHERE surveyId =?";
        // The statement is bound here, before the coroutine runs, and released in the callable's
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null surveyidnew binds SQL NULL, which matches no row, so the call completes with an
        // empty list.
        if (surveyidnew == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, surveyidnew);
        }
        // The signal is given to CoroutinesRoom.execute, which can cancel it when the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the query does not need the transaction executor: a single SELECT needs no
        // explicit transaction, and it runs off the calling thread.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoptColdInfo>>() {
            @Override
            @NonNull
            public List<CoptColdInfo> call() throws Exception {
                // Same direct cursor read as the LiveData queries, but it runs only once for this
                // call.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfColdStorageCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_storage_capacity");
                    final int _cursorIndexOfColdGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_goods");
                    final int _cursorIndexOfColdGoodsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_goods_other");
                    final int _cursorIndexOfConstructionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_date");
                    final int _cursorIndexOfColdScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_scheme");
                    final int _cursorIndexOfSchemeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_other");
                    final int _cursorIndexOfConstructionCost = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_cost");
                    final int _cursorIndexOfColdFinancingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cold_financing_type");
                    final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_amount");
                    final int _cursorIndexOfLoanRepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_repaid");
                    final int _cursorIndexOfBalanceLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_loan_amount");
                    final int _cursorIndexOfStructuralDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "structural_damage");
                    final int _cursorIndexOfVentilationSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "ventilation_system");
                    final int _cursorIndexOfEmergencyBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency_backup");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBase64");
                    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                    final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
                    // Sized to the row count; zero matching rows returns an empty list.
                    final List<CoptColdInfo> _result = new ArrayList<CoptColdInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CoptColdInfo _item;
                        final int _tmpId;
                        // Same rule as the other reads: a NULL id comes back as 0.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSurveyId;
                        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                            _tmpSurveyId = null;
                        } else {
                            _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpCold_storage_capacity;
                        if (_cursor.isNull(_cursorIndexOfColdStorageCapacity)) {
                            _tmpCold_storage_capacity = null;
                        } else {
                            _tmpCold_storage_capacity = _cursor.getString(_cursorIndexOfColdStorageCapacity);
                        }
                        final String _tmpCold_goods;
                        if (_cursor.isNull(_cursorIndexOfColdGoods)) {
                            _tmpCold_goods = null;
                        } else {
                            _tmpCold_goods = _cursor.getString(_cursorIndexOfColdGoods);
                        }
                        final String _tmpCold_goods_other;
                        if (_cursor.isNull(_cursorIndexOfColdGoodsOther)) {
                            _tmpCold_goods_other = null;
                        } else {
                            _tmpCold_goods_other = _cursor.getString(_cursorIndexOfColdGoodsOther);
                        }
                        final String _tmpConstruction_date;
                        if (_cursor.isNull(_cursorIndexOfConstructionDate)) {
                            _tmpConstruction_date = null;
                        } else {
                            _tmpConstruction_date = _cursor.getString(_cursorIndexOfConstructionDate);
                        }
                        final String _tmpCold_scheme;
                        if (_cursor.isNull(_cursorIndexOfColdScheme)) {
                            _tmpCold_scheme = null;
                        } else {
                            _tmpCold_scheme = _cursor.getString(_cursorIndexOfColdScheme);
                        }
                        final String _tmpScheme_other;
                        if (_cursor.isNull(_cursorIndexOfSchemeOther)) {
                            _tmpScheme_other = null;
                        } else {
                            _tmpScheme_other = _cursor.getString(_cursorIndexOfSchemeOther);
                        }
                        final String _tmpConstruction_cost;
                        if (_cursor.isNull(_cursorIndexOfConstructionCost)) {
                            _tmpConstruction_cost = null;
                        } else {
                            _tmpConstruction_cost = _cursor.getString(_cursorIndexOfConstructionCost);
                        }
                        final String _tmpCold_financing_type;
                        if (_cursor.isNull(_cursorIndexOfColdFinancingType)) {
                            _tmpCold_financing_type = null;
                        } else {
                            _tmpCold_financing_type = _cursor.getString(_cursorIndexOfColdFinancingType);
                        }
                        final String _tmpLoan_amount;
                        if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
                            _tmpLoan_amount = null;
                        } else {
                            _tmpLoan_amount = _cursor.getString(_cursorIndexOfLoanAmount);
                        }
                        final String _tmpLoan_repaid;
                        if (_cursor.isNull(_cursorIndexOfLoanRepaid)) {
                            _tmpLoan_repaid = null;
                        } else {
                            _tmpLoan_repaid = _cursor.getString(_cursorIndexOfLoanRepaid);
                        }
                        final String _tmpBalance_loan_amount;
                        if (_cursor.isNull(_cursorIndexOfBalanceLoanAmount)) {
                            _tmpBalance_loan_amount = null;
                        } else {
                            _tmpBalance_loan_amount = _cursor.getString(_cursorIndexOfBalanceLoanAmount);
                        }
                        final String _tmpStructural_damage;
                        if (_cursor.isNull(_cursorIndexOfStructuralDamage)) {
                            _tmpStructural_damage = null;
                        } else {
                            _tmpStructural_damage = _cursor.getString(_cursorIndexOfStructuralDamage);
                        }
                        final String _tmpVentilation_system;
                        if (_cursor.isNull(_cursorIndexOfVentilationSystem)) {
                            _tmpVentilation_system = null;
                        } else {
                            _tmpVentilation_system = _cursor.getString(_cursorIndexOfVentilationSystem);
                        }
                        final String _tmpEmergency_backup;
                        if (_cursor.isNull(_cursorIndexOfEmergencyBackup)) {
                            _tmpEmergency_backup = null;
                        } else {
                            _tmpEmergency_backup = _cursor.getString(_cursorIndexOfEmergencyBackup);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final ArrayList<String> _tmpImageBase64;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfImageBase64)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfImageBase64);
                        }
                        // The image string is converted back the same way as in the other two
                        // reads.
                        _tmpImageBase64 = Converters.INSTANCE.fromString(_tmp);
                        final String _tmpRemarks;
                        if (_cursor.isNull(_cursorIndexOfRemarks)) {
                            _tmpRemarks = null;
                        } else {
                            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                        }
                        final String _tmpSurveyDate;
                        if (_cursor.isNull(_cursorIndexOfSurveyDate)) {
                            _tmpSurveyDate = null;
                        } else {
                            _tmpSurveyDate = _cursor.getString(_cursorIndexOfSurveyDate);
                        }
                        // Positional constructor call; it must stay in step with the bind order
                        // used when rows are written.
                        _item = new CoptColdInfo(_tmpId,_tmpSurveyId,_tmpUserId,_tmpCold_storage_capacity,_tmpCold_goods,_tmpCold_goods_other,_tmpConstruction_date,_tmpCold_scheme,_tmpScheme_other,_tmpConstruction_cost,_tmpCold_financing_type,_tmpLoan_amount,_tmpLoan_repaid,_tmpBalance_loan_amount,_tmpStructural_damage,_tmpVentilation_system,_tmpEmergency_backup,_tmpLatitude,_tmpLongitude,_tmpImageBase64,_tmpRemarks,_tmpSurveyDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed first, then the statement is released, in finally so
                    // that both happen even if mapping throws.
                    _cursor.close();
                    // Released right after the single run, unlike the LiveData queries, because
                    // nothing reruns this statement.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Room calls this to learn which converter instances the database builder must be given. The
     * empty list means none: Converters is reached through its INSTANCE field instead.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The shared empty list that Collections provides; it cannot be changed, so callers must
        // not add to it.
        return Collections.emptyList();
    }
}
