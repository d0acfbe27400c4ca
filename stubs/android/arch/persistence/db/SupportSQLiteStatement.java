// Stand-in for android.arch.persistence.db.SupportSQLiteStatement (sqlite 1.1): a compiled
// INSERT, UPDATE or DELETE that can be run again with new bindings.
package android.arch.persistence.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    int executeUpdateDelete();

    long executeInsert();
}
