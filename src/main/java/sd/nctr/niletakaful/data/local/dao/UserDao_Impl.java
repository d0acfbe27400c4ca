/*
 * Room-generated data access for the User table, implementing the abstract UserDao on top of a
 * RoomDatabase. The constructor builds reusable adapters for insert, delete and update, plus one
 * shared DELETE-all statement; each write method wraps its adapter call in a database transaction.
 * Reads go through either getAllUsers, a one-shot query, or observeAllUsers, which returns
 * LiveData that re-runs the same SELECT whenever the invalidation tracker reports a change to
 * User. Both read paths map every cursor row to a User by column name in the same field order that
 * the adapters bind.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sd.nctr.niletakaful.data.model.User;

public class UserDao_Impl extends UserDao {
    private final RoomDatabase __db;

    /**
     * Binds all eight columns in a fixed order; each nullable String is bound as NULL rather than
     * skipped, so placeholder positions never shift.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * Declared with the update adapter's type, but only its createQuery and bind are defined here,
     * deleting by id alone.
     */
    private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

    private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    /**
     * One compiled statement reused across deleteAll calls; it must be acquired and released in
     * pairs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a conflicting row (for example the same key) is removed and
                // rewritten instead of making the insert fail.
                return "INSERT OR REPLACE INTO `User`(`id`,`name`,`name_ar`,`userName`,`type`,`sessionID`,`email`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getNameAr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNameAr());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                // type is an int on User and is widened to a long for binding; id at position 1 is
                // treated the same way.
                stmt.bindLong(5, value.getType());
                if (value.getSessionId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSessionId());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEmail());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImageUrl());
                }
            }
        };
        this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // Only the id of the passed User matters: a User with id 7 deletes the row with id
                // 7 whatever its other fields hold.
                return "DELETE FROM `User` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement; when no row
                // has the given id, nothing changes and no error is raised.
                return "UPDATE OR ABORT `User` SET `id` = ?,`name` = ?,`name_ar` = ?,`userName` = ?,`type` = ?,`sessionID` = ?,`email` = ?,`imageUrl` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getNameAr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNameAr());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                stmt.bindLong(5, value.getType());
                if (value.getSessionId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSessionId());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEmail());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImageUrl());
                }
                // Placeholder 9 is the WHERE id, taken from the same getter as placeholder 1, so
                // an update rewrites a row's fields but never moves it to another id.
                stmt.bindLong(9, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM User";
            }
        };
    }

    @Override
    public void replaceAll(List<User> users) {
        // The inherited replaceAll runs inside this transaction, so all of its writes commit
        // together or, if it throws, none of them do.
        this.__db.beginTransaction();
        try {
            super.replaceAll(users);
            // Marked successful only after super.replaceAll returns; an exception skips this line,
            // and endTransaction then rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<User> getAllUsers() {
        // Takes a pooled query object with zero bind arguments; it is handed back to the pool in
        // the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM User", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Columns are looked up by name once, before the loop; a missing column throws here
            // instead of misreading data by position.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
            int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("sessionID");
            int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
            // Sized from the row count; an empty table yields an empty list, never null.
            List<User> _result = new ArrayList<User>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                User _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNameAr;
                _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpSessionId;
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                // Argument order must match the User constructor: id, name, name_ar, userName,
                // type, sessionID, email, imageUrl.
                _item = new User(_tmpId, _tmpName, _tmpNameAr, _tmpUserName, _tmpType, _tmpSessionId, _tmpEmail, _tmpImageUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even when mapping throws, so neither
            // leaks on error.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<User> users) {
        this.__db.beginTransaction();
        try {
            // All users are inserted within one transaction, so a failure on any element rolls
            // back the earlier ones.
            this.__insertionAdapterOfUser.insert(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(User data) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfUser.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(User data) {
        __db.beginTransaction();
        try {
            // handle binds the User and runs the UPDATE; the transaction means a thrown abort
            // leaves the table as it was.
            __updateAdapterOfUser.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<User>> observeAllUsers() {
        // Acquired once per LiveData and shared by every later recomputation; it is released only
        // in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM User", 0);
        return new ComputableLiveData<List<User>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<User> compute() {
                // The observer is created lazily on the first compute and kept in a field, so it
                // is registered only once per LiveData.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("User") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate makes ComputableLiveData schedule compute again, so a
                            // write to User yields a freshly queried list.
                            invalidate();
                        }
                    };
                    // Registered weakly, so the tracker alone does not keep this LiveData
                    // reachable.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs on the thread ComputableLiveData uses for compute, not on the caller of
                // observeAllUsers.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
                    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("sessionID");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final User _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpNameAr;
                        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        _item = new User(_tmpId, _tmpName, _tmpNameAr, _tmpUserName, _tmpType, _tmpSessionId, _tmpEmail, _tmpImageUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query object must stay usable for the
                    // next recomputation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to the pool when this LiveData object is finalized by
                // the garbage collector.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction and released in the finally block after it ends, even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // No arguments are bound; on an empty table zero rows are deleted and no error is
            // raised.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
