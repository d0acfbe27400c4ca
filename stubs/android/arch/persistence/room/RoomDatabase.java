// Stand-in for android.arch.persistence.room.RoomDatabase (room-runtime 1.1), which no registry
// serves: the base of the generated *_Impl database; ending the outermost transaction tells the
// InvalidationTracker to look for changed tables.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.Context;
import android.database.Cursor;

import java.util.List;

public abstract class RoomDatabase {
    protected volatile SupportSQLiteDatabase mDatabase;
    /**
     * Never filled in this stub, so it stays null; the library fills it from the builder's
     * addCallback.
     */
    protected List<Callback> mCallbacks;
    private final InvalidationTracker invalidationTracker;
    private SupportSQLiteOpenHelper openHelper;

    public RoomDatabase() {
        invalidationTracker = createInvalidationTracker();
    }

    void init(DatabaseConfiguration configuration) {
        openHelper = createOpenHelper(configuration);
    }

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        invalidationTracker.internalInit(db);
    }

    public Cursor query(SupportSQLiteQuery query) {
        return openHelper.getWritableDatabase().query(query);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return openHelper.getWritableDatabase().compileStatement(sql);
    }

    /**
     * Unlike the library, no main-thread check and no trigger sync happen before the transaction
     * begins.
     */
    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        SupportSQLiteDatabase db = openHelper.getWritableDatabase();
        db.endTransaction();
        // The library refreshes asynchronously here; this stub refreshes on the calling thread
        // before returning.
        if (!db.inTransaction()) invalidationTracker.refreshVersions();
    }

    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Class<T> klass;
        private final String name;
        private final Context context;
        private boolean requireMigration = true;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        // This stand-in never refuses queries on the main thread, so there is nothing to switch on.
        public Builder<T> allowMainThreadQueries() {
            return this;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            requireMigration = false;
            return this;
        }

        // Builds the generated <Name>_Impl class that sits beside the abstract database class.
        public T build() {
            String impl = klass.getName() + "_Impl";
            try {
                T db = klass.cast(Class.forName(impl, true, klass.getClassLoader()).getDeclaredConstructor().newInstance());
                db.init(new DatabaseConfiguration(context, name, new FrameworkSQLiteOpenHelperFactory(), requireMigration));
                return db;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot create an instance of " + impl, e);
            }
        }
    }
}
