/*
 * Stores, updates, deletes and reads Review rows in a Room database, implementing the abstract
 * ReviewDao on one RoomDatabase passed to the constructor. Writes go through an insert-or-replace
 * adapter, an update adapter and five shared DELETE statements. Each write runs inside a database
 * transaction that commits only if its work finishes without throwing. The four one-shot reads
 * bind their arguments into a pooled RoomSQLiteQuery, map cursor rows to Review objects through
 * the same fourteen column lookups, and then close the cursor and release the query. The three
 * LiveData reads keep their bound query and re-run it whenever the invalidation tracker reports a
 * change to the Review table. One RoomTypeConverters instance turns the review type into its
 * stored text and back.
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

import sd.nctr.niletakaful.data.local.RoomTypeConverters;
import sd.nctr.niletakaful.data.model.Review;

/**
 * Every statement holder is created once in the constructor and kept in a final field. All calls
 * on one instance therefore share the same database and the same compiled statements.
 */
@SuppressWarnings("unchecked")
public class ReviewDao_Impl extends ReviewDao {
    /**
     * The database behind every statement, query and transaction in this class; writes use its
     * transaction methods and reads use its query method.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole Review rows with INSERT OR REPLACE, so inserting a review whose id already
     * exists overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<Review> __insertionAdapterOfReview;

    /**
     * Converts between the review type and the text in the type column; this one instance serves
     * the bind code of both adapters and the row mapping of every read.
     */
    private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

    private final EntityDeletionOrUpdateAdapter<Review> __deletionAdapterOfReview;

    /**
     * Rewrites all fourteen columns of the row whose id equals the given review's id, using UPDATE
     * OR ABORT.
     */
    private final EntityDeletionOrUpdateAdapter<Review> __updateAdapterOfReview;

    /**
     * Each shared statement wraps one fixed DELETE query. acquire hands out a compiled statement,
     * and release must follow so that the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveReview;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByEntityId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByEntityIdAndSectionId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByDoctorId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only stores the database and defines the SQL text; each statement is compiled when a method
     * below first acquires it.
     */
    public ReviewDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReview = new EntityInsertionAdapter<Review>(__db) {
            @Override
            public String createQuery() {
                // The column list, the fourteen placeholders and the indices in bind must stay in
                // the same order, so a new Review column means changing all three together. Under
                // OR REPLACE a conflicting row is deleted and the new one inserted. For example, a
                // review with id 5 and a null title replaces row 5 completely, leaving its title
                // NULL.
                return "INSERT OR REPLACE INTO `Review`(`id`,`title`,`entityId`,`sectionId`,`doctorId`,`type`,`content`,`userId`,`name`,`name_ar`,`entityName`,`date`,`rate`,`userImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Review value) {
                // Placeholders are 1-based: slot 1 receives the id and slot 14 the image URL,
                // matching the column order above.
                stmt.bindLong(1, value.getId());
                // Nullable text goes through bindNull because the framework's bindString does not
                // accept a null value.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                // The int ids are widened to long for binding, which never changes their value.
                stmt.bindLong(3, value.getEntityId());
                stmt.bindLong(4, value.getSectionId());
                stmt.bindLong(5, value.getDoctorId());
                // The type is converted to text first, and a null result from the converter is
                // stored as NULL in slot 6.
                final String _tmp = __roomTypeConverters.reviewTypeToString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getContent() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContent());
                }
                stmt.bindLong(8, value.getUserId());
                if (value.getName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getName());
                }
                if (value.getNameAr() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNameAr());
                }
                if (value.getEntityName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEntityName());
                }
                // The date is stored as an integer through bindLong, which keeps the full long
                // range.
                stmt.bindLong(12, value.getDate());
                // The float rate is widened to double for binding; the read methods narrow it back
                // with getFloat.
                stmt.bindDouble(13, value.getRate());
                if (value.getUserImageUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUserImageUrl());
                }
            }
        };
        this.__deletionAdapterOfReview = new EntityDeletionOrUpdateAdapter<Review>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Review` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Review value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfReview = new EntityDeletionOrUpdateAdapter<Review>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint failure abort this statement, undo its change
                // and throw. The row is matched by id only, so a review whose id is not in the
                // table changes nothing and raises no error.
                return "UPDATE OR ABORT `Review` SET `id` = ?,`title` = ?,`entityId` = ?,`sectionId` = ?,`doctorId` = ?,`type` = ?,`content` = ?,`userId` = ?,`name` = ?,`name_ar` = ?,`entityName` = ?,`date` = ?,`rate` = ?,`userImageUrl` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Review value) {
                // Slot 1 sets id and slot 15 picks the row, both from getId, so the row keeps its
                // id. A review with id 9 puts 9 in both slots.
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                stmt.bindLong(3, value.getEntityId());
                stmt.bindLong(4, value.getSectionId());
                stmt.bindLong(5, value.getDoctorId());
                final String _tmp = __roomTypeConverters.reviewTypeToString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                if (value.getContent() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContent());
                }
                stmt.bindLong(8, value.getUserId());
                if (value.getName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getName());
                }
                if (value.getNameAr() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNameAr());
                }
                if (value.getEntityName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEntityName());
                }
                stmt.bindLong(12, value.getDate());
                stmt.bindDouble(13, value.getRate());
                if (value.getUserImageUrl() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUserImageUrl());
                }
                // The WHERE placeholder is the fifteenth, one past the fourteen SET values.
                // Removing or reordering SET columns shifts this index.
                stmt.bindLong(15, value.getId());
            }
        };
        this.__preparedStmtOfRemoveReview = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The filter is on the id primary key, so the removeReview method that uses
                // this statement removes at most one row, the one whose id equals the argument.
                final String _query = "DELETE FROM Review WHERE id = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByEntityId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The filter is on entityId, so the deleteByEntityId method that uses this statement
                // removes every review attached to that entity.
                final String _query = "DELETE FROM Review WHERE entityId = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByEntityIdAndSectionId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold. deleteByEntityAndSection(3, 2) removes a row with
                // entityId 3 and sectionId 2 but keeps one with entityId 3 and sectionId 1.
                final String _query = "DELETE FROM Review WHERE entityId = ? and sectionId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByDoctorId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The filter is on doctorId, so the deleteByDoctorId method that uses this
                // statement removes every review for that doctor id.
                final String _query = "DELETE FROM Review WHERE doctorId = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this empties the Review table. The query has no
                // placeholders, so deleteAll binds nothing.
                final String _query = "DELETE FROM Review";
                return _query;
            }
        };
    }

    /**
     * Writes one review and commits at setTransactionSuccessful. If the insert throws,
     * endTransaction rolls it back and the exception reaches the caller.
     */
    @Override
    public void insert(Review reviewArgs) {
        __db.beginTransaction();
        try {
            // The adapter acquires and releases its own compiled statement around this single
            // insert.
            __insertionAdapterOfReview.insert(reviewArgs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list inside one transaction. If any element's insert throws, endTransaction
     * rolls back the elements already written and the table keeps its earlier contents. An empty
     * list writes nothing and commits with no change.
     */
    @Override
    public void insertAll(List<Review> reviews) {
        __db.beginTransaction();
        try {
            // The list overload rebinds the same compiled statement for each element in list
            // order. When two elements share an id, the later one wins under OR REPLACE.
            __insertionAdapterOfReview.insert(reviews);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row whose id matches the argument. A constraint failure under OR ABORT
     * throws before setTransactionSuccessful, so nothing is committed.
     */
    @Override
    public void update(Review reviewArgs) {
        __db.beginTransaction();
        try {
            // handle reports how many rows changed, but the count is not passed back. An id absent
            // from the table leaves the table unchanged.
            __updateAdapterOfReview.handle(reviewArgs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<Review> reviews) {
        // Runs the base implementation inside a single transaction.
        __db.beginTransaction();
        try {
            // If the base method throws, setTransactionSuccessful is skipped and endTransaction
            // undoes all its writes, leaving the table as it was. Other methods of this class
            // called from it open nested transactions, and their changes become permanent only
            // when this outer one commits.
            super.replaceAll(reviews);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction opens and released in finally after
     * endTransaction. It therefore goes back to its holder even when the delete throws.
     */
    @Override
    public void removeReview(int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveReview.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The int id is bound as a long. An id with no stored row deletes nothing and is not
            // an error.
            _stmt.bindLong(_argIndex, id);
            // executeUpdateDelete returns the number of rows removed, and that count is not used
            // here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveReview.release(_stmt);
        }
    }

    /**
     * Removes the reviews that match both an entity and a section, in one transaction. The shared
     * statement is released in finally whatever the outcome.
     */
    @Override
    public void deleteByEntityAndSection(int entityId, int sectionId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEntityIdAndSectionId.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Slots follow the SQL text, entityId first and sectionId second, which here also
            // matches the parameter order.
            _stmt.bindLong(_argIndex, entityId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, sectionId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByEntityIdAndSectionId.release(_stmt);
        }
    }

    /**
     * Removes every review of one entity in a single transaction, so either all of them go or none
     * do.
     */
    @Override
    public void deleteByEntityId(int entityId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEntityId.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Binding the new entityId overwrites the value left on the reused statement by an
            // earlier call, so no old argument carries over.
            _stmt.bindLong(_argIndex, entityId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByEntityId.release(_stmt);
        }
    }

    /**
     * Follows the same acquire, bind, execute and release order as the other deletes. A doctorId
     * with no reviews leaves the table unchanged.
     */
    @Override
    public void deleteByDoctorId(int doctorId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDoctorId.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, doctorId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByDoctorId.release(_stmt);
        }
    }

    /**
     * Clears the table in one transaction; a failure rolls back and leaves every row in place.
     */
    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // No argument is bound before execution because the statement text has no placeholder.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns every stored review as a new list. An empty table gives an empty list, never null.
     */
    @Override
    public List<Review> getAllReviews() {
        // There is no ORDER BY, so the list follows whatever order SQLite returns, and callers
        // cannot rely on it.
        final String _sql = "SELECT * FROM Review";
        // acquire takes the number of arguments, zero here, and may return a pooled query object.
        // release in finally hands it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException for a missing name, so renaming a Review column
            // without changing these names fails on the first read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
            final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
            final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
            final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfUserImageUrl = _cursor.getColumnIndexOrThrow("userImageUrl");
            // The list is presized to the cursor's row count, so adding rows never has to grow it.
            final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (_cursor.moveToNext()) {
                final Review _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpEntityId;
                _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpDoctorId;
                _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
                final Review.ReviewType _tmpType;
                final String _tmp;
                // The stored type text, possibly null, goes to the converter, and its result is
                // placed in the Review as is.
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpType = __roomTypeConverters.stringToReviewType(_tmp);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNameAr;
                _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                final String _tmpEntityName;
                _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final float _tmpRate;
                // The rate was stored as a double and is narrowed back to float here.
                _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
                final String _tmpUserImageUrl;
                _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl);
                // Arguments follow the Review constructor's order: id, title, entityId, sectionId,
                // doctorId, type, content, userId, name, nameAr, entityName, date, rate,
                // userImageUrl.
                _item = new Review(_tmpId,_tmpTitle,_tmpEntityId,_tmpSectionId,_tmpDoctorId,_tmpType,_tmpContent,_tmpUserId,_tmpName,_tmpNameAr,_tmpEntityName,_tmpDate,_tmpRate,_tmpUserImageUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query returns to the pool. Both steps run even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one review by user, entity and stored type text, and returns null when none
     * matches.
     */
    @Override
    public Review getReviewByIds(int userId, int entityId, String reviewType) {
        // Placeholders follow the SQL order entityId, userId, type, not the parameter order
        // userId, entityId, reviewType. A call getReviewByIds(7, 3, t) binds 3 to slot 1 and 7 to
        // slot 2.
        final String _sql = "SELECT * FROM Review WHERE entityId = ? and userId = ? and type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entityId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 3;
        // A null reviewType binds NULL. Since type = NULL is never true in SQL, that call matches
        // no row and returns null.
        if (reviewType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reviewType);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
            final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
            final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
            final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfUserImageUrl = _cursor.getColumnIndexOrThrow("userImageUrl");
            final Review _result;
            // Only the first row is mapped and any others are ignored. The query has no ORDER BY,
            // so when several rows match, which one comes first is not fixed.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpEntityId;
                _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpDoctorId;
                _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
                final Review.ReviewType _tmpType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpType = __roomTypeConverters.stringToReviewType(_tmp);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNameAr;
                _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                final String _tmpEntityName;
                _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final float _tmpRate;
                _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
                final String _tmpUserImageUrl;
                _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl);
                _result = new Review(_tmpId,_tmpTitle,_tmpEntityId,_tmpSectionId,_tmpDoctorId,_tmpType,_tmpContent,_tmpUserId,_tmpName,_tmpNameAr,_tmpEntityName,_tmpDate,_tmpRate,_tmpUserImageUrl);
            } else {
                // With no matching row the result is null rather than an exception, so callers
                // must check it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds one review that a user left for a doctor, or null if there is none.
     */
    @Override
    public Review getReviewByPair(int userId, int doctorId) {
        // doctorId fills slot 1 and userId slot 2 to follow the SQL, the reverse of the
        // parameters. getReviewByPair(7, 12) therefore looks for doctorId 12 and userId 7.
        final String _sql = "SELECT * FROM Review WHERE doctorId = ? and userId = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, doctorId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
            final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
            final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
            final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfUserImageUrl = _cursor.getColumnIndexOrThrow("userImageUrl");
            final Review _result;
            // moveToFirst returns false on an empty result, which leads to the null branch.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpEntityId;
                _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpDoctorId;
                _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
                final Review.ReviewType _tmpType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpType = __roomTypeConverters.stringToReviewType(_tmp);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNameAr;
                _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                final String _tmpEntityName;
                _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final float _tmpRate;
                _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
                final String _tmpUserImageUrl;
                _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl);
                _result = new Review(_tmpId,_tmpTitle,_tmpEntityId,_tmpSectionId,_tmpDoctorId,_tmpType,_tmpContent,_tmpUserId,_tmpName,_tmpNameAr,_tmpEntityName,_tmpDate,_tmpRate,_tmpUserImageUrl);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Narrows the lookup of getReviewByIds by also requiring a section. All four conditions must
     * match.
     */
    @Override
    public Review getReviewByKeys(int userId, int entityId, int sectionId, String reviewType) {
        // Slots 1 to 4 take entityId, userId, sectionId and type in SQL order. getReviewByKeys(7,
        // 3, 2, t) binds 3, 7, 2 and then t.
        final String _sql = "SELECT * FROM Review WHERE entityId = ? and userId = ? and sectionId = ?  and type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entityId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, sectionId);
        _argIndex = 4;
        // As in the other type lookups, a null type binds NULL. No row's type equals NULL, so the
        // result is then null.
        if (reviewType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reviewType);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
            final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
            final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
            final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfUserImageUrl = _cursor.getColumnIndexOrThrow("userImageUrl");
            final Review _result;
            // Only the first matching row becomes the result, and any further matches are skipped.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpEntityId;
                _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpDoctorId;
                _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
                final Review.ReviewType _tmpType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpType = __roomTypeConverters.stringToReviewType(_tmp);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNameAr;
                _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                final String _tmpEntityName;
                _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final float _tmpRate;
                _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
                final String _tmpUserImageUrl;
                _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl);
                _result = new Review(_tmpId,_tmpTitle,_tmpEntityId,_tmpSectionId,_tmpDoctorId,_tmpType,_tmpContent,_tmpUserId,_tmpName,_tmpNameAr,_tmpEntityName,_tmpDate,_tmpRate,_tmpUserImageUrl);
            } else {
                // No stored review has all four keys, so the caller receives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData that holds an entity's reviews of one type and refreshes after any change
     * to the Review table.
     */
    @Override
    public LiveData<List<Review>> getReviewsForEntityByType(int id, String reviewType) {
        // The second argument is matched against the type column, so the value passed as reviewType must
        // be in the same string form that the type converter writes for a review type on insert.
        // Otherwise no row matches and the list is empty.
        final String _sql = "SELECT * FROM Review WHERE entityId = ? AND type = ?";
        // The arguments are bound once, here. Every later recomputation reuses them, so watching
        // another entity or type needs a new call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (reviewType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reviewType);
        }
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active and again after each invalidate. Callers observe the LiveData returned by
        // getLiveData.
        return new ComputableLiveData<List<Review>>() {
            // Kept in a field because the tracker holds the observer only weakly. This strong
            // reference keeps it registered as long as this object lives.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Review> compute() {
                // The observer is created and registered on the first compute only, so later runs
                // do not add duplicates.
                if (_observer == null) {
                    // The observer watches the whole Review table, not only the matching rows. Any
                    // write to Review, even for another entity, triggers a new query.
                    _observer = new InvalidationTracker.Observer("Review") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate schedules compute to run again, and the LiveData then
                            // receives the freshly read list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same bound query runs on every compute. Only the cursor is closed
                // afterwards, because the query is still needed for later runs.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
                    final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
                    final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
                    final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfUserImageUrl = _cursor.getColumnIndexOrThrow("userImageUrl");
                    // An entity with no reviews of this type gives an empty list, which is still
                    // delivered to observers.
                    final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Review _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                        final int _tmpSectionId;
                        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                        final int _tmpDoctorId;
                        _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
                        final Review.ReviewType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        _tmpType = __roomTypeConverters.stringToReviewType(_tmp);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpNameAr;
                        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                        final String _tmpEntityName;
                        _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final float _tmpRate;
                        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
                        final String _tmpUserImageUrl;
                        _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl);
                        _item = new Review(_tmpId,_tmpTitle,_tmpEntityId,_tmpSectionId,_tmpDoctorId,_tmpType,_tmpContent,_tmpUserId,_tmpName,_tmpNameAr,_tmpEntityName,_tmpDate,_tmpRate,_tmpUserImageUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this object is garbage collected, because
                // it must stay bound while the LiveData can recompute.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns a LiveData of all reviews for one doctor id, read again after each change to the
     * Review table.
     */
    @Override
    public LiveData<List<Review>> observeReviewsByDoctorId(int id) {
        final String _sql = "SELECT * FROM Review WHERE doctorId = ?";
        // The single placeholder receives the doctor id once, at call time, and every
        // recomputation reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return new ComputableLiveData<List<Review>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Review> compute() {
                // The first compute registers the table observer. Later computes find it set and
                // skip straight to the query.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Review") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // A weak registration lets the tracker drop the observer once this
                    // ComputableLiveData is collected, so the table listener does not outlive it.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each run executes the query again and builds a new list instead of patching the
                // old one. Observers always get the doctor's full current set.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
                    final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
                    final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
                    final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfUserImageUrl = _cursor.getColumnIndexOrThrow("userImageUrl");
                    // A doctor with no stored reviews yields an empty list rather than null.
                    final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Review _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                        final int _tmpSectionId;
                        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                        final int _tmpDoctorId;
                        _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
                        final Review.ReviewType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        _tmpType = __roomTypeConverters.stringToReviewType(_tmp);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpNameAr;
                        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                        final String _tmpEntityName;
                        _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final float _tmpRate;
                        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
                        final String _tmpUserImageUrl;
                        _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl);
                        _item = new Review(_tmpId,_tmpTitle,_tmpEntityId,_tmpSectionId,_tmpDoctorId,_tmpType,_tmpContent,_tmpUserId,_tmpName,_tmpNameAr,_tmpEntityName,_tmpDate,_tmpRate,_tmpUserImageUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor frees its rows after each run, while the statement stays
                    // open for the next one.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to the pool only at collection time, because compute may still
                // reuse it until then.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns a LiveData of the reviews that match both an entity and a section, kept current
     * through the Review table's invalidation tracker.
     */
    @Override
    public LiveData<List<Review>> observeReviewsByEntityAndSection(int id, int sectionId) {
        final String _sql = "SELECT * FROM Review WHERE entityId = ? AND sectionId = ?";
        // Two placeholders are bound once, entityId in slot 1 and sectionId in slot 2.
        // observeReviewsByEntityAndSection(3, 2) keeps watching entity 3, section 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, sectionId);
        return new ComputableLiveData<List<Review>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Review> compute() {
                // The observer is set up on the first run only, so the tracker holds one
                // registration per returned LiveData.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Review") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any insert, update or delete on Review ends up here, including
                            // writes to other entities or sections, and each one causes a full
                            // re-query.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs the query bound at call time again, so each result reflects the table at
                // that moment.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entityId");
                    final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
                    final int _cursorIndexOfDoctorId = _cursor.getColumnIndexOrThrow("doctorId");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
                    final int _cursorIndexOfEntityName = _cursor.getColumnIndexOrThrow("entityName");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfUserImageUrl = _cursor.getColumnIndexOrThrow("userImageUrl");
                    // When nothing matches the pair, the list is empty and is still delivered.
                    final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Review _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                        final int _tmpSectionId;
                        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                        final int _tmpDoctorId;
                        _tmpDoctorId = _cursor.getInt(_cursorIndexOfDoctorId);
                        final Review.ReviewType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        _tmpType = __roomTypeConverters.stringToReviewType(_tmp);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpNameAr;
                        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                        final String _tmpEntityName;
                        _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final float _tmpRate;
                        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
                        final String _tmpUserImageUrl;
                        _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl);
                        _item = new Review(_tmpId,_tmpTitle,_tmpEntityId,_tmpSectionId,_tmpDoctorId,_tmpType,_tmpContent,_tmpUserId,_tmpName,_tmpNameAr,_tmpEntityName,_tmpDate,_tmpRate,_tmpUserImageUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the bound statement has to survive for later
                    // invalidations.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the shared pool when the garbage collector finalizes
                // this object, and not earlier.
                _statement.release();
            }
        }.getLiveData();
    }
}
