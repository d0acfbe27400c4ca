// Stand-in for android.arch.persistence.db.SupportSQLiteQuery (sqlite 1.1): a SELECT with its
// arguments, bound into the program that runs it.
package android.arch.persistence.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);
}
