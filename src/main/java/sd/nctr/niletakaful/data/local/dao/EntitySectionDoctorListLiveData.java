/*
 * Builds a list of EntitySectionDoctor rows from whatever query is placed in statement, and
 * rebuilds it when EntitySectionDoctorListObserver reports a change to that table. It borrows the
 * database and the Shift converter from the dao it is given, which is why those fields in
 * EntitySectionDoctorDao_Impl are package-visible.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;

import android.arch.lifecycle.ComputableLiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sd.nctr.niletakaful.data.model.EntitySectionDoctor;
import sd.nctr.niletakaful.data.model.Shift;

/**
 * Live list of EntitySectionDoctor rows; dao and statement must be set before the first
 * computation, or compute() throws a NullPointerException.
 */
class EntitySectionDoctorListLiveData extends ComputableLiveData<List<EntitySectionDoctor>> {
      /**
       * Created on the first compute. Holding it in this field keeps the weakly registered
       * observer reachable for the life of this object.
       */
      private InvalidationTracker.Observer _observer;
      /**
       * Both fields are filled in after construction, because the class has no constructor that
       * takes them.
       */
      EntitySectionDoctorDao_Impl dao;
      RoomSQLiteQuery statement;

      @Override
      protected List<EntitySectionDoctor> compute() {
        if (_observer == null) {
          // Only the EntitySectionDoctor table is watched, so changes to other tables never
          // trigger a recompute.
          _observer = new EntitySectionDoctorListObserver(this, "EntitySectionDoctor");
          dao.__db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query must select every column read below, because getColumnIndexOrThrow throws
        // IllegalArgumentException for a missing one.
        final Cursor _cursor = dao.__db.query(statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
          final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
          final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
          final int _cursorIndexOfShift = _cursor.getColumnIndexOrThrow("shift");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          // Presized from the row count. A query with no rows gives an empty list.
          final List<EntitySectionDoctor> _result = new ArrayList<EntitySectionDoctor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntitySectionDoctor _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpDoctorId;
            _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
            final int _tmpEntityId;
            _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final Shift _tmpShift;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfShift);
            // The text is converted with the dao's converter, the same instance used when rows are
            // bound for writing.
            _tmpShift = dao.__roomTypeConverters.stringToShift(_tmp);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            // Constructor arguments follow the table's column order, from id first to notes last.
            _item = new EntitySectionDoctor(_tmpId,_tmpSectionId,_tmpDoctorId,_tmpEntityId,_tmpStartDate,_tmpEndDate,_tmpStartTime,_tmpEndTime,_tmpDay,_tmpShift,_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays open because later computes reuse
          // it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared statement; compute() must not run after this.
        statement.release();
      }
    }
