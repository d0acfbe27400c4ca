// Stand-in for android.arch.persistence.room.SharedSQLiteStatement (room-runtime 1.1), which no
// registry serves: one compiled statement lent to one caller at a time; a caller that finds it
// lent gets a fresh one.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final AtomicBoolean lent = new AtomicBoolean(false);
    private final RoomDatabase database;
    private volatile SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        // Room asserts off-main-thread use here; this stub does not.
        if (!lent.compareAndSet(false, true)) return database.compileStatement(createQuery());
        if (statement == null) statement = database.compileStatement(createQuery());
        return statement;
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == this.statement) lent.set(false);
    }
}
