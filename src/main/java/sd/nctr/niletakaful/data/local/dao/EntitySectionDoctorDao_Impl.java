/*
 * Persists EntitySectionDoctor rows in a Room database and reads them back joined with doctor
 * details. The constructor builds an insert adapter, an update adapter and a delete adapter, plus
 * a shared delete-all statement; each pairs a fixed SQL string with a bind method. The write
 * methods run these inside a transaction, so a failure rolls back the whole call. Shift values
 * pass through the shared RoomTypeConverters in both directions. getDoctorSchedules returns
 * LiveData whose query runs again whenever the EntitySectionDoctor or Doctor table changes.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.lifecycle.ComputableLiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sd.nctr.niletakaful.data.local.RoomTypeConverters;
import sd.nctr.niletakaful.data.model.EntitySectionDoctor;
import sd.nctr.niletakaful.data.model.Shift;
import sd.nctr.niletakaful.data.model.view.DoctorSchedule;

public class EntitySectionDoctorDao_Impl extends EntitySectionDoctorDao {
  /**
   * Package-visible, like the converters below, because EntitySectionDoctorListLiveData reads both
   * through its dao reference.
   */
  final RoomDatabase __db;

  /**
   * One converter instance serves every bind and read in this class, and
   * EntitySectionDoctorListLiveData uses it too.
   */
  final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  private final EntityInsertionAdapter<EntitySectionDoctor> __insertionAdapterOfEntitySectionDoctor;

  private final EntityDeletionOrUpdateAdapter<EntitySectionDoctor> __deletionAdapterOfEntitySectionDoctor;

  private final EntityDeletionOrUpdateAdapter<EntitySectionDoctor> __updateAdapterOfEntitySectionDoctor;

  /**
   * Compiled once and handed out through acquire/release, so repeated deleteAll calls reuse the
   * same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EntitySectionDoctorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntitySectionDoctor = new EntityInsertionAdapter<EntitySectionDoctor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert overwrite the stored row instead of failing, so
        // insert and insertAll also act as upserts. The eleven placeholders follow the column list
        // order, and bind below must keep that order.
        return "INSERT OR REPLACE INTO `EntitySectionDoctor`(`id`,`sectionId`,`doctorId`,`entityId`,`startDate`,`endDate`,`startTime`,`endTime`,`day`,`shift`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntitySectionDoctor value) {
        // The four int fields are always bound. Every other column binds SQL NULL when its value
        // is null, because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getDoctorId());
        stmt.bindLong(4, value.getEntityId());
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndTime());
        }
        if (value.getDay() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDay());
        }
        final String _tmp;
        // Shift is stored as text through the converter. The null check below tests the converted
        // string, not the Shift itself.
        _tmp = __roomTypeConverters.shiftToString(value.getShift());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getNotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNotes());
        }
      }
    };
    this.__deletionAdapterOfEntitySectionDoctor = new EntityDeletionOrUpdateAdapter<EntitySectionDoctor>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed object do not affect
        // which row is deleted.
        return "DELETE FROM `EntitySectionDoctor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntitySectionDoctor value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEntitySectionDoctor = new EntityDeletionOrUpdateAdapter<EntitySectionDoctor>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and update's transaction then rolls back.
        // The id is bound twice: once as the new value and once as the WHERE key.
        return "UPDATE OR ABORT `EntitySectionDoctor` SET `id` = ?,`sectionId` = ?,`doctorId` = ?,`entityId` = ?,`startDate` = ?,`endDate` = ?,`startTime` = ?,`endTime` = ?,`day` = ?,`shift` = ?,`notes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntitySectionDoctor value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getDoctorId());
        stmt.bindLong(4, value.getEntityId());
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndTime());
        }
        if (value.getDay() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDay());
        }
        final String _tmp;
        _tmp = __roomTypeConverters.shiftToString(value.getShift());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getNotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNotes());
        }
        // Position 12 is the WHERE key and gets the same getId value as position 1, so the row
        // keeps its id. Example: an object with id 7 rewrites only the row whose id is 7.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EntitySectionDoctor";
        return _query;
      }
    };
  }

  @Override
  public void insert(EntitySectionDoctor data) {
    // setTransactionSuccessful is reached only if the insert returns normally; if the insert
    // throws, endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEntitySectionDoctor.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(EntitySectionDoctor data) {
    __db.beginTransaction();
    try {
      // handle binds the object and runs the UPDATE. An id with no matching row changes nothing
      // and raises no error.
      __updateAdapterOfEntitySectionDoctor.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<EntitySectionDoctor> entitySectionDoctors) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a single row that throws discards every
      // row of the call.
      __insertionAdapterOfEntitySectionDoctor.insert(entitySectionDoctors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back to the shared slot even when the delete throws.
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
  public void replaceAll(List<EntitySectionDoctor> objects) {
    __db.beginTransaction();
    try {
      // Whatever the inherited replaceAll writes joins this transaction, so the writes commit
      // together or, if it throws, roll back together.
      super.replaceAll(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DoctorSchedule>> getDoctorSchedules(int entityId, int sectionId) {
    // LEFT JOIN keeps schedule rows whose doctorId has no Doctor row; for those, name, name_ar,
    // field and field_ar come back null. Rows are sorted by doctorId, then day. Example: (doctorId
    // 2, "b"), (1, "c") and (1, "a") come out as (1, "a"), (1, "c"), (2, "b").
    final String _sql = "SELECT doctorId, startTime, endTime, day, shift, notes, name, name_ar, field, field_ar FROM EntitySectionDoctor AS ESD LEFT JOIN Doctor on ESD.doctorId == Doctor.id WHERE entityId = ? AND sectionId = ? ORDER BY doctorId, day ASC";
    // Bound once here and reused by every recomputation; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    return new ComputableLiveData<List<DoctorSchedule>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DoctorSchedule> compute() {
        if (_observer == null) {
          // Watching both joined tables means an edit to a doctor's details also refreshes the
          // schedules.
          _observer = new InvalidationTracker.Observer("EntitySectionDoctor", "Doctor") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate marks the data stale, so compute runs again and observers receive the
              // new list.
              invalidate();
            }
          };
          // Registered on the first compute only. The tracker holds it weakly, and the _observer
          // field keeps it reachable for as long as this LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfShift = _cursor.getColumnIndexOrThrow("shift");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
          final int _cursorIndexOfField = _cursor.getColumnIndexOrThrow("field");
          final int _cursorIndexOfFieldAr = _cursor.getColumnIndexOrThrow("field_ar");
          // Presized to the row count. No matching rows give an empty list, not null.
          final List<DoctorSchedule> _result = new ArrayList<DoctorSchedule>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DoctorSchedule _item;
            final int _tmpDoctorId;
            _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final Shift _tmpShift;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfShift);
            // The stored string goes back through the same converter that produced it on write, so
            // both directions must stay in step.
            _tmpShift = __roomTypeConverters.stringToShift(_tmp);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpField;
            _tmpField = _cursor.getString(_cursorIndexOfField);
            final String _tmpFieldAr;
            _tmpFieldAr = _cursor.getString(_cursorIndexOfFieldAr);
            // Shift and notes are passed after the name and field strings, so the argument order
            // here differs from the SELECT order.
            _item = new DoctorSchedule(_tmpDoctorId,_tmpStartTime,_tmpEndTime,_tmpDay,_tmpName,_tmpNameAr,_tmpField,_tmpFieldAr,_tmpShift,_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the query object back only when this LiveData is garbage collected; until then
        // every compute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
