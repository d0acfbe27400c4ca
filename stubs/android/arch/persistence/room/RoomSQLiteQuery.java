// Stand-in for android.arch.persistence.room.RoomSQLiteQuery (room-runtime 1.1), which no
// registry serves: a SELECT whose arguments are kept here and bound again on each run.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteQuery;

import java.util.Arrays;

public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private final String sql;
    private final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    // Drops the bound values; this stand-in keeps no pool to hand the query back to.
    public void release() {
        Arrays.fill(args, null);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int i = 1; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) program.bindNull(i);
            else if (arg instanceof Long) program.bindLong(i, (Long) arg);
            else if (arg instanceof Double) program.bindDouble(i, (Double) arg);
            else program.bindString(i, (String) arg);
        }
    }

    @Override
    public void bindNull(int index) {
        args[index] = null;
    }

    @Override
    public void bindLong(int index, long value) {
        args[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        args[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        args[index] = value;
    }
}
