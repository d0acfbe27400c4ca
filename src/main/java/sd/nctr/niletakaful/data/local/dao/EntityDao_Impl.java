/*
 * Maps Entity objects to and from rows of the Entity SQLite table through Room. The constructor
 * builds reusable statement objects: an insert-or-replace adapter, delete and update adapters
 * keyed on `_id`, and two shared raw statements. Each write method wraps one of these in its own
 * database transaction. Read methods bind arguments into a pooled RoomSQLiteQuery, walk the cursor
 * by column name and rebuild each Entity with its optional embedded Address. The three LiveData
 * readers register an invalidation observer on their first compute and re-run the query whenever a
 * watched table changes, while the other two readers query once on the calling thread.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import sd.nctr.niletakaful.data.local.RoomTypeConverters;
import sd.nctr.niletakaful.data.model.Address;
import sd.nctr.niletakaful.data.model.Category;
import sd.nctr.niletakaful.data.model.Entity;

/**
 * Concrete implementation of the abstract EntityDao; every public method overrides a declared
 * query or write, and all of them share the one RoomDatabase passed to the constructor.
 */
public class EntityDao_Impl extends EntityDao {
  /**
   * Database that every statement and query runs against; its transactions and invalidation
   * tracker are what connect the write methods to the LiveData readers.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 20 columns for INSERT OR REPLACE, so inserting an Entity whose key collides with an
   * existing row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEntity;

  /**
   * Matches rows by `_id` alone; no other field of the passed Entity is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEntity;

  /**
   * Rewrites every column of the row whose `_id` matches the passed Entity; with OR ABORT a
   * constraint violation throws, so the enclosing transaction is never marked successful.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEntity;

  /**
   * One converter instance is shared by all binds and reads; it turns a Category into the integer
   * stored in the `category` column and back, so categoryToInt and intToCategory must stay inverse
   * to each other or a stored category reads back as a different value.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  /**
   * Shared statement reused across calls to updateRate; every acquire must be paired with a
   * release so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRateAndRatedUserNo;

  /**
   * Shared statement for deleteAll, reused and released the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters and statement holders; no SQL runs here, and each statement is
   * created from its createQuery text when it is first acquired.
   */
  public EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind is called once per row on the same compiled statement, so it must overwrite every one
    // of the 20 placeholders each time.
    this.__insertionAdapterOfEntity = new EntityInsertionAdapter<Entity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder positions used by bind below: `_id` is 1, the
        // Entity's own fields are 2 to 15, and the embedded Address fills 16 to 20 (`id`, `city`,
        // `city_ar`, `address`, `address_ar`). Adding a field means changing this string and bind
        // together.
        return "INSERT OR REPLACE INTO `Entity`(`_id`,`name`,`name_ar`,`lat`,`lng`,`rate`,`usersRatedNo`,`phone1`,`phone2`,`email`,`website`,`imageURL`,`category`,`parentId`,`distance`,`id`,`city`,`city_ar`,`address`,`address_ar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity value) {
        // Each nullable String is tested first because SQLite's bindString does not accept null; a
        // null goes in through bindNull instead.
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
        // Primitive fields are bound directly. The float values rate and distance are widened to
        // double, and reading them back with getFloat returns the same float.
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        stmt.bindDouble(6, value.getRate());
        stmt.bindLong(7, value.getUsersRatedNo());
        if (value.getPhone1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone1());
        }
        if (value.getPhone2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone2());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWebsite());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageURL());
        }
        // Category is passed through the shared converter and stored as an integer.
        stmt.bindLong(13, __roomTypeConverters.categoryToInt(value.getCategory()));
        stmt.bindLong(14, value.getParentId());
        stmt.bindDouble(15, value.getDistance());
        // A null Address is flattened into five NULL columns, while a present one always writes
        // its id even when all of its strings are null. This is what lets the readers tell the two
        // cases apart: Address(3, null, null, null, null) is stored with `id` 3 and read back as
        // an Address, but no Address leaves all five columns NULL and reads back as null.
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          stmt.bindLong(16, _tmpAddress.getId());
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAddress.getCity());
          }
          if (_tmpAddress.getCityAr() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAddress.getCityAr());
          }
          if (_tmpAddress.getAddress() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAddress.getAddress());
          }
          if (_tmpAddress.getAddressAr() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAddress.getAddressAr());
          }
        } else {
          // All five address columns must be bound here as well, because bindings on a reused
          // statement persist, so the previous Entity's address would otherwise be written again.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Deletion binds only the key; rows are matched by `_id` and nothing else.
    this.__deletionAdapterOfEntity = new EntityDeletionOrUpdateAdapter<Entity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Entity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEntity = new EntityDeletionOrUpdateAdapter<Entity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same 20 columns as the insert, in the same order, plus a 21st placeholder in
        // the WHERE clause. `_id` is set to its own value, so an update never moves a row to a
        // different key.
        return "UPDATE OR ABORT `Entity` SET `_id` = ?,`name` = ?,`name_ar` = ?,`lat` = ?,`lng` = ?,`rate` = ?,`usersRatedNo` = ?,`phone1` = ?,`phone2` = ?,`email` = ?,`website` = ?,`imageURL` = ?,`category` = ?,`parentId` = ?,`distance` = ?,`id` = ?,`city` = ?,`city_ar` = ?,`address` = ?,`address_ar` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity value) {
        // Positions 1 to 20 mirror the insertion adapter's bind exactly; any change to one must
        // also be made to the other.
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
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        stmt.bindDouble(6, value.getRate());
        stmt.bindLong(7, value.getUsersRatedNo());
        if (value.getPhone1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone1());
        }
        if (value.getPhone2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone2());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWebsite());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageURL());
        }
        stmt.bindLong(13, __roomTypeConverters.categoryToInt(value.getCategory()));
        stmt.bindLong(14, value.getParentId());
        stmt.bindDouble(15, value.getDistance());
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          stmt.bindLong(16, _tmpAddress.getId());
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAddress.getCity());
          }
          if (_tmpAddress.getCityAr() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAddress.getCityAr());
          }
          if (_tmpAddress.getAddress() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAddress.getAddress());
          }
          if (_tmpAddress.getAddressAr() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAddress.getAddressAr());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The 21st argument selects the row. Updating an Entity with id 7 binds 7 at position 1
        // and again here, giving SET `_id` = 7 … WHERE `_id` = 7; if no row has id 7, nothing
        // changes and no error is raised.
        stmt.bindLong(21, value.getId());
      }
    };
    // Raw statements with no entity mapping; the calling method binds any values itself after
    // acquire.
    this.__preparedStmtOfUpdateRateAndRatedUserNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is rate, usersRatedNo, then `_id`, which differs from updateRate's own
        // parameter order.
        String _query = "UPDATE Entity SET rate = ?, usersRatedNo = ? WHERE  _id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        String _query = "DELETE FROM Entity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Entity> list) {
    // Runs the whole list in one transaction, so either every row is written or, if any insert
    // throws, none is. An empty list simply commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEntity.insert(list);
      // Reached only when no insert threw; without this call, endTransaction rolls back everything
      // done since beginTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed on both success and failure; skipping it would
      // leave the database inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Entity data) {
    __db.beginTransaction();
    try {
      // Performs a single insert-or-replace; the resulting row id is not returned to the caller.
      __insertionAdapterOfEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Entity data) {
    __db.beginTransaction();
    try {
      // handle binds the Entity and runs the UPDATE; its affected-row count is discarded, so
      // callers cannot tell whether any row matched.
      __updateAdapterOfEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited replaceAll in this DAO's transaction. Any transactions opened by writes it
   * makes through this DAO are nested inside this one, so a failure in any of them causes the
   * whole replacement to roll back.
   */
  @Override
  public void replaceAll(List<Entity> list) {
    // The base implementation runs inside a single transaction
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction undoes everything
      // the call did.
      super.replaceAll(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRate(int entityId, float rate, int usersRatedNo) {
    // The statement is acquired before the transaction and released in the same finally that ends
    // it, so it is returned even when executeUpdateDelete throws. For example, updateRate(5, 4.5f,
    // 12) binds 4.5 at 1, 12 at 2 and 5 at 3, setting rate and usersRatedNo on row 5 only; an
    // unknown id changes no rows, and the returned count is discarded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRateAndRatedUserNo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, rate);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, usersRatedNo);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, entityId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRateAndRatedUserNo.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Entity>> getAllEntities() {
    // The query object is acquired once and kept for the whole life of the returned LiveData,
    // because compute runs again on every invalidation; for that reason it is released in finalize
    // and not after the first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Entity", 0);
    return new ComputableLiveData<List<Entity>>() {
      // Created on the first compute and then kept, so the null check below registers the observer
      // with the tracker only once per LiveData.
      private Observer _observer;

      @Override
      protected List<Entity> compute() {
        if (_observer == null) {
          // Watches only the Entity table; any committed change to it marks the cached list as
          // stale.
          _observer = new Observer("Entity") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate makes ComputableLiveData run compute again, which re-runs the query and
              // posts the fresh list to active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addObserver(_observer);
        }
        // Runs the same bound statement on every compute. The cursor is closed in finally each
        // time, including when the mapping below throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per query rather than by position, so the table's
          // column order does not matter; a missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
          final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
          final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfUsersRatedNo = _cursor.getColumnIndexOrThrow("usersRatedNo");
          final int _cursorIndexOfPhone1 = _cursor.getColumnIndexOrThrow("phone1");
          final int _cursorIndexOfPhone2 = _cursor.getColumnIndexOrThrow("phone2");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
          final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          // `id` is the embedded Address's key and is separate from the Entity's own `_id`; the _1
          // suffix keeps the two indexes apart.
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfCityAr = _cursor.getColumnIndexOrThrow("city_ar");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfAddressAr = _cursor.getColumnIndexOrThrow("address_ar");
          // The list is sized from the row count up front; an empty table yields an empty list,
          // never null.
          final List<Entity> _result = new ArrayList<Entity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Entity _item;
            final int _tmpId;
            // Numeric getters return 0 or 0.0 for a NULL column, so a missing number reads back as
            // zero rather than failing.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // getString returns null for a NULL column, matching the bindNull used when writing.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final int _tmpUsersRatedNo;
            _tmpUsersRatedNo = _cursor.getInt(_cursorIndexOfUsersRatedNo);
            final String _tmpPhone1;
            _tmpPhone1 = _cursor.getString(_cursorIndexOfPhone1);
            final String _tmpPhone2;
            _tmpPhone2 = _cursor.getString(_cursorIndexOfPhone2);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            final Category _tmpCategory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCategory);
            _tmpCategory = __roomTypeConverters.intToCategory(_tmp);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final Address _tmpAddress;
            // The embedded address is absent only when all of its columns are null
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCityAr) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressAr))) {
              final int _tmpId_1;
              // When `id` alone is NULL but another address column has a value, getInt yields 0,
              // so the rebuilt Address has id 0.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              final String _tmpCityAr;
              _tmpCityAr = _cursor.getString(_cursorIndexOfCityAr);
              final String _tmpAddress_1;
              _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress);
              final String _tmpAddressAr;
              _tmpAddressAr = _cursor.getString(_cursorIndexOfAddressAr);
              _tmpAddress = new Address(_tmpId_1,_tmpCity,_tmpCityAr,_tmpAddress_1,_tmpAddressAr);
            }  else  {
              _tmpAddress = null;
            }
            // The constructor's argument order differs from the column order: the Address comes
            // before parentId and distance, so the two lists must not be matched by position.
            _item = new Entity(_tmpId,_tmpName,_tmpNameAr,_tmpLat,_tmpLng,_tmpRate,_tmpUsersRatedNo,_tmpPhone1,_tmpPhone2,_tmpEmail,_tmpWebsite,_tmpImageURL,_tmpCategory,_tmpAddress,_tmpParentId,_tmpDistance);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired because the next compute
          // reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the LiveData object is garbage-collected and returns the query to Room's pool;
        // there is no earlier release point, because the LiveData may compute again at any time.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Queries once on the calling thread and returns a plain list. No observer is registered, so the
   * result is a snapshot that later writes do not change.
   */
  @Override
  public List<Entity> getAllEntitiesSync() {
    final String _sql = "SELECT * FROM Entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfUsersRatedNo = _cursor.getColumnIndexOrThrow("usersRatedNo");
      final int _cursorIndexOfPhone1 = _cursor.getColumnIndexOrThrow("phone1");
      final int _cursorIndexOfPhone2 = _cursor.getColumnIndexOrThrow("phone2");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
      final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCityAr = _cursor.getColumnIndexOrThrow("city_ar");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAddressAr = _cursor.getColumnIndexOrThrow("address_ar");
      final List<Entity> _result = new ArrayList<Entity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameAr;
        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final float _tmpRate;
        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        final int _tmpUsersRatedNo;
        _tmpUsersRatedNo = _cursor.getInt(_cursorIndexOfUsersRatedNo);
        final String _tmpPhone1;
        _tmpPhone1 = _cursor.getString(_cursorIndexOfPhone1);
        final String _tmpPhone2;
        _tmpPhone2 = _cursor.getString(_cursorIndexOfPhone2);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        final Category _tmpCategory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategory);
        _tmpCategory = __roomTypeConverters.intToCategory(_tmp);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final Address _tmpAddress;
        // The embedded address is absent only when all of its columns are null
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCityAr) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressAr))) {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpCityAr;
          _tmpCityAr = _cursor.getString(_cursorIndexOfCityAr);
          final String _tmpAddress_1;
          _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress);
          final String _tmpAddressAr;
          _tmpAddressAr = _cursor.getString(_cursorIndexOfAddressAr);
          _tmpAddress = new Address(_tmpId_1,_tmpCity,_tmpCityAr,_tmpAddress_1,_tmpAddressAr);
        }  else  {
          _tmpAddress = null;
        }
        _item = new Entity(_tmpId,_tmpName,_tmpNameAr,_tmpLat,_tmpLng,_tmpRate,_tmpUsersRatedNo,_tmpPhone1,_tmpPhone2,_tmpEmail,_tmpWebsite,_tmpImageURL,_tmpCategory,_tmpAddress,_tmpParentId,_tmpDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the statement are both released here because this query is used only once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Entity whose `_id` equals the argument, or null when no row matches; if several
   * rows match, only the first one is read.
   */
  @Override
  public Entity findEntityById(int entityId) {
    final String _sql = "SELECT * FROM Entity WHERE _id = ? ";
    // The second argument is the number of placeholders, which is one here for the `_id` value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfUsersRatedNo = _cursor.getColumnIndexOrThrow("usersRatedNo");
      final int _cursorIndexOfPhone1 = _cursor.getColumnIndexOrThrow("phone1");
      final int _cursorIndexOfPhone2 = _cursor.getColumnIndexOrThrow("phone2");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
      final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCityAr = _cursor.getColumnIndexOrThrow("city_ar");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAddressAr = _cursor.getColumnIndexOrThrow("address_ar");
      final Entity _result;
      // moveToFirst is false on an empty result, which leads to the null return in the else
      // branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpNameAr;
        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final float _tmpRate;
        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        final int _tmpUsersRatedNo;
        _tmpUsersRatedNo = _cursor.getInt(_cursorIndexOfUsersRatedNo);
        final String _tmpPhone1;
        _tmpPhone1 = _cursor.getString(_cursorIndexOfPhone1);
        final String _tmpPhone2;
        _tmpPhone2 = _cursor.getString(_cursorIndexOfPhone2);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpImageURL;
        _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        final Category _tmpCategory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategory);
        _tmpCategory = __roomTypeConverters.intToCategory(_tmp);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final Address _tmpAddress;
        // The embedded address is absent only when all of its columns are null
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCityAr) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressAr))) {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpCityAr;
          _tmpCityAr = _cursor.getString(_cursorIndexOfCityAr);
          final String _tmpAddress_1;
          _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress);
          final String _tmpAddressAr;
          _tmpAddressAr = _cursor.getString(_cursorIndexOfAddressAr);
          _tmpAddress = new Address(_tmpId_1,_tmpCity,_tmpCityAr,_tmpAddress_1,_tmpAddressAr);
        }  else  {
          _tmpAddress = null;
        }
        _result = new Entity(_tmpId,_tmpName,_tmpNameAr,_tmpLat,_tmpLng,_tmpRate,_tmpUsersRatedNo,_tmpPhone1,_tmpPhone2,_tmpEmail,_tmpWebsite,_tmpImageURL,_tmpCategory,_tmpAddress,_tmpParentId,_tmpDistance);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Runs the unconditional DELETE inside its own transaction. LiveData readers of the Entity
    // table are then invalidated and recompute to an empty list, or to null for observeEntityById.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * A live form of findEntityById. The value is recomputed after any change to the Entity table,
   * not only to this row, and becomes null if the row is deleted.
   */
  @Override
  public LiveData<Entity> observeEntityById(int entityId) {
    final String _sql = "SELECT * FROM Entity WHERE _id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the LiveData exists, and every recompute reuses this binding,
    // so the returned LiveData follows one id for its whole life.
    _statement.bindLong(_argIndex, entityId);
    return new ComputableLiveData<Entity>() {
      private Observer _observer;

      @Override
      protected Entity compute() {
        if (_observer == null) {
          _observer = new Observer("Entity") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
          final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
          final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfUsersRatedNo = _cursor.getColumnIndexOrThrow("usersRatedNo");
          final int _cursorIndexOfPhone1 = _cursor.getColumnIndexOrThrow("phone1");
          final int _cursorIndexOfPhone2 = _cursor.getColumnIndexOrThrow("phone2");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
          final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfCityAr = _cursor.getColumnIndexOrThrow("city_ar");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfAddressAr = _cursor.getColumnIndexOrThrow("address_ar");
          final Entity _result;
          // Only the first row is mapped; an empty result sends null to observers.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final int _tmpUsersRatedNo;
            _tmpUsersRatedNo = _cursor.getInt(_cursorIndexOfUsersRatedNo);
            final String _tmpPhone1;
            _tmpPhone1 = _cursor.getString(_cursorIndexOfPhone1);
            final String _tmpPhone2;
            _tmpPhone2 = _cursor.getString(_cursorIndexOfPhone2);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            final Category _tmpCategory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCategory);
            _tmpCategory = __roomTypeConverters.intToCategory(_tmp);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final Address _tmpAddress;
            // The embedded address is absent only when all of its columns are null
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCityAr) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressAr))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              final String _tmpCityAr;
              _tmpCityAr = _cursor.getString(_cursorIndexOfCityAr);
              final String _tmpAddress_1;
              _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress);
              final String _tmpAddressAr;
              _tmpAddressAr = _cursor.getString(_cursorIndexOfAddressAr);
              _tmpAddress = new Address(_tmpId_1,_tmpCity,_tmpCityAr,_tmpAddress_1,_tmpAddressAr);
            }  else  {
              _tmpAddress = null;
            }
            _result = new Entity(_tmpId,_tmpName,_tmpNameAr,_tmpLat,_tmpLng,_tmpRate,_tmpUsersRatedNo,_tmpPhone1,_tmpPhone2,_tmpEmail,_tmpWebsite,_tmpImageURL,_tmpCategory,_tmpAddress,_tmpParentId,_tmpDistance);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every compute, while the bound statement is kept for reuse
          // until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns the entities linked to a section through the EntitySection table. The IN subquery
   * lists each matching Entity once even if EntitySection links it to the section more than once,
   * and linked ids with no Entity row are dropped.
   */
  @Override
  public LiveData<List<Entity>> getEntitiesBySectionId(final int sectionId) {
    final String _sql = "SELECT * FROM Entity WHERE _id IN (SELECT entityId FROM EntitySection WHERE sectionId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    return new ComputableLiveData<List<Entity>>() {
      private Observer _observer;

      @Override
      protected List<Entity> compute() {
        if (_observer == null) {
          // Both tables are watched because the result depends on both; a change to the
          // EntitySection links alone must also refresh the list.
          _observer = new Observer("Entity","EntitySection") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameAr = _cursor.getColumnIndexOrThrow("name_ar");
          final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
          final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfUsersRatedNo = _cursor.getColumnIndexOrThrow("usersRatedNo");
          final int _cursorIndexOfPhone1 = _cursor.getColumnIndexOrThrow("phone1");
          final int _cursorIndexOfPhone2 = _cursor.getColumnIndexOrThrow("phone2");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
          final int _cursorIndexOfImageURL = _cursor.getColumnIndexOrThrow("imageURL");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfCityAr = _cursor.getColumnIndexOrThrow("city_ar");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfAddressAr = _cursor.getColumnIndexOrThrow("address_ar");
          // The query has no ORDER BY, so SQLite gives no guaranteed row order, and callers should
          // not depend on one.
          final List<Entity> _result = new ArrayList<Entity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Entity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameAr;
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final int _tmpUsersRatedNo;
            _tmpUsersRatedNo = _cursor.getInt(_cursorIndexOfUsersRatedNo);
            final String _tmpPhone1;
            _tmpPhone1 = _cursor.getString(_cursorIndexOfPhone1);
            final String _tmpPhone2;
            _tmpPhone2 = _cursor.getString(_cursorIndexOfPhone2);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            final Category _tmpCategory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCategory);
            _tmpCategory = __roomTypeConverters.intToCategory(_tmp);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final Address _tmpAddress;
            // The embedded address is absent only when all of its columns are null
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCityAr) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfAddressAr))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              final String _tmpCityAr;
              _tmpCityAr = _cursor.getString(_cursorIndexOfCityAr);
              final String _tmpAddress_1;
              _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress);
              final String _tmpAddressAr;
              _tmpAddressAr = _cursor.getString(_cursorIndexOfAddressAr);
              _tmpAddress = new Address(_tmpId_1,_tmpCity,_tmpCityAr,_tmpAddress_1,_tmpAddressAr);
            }  else  {
              _tmpAddress = null;
            }
            _item = new Entity(_tmpId,_tmpName,_tmpNameAr,_tmpLat,_tmpLng,_tmpRate,_tmpUsersRatedNo,_tmpPhone1,_tmpPhone2,_tmpEmail,_tmpWebsite,_tmpImageURL,_tmpCategory,_tmpAddress,_tmpParentId,_tmpDistance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on garbage collection, because the sectionId binding must survive every
        // recompute.
        _statement.release();
      }
    }.getLiveData();
  }
}
