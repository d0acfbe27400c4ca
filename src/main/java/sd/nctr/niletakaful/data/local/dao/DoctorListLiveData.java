/*
 * Holds a list of full Doctor rows from the table Doctor, read with whatever RoomSQLiteQuery is
 * placed in statement and run on dao's database. Both dao and statement must be set before the
 * first compute, because compute dereferences them. Change notices come through
 * DoctorListObserver, which calls invalidate on this object to trigger a fresh compute.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sd.nctr.niletakaful.data.model.Doctor;

// Full doctor rows read with the given statement, refreshed when the Doctor table changes.
class DoctorListLiveData extends ComputableLiveData<List<Doctor>> {
  /**
   * Provides the database through its package-visible db field.
   */
  DoctorDao_Impl dao;

  /**
   * This object owns the query: it is reused for every recompute and released in finalize.
   */
  RoomSQLiteQuery statement;

  private InvalidationTracker.Observer observer;

  @Override
  protected List<Doctor> compute() {
    // Registered on the first compute only, and weakly, so this field is what keeps the observer
    // alive.
    if (observer == null) {
      observer = new DoctorListObserver(this, "Doctor");
      dao.db.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor _cursor = dao.db.query(statement);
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
      // An empty result gives an empty list rather than null.
      final List<Doctor> _result = new ArrayList<Doctor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Doctor _item;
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
        // Each row becomes one Doctor with all eleven columns, read by name.
        _item = new Doctor(_tmpId,_tmpName,_tmpNameAr,_tmpField,_tmpFieldAr,_tmpPhone1,_tmpPhone2,_tmpEmail,_tmpRate,_tmpUsersRatedNo,_tmpImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Hands the pooled query back when this LiveData is garbage-collected.
    statement.release();
  }
}
