// Stand-in for android.arch.persistence.room.EntityInsertionAdapter (room-runtime 1.1), which no
// registry serves: binds entities into the shared INSERT and runs it.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;

/**
 * Offers only two insert forms; the library's id-returning variants and array overloads are
 * absent.
 */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final void insert(Iterable<T> entities) {
        SupportSQLiteStatement statement = acquire();
        try {
            for (T entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
