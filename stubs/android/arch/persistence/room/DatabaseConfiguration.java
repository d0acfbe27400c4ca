// Stand-in for android.arch.persistence.room.DatabaseConfiguration (room-runtime 1.1): what a
// built RoomDatabase needs to open its file.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;

/**
 * Keeps only four of the library's settings; migrations and callbacks are absent.
 */
public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final boolean requireMigration;

    DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory, boolean requireMigration) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = factory;
        this.requireMigration = requireMigration;
    }
}
