// Stand-in for android.arch.persistence.room.RoomOpenHelper (room-runtime 1.1), which no registry
// serves: creates the generated schema, keeps its identity hash in room_master_table and, with no
// migrations, recreates the tables on a version change when destructive migration is allowed.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.database.Cursor;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        writeIdentity(db);
        delegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Migrations are never tried here; the library runs the given migrations first and throws
        // only when none cover the step.
        if (configuration.requireMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " is needed but none was given; add one or call fallbackToDestructiveMigration().");
        }
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
        writeIdentity(db);
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        String stored = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
            if (cursor.moveToFirst()) stored = cursor.getString(0);
        }
        if (!identityHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity: the schema changed (hash "
                    + stored + ", expected " + identityHash + ") but the version number did not.");
        }
        delegate.onOpen(db);
    }

    private void writeIdentity(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {identityHash});
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        protected abstract void dropAllTables(SupportSQLiteDatabase database);

        protected abstract void createAllTables(SupportSQLiteDatabase database);

        protected abstract void onOpen(SupportSQLiteDatabase database);

        protected abstract void onCreate(SupportSQLiteDatabase database);

        /**
         * Never called by this stub, which runs no migrations to validate.
         */
        protected abstract void validateMigration(SupportSQLiteDatabase db);
    }
}
