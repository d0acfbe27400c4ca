package sd.nctr.niletakaful.data.local.dao;

import a.a.b.b.b_2;
import a.a.b.b.c_2;
import a.a.b.b.d_2;
import a.a.b.b.f_2;
import a.a.b.b.i;
import a.a.b.b.j;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sd.nctr.niletakaful.data.local.RoomTypeConverters;
import sd.nctr.niletakaful.data.model.EntitySectionDoctor;
import sd.nctr.niletakaful.data.model.Shift;
import sd.nctr.niletakaful.data.model.view.DoctorSchedule;

/**
 * Room-style DAO for EntitySectionDoctor rows; every write runs inside its own transaction opened
 * on __db.
 */
public class EntitySectionDoctorDao_Impl extends EntitySectionDoctorDao {
  final f_2 __db;

  /**
   * Package-visible, like __db, so EntitySectionDoctorListLiveData can reuse the same Shift
   * conversion when it reads rows.
   */
  final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  private final c_2<EntitySectionDoctor> __insertionAdapterOfEntitySectionDoctor;

  private final b_2<EntitySectionDoctor> __deletionAdapterOfEntitySectionDoctor;

  private final b_2<EntitySectionDoctor> __updateAdapterOfEntitySectionDoctor;

  private final j __preparedStmtOfDeleteAll;

  public EntitySectionDoctorDao_Impl(f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntitySectionDoctor = new c_2<EntitySectionDoctor>(__db) {
      @Override
      public String c() {
        // OR REPLACE means a row whose id already exists is overwritten instead of failing, so
        // inserting a list with a duplicate id keeps the last one.
        return "INSERT OR REPLACE INTO `EntitySectionDoctor`(`id`,`sectionId`,`doctorId`,`entityId`,`startDate`,`endDate`,`startTime`,`endTime`,`day`,`shift`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(a.a.b.a.f_2 stmt, EntitySectionDoctor value) {
        // Placeholders are 1-based and must follow the column order in the SQL above; the int
        // columns are bound without a null check because they are primitives.
        stmt.b(1, value.getId());
        stmt.b(2, value.getSectionId());
        stmt.b(3, value.getDoctorId());
        stmt.b(4, value.getEntityId());
        if (value.getStartDate() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getEndDate());
        }
        if (value.getStartTime() == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.getEndTime());
        }
        if (value.getDay() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.getDay());
        }
        final String _tmp;
        // Shift is stored as text; a null from the converter is bound as SQL NULL rather than as a
        // string.
        _tmp = __roomTypeConverters.shiftToString(value.getShift());
        if (_tmp == null) {
          stmt.a(10);
        } else {
          stmt.a(10, _tmp);
        }
        if (value.getNotes() == null) {
          stmt.a(11);
        } else {
          stmt.a(11, value.getNotes());
        }
      }
    };
    this.__deletionAdapterOfEntitySectionDoctor = new b_2<EntitySectionDoctor>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `EntitySectionDoctor` WHERE `id` = ?";
      }

      @Override
      public void a(a.a.b.a.f_2 stmt, EntitySectionDoctor value) {
        stmt.b(1, value.getId());
      }
    };
    this.__updateAdapterOfEntitySectionDoctor = new b_2<EntitySectionDoctor>(__db) {
      @Override
      public String c() {
        // The twelfth placeholder is the WHERE id, so the same id is bound twice; OR ABORT makes a
        // constraint clash fail the statement instead of replacing rows.
        return "UPDATE OR ABORT `EntitySectionDoctor` SET `id` = ?,`sectionId` = ?,`doctorId` = ?,`entityId` = ?,`startDate` = ?,`endDate` = ?,`startTime` = ?,`endTime` = ?,`day` = ?,`shift` = ?,`notes` = ? WHERE `id` = ?";
      }

      @Override
      public void a(a.a.b.a.f_2 stmt, EntitySectionDoctor value) {
        stmt.b(1, value.getId());
        stmt.b(2, value.getSectionId());
        stmt.b(3, value.getDoctorId());
        stmt.b(4, value.getEntityId());
        if (value.getStartDate() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getEndDate());
        }
        if (value.getStartTime() == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.getEndTime());
        }
        if (value.getDay() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.getDay());
        }
        final String _tmp;
        _tmp = __roomTypeConverters.shiftToString(value.getShift());
        if (_tmp == null) {
          stmt.a(10);
        } else {
          stmt.a(10, _tmp);
        }
        if (value.getNotes() == null) {
          stmt.a(11);
        } else {
          stmt.a(11, value.getNotes());
        }
        // Binds the WHERE id; changing the id field of an object means the update matches no row.
        stmt.b(12, value.getId());
      }
    };
    // One shared statement without arguments, borrowed in deleteAll and handed back in its finally
    // block.
    this.__preparedStmtOfDeleteAll = new j(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM EntitySectionDoctor";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<EntitySectionDoctor> entitySectionDoctors) {
    // Begin, mark successful, end: if the adapter throws, the success mark is skipped and the
    // whole batch rolls back.
    __db.b();
    try {
      __insertionAdapterOfEntitySectionDoctor.a(entitySectionDoctors);
      __db.j();
    } finally {
      __db.d();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and always released, even when execution
    // throws.
    final a.a.b.a.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.b();
    try {
      _stmt.c();
      __db.j();
    } finally {
      __db.d();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  @Override
  public void replaceAll(List<EntitySectionDoctor> objects) {
    __db.b();
    try {
      // The inherited replaceAll is wrapped in one transaction so the delete and the re-insert it
      // performs commit or roll back together.
      super.replaceAll(objects);
      __db.j();
    } finally {
      __db.d();
    }
  }

  @Override
  public LiveData<List<DoctorSchedule>> getDoctorSchedules(int entityId, int sectionId) {
    // LEFT JOIN keeps schedule rows whose doctor is missing; name, name_ar, field and field_ar
    // then come back null. Rows are ordered by doctor first, then day.
    final String _sql = "SELECT doctorId, startTime, endTime, day, shift, notes, name, name_ar, field, field_ar FROM EntitySectionDoctor AS ESD LEFT JOIN Doctor on ESD.doctorId == Doctor.id WHERE entityId = ? AND sectionId = ? ORDER BY doctorId, day ASC";
    final i _statement = i.b(_sql, 2);
    int _argIndex = 1;
    _statement.b(_argIndex, entityId);
    _argIndex = 2;
    _statement.b(_argIndex, sectionId);
    // The query runs lazily and reruns whenever either observed table changes.
    return new android.arch.lifecycle.b_2<List<DoctorSchedule>>() {
      private d_2.d_3 _observer;

      @Override
      protected List<DoctorSchedule> a() {
        // The observer is registered once, on the first computation, and watches both joined
        // tables.
        if (_observer == null) {
          _observer = new d_2.d_3("EntitySectionDoctor", "Doctor") {
            @Override
            public void a(Set<String> tables) {
              c();
            }
          };
          __db.f().b(_observer);
        }
        final Cursor _cursor = __db.a(_statement);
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
          // The list is sized to the row count; no matching rows gives an empty list, not null.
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
            // The constructor argument order differs from the column order; shift and notes come
            // last.
            _item = new DoctorSchedule(_tmpDoctorId,_tmpStartTime,_tmpEndTime,_tmpDay,_tmpName,_tmpNameAr,_tmpField,_tmpFieldAr,_tmpShift,_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when this object is finalized, because each
        // recomputation reuses it.
        _statement.b();
      }
    }.b();
  }
}
