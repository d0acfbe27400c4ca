// Stand-in for the open helper of sqlite-framework 1.1: an android SQLiteOpenHelper (a real file
// from Context.getDatabasePath) that hands its events to the SupportSQLite callback.
package android.arch.persistence.db.framework;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper delegate;
    private FrameworkSQLiteDatabase wrapped;

    FrameworkSQLiteOpenHelper(Configuration configuration) {
        final Callback callback = configuration.callback;
        // Unlike the library's helper, this one forwards no onConfigure and sets no error handler,
        // so the callback never hears of configuration or corruption.
        delegate = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.db != db) wrapped = new FrameworkSQLiteDatabase(db);
        return wrapped;
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return wrap(delegate.getWritableDatabase());
    }
}
