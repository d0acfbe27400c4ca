/*
 * Provides the concrete database behind AppDatabase by lazily creating one DAO implementation per
 * DAO getter and wiring the schema into SQLite. All eight getters share one lock on this instance
 * and cache their DAO in a volatile field, so every caller gets the same DAO object.
 * createOpenHelper hands the underlying open helper a RoomOpenHelper delegate at schema version 8,
 * which creates the nine tables on first open, drops them when asked, forwards create and open
 * events to registered callbacks, and checks every table's columns after a migration.
 * createInvalidationTracker names the same nine tables, and onOpen starts that tracker on the
 * opened database before any callback runs.
 */
package sd.nctr.niletakaful.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import sd.nctr.niletakaful.data.local.dao.CategoryDao;
import sd.nctr.niletakaful.data.local.dao.CategoryDao_Impl;
import sd.nctr.niletakaful.data.local.dao.DoctorDao;
import sd.nctr.niletakaful.data.local.dao.DoctorDao_Impl;
import sd.nctr.niletakaful.data.local.dao.EntityDao;
import sd.nctr.niletakaful.data.local.dao.EntityDao_Impl;
import sd.nctr.niletakaful.data.local.dao.EntitySectionDao;
import sd.nctr.niletakaful.data.local.dao.EntitySectionDao_Impl;
import sd.nctr.niletakaful.data.local.dao.EntitySectionDoctorDao;
import sd.nctr.niletakaful.data.local.dao.EntitySectionDoctorDao_Impl;
import sd.nctr.niletakaful.data.local.dao.ReviewDao;
import sd.nctr.niletakaful.data.local.dao.ReviewDao_Impl;
import sd.nctr.niletakaful.data.local.dao.SectionDao;
import sd.nctr.niletakaful.data.local.dao.SectionDao_Impl;
import sd.nctr.niletakaful.data.local.dao.UserDao;
import sd.nctr.niletakaful.data.local.dao.UserDao_Impl;

/**
 * Subclasses AppDatabase and fills in each abstract DAO getter plus the two factory hooks. The
 * schema has nine tables (including EntityDoctor), but only eight DAO getters exist here; none
 * returns a DAO for EntityDoctor.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached CategoryDao, null until the first getCategoryDao call; volatile so a value written
   * inside the lock is visible to threads that read it on the unlocked fast path.
   */
  private volatile CategoryDao _categoryDao;

  /**
   * Cached DoctorDao, created once by getDoctorDao and then reused by every caller.
   */
  private volatile DoctorDao _doctorDao;

  /**
   * Cached EntityDao; the same null-until-first-use, volatile publication rule as _categoryDao
   * applies.
   */
  private volatile EntityDao _entityDao;

  /**
   * Cached EntitySectionDao, filled on the first getEntitySectionDao call.
   */
  private volatile EntitySectionDao _entitySectionDao;

  /**
   * Cached EntitySectionDoctorDao, filled on the first getEntitySectionDoctorDao call.
   */
  private volatile EntitySectionDoctorDao _entitySectionDoctorDao;

  /**
   * Cached ReviewDao, filled on the first getReviewDao call.
   */
  private volatile ReviewDao _reviewDao;

  /**
   * Cached SectionDao, filled on the first getSectionDao call.
   */
  private volatile SectionDao _sectionDao;

  /**
   * Cached UserDao, filled on the first getUserDao call; like the other seven caches it is never
   * reset to null by code in this class.
   */
  private volatile UserDao _userDao;

  /**
   * Returns the single CategoryDao for this database using double-checked locking: an unlocked
   * read serves every call after the first, and only the first callers pay for the lock.
   */
  @Override
  public CategoryDao getCategoryDao() {
    // Fast path: once the field is set, no synchronization is needed because the field is
    // volatile.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      // Locks on this, the same monitor every other getter uses, so first-time creation of
      // different DAOs is serialized too.
      synchronized(this) {
        // Second check is required because another thread may have created the DAO while this one
        // waited for the lock; without it two CategoryDao_Impl instances could be built and one
        // caller would keep a stale copy.
        if(_categoryDao == null) {
          // The DAO is constructed with this database, so its queries run against the helper built
          // by createOpenHelper.
          _categoryDao = new CategoryDao_Impl(this);
        }
        // Returning from inside the lock guarantees the caller sees the value just written or the
        // one another thread stored first.
        return _categoryDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getCategoryDao, creating DoctorDao_Impl once and returning it
   * on every later call.
   */
  @Override
  public DoctorDao getDoctorDao() {
    if (_doctorDao != null) {
      return _doctorDao;
    } else {
      synchronized(this) {
        // Re-check under the lock so concurrent first calls still yield one DoctorDao_Impl.
        if(_doctorDao == null) {
          _doctorDao = new DoctorDao_Impl(this);
        }
        return _doctorDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for EntityDao_Impl.
   */
  @Override
  public EntityDao getEntityDao() {
    if (_entityDao != null) {
      return _entityDao;
    } else {
      synchronized(this) {
        // Re-check under the lock so concurrent first calls still yield one EntityDao_Impl.
        if(_entityDao == null) {
          _entityDao = new EntityDao_Impl(this);
        }
        return _entityDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for EntitySectionDao_Impl.
   */
  @Override
  public EntitySectionDao getEntitySectionDao() {
    if (_entitySectionDao != null) {
      return _entitySectionDao;
    } else {
      synchronized(this) {
        if(_entitySectionDao == null) {
          _entitySectionDao = new EntitySectionDao_Impl(this);
        }
        return _entitySectionDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for EntitySectionDoctorDao_Impl.
   */
  @Override
  public EntitySectionDoctorDao getEntitySectionDoctorDao() {
    if (_entitySectionDoctorDao != null) {
      return _entitySectionDoctorDao;
    } else {
      synchronized(this) {
        if(_entitySectionDoctorDao == null) {
          _entitySectionDoctorDao = new EntitySectionDoctorDao_Impl(this);
        }
        return _entitySectionDoctorDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for ReviewDao_Impl.
   */
  @Override
  public ReviewDao getReviewDao() {
    if (_reviewDao != null) {
      return _reviewDao;
    } else {
      synchronized(this) {
        if(_reviewDao == null) {
          _reviewDao = new ReviewDao_Impl(this);
        }
        return _reviewDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for SectionDao_Impl.
   */
  @Override
  public SectionDao getSectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for UserDao_Impl.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Builds the tracker that watches table changes, giving it this database and the names of the
   * tables it observes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The nine names match the nine tables created in createAllTables; a table left off this list
    // would not be observed by the tracker.
    return new InvalidationTracker(this, "Category","Entity","Doctor","EntityDoctor","User","Review","Section","EntitySection","EntitySectionDoctor");
  }

  /**
   * Builds the SupportSQLiteOpenHelper for this database. The RoomOpenHelper delegate carries
   * schema version 8 and the identity hash, and the factory from the configuration produces the
   * actual helper around it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 8 is the schema version the on-disk database is upgraded to; the hash passed after
    // the delegate is the one RoomOpenHelper compares with the row stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `description` TEXT, `description_ar` TEXT, PRIMARY KEY(`id`))");
        // Entity's primary key is `_id`; its `id` column is an ordinary NOT NULL integer with no
        // uniqueness, so two rows may share an `id` value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Entity` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `rate` REAL NOT NULL, `usersRatedNo` INTEGER NOT NULL, `phone1` TEXT, `phone2` TEXT, `email` TEXT, `website` TEXT, `imageURL` TEXT, `category` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `distance` REAL NOT NULL, `id` INTEGER NOT NULL, `city` TEXT NOT NULL, `city_ar` TEXT NOT NULL, `address` TEXT NOT NULL, `address_ar` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Doctor` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `field` TEXT NOT NULL, `field_ar` TEXT NOT NULL, `phone1` TEXT, `phone2` TEXT, `email` TEXT, `rate` REAL NOT NULL, `usersRatedNo` INTEGER NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))");
        // EntityDoctor is created and validated like the others even though no DAO getter in this
        // class reads or writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityDoctor` (`id` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `startTime` TEXT, `endTime` TEXT, `day` TEXT, PRIMARY KEY(`id`))");
        // In User, `imageUrl` is NOT NULL, whereas Doctor's `imageUrl` allows null; inserts must
        // respect each table's own rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `userName` TEXT NOT NULL, `type` INTEGER NOT NULL, `sessionID` TEXT, `email` TEXT, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Review` (`id` INTEGER NOT NULL, `title` TEXT, `entityId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `type` TEXT NOT NULL, `content` TEXT, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `entityName` TEXT, `date` INTEGER NOT NULL, `rate` REAL NOT NULL, `userImageUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `sectionTypeId` INTEGER NOT NULL, `sectionTypeName` TEXT, `sectionTypeNameAr` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntitySection` (`id` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `phone` TEXT, `rate` REAL NOT NULL, `usersRatedNo` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntitySectionDoctor` (`id` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `startTime` TEXT, `endTime` TEXT, `day` TEXT, `shift` TEXT, `notes` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity used when an existing database is opened; it
        // is not one of the nine entity tables and is not in the tracker list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 with INSERT OR REPLACE keeps a single row, so re-running creation
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f3ccae635b33a340a60f65dd3c316fd1\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Entity`");
        _db.execSQL("DROP TABLE IF EXISTS `Doctor`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityDoctor`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Review`");
        _db.execSQL("DROP TABLE IF EXISTS `Section`");
        _db.execSQL("DROP TABLE IF EXISTS `EntitySection`");
        _db.execSQL("DROP TABLE IF EXISTS `EntitySectionDoctor`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the database so later work runs against this connection.
        mDatabase = _db;
        // Sets up change tracking on this connection before callbacks run, so any callback that
        // writes to the tracked tables already has the tracker in place.
        internalInitInvalidationTracker(_db);
        // Callbacks get onOpen in registration order; a null list means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 5 equals Category's column count; every map below is sized to its table's
        // column count in the same way.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(5);
        // Example: ("id", "INTEGER", true, 1) expects a NOT NULL integer that is the first and
        // only primary key column, matching PRIMARY KEY(`id`) in createAllTables.
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsCategory.put("name_ar", new TableInfo.Column("name_ar", "TEXT", true, 0));
        // description is expected nullable (false); if a migration made it NOT NULL, the column
        // differs and the check below throws.
        _columnsCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCategory.put("description_ar", new TableInfo.Column("description_ar", "TEXT", false, 0));
        // Empty sets mean the expected table has no foreign keys and no indices; a migration that
        // added either would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        // Comparison covers the table name, columns, foreign keys and indices. If the table does
        // not exist, the read yields no columns and it cannot match.
        if (! _infoCategory.equals(_existingCategory)) {
          // The message prints the expected and found descriptions side by side so the differing
          // column can be found.
          throw new IllegalStateException("Migration didn't properly handle Category(sd.nctr.niletakaful.data.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Entity has 20 columns; only `_id` has key position 1, and `id` is checked as a plain NOT
        // NULL integer with position 0.
        final HashMap<String, TableInfo.Column> _columnsEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsEntity.put("name_ar", new TableInfo.Column("name_ar", "TEXT", true, 0));
        // lat, lng, rate and distance must be REAL NOT NULL, so a migration that stored them as
        // TEXT or allowed null would be rejected.
        _columnsEntity.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsEntity.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsEntity.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnsEntity.put("usersRatedNo", new TableInfo.Column("usersRatedNo", "INTEGER", true, 0));
        _columnsEntity.put("phone1", new TableInfo.Column("phone1", "TEXT", false, 0));
        _columnsEntity.put("phone2", new TableInfo.Column("phone2", "TEXT", false, 0));
        _columnsEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsEntity.put("website", new TableInfo.Column("website", "TEXT", false, 0));
        _columnsEntity.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0));
        _columnsEntity.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsEntity.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsEntity.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
        _columnsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsEntity.put("city", new TableInfo.Column("city", "TEXT", true, 0));
        _columnsEntity.put("city_ar", new TableInfo.Column("city_ar", "TEXT", true, 0));
        _columnsEntity.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsEntity.put("address_ar", new TableInfo.Column("address_ar", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntity = new TableInfo("Entity", _columnsEntity, _foreignKeysEntity, _indicesEntity);
        final TableInfo _existingEntity = TableInfo.read(_db, "Entity");
        if (! _infoEntity.equals(_existingEntity)) {
          throw new IllegalStateException("Migration didn't properly handle Entity(sd.nctr.niletakaful.data.model.Entity).\n"
                  + " Expected:\n" + _infoEntity + "\n"
                  + " Found:\n" + _existingEntity);
        }
        // Doctor, 11 columns with `id` as key; contact fields and imageUrl are nullable, while
        // rate and usersRatedNo are required.
        final HashMap<String, TableInfo.Column> _columnsDoctor = new HashMap<String, TableInfo.Column>(11);
        _columnsDoctor.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDoctor.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsDoctor.put("name_ar", new TableInfo.Column("name_ar", "TEXT", true, 0));
        _columnsDoctor.put("field", new TableInfo.Column("field", "TEXT", true, 0));
        _columnsDoctor.put("field_ar", new TableInfo.Column("field_ar", "TEXT", true, 0));
        _columnsDoctor.put("phone1", new TableInfo.Column("phone1", "TEXT", false, 0));
        _columnsDoctor.put("phone2", new TableInfo.Column("phone2", "TEXT", false, 0));
        _columnsDoctor.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsDoctor.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnsDoctor.put("usersRatedNo", new TableInfo.Column("usersRatedNo", "INTEGER", true, 0));
        _columnsDoctor.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoctor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctor = new TableInfo("Doctor", _columnsDoctor, _foreignKeysDoctor, _indicesDoctor);
        final TableInfo _existingDoctor = TableInfo.read(_db, "Doctor");
        if (! _infoDoctor.equals(_existingDoctor)) {
          throw new IllegalStateException("Migration didn't properly handle Doctor(sd.nctr.niletakaful.data.model.Doctor).\n"
                  + " Expected:\n" + _infoDoctor + "\n"
                  + " Found:\n" + _existingDoctor);
        }
        // EntityDoctor, 8 columns: entityId and doctorId are required integers, and all date, time
        // and day fields are nullable text.
        final HashMap<String, TableInfo.Column> _columnsEntityDoctor = new HashMap<String, TableInfo.Column>(8);
        _columnsEntityDoctor.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEntityDoctor.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0));
        _columnsEntityDoctor.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 0));
        _columnsEntityDoctor.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsEntityDoctor.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsEntityDoctor.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsEntityDoctor.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0));
        _columnsEntityDoctor.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityDoctor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityDoctor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityDoctor = new TableInfo("EntityDoctor", _columnsEntityDoctor, _foreignKeysEntityDoctor, _indicesEntityDoctor);
        final TableInfo _existingEntityDoctor = TableInfo.read(_db, "EntityDoctor");
        if (! _infoEntityDoctor.equals(_existingEntityDoctor)) {
          throw new IllegalStateException("Migration didn't properly handle EntityDoctor(sd.nctr.niletakaful.data.model.EntityDoctor).\n"
                  + " Expected:\n" + _infoEntityDoctor + "\n"
                  + " Found:\n" + _existingEntityDoctor);
        }
        // User, 8 columns; sessionID and email are nullable, while imageUrl is required here.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(8);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsUser.put("name_ar", new TableInfo.Column("name_ar", "TEXT", true, 0));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0));
        _columnsUser.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsUser.put("sessionID", new TableInfo.Column("sessionID", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        // Expected NOT NULL, matching the User definition in createAllTables.
        _columnsUser.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(sd.nctr.niletakaful.data.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Review, 14 columns; type is required TEXT, and date is expected as a NOT NULL INTEGER
        // rather than text.
        final HashMap<String, TableInfo.Column> _columnsReview = new HashMap<String, TableInfo.Column>(14);
        _columnsReview.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReview.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsReview.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0));
        _columnsReview.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0));
        _columnsReview.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 0));
        _columnsReview.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsReview.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsReview.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsReview.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsReview.put("name_ar", new TableInfo.Column("name_ar", "TEXT", true, 0));
        _columnsReview.put("entityName", new TableInfo.Column("entityName", "TEXT", false, 0));
        _columnsReview.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsReview.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnsReview.put("userImageUrl", new TableInfo.Column("userImageUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReview = new TableInfo("Review", _columnsReview, _foreignKeysReview, _indicesReview);
        final TableInfo _existingReview = TableInfo.read(_db, "Review");
        if (! _infoReview.equals(_existingReview)) {
          throw new IllegalStateException("Migration didn't properly handle Review(sd.nctr.niletakaful.data.model.Review).\n"
                  + " Expected:\n" + _infoReview + "\n"
                  + " Found:\n" + _existingReview);
        }
        // Section, 6 columns; sectionTypeId is required, and both type name columns may be null.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(6);
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSection.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSection.put("name_ar", new TableInfo.Column("name_ar", "TEXT", true, 0));
        _columnsSection.put("sectionTypeId", new TableInfo.Column("sectionTypeId", "INTEGER", true, 0));
        _columnsSection.put("sectionTypeName", new TableInfo.Column("sectionTypeName", "TEXT", false, 0));
        _columnsSection.put("sectionTypeNameAr", new TableInfo.Column("sectionTypeNameAr", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "Section");
        if (! _infoSection.equals(_existingSection)) {
          throw new IllegalStateException("Migration didn't properly handle Section(sd.nctr.niletakaful.data.model.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // EntitySection, 6 columns linking entityId and sectionId, with its own rate and
        // usersRatedNo besides those on Entity and Doctor.
        final HashMap<String, TableInfo.Column> _columnsEntitySection = new HashMap<String, TableInfo.Column>(6);
        _columnsEntitySection.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEntitySection.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0));
        _columnsEntitySection.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0));
        _columnsEntitySection.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsEntitySection.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnsEntitySection.put("usersRatedNo", new TableInfo.Column("usersRatedNo", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntitySection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntitySection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntitySection = new TableInfo("EntitySection", _columnsEntitySection, _foreignKeysEntitySection, _indicesEntitySection);
        final TableInfo _existingEntitySection = TableInfo.read(_db, "EntitySection");
        if (! _infoEntitySection.equals(_existingEntitySection)) {
          throw new IllegalStateException("Migration didn't properly handle EntitySection(sd.nctr.niletakaful.data.model.EntitySection).\n"
                  + " Expected:\n" + _infoEntitySection + "\n"
                  + " Found:\n" + _existingEntitySection);
        }
        // EntitySectionDoctor, 11 columns, the last table checked; reaching the end without an
        // exception means all nine tables matched.
        final HashMap<String, TableInfo.Column> _columnsEntitySectionDoctor = new HashMap<String, TableInfo.Column>(11);
        _columnsEntitySectionDoctor.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEntitySectionDoctor.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0));
        _columnsEntitySectionDoctor.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 0));
        _columnsEntitySectionDoctor.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0));
        _columnsEntitySectionDoctor.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("shift", new TableInfo.Column("shift", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntitySectionDoctor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntitySectionDoctor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntitySectionDoctor = new TableInfo("EntitySectionDoctor", _columnsEntitySectionDoctor, _foreignKeysEntitySectionDoctor, _indicesEntitySectionDoctor);
        final TableInfo _existingEntitySectionDoctor = TableInfo.read(_db, "EntitySectionDoctor");
        // A mismatch here still throws even though the earlier eight tables passed, because no
        // change is rolled back or tolerated table by table.
        if (! _infoEntitySectionDoctor.equals(_existingEntitySectionDoctor)) {
          throw new IllegalStateException("Migration didn't properly handle EntitySectionDoctor(sd.nctr.niletakaful.data.model.EntitySectionDoctor).\n"
                  + " Expected:\n" + _infoEntitySectionDoctor + "\n"
                  + " Found:\n" + _existingEntitySectionDoctor);
        }
      }
    }, "f3ccae635b33a340a60f65dd3c316fd1");
    // The builder starts from the application context held in the Room configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // Uses the configured database name; under the SupportSQLiteOpenHelper contract a null name
    // gives an in-memory database.
    _sqliteConfig.name(configuration.name);
    // Registers the RoomOpenHelper as the callback, so create, upgrade and open events reach the
    // delegate above.
    _sqliteConfig.callback(_openCallback);
    // The factory from the configuration builds the concrete helper; opening the database and
    // running the delegate happen later, when a database is first requested from this helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    return _helper;
  }
}
