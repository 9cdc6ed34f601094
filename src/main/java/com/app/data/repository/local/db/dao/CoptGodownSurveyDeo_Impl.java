/*
 * Stores, changes, deletes and reads CoptGodownInfo rows in a Room database by turning each call
 * into fixed SQL over the same 29 columns. Every write method wraps its work in a Callable that
 * CoroutinesRoom.execute runs inside a database transaction, then resumes the caller's
 * Continuation with Unit. Entity fields reach SQL through positional binds whose order must match
 * each statement's column list. Rows come back by looking up each column by name and rebuilding
 * the entity through its 29-argument constructor. Two reads return LiveData that re-runs whenever
 * the table changes, and one is a one-shot suspending query; only the image list passes through
 * Converters, on both paths.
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
import com.app.data.repository.local.db.entity.CoptGodownInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CoptGodownSurveyDeo on the single RoomDatabase passed to the constructor. The
 * adapters and shared statements below are built once and reused for every call, so an instance is
 * meant to live as long as that database.
 */
public final class CoptGodownSurveyDeo_Impl implements CoptGodownSurveyDeo {
  /**
   * Database whose statements, transactions and invalidation tracker every method below uses; the
   * read methods also capture it inside their Callables.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling, used by insertUser and insertAll.
   */
  private final EntityInsertionAdapter<CoptGodownInfo> __insertionAdapterOfCoptGodownInfo;

  /**
   * Second insert adapter over the same columns but with IGNORE conflict handling. Only
   * insertAllGISSurvey uses it, so on that path rows already stored are kept rather than
   * overwritten.
   */
  private final EntityInsertionAdapter<CoptGodownInfo> __insertionAdapterOfCoptGodownInfo_1;

  /**
   * Deletes by primary key only; none of the passed entity's other fields are bound or compared.
   */
  private final EntityDeletionOrUpdateAdapter<CoptGodownInfo> __deletionAdapterOfCoptGodownInfo;

  /**
   * Rewrites every column of the row whose id matches the entity's id, including columns the
   * caller left null.
   */
  private final EntityDeletionOrUpdateAdapter<CoptGodownInfo> __updateAdapterOfCoptGodownInfo;

  /**
   * Shared prepared statement for clearTable. Each use must pair acquire with release, and the
   * finally blocks in the write methods below guarantee that pairing even when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Shared statement for deleteGodownDetail, keyed on a raw int id rather than an entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGodownDetail;

  /**
   * Shared statement for deleteDetailBySurveyID, which can remove many rows at once because it
   * filters on surveyId rather than on the key.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailBySurveyID;

  /**
   * Each anonymous subclass built here supplies only its SQL text and, for the entity adapters,
   * how to bind one entity's fields to that text.
   */
  public CoptGodownSurveyDeo_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoptGodownInfo = new EntityInsertionAdapter<CoptGodownInfo>(__db) {
      @Override
      public String createQuery() {
        // The nullif on the first placeholder turns a bound id of 0 into NULL. If id is the
        // table's integer primary key, SQLite then assigns a fresh key, so a new entity can carry
        // id 0. Any other id, for example 7, is inserted as given. If row 7 already exists,
        // REPLACE deletes it and writes the new values in its place, so a partial entity wipes the
        // old row's other columns.
        return "INSERT OR REPLACE INTO `CoptGodownInfo` (`id`,`surveyId`,`userId`,`storageCapacity`,`expectedUtilization`,`godownGoods`,`godownGoodsOther`,`constructionDate`,`scheme`,`schemeOther`,`constructionCost`,`financingType`,`loanAmount`,`loanRepaid`,`balanceLoanAmount`,`structuralDamage`,`flooringType`,`flooringTypeOther`,`roofType`,`ventilationSystem`,`isRamp`,`isLoadingDock`,`isFireSafty`,`isShutle`,`latitude`,`longitude`,`imageBase64`,`remarks`,`surveyDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per entity, on a statement it has already prepared from
      // createQuery. For a list insert the same statement is rebound for each element.
      @Override
      public void bind(SupportSQLiteStatement stmt, CoptGodownInfo value) {
        // Placeholder positions follow the column list exactly: 1 is id, 2 is surveyId, and so on
        // up to 29 for surveyDate. Adding or reordering a column means changing the SQL text and
        // every bind index together, here, in the IGNORE adapter and in the update adapter, which
        // all share this layout.
        stmt.bindLong(1, value.getId());
        // Each nullable String getter is checked first because a null has to go through bindNull.
        // A null field is therefore stored as SQL NULL, not as an empty string.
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
        if (value.getStorageCapacity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStorageCapacity());
        }
        if (value.getExpectedUtilization() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpectedUtilization());
        }
        if (value.getGodownGoods() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGodownGoods());
        }
        if (value.getGodownGoodsOther() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGodownGoodsOther());
        }
        if (value.getConstructionDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConstructionDate());
        }
        if (value.getScheme() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getScheme());
        }
        if (value.getSchemeOther() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSchemeOther());
        }
        if (value.getConstructionCost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getConstructionCost());
        }
        if (value.getFinancingType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFinancingType());
        }
        if (value.getLoanAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLoanAmount());
        }
        if (value.getLoanRepaid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLoanRepaid());
        }
        if (value.getBalanceLoanAmount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBalanceLoanAmount());
        }
        if (value.getStructuralDamage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStructuralDamage());
        }
        if (value.getFlooringType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFlooringType());
        }
        if (value.getFlooringTypeOther() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFlooringTypeOther());
        }
        if (value.getRoofType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoofType());
        }
        if (value.getVentilationSystem() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVentilationSystem());
        }
        // These is-prefixed getters return Strings, not booleans, and are bound as text. Whatever
        // value a caller stores comes back unchanged as a String from the read methods, with no
        // true/false conversion anywhere in this class.
        if (value.isRamp() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.isRamp());
        }
        if (value.isLoadingDock() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.isLoadingDock());
        }
        if (value.isFireSafty() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.isFireSafty());
        }
        if (value.isShutle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isShutle());
        }
        // Coordinates are stored as text too, so nothing is rounded or parsed on this path. The
        // exact string the entity holds is the string later read back.
        if (value.getLatitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLongitude());
        }
        // The image list is flattened to one string by Converters.fromArrayList before binding.
        // The null check after it means a null result from the converter is stored as NULL in
        // column 27.
        final String _tmp = Converters.fromArrayList(value.getImageBase64());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRemarks());
        }
        // Last placeholder. There are 29 in all, matching the 29 columns named in the INSERT.
        if (value.getSurveyDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSurveyDate());
        }
      }
    };
    // IGNORE variant of the insert adapter. When a new row conflicts with a stored one, SQLite
    // skips the new row and keeps the old values. For example, an entity with id 7 leaves an
    // existing row 7 as it was. Its bind sequence must stay identical to the REPLACE adapter's.
    this.__insertionAdapterOfCoptGodownInfo_1 = new EntityInsertionAdapter<CoptGodownInfo>(__db) {
      @Override
      public String createQuery() {
        // Same as the REPLACE statement apart from the conflict clause, including the nullif on
        // id. An entity with id 0 still gets a new key here instead of being ignored.
        return "INSERT OR IGNORE INTO `CoptGodownInfo` (`id`,`surveyId`,`userId`,`storageCapacity`,`expectedUtilization`,`godownGoods`,`godownGoodsOther`,`constructionDate`,`scheme`,`schemeOther`,`constructionCost`,`financingType`,`loanAmount`,`loanRepaid`,`balanceLoanAmount`,`structuralDamage`,`flooringType`,`flooringTypeOther`,`roofType`,`ventilationSystem`,`isRamp`,`isLoadingDock`,`isFireSafty`,`isShutle`,`latitude`,`longitude`,`imageBase64`,`remarks`,`surveyDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoptGodownInfo value) {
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
        if (value.getStorageCapacity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStorageCapacity());
        }
        if (value.getExpectedUtilization() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpectedUtilization());
        }
        if (value.getGodownGoods() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGodownGoods());
        }
        if (value.getGodownGoodsOther() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGodownGoodsOther());
        }
        if (value.getConstructionDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConstructionDate());
        }
        if (value.getScheme() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getScheme());
        }
        if (value.getSchemeOther() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSchemeOther());
        }
        if (value.getConstructionCost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getConstructionCost());
        }
        if (value.getFinancingType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFinancingType());
        }
        if (value.getLoanAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLoanAmount());
        }
        if (value.getLoanRepaid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLoanRepaid());
        }
        if (value.getBalanceLoanAmount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBalanceLoanAmount());
        }
        if (value.getStructuralDamage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStructuralDamage());
        }
        if (value.getFlooringType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFlooringType());
        }
        if (value.getFlooringTypeOther() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFlooringTypeOther());
        }
        if (value.getRoofType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoofType());
        }
        if (value.getVentilationSystem() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVentilationSystem());
        }
        if (value.isRamp() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.isRamp());
        }
        if (value.isLoadingDock() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.isLoadingDock());
        }
        if (value.isFireSafty() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.isFireSafty());
        }
        if (value.isShutle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isShutle());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLongitude());
        }
        final String _tmp = Converters.fromArrayList(value.getImageBase64());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRemarks());
        }
        if (value.getSurveyDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSurveyDate());
        }
      }
    };
    // Delete adapter used by delete. Its handle method returns an affected-row count, which the
    // caller below discards.
    this.__deletionAdapterOfCoptGodownInfo = new EntityDeletionOrUpdateAdapter<CoptGodownInfo>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means an entity still holding id 0 matches no row written by the
        // inserts in this class, because their nullif never stores 0.
        return "DELETE FROM `CoptGodownInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoptGodownInfo value) {
        // Only the key is bound. Position 1 is the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter used by update. It binds 30 values: the full 29-column layout plus the key
    // again for the WHERE clause.
    this.__updateAdapterOfCoptGodownInfo = new EntityDeletionOrUpdateAdapter<CoptGodownInfo>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, new values that break a constraint abort the statement and throw.
        // That exception also rolls back the surrounding transaction in update. The SET list
        // includes id itself, bound to the same value used in WHERE, so a row's key never changes
        // through this path.
        return "UPDATE OR ABORT `CoptGodownInfo` SET `id` = ?,`surveyId` = ?,`userId` = ?,`storageCapacity` = ?,`expectedUtilization` = ?,`godownGoods` = ?,`godownGoodsOther` = ?,`constructionDate` = ?,`scheme` = ?,`schemeOther` = ?,`constructionCost` = ?,`financingType` = ?,`loanAmount` = ?,`loanRepaid` = ?,`balanceLoanAmount` = ?,`structuralDamage` = ?,`flooringType` = ?,`flooringTypeOther` = ?,`roofType` = ?,`ventilationSystem` = ?,`isRamp` = ?,`isLoadingDock` = ?,`isFireSafty` = ?,`isShutle` = ?,`latitude` = ?,`longitude` = ?,`imageBase64` = ?,`remarks` = ?,`surveyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoptGodownInfo value) {
        // Positions 1 to 29 reuse the insert layout. Unlike the inserts, id is bound here without
        // nullif, so an entity with id 0 targets only a row whose stored id is 0.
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
        if (value.getStorageCapacity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStorageCapacity());
        }
        if (value.getExpectedUtilization() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpectedUtilization());
        }
        if (value.getGodownGoods() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGodownGoods());
        }
        if (value.getGodownGoodsOther() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGodownGoodsOther());
        }
        if (value.getConstructionDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConstructionDate());
        }
        if (value.getScheme() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getScheme());
        }
        if (value.getSchemeOther() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSchemeOther());
        }
        if (value.getConstructionCost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getConstructionCost());
        }
        if (value.getFinancingType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFinancingType());
        }
        if (value.getLoanAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLoanAmount());
        }
        if (value.getLoanRepaid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLoanRepaid());
        }
        if (value.getBalanceLoanAmount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBalanceLoanAmount());
        }
        if (value.getStructuralDamage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStructuralDamage());
        }
        if (value.getFlooringType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFlooringType());
        }
        if (value.getFlooringTypeOther() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFlooringTypeOther());
        }
        if (value.getRoofType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoofType());
        }
        if (value.getVentilationSystem() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVentilationSystem());
        }
        if (value.isRamp() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.isRamp());
        }
        if (value.isLoadingDock() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.isLoadingDock());
        }
        if (value.isFireSafty() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.isFireSafty());
        }
        if (value.isShutle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isShutle());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLongitude());
        }
        final String _tmp = Converters.fromArrayList(value.getImageBase64());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRemarks());
        }
        if (value.getSurveyDate() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSurveyDate());
        }
        // Position 30 fills the WHERE clause. For example, an entity with id 12 binds 12 at
        // positions 1 and 30, so only row 12 changes. If no row 12 exists, nothing is written and
        // no error is raised.
        stmt.bindLong(30, value.getId());
      }
    };
    // Clears the table's contents. The table and its schema stay in place, so later inserts work
    // without any setup.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no placeholders, so nothing is bound before it runs.
        final String _query = "DELETE FROM CoptGodownInfo";
        return _query;
      }
    };
    // Deletes by an int id passed directly, so callers do not need to build an entity as delete
    // requires.
    this.__preparedStmtOfDeleteGodownDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoptGodownInfo WHERE id=?";
        return _query;
      }
    };
    // Removes every row of one survey. Several godown rows can share a surveyId, and all of them
    // go in one statement.
    this.__preparedStmtOfDeleteDetailBySurveyID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoptGodownInfo WHERE surveyId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a single entity. The Object returned is whatever CoroutinesRoom.execute
   * yields for this Continuation; a Kotlin caller sees Unit once the write has committed.
   */
  @Override
  public Object insertUser(final CoptGodownInfo t, final Continuation<? super Unit> continuation) {
    // The true flag has CoroutinesRoom run the Callable as transactional work on Room's executor
    // rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful has run. An
        // exception from insert skips that call, so the write is rolled back and the exception
        // reaches the caller.
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so re-saving an entity with a known nonzero id overwrites
          // the stored row instead of failing.
          __insertionAdapterOfCoptGodownInfo.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes all entities under one transaction, so either every row is stored or, if any insert
   * throws, none are. Duplicate ids in the list are applied in order under REPLACE: with two
   * entities of id 5, the later one's values remain. An empty list commits without writing
   * anything.
   */
  @Override
  public Object insertAll(final List<? extends CoptGodownInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The Iterable overload binds and executes the shared REPLACE statement once per
          // element, inside the transaction opened above.
          __insertionAdapterOfCoptGodownInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Follows the same transaction pattern as insertAll, but a row that would break a uniqueness
   * constraint is skipped instead of replacing the stored one. With two entities of id 5 in the
   * list, the first is kept and the second dropped. Because conflicts are ignored, no exception
   * signals the skipped rows.
   */
  @Override
  public Object insertAllGISSurvey(final List<? extends CoptGodownInfo> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The IGNORE adapter is the only difference from insertAll; choosing the other field
          // here would switch this method to overwrite semantics.
          __insertionAdapterOfCoptGodownInfo_1.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row whose id equals model's id. If that row is already gone, the table is left
   * unchanged and no error is raised, because the affected-row count from handle is discarded.
   */
  @Override
  public Object delete(final CoptGodownInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The delete runs inside an explicit transaction even though it is one statement, so it
          // commits or rolls back with the same pattern as the other writes.
          __deletionAdapterOfCoptGodownInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes every field of model over the stored row with the same id. Fields left null in model
   * become NULL in the row, so a partly filled entity blanks the columns it does not carry.
   */
  @Override
  public Object update(final CoptGodownInfo model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint violation throws out of handle before setTransactionSuccessful, so the
          // row keeps its previous values.
          __updateAdapterOfCoptGodownInfo.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes all rows. Observers of getAll and getDataForTable are then refreshed and receive an
   * empty list.
   */
  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released only after
        // endTransaction. It is never handed back while still executing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed. That count is ignored, so
          // clearing an empty table behaves the same as clearing a full one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release runs even when the delete throws, so the shared statement does not stay marked
          // as in use.
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes one row by key. An id that matches no row, such as 0 for an entity never stored,
   * silently deletes nothing.
   */
  @Override
  public Object deleteGodownDetail(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGodownDetail.acquire();
        // Binding replaces any value left on the shared statement by a previous call, and it
        // happens before the transaction starts.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteGodownDetail.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row belonging to one survey in a single transactional statement.
   */
  @Override
  public Object deleteDetailBySurveyID(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailBySurveyID.acquire();
        // A null id is bound as SQL NULL, and surveyId=NULL is never true in SQLite. A null
        // argument therefore deletes nothing, not even rows whose surveyId is NULL.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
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
   * Returns a LiveData straight away without querying. Once observed, the Callable below runs, and
   * it runs again each time CoptGodownInfo is written through this database, so every insert,
   * update and delete in this class refreshes observers.
   */
  @Override
  public LiveData<List<CoptGodownInfo>> getAll() {
    final String _sql = "SELECT * FROM CoptGodownInfo";
    // No bind arguments are needed. The pooled query object is kept for the LiveData's whole life
    // and released only in finalize below, because each re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which writes trigger a re-run. The false
    // flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoptGodownInfo"}, false, new Callable<List<CoptGodownInfo>>() {
      @Override
      public List<CoptGodownInfo> call() throws Exception {
        // The false argument skips copying the result into a separate cursor, and null means the
        // query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A missing
          // column throws, which shows a schema mismatch immediately instead of reading the wrong
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStorageCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "storageCapacity");
          final int _cursorIndexOfExpectedUtilization = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedUtilization");
          final int _cursorIndexOfGodownGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "godownGoods");
          final int _cursorIndexOfGodownGoodsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "godownGoodsOther");
          final int _cursorIndexOfConstructionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionDate");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfSchemeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeOther");
          final int _cursorIndexOfConstructionCost = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionCost");
          final int _cursorIndexOfFinancingType = CursorUtil.getColumnIndexOrThrow(_cursor, "financingType");
          final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmount");
          final int _cursorIndexOfLoanRepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanRepaid");
          final int _cursorIndexOfBalanceLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceLoanAmount");
          final int _cursorIndexOfStructuralDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "structuralDamage");
          final int _cursorIndexOfFlooringType = CursorUtil.getColumnIndexOrThrow(_cursor, "flooringType");
          final int _cursorIndexOfFlooringTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "flooringTypeOther");
          final int _cursorIndexOfRoofType = CursorUtil.getColumnIndexOrThrow(_cursor, "roofType");
          final int _cursorIndexOfVentilationSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "ventilationSystem");
          final int _cursorIndexOfIsRamp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRamp");
          final int _cursorIndexOfIsLoadingDock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingDock");
          final int _cursorIndexOfIsFireSafty = CursorUtil.getColumnIndexOrThrow(_cursor, "isFireSafty");
          final int _cursorIndexOfIsShutle = CursorUtil.getColumnIndexOrThrow(_cursor, "isShutle");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBase64");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          // The list is presized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<CoptGodownInfo> _result = new ArrayList<CoptGodownInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoptGodownInfo _item;
            final int _tmpId;
            // id is read with getInt and not null-checked, unlike every other column, because the
            // entity constructor takes it as an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSurveyId;
            // Each text column is tested with isNull first, so a stored NULL becomes a null field
            // instead of whatever getString would return for it.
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
            final String _tmpStorageCapacity;
            if (_cursor.isNull(_cursorIndexOfStorageCapacity)) {
              _tmpStorageCapacity = null;
            } else {
              _tmpStorageCapacity = _cursor.getString(_cursorIndexOfStorageCapacity);
            }
            final String _tmpExpectedUtilization;
            if (_cursor.isNull(_cursorIndexOfExpectedUtilization)) {
              _tmpExpectedUtilization = null;
            } else {
              _tmpExpectedUtilization = _cursor.getString(_cursorIndexOfExpectedUtilization);
            }
            final String _tmpGodownGoods;
            if (_cursor.isNull(_cursorIndexOfGodownGoods)) {
              _tmpGodownGoods = null;
            } else {
              _tmpGodownGoods = _cursor.getString(_cursorIndexOfGodownGoods);
            }
            final String _tmpGodownGoodsOther;
            if (_cursor.isNull(_cursorIndexOfGodownGoodsOther)) {
              _tmpGodownGoodsOther = null;
            } else {
              _tmpGodownGoodsOther = _cursor.getString(_cursorIndexOfGodownGoodsOther);
            }
            final String _tmpConstructionDate;
            if (_cursor.isNull(_cursorIndexOfConstructionDate)) {
              _tmpConstructionDate = null;
            } else {
              _tmpConstructionDate = _cursor.getString(_cursorIndexOfConstructionDate);
            }
            final String _tmpScheme;
            if (_cursor.isNull(_cursorIndexOfScheme)) {
              _tmpScheme = null;
            } else {
              _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            }
            final String _tmpSchemeOther;
            if (_cursor.isNull(_cursorIndexOfSchemeOther)) {
              _tmpSchemeOther = null;
            } else {
              _tmpSchemeOther = _cursor.getString(_cursorIndexOfSchemeOther);
            }
            final String _tmpConstructionCost;
            if (_cursor.isNull(_cursorIndexOfConstructionCost)) {
              _tmpConstructionCost = null;
            } else {
              _tmpConstructionCost = _cursor.getString(_cursorIndexOfConstructionCost);
            }
            final String _tmpFinancingType;
            if (_cursor.isNull(_cursorIndexOfFinancingType)) {
              _tmpFinancingType = null;
            } else {
              _tmpFinancingType = _cursor.getString(_cursorIndexOfFinancingType);
            }
            final String _tmpLoanAmount;
            if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
              _tmpLoanAmount = null;
            } else {
              _tmpLoanAmount = _cursor.getString(_cursorIndexOfLoanAmount);
            }
            final String _tmpLoanRepaid;
            if (_cursor.isNull(_cursorIndexOfLoanRepaid)) {
              _tmpLoanRepaid = null;
            } else {
              _tmpLoanRepaid = _cursor.getString(_cursorIndexOfLoanRepaid);
            }
            final String _tmpBalanceLoanAmount;
            if (_cursor.isNull(_cursorIndexOfBalanceLoanAmount)) {
              _tmpBalanceLoanAmount = null;
            } else {
              _tmpBalanceLoanAmount = _cursor.getString(_cursorIndexOfBalanceLoanAmount);
            }
            final String _tmpStructuralDamage;
            if (_cursor.isNull(_cursorIndexOfStructuralDamage)) {
              _tmpStructuralDamage = null;
            } else {
              _tmpStructuralDamage = _cursor.getString(_cursorIndexOfStructuralDamage);
            }
            final String _tmpFlooringType;
            if (_cursor.isNull(_cursorIndexOfFlooringType)) {
              _tmpFlooringType = null;
            } else {
              _tmpFlooringType = _cursor.getString(_cursorIndexOfFlooringType);
            }
            final String _tmpFlooringTypeOther;
            if (_cursor.isNull(_cursorIndexOfFlooringTypeOther)) {
              _tmpFlooringTypeOther = null;
            } else {
              _tmpFlooringTypeOther = _cursor.getString(_cursorIndexOfFlooringTypeOther);
            }
            final String _tmpRoofType;
            if (_cursor.isNull(_cursorIndexOfRoofType)) {
              _tmpRoofType = null;
            } else {
              _tmpRoofType = _cursor.getString(_cursorIndexOfRoofType);
            }
            final String _tmpVentilationSystem;
            if (_cursor.isNull(_cursorIndexOfVentilationSystem)) {
              _tmpVentilationSystem = null;
            } else {
              _tmpVentilationSystem = _cursor.getString(_cursorIndexOfVentilationSystem);
            }
            // Flag columns are read back as plain Strings, mirroring the text binding on the write
            // side.
            final String _tmpIsRamp;
            if (_cursor.isNull(_cursorIndexOfIsRamp)) {
              _tmpIsRamp = null;
            } else {
              _tmpIsRamp = _cursor.getString(_cursorIndexOfIsRamp);
            }
            final String _tmpIsLoadingDock;
            if (_cursor.isNull(_cursorIndexOfIsLoadingDock)) {
              _tmpIsLoadingDock = null;
            } else {
              _tmpIsLoadingDock = _cursor.getString(_cursorIndexOfIsLoadingDock);
            }
            final String _tmpIsFireSafty;
            if (_cursor.isNull(_cursorIndexOfIsFireSafty)) {
              _tmpIsFireSafty = null;
            } else {
              _tmpIsFireSafty = _cursor.getString(_cursorIndexOfIsFireSafty);
            }
            final String _tmpIsShutle;
            if (_cursor.isNull(_cursorIndexOfIsShutle)) {
              _tmpIsShutle = null;
            } else {
              _tmpIsShutle = _cursor.getString(_cursorIndexOfIsShutle);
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
            // Reverses the write path: the stored text, or null, is passed to
            // Converters.fromString to rebuild the ArrayList the entity expects.
            final ArrayList<String> _tmpImageBase64;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageBase64)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageBase64);
            }
            _tmpImageBase64 = Converters.fromString(_tmp);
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
            // Constructor arguments follow the same column order as the insert statements. Nearly
            // every argument is a String, so swapping two here would still build and would
            // silently put data in the wrong fields.
            _item = new CoptGodownInfo(_tmpId,_tmpSurveyId,_tmpUserId,_tmpStorageCapacity,_tmpExpectedUtilization,_tmpGodownGoods,_tmpGodownGoodsOther,_tmpConstructionDate,_tmpScheme,_tmpSchemeOther,_tmpConstructionCost,_tmpFinancingType,_tmpLoanAmount,_tmpLoanRepaid,_tmpBalanceLoanAmount,_tmpStructuralDamage,_tmpFlooringType,_tmpFlooringTypeOther,_tmpRoofType,_tmpVentilationSystem,_tmpIsRamp,_tmpIsLoadingDock,_tmpIsFireSafty,_tmpIsShutle,_tmpLatitude,_tmpLongitude,_tmpImageBase64,_tmpRemarks,_tmpSurveyDate);
            _result.add(_item);
          }
          // Rows come back in SQLite's natural order, because the query has no ORDER BY.
          return _result;
        } finally {
          // The cursor is closed on every run, including when a column lookup throws. The query
          // object is not released here, because the next invalidation reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the garbage collector reclaims this Callable, and returns the pooled
        // RoomSQLiteQuery. It is the query's only release point.
        _statement.release();
      }
    });
  }

  /**
   * Works like getAll but is limited to one survey. The argument is bound once here, so the
   * LiveData watches that surveyId for its whole life; another survey needs a new call.
   */
  @Override
  public LiveData<List<CoptGodownInfo>> getDataForTable(final String surveyID) {
    final String _sql = "SELECT * FROM CoptGodownInfo WHERE surveyId=?";
    // One bind argument, matching the single placeholder, which is position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null surveyID binds NULL, which equals nothing in SQL. The LiveData then emits an empty
    // list, even if some rows have a NULL surveyId.
    if (surveyID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyID);
    }
    // Any write to CoptGodownInfo re-runs this query, including one that touches only another
    // survey's rows. Observers can therefore receive a list that has not changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CoptGodownInfo"}, false, new Callable<List<CoptGodownInfo>>() {
      @Override
      public List<CoptGodownInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStorageCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "storageCapacity");
          final int _cursorIndexOfExpectedUtilization = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedUtilization");
          final int _cursorIndexOfGodownGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "godownGoods");
          final int _cursorIndexOfGodownGoodsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "godownGoodsOther");
          final int _cursorIndexOfConstructionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionDate");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfSchemeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeOther");
          final int _cursorIndexOfConstructionCost = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionCost");
          final int _cursorIndexOfFinancingType = CursorUtil.getColumnIndexOrThrow(_cursor, "financingType");
          final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmount");
          final int _cursorIndexOfLoanRepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanRepaid");
          final int _cursorIndexOfBalanceLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceLoanAmount");
          final int _cursorIndexOfStructuralDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "structuralDamage");
          final int _cursorIndexOfFlooringType = CursorUtil.getColumnIndexOrThrow(_cursor, "flooringType");
          final int _cursorIndexOfFlooringTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "flooringTypeOther");
          final int _cursorIndexOfRoofType = CursorUtil.getColumnIndexOrThrow(_cursor, "roofType");
          final int _cursorIndexOfVentilationSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "ventilationSystem");
          final int _cursorIndexOfIsRamp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRamp");
          final int _cursorIndexOfIsLoadingDock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingDock");
          final int _cursorIndexOfIsFireSafty = CursorUtil.getColumnIndexOrThrow(_cursor, "isFireSafty");
          final int _cursorIndexOfIsShutle = CursorUtil.getColumnIndexOrThrow(_cursor, "isShutle");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBase64");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          final List<CoptGodownInfo> _result = new ArrayList<CoptGodownInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoptGodownInfo _item;
            final int _tmpId;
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
            final String _tmpStorageCapacity;
            if (_cursor.isNull(_cursorIndexOfStorageCapacity)) {
              _tmpStorageCapacity = null;
            } else {
              _tmpStorageCapacity = _cursor.getString(_cursorIndexOfStorageCapacity);
            }
            final String _tmpExpectedUtilization;
            if (_cursor.isNull(_cursorIndexOfExpectedUtilization)) {
              _tmpExpectedUtilization = null;
            } else {
              _tmpExpectedUtilization = _cursor.getString(_cursorIndexOfExpectedUtilization);
            }
            final String _tmpGodownGoods;
            if (_cursor.isNull(_cursorIndexOfGodownGoods)) {
              _tmpGodownGoods = null;
            } else {
              _tmpGodownGoods = _cursor.getString(_cursorIndexOfGodownGoods);
            }
            final String _tmpGodownGoodsOther;
            if (_cursor.isNull(_cursorIndexOfGodownGoodsOther)) {
              _tmpGodownGoodsOther = null;
            } else {
              _tmpGodownGoodsOther = _cursor.getString(_cursorIndexOfGodownGoodsOther);
            }
            final String _tmpConstructionDate;
            if (_cursor.isNull(_cursorIndexOfConstructionDate)) {
              _tmpConstructionDate = null;
            } else {
              _tmpConstructionDate = _cursor.getString(_cursorIndexOfConstructionDate);
            }
            final String _tmpScheme;
            if (_cursor.isNull(_cursorIndexOfScheme)) {
              _tmpScheme = null;
            } else {
              _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            }
            final String _tmpSchemeOther;
            if (_cursor.isNull(_cursorIndexOfSchemeOther)) {
              _tmpSchemeOther = null;
            } else {
              _tmpSchemeOther = _cursor.getString(_cursorIndexOfSchemeOther);
            }
            final String _tmpConstructionCost;
            if (_cursor.isNull(_cursorIndexOfConstructionCost)) {
              _tmpConstructionCost = null;
            } else {
              _tmpConstructionCost = _cursor.getString(_cursorIndexOfConstructionCost);
            }
            final String _tmpFinancingType;
            if (_cursor.isNull(_cursorIndexOfFinancingType)) {
              _tmpFinancingType = null;
            } else {
              _tmpFinancingType = _cursor.getString(_cursorIndexOfFinancingType);
            }
            final String _tmpLoanAmount;
            if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
              _tmpLoanAmount = null;
            } else {
              _tmpLoanAmount = _cursor.getString(_cursorIndexOfLoanAmount);
            }
            final String _tmpLoanRepaid;
            if (_cursor.isNull(_cursorIndexOfLoanRepaid)) {
              _tmpLoanRepaid = null;
            } else {
              _tmpLoanRepaid = _cursor.getString(_cursorIndexOfLoanRepaid);
            }
            final String _tmpBalanceLoanAmount;
            if (_cursor.isNull(_cursorIndexOfBalanceLoanAmount)) {
              _tmpBalanceLoanAmount = null;
            } else {
              _tmpBalanceLoanAmount = _cursor.getString(_cursorIndexOfBalanceLoanAmount);
            }
            final String _tmpStructuralDamage;
            if (_cursor.isNull(_cursorIndexOfStructuralDamage)) {
              _tmpStructuralDamage = null;
            } else {
              _tmpStructuralDamage = _cursor.getString(_cursorIndexOfStructuralDamage);
            }
            final String _tmpFlooringType;
            if (_cursor.isNull(_cursorIndexOfFlooringType)) {
              _tmpFlooringType = null;
            } else {
              _tmpFlooringType = _cursor.getString(_cursorIndexOfFlooringType);
            }
            final String _tmpFlooringTypeOther;
            if (_cursor.isNull(_cursorIndexOfFlooringTypeOther)) {
              _tmpFlooringTypeOther = null;
            } else {
              _tmpFlooringTypeOther = _cursor.getString(_cursorIndexOfFlooringTypeOther);
            }
            final String _tmpRoofType;
            if (_cursor.isNull(_cursorIndexOfRoofType)) {
              _tmpRoofType = null;
            } else {
              _tmpRoofType = _cursor.getString(_cursorIndexOfRoofType);
            }
            final String _tmpVentilationSystem;
            if (_cursor.isNull(_cursorIndexOfVentilationSystem)) {
              _tmpVentilationSystem = null;
            } else {
              _tmpVentilationSystem = _cursor.getString(_cursorIndexOfVentilationSystem);
            }
            final String _tmpIsRamp;
            if (_cursor.isNull(_cursorIndexOfIsRamp)) {
              _tmpIsRamp = null;
            } else {
              _tmpIsRamp = _cursor.getString(_cursorIndexOfIsRamp);
            }
            final String _tmpIsLoadingDock;
            if (_cursor.isNull(_cursorIndexOfIsLoadingDock)) {
              _tmpIsLoadingDock = null;
            } else {
              _tmpIsLoadingDock = _cursor.getString(_cursorIndexOfIsLoadingDock);
            }
            final String _tmpIsFireSafty;
            if (_cursor.isNull(_cursorIndexOfIsFireSafty)) {
              _tmpIsFireSafty = null;
            } else {
              _tmpIsFireSafty = _cursor.getString(_cursorIndexOfIsFireSafty);
            }
            final String _tmpIsShutle;
            if (_cursor.isNull(_cursorIndexOfIsShutle)) {
              _tmpIsShutle = null;
            } else {
              _tmpIsShutle = _cursor.getString(_cursorIndexOfIsShutle);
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
            _tmpImageBase64 = Converters.fromString(_tmp);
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
            // The column-to-field mapping here repeats the one in getAll and getAllById. A column
            // change has to be made in all three read methods as well as in the adapters.
            _item = new CoptGodownInfo(_tmpId,_tmpSurveyId,_tmpUserId,_tmpStorageCapacity,_tmpExpectedUtilization,_tmpGodownGoods,_tmpGodownGoodsOther,_tmpConstructionDate,_tmpScheme,_tmpSchemeOther,_tmpConstructionCost,_tmpFinancingType,_tmpLoanAmount,_tmpLoanRepaid,_tmpBalanceLoanAmount,_tmpStructuralDamage,_tmpFlooringType,_tmpFlooringTypeOther,_tmpRoofType,_tmpVentilationSystem,_tmpIsRamp,_tmpIsLoadingDock,_tmpIsFireSafty,_tmpIsShutle,_tmpLatitude,_tmpLongitude,_tmpImageBase64,_tmpRemarks,_tmpSurveyDate);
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
   * Unlike the other reads, this suspends once and returns a plain list snapshot that later writes
   * do not change. The argument is bound on the caller's thread before execute is entered.
   */
  @Override
  public Object getAllById(final String surveyIdNew,
      final Continuation<? super List<CoptGodownInfo>> continuation) {
    final String _sql = "SELECT * FROM CoptGodownInfo WHERE surveyId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null surveyIdNew binds NULL, so the query matches no row and the continuation receives an
    // empty list.
    if (surveyIdNew == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyIdNew);
    }
    // Lets CoroutinesRoom cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened, so the read sees whatever has been committed
    // when it runs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoptGodownInfo>>() {
      @Override
      public List<CoptGodownInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStorageCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "storageCapacity");
          final int _cursorIndexOfExpectedUtilization = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedUtilization");
          final int _cursorIndexOfGodownGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "godownGoods");
          final int _cursorIndexOfGodownGoodsOther = CursorUtil.getColumnIndexOrThrow(_cursor, "godownGoodsOther");
          final int _cursorIndexOfConstructionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionDate");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfSchemeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeOther");
          final int _cursorIndexOfConstructionCost = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionCost");
          final int _cursorIndexOfFinancingType = CursorUtil.getColumnIndexOrThrow(_cursor, "financingType");
          final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmount");
          final int _cursorIndexOfLoanRepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "loanRepaid");
          final int _cursorIndexOfBalanceLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceLoanAmount");
          final int _cursorIndexOfStructuralDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "structuralDamage");
          final int _cursorIndexOfFlooringType = CursorUtil.getColumnIndexOrThrow(_cursor, "flooringType");
          final int _cursorIndexOfFlooringTypeOther = CursorUtil.getColumnIndexOrThrow(_cursor, "flooringTypeOther");
          final int _cursorIndexOfRoofType = CursorUtil.getColumnIndexOrThrow(_cursor, "roofType");
          final int _cursorIndexOfVentilationSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "ventilationSystem");
          final int _cursorIndexOfIsRamp = CursorUtil.getColumnIndexOrThrow(_cursor, "isRamp");
          final int _cursorIndexOfIsLoadingDock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoadingDock");
          final int _cursorIndexOfIsFireSafty = CursorUtil.getColumnIndexOrThrow(_cursor, "isFireSafty");
          final int _cursorIndexOfIsShutle = CursorUtil.getColumnIndexOrThrow(_cursor, "isShutle");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBase64");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSurveyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyDate");
          // Presized to the row count, so a survey with no rows resumes the caller with an empty
          // list rather than null.
          final List<CoptGodownInfo> _result = new ArrayList<CoptGodownInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoptGodownInfo _item;
            final int _tmpId;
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
            final String _tmpStorageCapacity;
            if (_cursor.isNull(_cursorIndexOfStorageCapacity)) {
              _tmpStorageCapacity = null;
            } else {
              _tmpStorageCapacity = _cursor.getString(_cursorIndexOfStorageCapacity);
            }
            final String _tmpExpectedUtilization;
            if (_cursor.isNull(_cursorIndexOfExpectedUtilization)) {
              _tmpExpectedUtilization = null;
            } else {
              _tmpExpectedUtilization = _cursor.getString(_cursorIndexOfExpectedUtilization);
            }
            final String _tmpGodownGoods;
            if (_cursor.isNull(_cursorIndexOfGodownGoods)) {
              _tmpGodownGoods = null;
            } else {
              _tmpGodownGoods = _cursor.getString(_cursorIndexOfGodownGoods);
            }
            final String _tmpGodownGoodsOther;
            if (_cursor.isNull(_cursorIndexOfGodownGoodsOther)) {
              _tmpGodownGoodsOther = null;
            } else {
              _tmpGodownGoodsOther = _cursor.getString(_cursorIndexOfGodownGoodsOther);
            }
            final String _tmpConstructionDate;
            if (_cursor.isNull(_cursorIndexOfConstructionDate)) {
              _tmpConstructionDate = null;
            } else {
              _tmpConstructionDate = _cursor.getString(_cursorIndexOfConstructionDate);
            }
            final String _tmpScheme;
            if (_cursor.isNull(_cursorIndexOfScheme)) {
              _tmpScheme = null;
            } else {
              _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            }
            final String _tmpSchemeOther;
            if (_cursor.isNull(_cursorIndexOfSchemeOther)) {
              _tmpSchemeOther = null;
            } else {
              _tmpSchemeOther = _cursor.getString(_cursorIndexOfSchemeOther);
            }
            final String _tmpConstructionCost;
            if (_cursor.isNull(_cursorIndexOfConstructionCost)) {
              _tmpConstructionCost = null;
            } else {
              _tmpConstructionCost = _cursor.getString(_cursorIndexOfConstructionCost);
            }
            final String _tmpFinancingType;
            if (_cursor.isNull(_cursorIndexOfFinancingType)) {
              _tmpFinancingType = null;
            } else {
              _tmpFinancingType = _cursor.getString(_cursorIndexOfFinancingType);
            }
            final String _tmpLoanAmount;
            if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
              _tmpLoanAmount = null;
            } else {
              _tmpLoanAmount = _cursor.getString(_cursorIndexOfLoanAmount);
            }
            final String _tmpLoanRepaid;
            if (_cursor.isNull(_cursorIndexOfLoanRepaid)) {
              _tmpLoanRepaid = null;
            } else {
              _tmpLoanRepaid = _cursor.getString(_cursorIndexOfLoanRepaid);
            }
            final String _tmpBalanceLoanAmount;
            if (_cursor.isNull(_cursorIndexOfBalanceLoanAmount)) {
              _tmpBalanceLoanAmount = null;
            } else {
              _tmpBalanceLoanAmount = _cursor.getString(_cursorIndexOfBalanceLoanAmount);
            }
            final String _tmpStructuralDamage;
            if (_cursor.isNull(_cursorIndexOfStructuralDamage)) {
              _tmpStructuralDamage = null;
            } else {
              _tmpStructuralDamage = _cursor.getString(_cursorIndexOfStructuralDamage);
            }
            final String _tmpFlooringType;
            if (_cursor.isNull(_cursorIndexOfFlooringType)) {
              _tmpFlooringType = null;
            } else {
              _tmpFlooringType = _cursor.getString(_cursorIndexOfFlooringType);
            }
            final String _tmpFlooringTypeOther;
            if (_cursor.isNull(_cursorIndexOfFlooringTypeOther)) {
              _tmpFlooringTypeOther = null;
            } else {
              _tmpFlooringTypeOther = _cursor.getString(_cursorIndexOfFlooringTypeOther);
            }
            final String _tmpRoofType;
            if (_cursor.isNull(_cursorIndexOfRoofType)) {
              _tmpRoofType = null;
            } else {
              _tmpRoofType = _cursor.getString(_cursorIndexOfRoofType);
            }
            final String _tmpVentilationSystem;
            if (_cursor.isNull(_cursorIndexOfVentilationSystem)) {
              _tmpVentilationSystem = null;
            } else {
              _tmpVentilationSystem = _cursor.getString(_cursorIndexOfVentilationSystem);
            }
            final String _tmpIsRamp;
            if (_cursor.isNull(_cursorIndexOfIsRamp)) {
              _tmpIsRamp = null;
            } else {
              _tmpIsRamp = _cursor.getString(_cursorIndexOfIsRamp);
            }
            final String _tmpIsLoadingDock;
            if (_cursor.isNull(_cursorIndexOfIsLoadingDock)) {
              _tmpIsLoadingDock = null;
            } else {
              _tmpIsLoadingDock = _cursor.getString(_cursorIndexOfIsLoadingDock);
            }
            final String _tmpIsFireSafty;
            if (_cursor.isNull(_cursorIndexOfIsFireSafty)) {
              _tmpIsFireSafty = null;
            } else {
              _tmpIsFireSafty = _cursor.getString(_cursorIndexOfIsFireSafty);
            }
            final String _tmpIsShutle;
            if (_cursor.isNull(_cursorIndexOfIsShutle)) {
              _tmpIsShutle = null;
            } else {
              _tmpIsShutle = _cursor.getString(_cursorIndexOfIsShutle);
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
            // Same converter call as in the LiveData reads, so the image list is rebuilt
            // identically on every read path.
            _tmpImageBase64 = Converters.fromString(_tmp);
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
            _item = new CoptGodownInfo(_tmpId,_tmpSurveyId,_tmpUserId,_tmpStorageCapacity,_tmpExpectedUtilization,_tmpGodownGoods,_tmpGodownGoodsOther,_tmpConstructionDate,_tmpScheme,_tmpSchemeOther,_tmpConstructionCost,_tmpFinancingType,_tmpLoanAmount,_tmpLoanRepaid,_tmpBalanceLoanAmount,_tmpStructuralDamage,_tmpFlooringType,_tmpFlooringTypeOther,_tmpRoofType,_tmpVentilationSystem,_tmpIsRamp,_tmpIsLoadingDock,_tmpIsFireSafty,_tmpIsShutle,_tmpLatitude,_tmpLongitude,_tmpImageBase64,_tmpRemarks,_tmpSurveyDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first and then the pooled query is released. Because this query
          // runs only once, it can go back to the pool right away, even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The empty list means the database builder has to supply no converter instances for this DAO,
   * because Converters is called here through its class rather than through an instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
