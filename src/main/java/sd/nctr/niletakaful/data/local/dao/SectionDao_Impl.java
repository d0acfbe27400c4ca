/*
 * Stores Section rows in Room and reads them back, flattening the nested SectionType into three
 * columns of the same row. The constructor pairs fixed SQL with bind methods for insert, update
 * and delete, plus a shared delete-all statement. The write methods run these in transactions that
 * roll back on failure. Both reads run on the calling thread and return plain objects. They
 * rebuild a SectionType only when at least one of its three columns is non-null.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sd.nctr.niletakaful.data.model.Section;
import sd.nctr.niletakaful.data.model.SectionType;

public class SectionDao_Impl extends SectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  private final EntityDeletionOrUpdateAdapter<Section> __deletionAdapterOfSection;

  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  /**
   * One compiled DELETE, reused across deleteAll calls through acquire/release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert and insertAll overwrite a conflicting stored row rather than
        // fail.
        return "INSERT OR REPLACE INTO `Section`(`id`,`name`,`name_ar`,`sectionTypeId`,`sectionTypeName`,`sectionTypeNameAr`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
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
        // A null SectionType binds NULL to all three of its columns. A present one binds its id as
        // a number and its names as text or NULL.
        final SectionType _tmp;
        _tmp = value.getSectionType();
        if (_tmp != null) {
          stmt.bindLong(4, _tmp.getSectionTypeId());
          if (_tmp.getSectionTypeName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp.getSectionTypeName());
          }
          if (_tmp.getSectionTypeNameAr() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp.getSectionTypeNameAr());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__deletionAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only; the rest of the passed Section is ignored.
        return "DELETE FROM `Section` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint violation, and update's transaction then rolls back. An
        // id with no matching row updates nothing.
        return "UPDATE OR ABORT `Section` SET `id` = ?,`name` = ?,`name_ar` = ?,`sectionTypeId` = ?,`sectionTypeName` = ?,`sectionTypeNameAr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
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
        final SectionType _tmp;
        _tmp = value.getSectionType();
        if (_tmp != null) {
          stmt.bindLong(4, _tmp.getSectionTypeId());
          if (_tmp.getSectionTypeName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp.getSectionTypeName());
          }
          if (_tmp.getSectionTypeNameAr() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmp.getSectionTypeNameAr());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        // Position 7 is the WHERE key and takes the same id as position 1, so the row keeps its
        // id.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Section";
        return _query;
      }
    };
  }

  @Override
  public void insert(Section data) {
    // The transaction commits only if the adapter call returns. An exception skips
    // setTransactionSuccessful, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSection.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Section data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSection.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Section> sections) {
    __db.beginTransaction();
    try {
      // All sections go in under one transaction, so a failure on any row keeps none of them.
      __insertionAdapterOfSection.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement comes back even if the delete fails.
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
  public void replaceAll(List<Section> objects) {
    __db.beginTransaction();
    try {
      // The inherited replaceAll runs inside this transaction, so its writes commit or roll back
      // together.
      super.replaceAll(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Section getSectionById(int sectionId) {
    // RoomSQLiteQuery.acquire takes the argument count, here 1, and returns a pooled query object;
    // release in finally hands it back.
    final String _sql = "SELECT * FROM Section WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
      final int _cursorIndexOfSectionTypeId = _cursor.getColumnIndexOrThrow("sectionTypeId");
      final int _cursorIndexOfSectionTypeName = _cursor.getColumnIndexOrThrow("sectionTypeName");
      final int _cursorIndexOfSectionTypeNameAr = _cursor.getColumnIndexOrThrow("sectionTypeNameAr");
      final Section _result;
      // Only the first row is read. If no section has this id, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameAr;
        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
        final SectionType _tmpSectionType;
        // A SectionType is rebuilt unless all three type columns are NULL, which is what the
        // insert writes for an absent type. Example: sectionTypeId 3 with both names NULL gives
        // SectionType(3, null, null).
        if (! (_cursor.isNull(_cursorIndexOfSectionTypeId) && _cursor.isNull(_cursorIndexOfSectionTypeName) && _cursor.isNull(_cursorIndexOfSectionTypeNameAr))) {
          final int _tmpSectionTypeId;
          _tmpSectionTypeId = _cursor.getInt(_cursorIndexOfSectionTypeId);
          final String _tmpSectionTypeName;
          _tmpSectionTypeName = _cursor.getString(_cursorIndexOfSectionTypeName);
          final String _tmpSectionTypeNameAr;
          _tmpSectionTypeNameAr = _cursor.getString(_cursorIndexOfSectionTypeNameAr);
          _tmpSectionType = new SectionType(_tmpSectionTypeId,_tmpSectionTypeName,_tmpSectionTypeNameAr);
        }  else  {
          _tmpSectionType = null;
        }
        _result = new Section(_tmpId,_tmpName,_tmpNameAr,_tmpSectionType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the statement released even when a column lookup throws.
      _statement.release();
    }
  }

  @Override
  public List<Section> getSectionsForEntity(int entityId) {
    // INNER JOIN drops EntitySection rows that point at no Section. A section linked twice to the
    // same entity appears twice in the result.
    final String _sql = "SELECT * FROM EntitySection AS ES INNER JOIN Section AS S ON ES.sectionId = S.id WHERE ES.entityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
      final int _cursorIndexOfSectionTypeId = _cursor.getColumnIndexOrThrow("sectionTypeId");
      final int _cursorIndexOfSectionTypeName = _cursor.getColumnIndexOrThrow("sectionTypeName");
      final int _cursorIndexOfSectionTypeNameAr = _cursor.getColumnIndexOrThrow("sectionTypeNameAr");
      // Presized to the row count. An entity with no sections gives an empty list.
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Section _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // the second "id" column is read but its value is not used
        _cursor.getInt(_cursorIndexOfId_1);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameAr;
        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
        final SectionType _tmpSectionType;
        // Same rule as getSectionById: a SectionType is built unless all three type columns are
        // NULL.
        if (! (_cursor.isNull(_cursorIndexOfSectionTypeId) && _cursor.isNull(_cursorIndexOfSectionTypeName) && _cursor.isNull(_cursorIndexOfSectionTypeNameAr))) {
          final int _tmpSectionTypeId;
          _tmpSectionTypeId = _cursor.getInt(_cursorIndexOfSectionTypeId);
          final String _tmpSectionTypeName;
          _tmpSectionTypeName = _cursor.getString(_cursorIndexOfSectionTypeName);
          final String _tmpSectionTypeNameAr;
          _tmpSectionTypeNameAr = _cursor.getString(_cursorIndexOfSectionTypeNameAr);
          _tmpSectionType = new SectionType(_tmpSectionTypeId,_tmpSectionTypeName,_tmpSectionTypeNameAr);
        }  else  {
          _tmpSectionType = null;
        }
        _item = new Section(_tmpId,_tmpName,_tmpNameAr,_tmpSectionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, so the pooled query object is returned even if
      // reading fails.
      _statement.release();
    }
  }
}
