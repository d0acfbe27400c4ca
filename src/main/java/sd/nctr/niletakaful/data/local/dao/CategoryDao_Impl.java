package sd.nctr.niletakaful.data.local.dao;

import a.a.b.b.b_2;
import a.a.b.b.c_2;
import a.a.b.b.f_2;
import a.a.b.b.i;
import a.a.b.b.j;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sd.nctr.niletakaful.data.model.Category;

@SuppressWarnings("unchecked")
public class CategoryDao_Impl extends CategoryDao {
  /**
   * Database handle; b(), j() and d() open, mark successful and end a transaction.
   */
  private final f_2 __db;

  private final c_2 __insertionAdapterOfCategory;

  private final b_2 __deletionAdapterOfCategory;

  private final b_2 __updateAdapterOfCategory;

  private final j __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(f_2 __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an existing row with the same id is overwritten rather than failing.
    this.__insertionAdapterOfCategory = new c_2<Category>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `Category`(`id`,`name`,`name_ar`,`description`,`description_ar`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void a(a.a.b.a.f_2 stmt, Category value) {
        stmt.b(1, value.getId());
        if (value.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getName());
        }
        if (value.getNameAr() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getNameAr());
        }
        if (value.getDescription() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getDescription());
        }
        if (value.getDescriptionAr() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getDescriptionAr());
        }
      }
    };
    this.__deletionAdapterOfCategory = new b_2<Category>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `Category` WHERE `id` = ?";
      }

      @Override
      public void a(a.a.b.a.f_2 stmt, Category value) {
        stmt.b(1, value.getId());
      }
    };
    // Column 6 binds the WHERE id, so the row is matched by its current id.
    this.__updateAdapterOfCategory = new b_2<Category>(__db) {
      @Override
      public String c() {
        // UPDATE OR ABORT rolls back this statement if it violates a constraint.
        return "UPDATE OR ABORT `Category` SET `id` = ?,`name` = ?,`name_ar` = ?,`description` = ?,`description_ar` = ? WHERE `id` = ?";
      }

      @Override
      public void a(a.a.b.a.f_2 stmt, Category value) {
        stmt.b(1, value.getId());
        if (value.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getName());
        }
        if (value.getNameAr() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getNameAr());
        }
        if (value.getDescription() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getDescription());
        }
        if (value.getDescriptionAr() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getDescriptionAr());
        }
        stmt.b(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new j(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Category> data) {
    __db.b();
    try {
      __insertionAdapterOfCategory.a(data);
      __db.j();
    } finally {
      __db.d();
    }
  }

  /**
   * Wraps delete and insert in one transaction so readers never see the table empty in between;
   * the inner transactions nest inside it.
   */
  @Override
  public void replaceAll(List<Category> data) {
    __db.b();
    try {
      super.replaceAll(data);
      __db.j();
    } finally {
      __db.d();
    }
  }

  /**
   * The compiled statement is acquired before and released after, so it can be reused.
   */
  @Override
  public void deleteAll() {
    final a.a.b.a.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.b();
    try {
      _stmt.c();
      __db.j();
    } finally {
      __db.d();
      // Release happens in finally so the statement returns to the pool even when the delete
      // throws.
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  /**
   * Reads every row; returns an empty list, not null, when the table is empty.
   */
  @Override
  public List<Category> getAll() {
    final String _sql = "SELECT * FROM Category";
    final i _statement = i.b(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // Indices are looked up by name once, so column order in the table does not matter; a
      // missing column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDescriptionAr = _cursor.getColumnIndexOrThrow("description_ar");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameAr;
        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpDescriptionAr;
        _tmpDescriptionAr = _cursor.getString(_cursorIndexOfDescriptionAr);
        _item = new Category(_tmpId,_tmpName,_tmpNameAr,_tmpDescription,_tmpDescriptionAr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are both released even if building a Category throws.
      _cursor.close();
      _statement.b();
    }
  }
}
