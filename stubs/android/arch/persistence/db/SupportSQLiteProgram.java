// Stand-in for android.arch.persistence.db.SupportSQLiteProgram (sqlite 1.1), which no registry
// serves: a compiled SQL program whose 1-based arguments are bound by index.
package android.arch.persistence.db;

/**
 * Has no bindBlob or clearBindings, which the library's program offers.
 */
public interface SupportSQLiteProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);
}
