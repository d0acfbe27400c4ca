// Stand-in for android.arch.persistence.room.InvalidationTracker (room-runtime 1.1), which no
// registry serves. Temporary triggers mark each written table in a temporary log table; when a
// transaction ends, the marked tables are read, cleared and told to their observers.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Unlike the library, which keeps triggers only on observed tables and refreshes on a background
 * executor, this stub puts triggers on every table at init and refreshes on the caller's thread.
 */
public class InvalidationTracker {
    private static final String LOG = "room_table_modification_log";
    private final String[] tables;
    private final List<Object> observers = new ArrayList<>();
    private volatile SupportSQLiteDatabase database;

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        tables = new String[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) tables[i] = tableNames[i].toLowerCase(Locale.US);
    }

    void internalInit(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + LOG + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int i = 0; i < tables.length; i++) {
            db.execSQL("INSERT OR IGNORE INTO " + LOG + " VALUES(?, 0)", new Object[] {i});
            for (String op : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[i] + "_" + op
                        + "` AFTER " + op + " ON `" + tables[i] + "` BEGIN UPDATE " + LOG
                        + " SET invalidated = 1 WHERE table_id = " + i + " AND invalidated = 0; END");
            }
        }
        database = db;
    }

    /**
     * Adding the same observer twice keeps two entries and notifies it twice, where the library
     * ignores the repeat; this stub also has no removeObserver.
     */
    public void addObserver(Observer observer) {
        add(observer, observer);
    }

    public void addWeakObserver(Observer observer) {
        add(observer, new WeakReference<>(observer));
    }

    private void add(Observer observer, Object entry) {
        for (String table : observer.tables) {
            if (!Arrays.asList(tables).contains(table.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        synchronized (observers) {
            observers.add(entry);
        }
    }

    private static Observer unwrap(Object entry) {
        return entry instanceof WeakReference ? (Observer) ((WeakReference<?>) entry).get() : (Observer) entry;
    }

    // Reads and clears the marks in one transaction, then tells each observer its changed tables.
    void refreshVersions() {
        SupportSQLiteDatabase db = database;
        if (db == null) return;
        Set<String> changed = new HashSet<>();
        db.beginTransaction();
        try {
            try (Cursor cursor = db.query("SELECT table_id FROM " + LOG + " WHERE invalidated = 1")) {
                while (cursor.moveToNext()) changed.add(tables[cursor.getInt(0)]);
            }
            if (!changed.isEmpty()) db.execSQL("UPDATE " + LOG + " SET invalidated = 0 WHERE invalidated = 1");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (changed.isEmpty()) return;
        List<Object> entries;
        synchronized (observers) {
            entries = new ArrayList<>(observers);
        }
        for (Object entry : entries) {
            Observer observer = unwrap(entry);
            if (observer == null) {
                synchronized (observers) {
                    observers.remove(entry);
                }
                continue;
            }
            Set<String> hit = new HashSet<>();
            for (String table : observer.tables) {
                if (changed.contains(table.toLowerCase(Locale.US))) hit.add(table);
            }
            if (!hit.isEmpty()) observer.onInvalidated(hit);
        }
    }

    public abstract static class Observer {
        final String[] tables;

        protected Observer(String firstTable, String... rest) {
            this(concat(firstTable, rest));
        }

        public Observer(String[] tables) {
            this.tables = tables.clone();
        }

        private static String[] concat(String first, String[] rest) {
            String[] all = new String[rest.length + 1];
            all[0] = first;
            System.arraycopy(rest, 0, all, 1, rest.length);
            return all;
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
