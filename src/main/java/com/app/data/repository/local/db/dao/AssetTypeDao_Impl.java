/*
 * Implements the AssetTypeDao contract on Room for the AssetTypeInfo table, whose rows hold three
 * string columns: id, name and owner_id. The constructor builds one reusable statement object per
 * kind of write: a replace-on-conflict insert, an ignore-on-conflict insert, a delete by id, an
 * update by id and a whole-table delete. Each suspend write runs its statement inside a Room
 * transaction through CoroutinesRoom.execute. The three reads return LiveData that Room's
 * invalidation tracker re-queries whenever the AssetTypeInfo table changes, mapping each cursor
 * row into a new AssetTypeInfo.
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

import com.app.data.repository.local.db.entity.AssetTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AssetTypeDao_Impl implements AssetTypeDao {
    /**
     * Every adapter and the shared statement below is compiled against this one database, and
     * every write brackets its statement with this database's beginTransaction and endTransaction.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<AssetTypeInfo> __deletionAdapterOfAssetTypeInfo;
    /**
     * Replace-on-conflict insert, used by insertUser and insertAll; rows that clash with an
     * existing one overwrite it.
     */
    private final EntityInsertionAdapter<AssetTypeInfo> __insertionAdapterOfAssetTypeInfo;
    /**
     * Ignore-on-conflict insert, used only by insertAllGISSurvey; rows that clash with an existing
     * one are dropped and the stored row is kept.
     */
    private final EntityInsertionAdapter<AssetTypeInfo> __insertionAdapterOfAssetTypeInfo_1;
    /**
     * Whole-table delete, shared across calls; clearTable must acquire it before use and release
     * it afterwards so it can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    private final EntityDeletionOrUpdateAdapter<AssetTypeInfo> __updateAdapterOfAssetTypeInfo;

    /**
     * Only builds the adapters; the SQL strings are returned from createQuery and handed to the
     * database by the adapters when they first need a statement.
     */
    public AssetTypeDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAssetTypeInfo = new EntityInsertionAdapter<AssetTypeInfo>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // On a uniqueness conflict SQLite removes the clashing row and writes this one, so
                // an existing row's name and owner_id are overwritten by the new values.
                return "INSERT OR REPLACE INTO `AssetTypeInfo` (`id`,`name`,`owner_id`) VALUES (?,?,?)";
            }

            // Placeholders are 1-based and follow the column order in the INSERT: id is 1, name is
            // 2 and owner_id is 3. A null getter result is bound as SQL NULL instead of being
            // passed to bindString.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AssetTypeInfo assetTypeInfo) {
                if (assetTypeInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, assetTypeInfo.getId());
                }
                if (assetTypeInfo.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, assetTypeInfo.getName());
                }
                if (assetTypeInfo.getOwner_id() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, assetTypeInfo.getOwner_id());
                }
            }
        };
        this.__insertionAdapterOfAssetTypeInfo_1 = new EntityInsertionAdapter<AssetTypeInfo>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // A conflicting row is skipped without an error. For example, inserting a list of
                // three where one id already exists adds two rows and leaves the existing one
                // untouched.
                return "INSERT OR IGNORE INTO `AssetTypeInfo` (`id`,`name`,`owner_id`) VALUES (?,?,?)";
            }

            // Binds the same three columns in the same order as the replace adapter, because both
            // share one column list.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AssetTypeInfo assetTypeInfo) {
                if (assetTypeInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, assetTypeInfo.getId());
                }
                if (assetTypeInfo.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, assetTypeInfo.getName());
                }
                if (assetTypeInfo.getOwner_id() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, assetTypeInfo.getOwner_id());
                }
            }
        };
        this.__deletionAdapterOfAssetTypeInfo = new EntityDeletionOrUpdateAdapter<AssetTypeInfo>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // Rows are matched on id alone; the name and owner_id of the passed object play no
                // part. A null id binds NULL, and "= NULL" matches no row in SQL, so nothing is
                // deleted.
                return "DELETE FROM `AssetTypeInfo` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, AssetTypeInfo assetTypeInfo) {
                if (assetTypeInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, assetTypeInfo.getId());
                }
            }
        };
        this.__updateAdapterOfAssetTypeInfo = new EntityDeletionOrUpdateAdapter<AssetTypeInfo>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // Four placeholders are used. The first three carry the new values and the fourth
                // locates the row. Both the id value and the WHERE value come from getId, so the
                // id is rewritten to itself. OR ABORT makes a constraint violation throw, and the
                // surrounding transaction then rolls back.
                return "UPDATE OR ABORT `AssetTypeInfo` SET `id` = ?,`name` = ?,`owner_id` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, AssetTypeInfo assetTypeInfo) {
                if (assetTypeInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, assetTypeInfo.getId());
                }
                if (assetTypeInfo.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, assetTypeInfo.getName());
                }
                if (assetTypeInfo.getOwner_id() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, assetTypeInfo.getOwner_id());
                }
                // The fourth placeholder is the WHERE key. It repeats the id bound at position 1,
                // so the update only touches the row whose id matches the passed object.
                if (assetTypeInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, assetTypeInfo.getId());
                }
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM AssetTypeInfo";
            }
        };
    }

    @Override // com.app.data.repository.local.db.dao.AssetTypeDao
    public Object insertUser(final AssetTypeInfo assetTypeInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                AssetTypeDao_Impl.this.__db.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is never reached, so
                    // endTransaction in the finally block rolls back and the exception reaches the
                    // coroutine.
                    AssetTypeDao_Impl.this.__insertionAdapterOfAssetTypeInfo.insert(assetTypeInfo);
                    AssetTypeDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AssetTypeDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.app.data.repository.local.db.dao.AssetTypeDao
    public Object insertAll(final List<? extends AssetTypeInfo> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                AssetTypeDao_Impl.this.__db.beginTransaction();
                try {
                    AssetTypeDao_Impl.this.__insertionAdapterOfAssetTypeInfo.insert(list);
                    AssetTypeDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AssetTypeDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.app.data.repository.local.db.dao.AssetTypeDao
    public Object insertAllGISSurvey(final List<? extends AssetTypeInfo> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                AssetTypeDao_Impl.this.__db.beginTransaction();
                try {
                    AssetTypeDao_Impl.this.__insertionAdapterOfAssetTypeInfo_1.insert(list);
                    AssetTypeDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AssetTypeDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.app.data.repository.local.db.dao.AssetTypeDao
    public Object delete(final AssetTypeInfo assetTypeInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                AssetTypeDao_Impl.this.__db.beginTransaction();
                try {
                    AssetTypeDao_Impl.this.__deletionAdapterOfAssetTypeInfo.handle(assetTypeInfo);
                    AssetTypeDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AssetTypeDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.app.data.repository.local.db.dao.AssetTypeDao
    public Object update(final AssetTypeInfo assetTypeInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                AssetTypeDao_Impl.this.__db.beginTransaction();
                try {
                    AssetTypeDao_Impl.this.__updateAdapterOfAssetTypeInfo.handle(assetTypeInfo);
                    AssetTypeDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AssetTypeDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.app.data.repository.local.db.dao.AssetTypeDao
    public Object clearTable(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = AssetTypeDao_Impl.this.__preparedStmtOfClearTable.acquire();
                AssetTypeDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    AssetTypeDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AssetTypeDao_Impl.this.__db.endTransaction();
                    // The statement is released after endTransaction, in the finally block, so it
                    // is returned for reuse even when the delete throws.
                    AssetTypeDao_Impl.this.__preparedStmtOfClearTable.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.app.data.repository.local.db.dao.AssetTypeDao
    public LiveData<List<AssetTypeInfo>> getAll() {
        // The query has zero bind arguments. It is acquired once when getAll is called and reused
        // for every recomputation of the returned LiveData.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AssetTypeInfo", 0);
        // Listing AssetTypeInfo makes any write to that table invalidate the LiveData and rerun
        // the callable. The false flag means the query itself is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"AssetTypeInfo"}, false, new Callable<List<AssetTypeInfo>>() {
            @Override // java.util.concurrent.Callable
            public List<AssetTypeInfo> call() throws Exception {
                String id;
                String name;
                String owner;
                // The false argument asks DBUtil not to copy the cursor, and null means no
                // cancellation signal.
                Cursor query = DBUtil.query(AssetTypeDao_Impl.this.__db, acquire, false, null);
                try {
                    // Column positions are looked up by name on each run, and a missing column
                    // throws rather than reading the wrong index. This keeps the mapping correct
                    // regardless of the column order that SELECT * returns.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner_id");
                    // The list is presized to the cursor's row count, so a table of 40 rows
                    // allocates capacity for 40 before the loop.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            id = null;
                        } else {
                            id = query.getString(columnIndexOrThrow);
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            name = null;
                        } else {
                            name = query.getString(columnIndexOrThrow2);
                        }
                        if (query.isNull(columnIndexOrThrow3)) {
                            owner = null;
                        } else {
                            owner = query.getString(columnIndexOrThrow3);
                        }
                        // Constructor arguments follow the order id, name, owner_id. A NULL column
                        // becomes a null field rather than an empty string.
                        arrayList.add(new AssetTypeInfo(id, name, owner));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when mapping throws. The query object is not
                    // released here because later recomputations still need it.
                    query.close();
                }
            }

            // The pooled query is released only when the callable itself is garbage collected,
            // once the LiveData no longer needs to re-run it.
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.app.data.repository.local.db.dao.AssetTypeDao
    public LiveData<List<AssetTypeInfo>> getAllForSelectionBYsubDep(final String sub_dept, final String ownerId) {
        // sub_dept is bound to the first placeholder and ownerId to the second. Binding happens
        // once, so the LiveData keeps filtering on these values for its whole life.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AssetTypeInfo where owner_id=? AND owner_id=?", 2);
        // A null argument is bound as SQL NULL, which equality never matches, so a null here
        // yields an empty list.
        if (sub_dept == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, sub_dept);
        }
        if (ownerId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, ownerId);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"AssetTypeInfo"}, false, new Callable<List<AssetTypeInfo>>() {
            @Override // java.util.concurrent.Callable
            public List<AssetTypeInfo> call() throws Exception {
                String id;
                String name;
                String owner;
                // The cursor-to-entity mapping here is the same as in getAll; only the filtered
                // query differs.
                Cursor query = DBUtil.query(AssetTypeDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner_id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            id = null;
                        } else {
                            id = query.getString(columnIndexOrThrow);
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            name = null;
                        } else {
                            name = query.getString(columnIndexOrThrow2);
                        }
                        if (query.isNull(columnIndexOrThrow3)) {
                            owner = null;
                        } else {
                            owner = query.getString(columnIndexOrThrow3);
                        }
                        arrayList.add(new AssetTypeInfo(id, name, owner));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.app.data.repository.local.db.dao.AssetTypeDao
    public LiveData<List<AssetTypeInfo>> getAllForSelection(final String ownerId) {
        // Only rows whose owner_id equals ownerId are returned. A null ownerId binds NULL, which
        // "=" never matches, so the LiveData then always emits an empty list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AssetTypeInfo where owner_id=?", 1);
        if (ownerId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, ownerId);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"AssetTypeInfo"}, false, new Callable<List<AssetTypeInfo>>() {
            @Override // java.util.concurrent.Callable
            public List<AssetTypeInfo> call() throws Exception {
                String id;
                String name;
                String owner;
                // The query carries its bound ownerId into every re-run triggered by table
                // changes.
                Cursor query = DBUtil.query(AssetTypeDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner_id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            id = null;
                        } else {
                            id = query.getString(columnIndexOrThrow);
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            name = null;
                        } else {
                            name = query.getString(columnIndexOrThrow2);
                        }
                        if (query.isNull(columnIndexOrThrow3)) {
                            owner = null;
                        } else {
                            owner = query.getString(columnIndexOrThrow3);
                        }
                        arrayList.add(new AssetTypeInfo(id, name, owner));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            protected void finalize() {
                // The query is released only once the callable is collected, matching the lifetime
                // of the LiveData that re-runs it.
                acquire.release();
            }
        });
    }

    /**
     * The list is empty because every column is stored and read as a plain string, so no type
     * converters take part in binding or reading.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
