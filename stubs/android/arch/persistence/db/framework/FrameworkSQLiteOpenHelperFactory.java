// Stand-in for android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory (sqlite
// framework 1.1), which no registry serves: open helpers over android.database.sqlite.
package android.arch.persistence.db.framework;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelper(configuration);
    }
}
