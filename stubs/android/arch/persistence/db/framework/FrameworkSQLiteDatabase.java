// Stand-in for the database of sqlite-framework 1.1: SupportSQLiteDatabase over an android
// SQLiteDatabase; queries bind their typed arguments straight into the framework's SQLiteQuery.
package android.arch.persistence.db.framework;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    private static final String[] NO_ARGS = new String[0];
    final SQLiteDatabase db;

    FrameworkSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(db.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        db.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return db.inTransaction();
    }

    @Override
    public Cursor query(String query) {
        return db.rawQuery(query, null);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        return db.rawQueryWithFactory((database, driver, editTable, program) -> {
            query.bindTo(new FrameworkSQLiteProgram(program));
            return new SQLiteCursor(driver, editTable, program);
        }, query.getSql(), NO_ARGS, null);
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }
}
