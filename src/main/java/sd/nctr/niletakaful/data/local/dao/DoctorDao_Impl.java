/*
 * Stores and reads Doctor rows in the Doctor table of a RoomDatabase. The constructor compiles the
 * insert, delete and update statements once and keeps them for the life of the DAO. Each write
 * runs inside its own transaction: setTransactionSuccessful is reached only if no exception was
 * thrown, so endTransaction commits or rolls back. The reads return LiveData whose compute re-runs
 * the query whenever the InvalidationTracker reports a change to Doctor. Shared statements are
 * acquired per call and handed back in finally, after the transaction ends.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.ComputableLiveData;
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

import sd.nctr.niletakaful.data.model.Doctor;
import sd.nctr.niletakaful.data.model.view.DoctorMin;

public class DoctorDao_Impl extends DoctorDao {
  /**
   * Package-visible so DoctorListLiveData can query this database and register its observer
   * through dao.db.
   */
  final RoomDatabase db;

  private final EntityInsertionAdapter<Doctor> __insertionAdapterOfDoctor;

  private final EntityDeletionOrUpdateAdapter<Doctor> __deletionAdapterOfDoctor;

  private final EntityDeletionOrUpdateAdapter<Doctor> __updateAdapterOfDoctor;

  private final SharedSQLiteStatement __updateRatingStatement;

  private final SharedSQLiteStatement __deleteAllStatement;

  public DoctorDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDoctor = new EntityInsertionAdapter<Doctor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose id already exists overwrite that row instead of
        // failing, so insert and insertAll also act as upserts. The eleven placeholders are filled
        // in the order that bind follows.
        return "INSERT OR REPLACE INTO `Doctor`(`id`,`name`,`name_ar`,`field`,`field_ar`,`phone1`,`phone2`,`email`,`rate`,`usersRatedNo`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string getter is checked, so a null field is stored as SQL NULL rather
        // than being passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameAr());
        }
        if (value.getField() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getField());
        }
        if (value.getFieldAr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldAr());
        }
        if (value.getPhone1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone1());
        }
        if (value.getPhone2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone2());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        // The float rate is widened to double; the SQLite REAL column keeps it without loss.
        stmt.bindDouble(9, value.getRate());
        stmt.bindLong(10, value.getUsersRatedNo());
        if (value.getImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageUrl());
        }
      }
    };
    this.__deletionAdapterOfDoctor = new EntityDeletionOrUpdateAdapter<Doctor>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so a Doctor with stale fields still deletes the right
        // row.
        return "DELETE FROM `Doctor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDoctor = new EntityDeletionOrUpdateAdapter<Doctor>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT cancels the statement on a constraint conflict. The WHERE clause uses a twelfth
        // placeholder, so id is written back with the same value it is matched on.
        return "UPDATE OR ABORT `Doctor` SET `id` = ?,`name` = ?,`name_ar` = ?,`field` = ?,`field_ar` = ?,`phone1` = ?,`phone2` = ?,`email` = ?,`rate` = ?,`usersRatedNo` = ?,`imageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Doctor value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameAr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameAr());
        }
        if (value.getField() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getField());
        }
        if (value.getFieldAr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldAr());
        }
        if (value.getPhone1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone1());
        }
        if (value.getPhone2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone2());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        stmt.bindDouble(9, value.getRate());
        stmt.bindLong(10, value.getUsersRatedNo());
        if (value.getImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageUrl());
        }
        // The WHERE id; without this bind the update would match nothing.
        stmt.bindLong(12, value.getId());
      }
    };
    // Compiled once and reused; every acquire must be paired with a release, as updateRating does
    // in its finally block.
    this.__updateRatingStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Doctor SET rate = ?, usersRatedNo = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Doctor";
        return _query;
      }
    };
  }

  @Override
  public void replaceAll(final List<Doctor> doctors) {
    this.db.beginTransaction();
    try {
      super.replaceAll(doctors);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Doctor> arg2) {
    this.db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so one failing row leaves none of the list
      // written.
      __insertionAdapterOfDoctor.insert(arg2);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insert(Doctor data) {
    db.beginTransaction();
    try {
      __insertionAdapterOfDoctor.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(Doctor data) {
    db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here. A Doctor whose
      // id is not stored changes zero rows without raising an error.
      __updateAdapterOfDoctor.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DoctorMin>> getAllDoctorMins() {
    // Omits phone1, phone2 and email, which DoctorMin does not hold.
    final String _sql = "SELECT id, name, name_ar, field, field_ar, rate, imageUrl, usersRatedNo  FROM Doctor";
    // Takes no arguments. The same pooled query is used by every recompute and is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DoctorMin>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DoctorMin> compute() {
        // The observer is created on the first compute only. It is added as a weak observer, so
        // this field's reference is what keeps it registered while the LiveData is alive. Its
        // invalidate call schedules another compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Doctor") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          // Column indexes are looked up by name, so the order of the SELECT list does not matter.
          // A missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
          final int _cursorIndexOfField = _cursor.getColumnIndexOrThrow("field");
          final int _cursorIndexOfFieldAr = _cursor.getColumnIndexOrThrow("field_ar");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfUsersRatedNo = _cursor.getColumnIndexOrThrow("usersRatedNo");
          // Presized to the row count. An empty table yields an empty list, not null.
          final List<DoctorMin> _result = new ArrayList<DoctorMin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DoctorMin _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpField;
            _tmpField = _cursor.getString(_cursorIndexOfField);
            final String _tmpFieldAr;
            _tmpFieldAr = _cursor.getString(_cursorIndexOfFieldAr);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final int _tmpUsersRatedNo;
            _tmpUsersRatedNo = _cursor.getInt(_cursorIndexOfUsersRatedNo);
            // DoctorMin takes usersRatedNo before imageUrl, which is the reverse of their order in
            // the SELECT.
            _item = new DoctorMin(_tmpId,_tmpName,_tmpNameAr,_tmpField,_tmpFieldAr,_tmpRate,_tmpUsersRatedNo,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this LiveData source is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void updateRating(final int id, final float rate, final int usersRatedNo) {
    // Acquired before the transaction begins and released only after it ends, so no other caller
    // can bind the statement while this one is running.
    final SupportSQLiteStatement _stmt = __updateRatingStatement.acquire();
    this.db.beginTransaction();
    try {
      double _tmp;
      // Widening keeps the float's exact value. For example, 4.5f becomes 4.5, while 4.1f becomes
      // 4.099999904632568 because that is the nearest float.
      _tmp = (double) rate;
      _stmt.bindDouble(1, _tmp);
      _stmt.bindLong(2, usersRatedNo);
      _stmt.bindLong(3, id);
      // An id that matches no row updates nothing, and no error is raised.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      __updateRatingStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      // Removes every Doctor row in one statement. Observers of the Doctor table are then told to
      // recompute.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<Doctor> getById(final int id) {
    // SELECT * fetches every column, and each column is then found by name below.
    final String _sql = "SELECT * FROM Doctor WHERE id = ? ";
    // The id is bound once, here, so this LiveData always watches the same doctor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<Doctor>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Doctor compute() {
        // Same lazy, weak registration as in getAllDoctorMins. Any change to the Doctor table
        // reruns this query, even when another row was the one that changed.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Doctor") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
          final int _cursorIndexOfField = _cursor.getColumnIndexOrThrow("field");
          final int _cursorIndexOfFieldAr = _cursor.getColumnIndexOrThrow("field_ar");
          final int _cursorIndexOfPhone1 = _cursor.getColumnIndexOrThrow("phone1");
          final int _cursorIndexOfPhone2 = _cursor.getColumnIndexOrThrow("phone2");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfUsersRatedNo = _cursor.getColumnIndexOrThrow("usersRatedNo");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final Doctor _result;
          // At most the first row is read. When no row matches, null is emitted as the LiveData
          // value.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final String _tmpField;
            _tmpField = _cursor.getString(_cursorIndexOfField);
            final String _tmpFieldAr;
            _tmpFieldAr = _cursor.getString(_cursorIndexOfFieldAr);
            final String _tmpPhone1;
            _tmpPhone1 = _cursor.getString(_cursorIndexOfPhone1);
            final String _tmpPhone2;
            _tmpPhone2 = _cursor.getString(_cursorIndexOfPhone2);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final int _tmpUsersRatedNo;
            _tmpUsersRatedNo = _cursor.getInt(_cursorIndexOfUsersRatedNo);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result = new Doctor(_tmpId,_tmpName,_tmpNameAr,_tmpField,_tmpFieldAr,_tmpPhone1,_tmpPhone2,_tmpEmail,_tmpRate,_tmpUsersRatedNo,_tmpImageUrl);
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
        // Releases the pooled query with its bound id once this source is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
