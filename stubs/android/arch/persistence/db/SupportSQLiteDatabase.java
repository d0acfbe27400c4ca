// Stand-in for android.arch.persistence.db.SupportSQLiteDatabase (sqlite 1.1), which no registry
// serves: an open database.
package android.arch.persistence.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {
    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    Cursor query(String query);

    Cursor query(SupportSQLiteQuery query);

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);
}
