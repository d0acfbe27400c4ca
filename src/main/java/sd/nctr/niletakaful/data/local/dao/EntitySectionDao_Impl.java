/*
 * Implements EntitySectionDao on top of a RoomDatabase. Writes go through insertion or update
 * adapters or shared prepared statements, each wrapped in its own transaction. Reads return
 * LiveData lists of EntitySectionWithData built by joining EntitySection with Entity and Section.
 * The constructor builds every adapter and statement once against the same database, and each
 * write method acquires, binds, executes and releases them in that order. Both queries register an
 * invalidation observer on the tables they read, so a write to any of those tables recomputes the
 * list.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sd.nctr.niletakaful.data.model.EntitySection;
import sd.nctr.niletakaful.data.model.Section;
import sd.nctr.niletakaful.data.model.SectionType;
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

/**
 * Extends the abstract EntitySectionDao, so replaceAll keeps the base class behaviour and only
 * adds a transaction around it.
 */
public class EntitySectionDao_Impl extends EntitySectionDao {
  /**
   * Database used for every transaction, query and invalidation observer in this class; every
   * adapter and statement below is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement with OR REPLACE conflict handling, so inserting an EntitySection whose id
   * already exists overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<EntitySection> __insertionAdapterOfEntitySection;

  private final EntityDeletionOrUpdateAdapter<EntitySection> __deletionAdapterOfEntitySection;

  /**
   * Full-row update keyed by id. With OR ABORT, a constraint violation throws before
   * setTransactionSuccessful is reached, so the surrounding transaction in update rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<EntitySection> __updateAdapterOfEntitySection;

  /**
   * Narrow update that changes only the two rating columns, matched on the entityId and sectionId
   * pair rather than on id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRateAndRatedUserNo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EntitySectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntitySection = new EntityInsertionAdapter<EntitySection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EntitySection`(`id`,`entityId`,`sectionId`,`phone`,`rate`,`usersRatedNo`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntitySection value) {
        // Parameter positions follow the column list in createQuery: 1 id, 2 entityId, 3
        // sectionId, 4 phone, 5 rate, 6 usersRatedNo.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEntityId());
        stmt.bindLong(3, value.getSectionId());
        // phone is the only reference-typed value bound here, so it alone needs a null branch; the
        // other values are primitives.
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        // rate is read back as a float by the queries below but is stored through bindDouble, the
        // only floating-point binder.
        stmt.bindDouble(5, value.getRate());
        stmt.bindLong(6, value.getUsersRatedNo());
      }
    };
    this.__deletionAdapterOfEntitySection = new EntityDeletionOrUpdateAdapter<EntitySection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EntitySection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntitySection value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEntitySection = new EntityDeletionOrUpdateAdapter<EntitySection>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `EntitySection` SET `id` = ?,`entityId` = ?,`sectionId` = ?,`phone` = ?,`rate` = ?,`usersRatedNo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntitySection value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEntityId());
        stmt.bindLong(3, value.getSectionId());
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        stmt.bindDouble(5, value.getRate());
        stmt.bindLong(6, value.getUsersRatedNo());
        // The seventh parameter is the WHERE key and holds the same id as position 1, so the row
        // keeps its primary key. An object whose id has no row updates nothing.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfUpdateRateAndRatedUserNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order are rate, usersRatedNo, entityId, sectionId; updateSectionRate
        // binds them in exactly that order.
        final String _query = "UPDATE EntitySection SET rate = ?, usersRatedNo = ? WHERE entityId = ? AND sectionId = ?  ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every EntitySection row is removed.
        final String _query = "DELETE FROM EntitySection";
        return _query;
      }
    };
  }

  /**
   * Runs the base class replaceAll inside one transaction, so the writes it makes either commit
   * together or, if any of them throws, are all rolled back.
   */
  @Override
  public void replaceAll(final List<EntitySection> sections) {
    __db.beginTransaction();
    try {
      super.replaceAll(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(EntitySection data) {
    // setTransactionSuccessful is reached only if insert did not throw, and endTransaction in
    // finally then commits or rolls back accordingly.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEntitySection.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(EntitySection data) {
    __db.beginTransaction();
    try {
      // handle binds the object and executes the update; the count of changed rows is not returned
      // to the caller.
      __updateAdapterOfEntitySection.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<EntitySection> sections) {
    __db.beginTransaction();
    try {
      // Every list element is inserted through the one reused statement inside a single
      // transaction, so a failure part way through leaves none of them stored. An empty list
      // inserts nothing but still opens and commits a transaction.
      __insertionAdapterOfEntitySection.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<EntitySectionWithData>> getAllSectionsWithData() {
    // Inner joins mean only EntitySection rows whose entityId matches an Entity._id and whose
    // sectionId matches a Section.id appear. The entity name columns are aliased so they do not
    // clash with S.name and S.name_ar, which are read for the Section.
    final String _sql = "SELECT ES.entityId, E.name AS entityName, E.name_ar AS entityNameAr, ES.rate, ES.usersRatedNo, S.id, S.name, S.name_ar, S.sectionTypeId, S.sectionTypeName, S.sectionTypeNameAr FROM EntitySection ES JOIN Entity E ON ES.entityId = E._id JOIN Section S ON ES.sectionId = S.id ";
    // Takes zero bind arguments. The query object is acquired once per call and reused by every
    // recompute of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData<List<EntitySectionWithData>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<EntitySectionWithData> compute() {
        // The observer is created on the first compute, not when the method is called, and later
        // computes reuse it.
        if (_observer == null) {
          // Watches all three tables the query reads; a change to any of them invalidates the
          // LiveData, which reruns compute and emits a fresh list.
          _observer = new InvalidationTracker.Observer("EntitySection", "Entity", "Section") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData alive once nothing else
          // references the observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are looked up by name, so reordering the SELECT list does not matter. Renaming
          // or dropping an alias makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
          final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
          final int _cursorIndexOfEntityNameAr = _cursor.getColumnIndexOrThrow("entityNameAr");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfUsersRatedNo = _cursor.getColumnIndexOrThrow("usersRatedNo");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
          final int _cursorIndexOfSectionTypeId = _cursor.getColumnIndexOrThrow("sectionTypeId");
          final int _cursorIndexOfSectionTypeName = _cursor.getColumnIndexOrThrow("sectionTypeName");
          final int _cursorIndexOfSectionTypeNameAr = _cursor.getColumnIndexOrThrow("sectionTypeNameAr");
          final List<EntitySectionWithData> _result = new ArrayList<EntitySectionWithData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntitySectionWithData _item;
            final int _tmpEntityId;
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
            final String _tmpEntityName;
            _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
            final String _tmpEntityNameAr;
            _tmpEntityNameAr = _cursor.getString(_cursorIndexOfEntityNameAr);
            final Section _tmpSection;
            // A Section is built unless all six of its columns are NULL, so a row with even one
            // non-null section column yields a Section.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNameAr) && _cursor.isNull(_cursorIndexOfSectionTypeId) && _cursor.isNull(_cursorIndexOfSectionTypeName) && _cursor.isNull(_cursorIndexOfSectionTypeNameAr))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpName_ar;
              _tmpName_ar = _cursor.getString(_cursorIndexOfNameAr);
              final SectionType _tmpType;
              // The same rule applies one level down. SectionType is null only when all three type
              // columns are NULL; for example, sectionTypeId 2 with null type names gives
              // SectionType(2, null, null).
              if (! (_cursor.isNull(_cursorIndexOfSectionTypeId) && _cursor.isNull(_cursorIndexOfSectionTypeName) && _cursor.isNull(_cursorIndexOfSectionTypeNameAr))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfSectionTypeId);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfSectionTypeName);
                final String _tmpName_ar_1;
                _tmpName_ar_1 = _cursor.getString(_cursorIndexOfSectionTypeNameAr);
                _tmpType = new SectionType(_tmpId_1,_tmpName_1,_tmpName_ar_1);
              }  else  {
                _tmpType = null;
              }
              _tmpSection = new Section(_tmpId,_tmpName,_tmpName_ar,_tmpType);
            }  else  {
              _tmpSection = null;
            }
            final float _tmpRate;
            // getFloat narrows the stored REAL to a float.
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final int _tmpUsersRatedNo;
            _tmpUsersRatedNo = _cursor.getInt(_cursorIndexOfUsersRatedNo);
            _item = new EntitySectionWithData(_tmpEntityId,_tmpEntityName,_tmpEntityNameAr,_tmpSection,_tmpRate,_tmpUsersRatedNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or row read
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room's pool once this LiveData wrapper is garbage-collected.
        // It is shared across recomputes, so it cannot be released after each one.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void updateSectionRate(final int entityId, final int sectionId, final float rate,
      final int usersRatedNo) {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so the compiled statement can be reused by the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRateAndRatedUserNo.acquire();
    __db.beginTransaction();
    try {
      // Example: updateSectionRate(7, 3, 4.5f, 12) binds 4.5, 12, 7 and 3, and sets rate 4.5 and
      // usersRatedNo 12 on every row with entityId 7 and sectionId 3. If no row matches, nothing
      // changes and no error is raised.
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, rate);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, usersRatedNo);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, entityId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, sectionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRateAndRatedUserNo.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Same acquire, execute and release order as updateSectionRate, with nothing to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<EntitySectionWithData>> getSectionsWithDataByDoctorId(final int doctorId) {
    // The inner subquery is the same join as getAllSectionsWithData. It is joined with the
    // distinct (sectionId, eid) pairs linked to this doctor in EntitySectionDoctor, matched on
    // entityId = eid and id = sectionId. DISTINCT stops a doctor listed several times for one
    // entity and section pair from duplicating rows. SELECT * also returns sectionId and eid,
    // which the mapping below ignores.
    final String _sql = "SELECT * FROM (SELECT ES.entityId, E.name AS entityName, E.name_ar AS entityNameAr, ES.rate, ES.usersRatedNo, S.id, S.name, S.name_ar, S.sectionTypeId, S.sectionTypeName, S.sectionTypeNameAr FROM EntitySection ES JOIN Entity E ON ES.entityId = E._id JOIN Section S ON ES.sectionId = S.id ) ARIGHT JOIN (SELECT DISTINCT sectionId, entityId AS eid FROM EntitySectionDoctor Where doctorId = ?) B ON entityId = eid AND id = sectionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // doctorId is the only parameter and is bound once here; every recompute reuses that bound
    // value.
    _statement.bindLong(_argIndex, doctorId);
    return new android.arch.lifecycle.ComputableLiveData<List<EntitySectionWithData>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<EntitySectionWithData> compute() {
        if (_observer == null) {
          // Also watches EntitySectionDoctor, since a change to the doctor links changes which
          // rows this query returns.
          _observer = new InvalidationTracker.Observer("EntitySection", "Entity", "Section", "EntitySectionDoctor") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
          final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
          final int _cursorIndexOfEntityNameAr = _cursor.getColumnIndexOrThrow("entityNameAr");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfUsersRatedNo = _cursor.getColumnIndexOrThrow("usersRatedNo");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
          final int _cursorIndexOfSectionTypeId = _cursor.getColumnIndexOrThrow("sectionTypeId");
          final int _cursorIndexOfSectionTypeName = _cursor.getColumnIndexOrThrow("sectionTypeName");
          final int _cursorIndexOfSectionTypeNameAr = _cursor.getColumnIndexOrThrow("sectionTypeNameAr");
          final List<EntitySectionWithData> _result = new ArrayList<EntitySectionWithData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntitySectionWithData _item;
            final int _tmpEntityId;
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
            final String _tmpEntityName;
            _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
            final String _tmpEntityNameAr;
            _tmpEntityNameAr = _cursor.getString(_cursorIndexOfEntityNameAr);
            final Section _tmpSection;
            // Uses the same null rules as getAllSectionsWithData: a Section is built unless all
            // six section columns are NULL, and a SectionType unless all three type columns are
            // NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNameAr) && _cursor.isNull(_cursorIndexOfSectionTypeId) && _cursor.isNull(_cursorIndexOfSectionTypeName) && _cursor.isNull(_cursorIndexOfSectionTypeNameAr))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpName_ar;
              _tmpName_ar = _cursor.getString(_cursorIndexOfNameAr);
              final SectionType _tmpType;
              if (! (_cursor.isNull(_cursorIndexOfSectionTypeId) && _cursor.isNull(_cursorIndexOfSectionTypeName) && _cursor.isNull(_cursorIndexOfSectionTypeNameAr))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfSectionTypeId);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfSectionTypeName);
                final String _tmpName_ar_1;
                _tmpName_ar_1 = _cursor.getString(_cursorIndexOfSectionTypeNameAr);
                _tmpType = new SectionType(_tmpId_1,_tmpName_1,_tmpName_ar_1);
              }  else  {
                _tmpType = null;
              }
              _tmpSection = new Section(_tmpId,_tmpName,_tmpName_ar,_tmpType);
            }  else  {
              _tmpSection = null;
            }
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final int _tmpUsersRatedNo;
            _tmpUsersRatedNo = _cursor.getInt(_cursorIndexOfUsersRatedNo);
            _item = new EntitySectionWithData(_tmpEntityId,_tmpEntityName,_tmpEntityNameAr,_tmpSection,_tmpRate,_tmpUsersRatedNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query, together with its bound doctorId, only when this LiveData
        // wrapper is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
