package sd.nctr.niletakaful.data.local;

import a.a.b.b.d_2;
import a.a.b.b.f_2;
import a.a.b.b.h;
import a.a.b.b.l.a_2;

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
 * Each DAO is built lazily, at most once per database instance, and shared by all callers
 * afterward.
 */
public class AppDatabase_Impl extends AppDatabase {
  private volatile CategoryDao _categoryDao;

  private volatile DoctorDao _doctorDao;

  private volatile EntityDao _entityDao;

  private volatile EntitySectionDao _entitySectionDao;

  private volatile EntitySectionDoctorDao _entitySectionDoctorDao;

  private volatile ReviewDao _reviewDao;

  private volatile SectionDao _sectionDao;

  private volatile UserDao _userDao;

  /**
   * Double-checked locking: the volatile field lets the fast path skip the lock once the DAO
   * exists, and the second check under the lock stops two threads that both saw null from each
   * constructing a DAO. The same pattern repeats for every getter below.
   */
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          // The DAO is given this database, so its lifetime is tied to this instance; a new
          // database instance builds its own DAOs.
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public DoctorDao getDoctorDao() {
    if (_doctorDao != null) {
      return _doctorDao;
    } else {
      synchronized(this) {
        if(_doctorDao == null) {
          _doctorDao = new DoctorDao_Impl(this);
        }
        return _doctorDao;
      }
    }
  }

  @Override
  public EntityDao getEntityDao() {
    if (_entityDao != null) {
      return _entityDao;
    } else {
      synchronized(this) {
        if(_entityDao == null) {
          _entityDao = new EntityDao_Impl(this);
        }
        return _entityDao;
      }
    }
  }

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
   * Lists every table this database tracks for invalidation; a table created above but left out
   * here would not notify observers of its changes.
   */
  @Override
  protected d_2 c() {
    return new d_2(this, "Category","Entity","Doctor","EntityDoctor","User","Review","Section","EntitySection","EntitySectionDoctor");
  }

  @Override
  protected a.a.b.a.c_2 a(a.a.b.b.a_2 configuration) {
    // The open helper is built around schema version 8 and the identity hash also passed at the
    // end; both must change together with any edit to the CREATE statements or the validation maps
    // below, or opening an existing file will fail the checks.
    final h _openCallback = new h(configuration, new h.a_2(8) {
      @Override
      public void a(a.a.b.a.b_2 _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `description` TEXT, `description_ar` TEXT, PRIMARY KEY(`id`))");
        // Entity is keyed on `_id`, not `id`; `id` is a separate NOT NULL column, and the
        // validation map for Entity marks only `_id` as primary key position 1.
        _db.b("CREATE TABLE IF NOT EXISTS `Entity` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `rate` REAL NOT NULL, `usersRatedNo` INTEGER NOT NULL, `phone1` TEXT, `phone2` TEXT, `email` TEXT, `website` TEXT, `imageURL` TEXT, `category` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `distance` REAL NOT NULL, `id` INTEGER NOT NULL, `city` TEXT NOT NULL, `city_ar` TEXT NOT NULL, `address` TEXT NOT NULL, `address_ar` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `Doctor` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `field` TEXT NOT NULL, `field_ar` TEXT NOT NULL, `phone1` TEXT, `phone2` TEXT, `email` TEXT, `rate` REAL NOT NULL, `usersRatedNo` INTEGER NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `EntityDoctor` (`id` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `startTime` TEXT, `endTime` TEXT, `day` TEXT, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `userName` TEXT NOT NULL, `type` INTEGER NOT NULL, `sessionID` TEXT, `email` TEXT, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `Review` (`id` INTEGER NOT NULL, `title` TEXT, `entityId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `type` TEXT NOT NULL, `content` TEXT, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `entityName` TEXT, `date` INTEGER NOT NULL, `rate` REAL NOT NULL, `userImageUrl` TEXT, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `sectionTypeId` INTEGER NOT NULL, `sectionTypeName` TEXT, `sectionTypeNameAr` TEXT, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `EntitySection` (`id` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `phone` TEXT, `rate` REAL NOT NULL, `usersRatedNo` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `EntitySectionDoctor` (`id` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `entityId` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `startTime` TEXT, `endTime` TEXT, `day` TEXT, `shift` TEXT, `notes` TEXT, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must match the one given to the helper, so a database created by
        // this code is recognised as the same schema on the next open. INSERT OR REPLACE on the
        // fixed row id keeps exactly one row in this table.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f3ccae635b33a340a60f65dd3c316fd1\")");
      }

      // Drops all nine entity tables but not room_master_table; that table is recreated with IF
      // NOT EXISTS and its single row replaced when the tables are created again.
      @Override
      public void b(a.a.b.a.b_2 _db) {
        _db.b("DROP TABLE IF EXISTS `Category`");
        _db.b("DROP TABLE IF EXISTS `Entity`");
        _db.b("DROP TABLE IF EXISTS `Doctor`");
        _db.b("DROP TABLE IF EXISTS `EntityDoctor`");
        _db.b("DROP TABLE IF EXISTS `User`");
        _db.b("DROP TABLE IF EXISTS `Review`");
        _db.b("DROP TABLE IF EXISTS `Section`");
        _db.b("DROP TABLE IF EXISTS `EntitySection`");
        _db.b("DROP TABLE IF EXISTS `EntitySectionDoctor`");
      }

      // Runs the registered callbacks' create hook after the tables exist; a null callback list
      // means none were registered.
      @Override
      protected void c(a.a.b.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f_2.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      // The database is stored and handed to the parent's open handling before any user callback
      // runs, so callbacks see a database already in use by this instance.
      @Override
      public void d(a.a.b.a.b_2 _db) {
        mDatabase = _db;
        AppDatabase_Impl.this.a(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f_2.b_2) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      // Validation compares each table's expected columns, foreign keys and indices against what
      // is read back from the open database, in the order the tables appear here, and throws
      // IllegalStateException on the first table that differs. The maps must stay in step with the
      // CREATE statements above: a column added to one but not the other fails every open.
      @Override
      protected void e(a.a.b.a.b_2 _db) {
        // Each column entry gives name, declared type, whether it is NOT NULL, and its position in
        // the primary key, with 0 meaning not part of it. For Category, `id` is INTEGER, NOT NULL,
        // key position 1; `description` is TEXT, nullable, 0.
        final HashMap<String, a_2.a_3> _columnsCategory = new HashMap<String, a_2.a_3>(5);
        _columnsCategory.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsCategory.put("name", new a_2.a_3("name", "TEXT", true, 0));
        _columnsCategory.put("name_ar", new a_2.a_3("name_ar", "TEXT", true, 0));
        _columnsCategory.put("description", new a_2.a_3("description", "TEXT", false, 0));
        _columnsCategory.put("description_ar", new a_2.a_3("description_ar", "TEXT", false, 0));
        // No table declares foreign keys or indices, so both sets are empty; adding either to a
        // CREATE statement requires a matching entry here.
        final HashSet<a_2.b_2> _foreignKeysCategory = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesCategory = new HashSet<a_2.d_2>(0);
        final a.a.b.b.l.a_2 _infoCategory = new a.a.b.b.l.a_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final a.a.b.b.l.a_2 _existingCategory = a.a.b.b.l.a_2.a(_db, "Category");
        // The expected description is the receiver of equals, so an absent table, read back as a
        // description with no columns, is reported as a mismatch rather than raising a null error.
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(sd.nctr.niletakaful.data.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // The initial capacity matches the column count, 20 for Entity; it is only a sizing hint,
        // and a wrong number changes no result.
        final HashMap<String, a_2.a_3> _columnsEntity = new HashMap<String, a_2.a_3>(20);
        _columnsEntity.put("_id", new a_2.a_3("_id", "INTEGER", true, 1));
        _columnsEntity.put("name", new a_2.a_3("name", "TEXT", true, 0));
        _columnsEntity.put("name_ar", new a_2.a_3("name_ar", "TEXT", true, 0));
        _columnsEntity.put("lat", new a_2.a_3("lat", "REAL", true, 0));
        _columnsEntity.put("lng", new a_2.a_3("lng", "REAL", true, 0));
        _columnsEntity.put("rate", new a_2.a_3("rate", "REAL", true, 0));
        _columnsEntity.put("usersRatedNo", new a_2.a_3("usersRatedNo", "INTEGER", true, 0));
        _columnsEntity.put("phone1", new a_2.a_3("phone1", "TEXT", false, 0));
        _columnsEntity.put("phone2", new a_2.a_3("phone2", "TEXT", false, 0));
        _columnsEntity.put("email", new a_2.a_3("email", "TEXT", false, 0));
        _columnsEntity.put("website", new a_2.a_3("website", "TEXT", false, 0));
        _columnsEntity.put("imageURL", new a_2.a_3("imageURL", "TEXT", false, 0));
        _columnsEntity.put("category", new a_2.a_3("category", "INTEGER", true, 0));
        _columnsEntity.put("parentId", new a_2.a_3("parentId", "INTEGER", true, 0));
        _columnsEntity.put("distance", new a_2.a_3("distance", "REAL", true, 0));
        _columnsEntity.put("id", new a_2.a_3("id", "INTEGER", true, 0));
        _columnsEntity.put("city", new a_2.a_3("city", "TEXT", true, 0));
        _columnsEntity.put("city_ar", new a_2.a_3("city_ar", "TEXT", true, 0));
        _columnsEntity.put("address", new a_2.a_3("address", "TEXT", true, 0));
        _columnsEntity.put("address_ar", new a_2.a_3("address_ar", "TEXT", true, 0));
        final HashSet<a_2.b_2> _foreignKeysEntity = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesEntity = new HashSet<a_2.d_2>(0);
        final a.a.b.b.l.a_2 _infoEntity = new a.a.b.b.l.a_2("Entity", _columnsEntity, _foreignKeysEntity, _indicesEntity);
        final a.a.b.b.l.a_2 _existingEntity = a.a.b.b.l.a_2.a(_db, "Entity");
        if (! _infoEntity.equals(_existingEntity)) {
          throw new IllegalStateException("Migration didn't properly handle Entity(sd.nctr.niletakaful.data.model.Entity).\n"
                  + " Expected:\n" + _infoEntity + "\n"
                  + " Found:\n" + _existingEntity);
        }
        final HashMap<String, a_2.a_3> _columnsDoctor = new HashMap<String, a_2.a_3>(11);
        _columnsDoctor.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsDoctor.put("name", new a_2.a_3("name", "TEXT", true, 0));
        _columnsDoctor.put("name_ar", new a_2.a_3("name_ar", "TEXT", true, 0));
        _columnsDoctor.put("field", new a_2.a_3("field", "TEXT", true, 0));
        _columnsDoctor.put("field_ar", new a_2.a_3("field_ar", "TEXT", true, 0));
        _columnsDoctor.put("phone1", new a_2.a_3("phone1", "TEXT", false, 0));
        _columnsDoctor.put("phone2", new a_2.a_3("phone2", "TEXT", false, 0));
        _columnsDoctor.put("email", new a_2.a_3("email", "TEXT", false, 0));
        _columnsDoctor.put("rate", new a_2.a_3("rate", "REAL", true, 0));
        _columnsDoctor.put("usersRatedNo", new a_2.a_3("usersRatedNo", "INTEGER", true, 0));
        _columnsDoctor.put("imageUrl", new a_2.a_3("imageUrl", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysDoctor = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesDoctor = new HashSet<a_2.d_2>(0);
        final a.a.b.b.l.a_2 _infoDoctor = new a.a.b.b.l.a_2("Doctor", _columnsDoctor, _foreignKeysDoctor, _indicesDoctor);
        final a.a.b.b.l.a_2 _existingDoctor = a.a.b.b.l.a_2.a(_db, "Doctor");
        if (! _infoDoctor.equals(_existingDoctor)) {
          throw new IllegalStateException("Migration didn't properly handle Doctor(sd.nctr.niletakaful.data.model.Doctor).\n"
                  + " Expected:\n" + _infoDoctor + "\n"
                  + " Found:\n" + _existingDoctor);
        }
        final HashMap<String, a_2.a_3> _columnsEntityDoctor = new HashMap<String, a_2.a_3>(8);
        _columnsEntityDoctor.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsEntityDoctor.put("entityId", new a_2.a_3("entityId", "INTEGER", true, 0));
        _columnsEntityDoctor.put("doctorId", new a_2.a_3("doctorId", "INTEGER", true, 0));
        _columnsEntityDoctor.put("startDate", new a_2.a_3("startDate", "TEXT", false, 0));
        _columnsEntityDoctor.put("endDate", new a_2.a_3("endDate", "TEXT", false, 0));
        _columnsEntityDoctor.put("startTime", new a_2.a_3("startTime", "TEXT", false, 0));
        _columnsEntityDoctor.put("endTime", new a_2.a_3("endTime", "TEXT", false, 0));
        _columnsEntityDoctor.put("day", new a_2.a_3("day", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysEntityDoctor = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesEntityDoctor = new HashSet<a_2.d_2>(0);
        final a.a.b.b.l.a_2 _infoEntityDoctor = new a.a.b.b.l.a_2("EntityDoctor", _columnsEntityDoctor, _foreignKeysEntityDoctor, _indicesEntityDoctor);
        final a.a.b.b.l.a_2 _existingEntityDoctor = a.a.b.b.l.a_2.a(_db, "EntityDoctor");
        if (! _infoEntityDoctor.equals(_existingEntityDoctor)) {
          throw new IllegalStateException("Migration didn't properly handle EntityDoctor(sd.nctr.niletakaful.data.model.EntityDoctor).\n"
                  + " Expected:\n" + _infoEntityDoctor + "\n"
                  + " Found:\n" + _existingEntityDoctor);
        }
        final HashMap<String, a_2.a_3> _columnsUser = new HashMap<String, a_2.a_3>(8);
        _columnsUser.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsUser.put("name", new a_2.a_3("name", "TEXT", true, 0));
        _columnsUser.put("name_ar", new a_2.a_3("name_ar", "TEXT", true, 0));
        _columnsUser.put("userName", new a_2.a_3("userName", "TEXT", true, 0));
        _columnsUser.put("type", new a_2.a_3("type", "INTEGER", true, 0));
        _columnsUser.put("sessionID", new a_2.a_3("sessionID", "TEXT", false, 0));
        _columnsUser.put("email", new a_2.a_3("email", "TEXT", false, 0));
        // `imageUrl` is NOT NULL in User but nullable in Doctor; each map has to repeat its own
        // table's nullability exactly.
        _columnsUser.put("imageUrl", new a_2.a_3("imageUrl", "TEXT", true, 0));
        final HashSet<a_2.b_2> _foreignKeysUser = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesUser = new HashSet<a_2.d_2>(0);
        final a.a.b.b.l.a_2 _infoUser = new a.a.b.b.l.a_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final a.a.b.b.l.a_2 _existingUser = a.a.b.b.l.a_2.a(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(sd.nctr.niletakaful.data.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, a_2.a_3> _columnsReview = new HashMap<String, a_2.a_3>(14);
        _columnsReview.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsReview.put("title", new a_2.a_3("title", "TEXT", false, 0));
        _columnsReview.put("entityId", new a_2.a_3("entityId", "INTEGER", true, 0));
        _columnsReview.put("sectionId", new a_2.a_3("sectionId", "INTEGER", true, 0));
        _columnsReview.put("doctorId", new a_2.a_3("doctorId", "INTEGER", true, 0));
        _columnsReview.put("type", new a_2.a_3("type", "TEXT", true, 0));
        _columnsReview.put("content", new a_2.a_3("content", "TEXT", false, 0));
        _columnsReview.put("userId", new a_2.a_3("userId", "INTEGER", true, 0));
        _columnsReview.put("name", new a_2.a_3("name", "TEXT", true, 0));
        _columnsReview.put("name_ar", new a_2.a_3("name_ar", "TEXT", true, 0));
        _columnsReview.put("entityName", new a_2.a_3("entityName", "TEXT", false, 0));
        _columnsReview.put("date", new a_2.a_3("date", "INTEGER", true, 0));
        _columnsReview.put("rate", new a_2.a_3("rate", "REAL", true, 0));
        _columnsReview.put("userImageUrl", new a_2.a_3("userImageUrl", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysReview = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesReview = new HashSet<a_2.d_2>(0);
        final a.a.b.b.l.a_2 _infoReview = new a.a.b.b.l.a_2("Review", _columnsReview, _foreignKeysReview, _indicesReview);
        final a.a.b.b.l.a_2 _existingReview = a.a.b.b.l.a_2.a(_db, "Review");
        if (! _infoReview.equals(_existingReview)) {
          throw new IllegalStateException("Migration didn't properly handle Review(sd.nctr.niletakaful.data.model.Review).\n"
                  + " Expected:\n" + _infoReview + "\n"
                  + " Found:\n" + _existingReview);
        }
        final HashMap<String, a_2.a_3> _columnsSection = new HashMap<String, a_2.a_3>(6);
        _columnsSection.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsSection.put("name", new a_2.a_3("name", "TEXT", true, 0));
        _columnsSection.put("name_ar", new a_2.a_3("name_ar", "TEXT", true, 0));
        _columnsSection.put("sectionTypeId", new a_2.a_3("sectionTypeId", "INTEGER", true, 0));
        _columnsSection.put("sectionTypeName", new a_2.a_3("sectionTypeName", "TEXT", false, 0));
        _columnsSection.put("sectionTypeNameAr", new a_2.a_3("sectionTypeNameAr", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysSection = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesSection = new HashSet<a_2.d_2>(0);
        final a.a.b.b.l.a_2 _infoSection = new a.a.b.b.l.a_2("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final a.a.b.b.l.a_2 _existingSection = a.a.b.b.l.a_2.a(_db, "Section");
        if (! _infoSection.equals(_existingSection)) {
          throw new IllegalStateException("Migration didn't properly handle Section(sd.nctr.niletakaful.data.model.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        final HashMap<String, a_2.a_3> _columnsEntitySection = new HashMap<String, a_2.a_3>(6);
        _columnsEntitySection.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsEntitySection.put("entityId", new a_2.a_3("entityId", "INTEGER", true, 0));
        _columnsEntitySection.put("sectionId", new a_2.a_3("sectionId", "INTEGER", true, 0));
        _columnsEntitySection.put("phone", new a_2.a_3("phone", "TEXT", false, 0));
        _columnsEntitySection.put("rate", new a_2.a_3("rate", "REAL", true, 0));
        _columnsEntitySection.put("usersRatedNo", new a_2.a_3("usersRatedNo", "INTEGER", true, 0));
        final HashSet<a_2.b_2> _foreignKeysEntitySection = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesEntitySection = new HashSet<a_2.d_2>(0);
        final a.a.b.b.l.a_2 _infoEntitySection = new a.a.b.b.l.a_2("EntitySection", _columnsEntitySection, _foreignKeysEntitySection, _indicesEntitySection);
        final a.a.b.b.l.a_2 _existingEntitySection = a.a.b.b.l.a_2.a(_db, "EntitySection");
        if (! _infoEntitySection.equals(_existingEntitySection)) {
          throw new IllegalStateException("Migration didn't properly handle EntitySection(sd.nctr.niletakaful.data.model.EntitySection).\n"
                  + " Expected:\n" + _infoEntitySection + "\n"
                  + " Found:\n" + _existingEntitySection);
        }
        final HashMap<String, a_2.a_3> _columnsEntitySectionDoctor = new HashMap<String, a_2.a_3>(11);
        _columnsEntitySectionDoctor.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsEntitySectionDoctor.put("sectionId", new a_2.a_3("sectionId", "INTEGER", true, 0));
        _columnsEntitySectionDoctor.put("doctorId", new a_2.a_3("doctorId", "INTEGER", true, 0));
        _columnsEntitySectionDoctor.put("entityId", new a_2.a_3("entityId", "INTEGER", true, 0));
        _columnsEntitySectionDoctor.put("startDate", new a_2.a_3("startDate", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("endDate", new a_2.a_3("endDate", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("startTime", new a_2.a_3("startTime", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("endTime", new a_2.a_3("endTime", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("day", new a_2.a_3("day", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("shift", new a_2.a_3("shift", "TEXT", false, 0));
        _columnsEntitySectionDoctor.put("notes", new a_2.a_3("notes", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysEntitySectionDoctor = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesEntitySectionDoctor = new HashSet<a_2.d_2>(0);
        final a.a.b.b.l.a_2 _infoEntitySectionDoctor = new a.a.b.b.l.a_2("EntitySectionDoctor", _columnsEntitySectionDoctor, _foreignKeysEntitySectionDoctor, _indicesEntitySectionDoctor);
        final a.a.b.b.l.a_2 _existingEntitySectionDoctor = a.a.b.b.l.a_2.a(_db, "EntitySectionDoctor");
        if (! _infoEntitySectionDoctor.equals(_existingEntitySectionDoctor)) {
          throw new IllegalStateException("Migration didn't properly handle EntitySectionDoctor(sd.nctr.niletakaful.data.model.EntitySectionDoctor).\n"
                  + " Expected:\n" + _infoEntitySectionDoctor + "\n"
                  + " Found:\n" + _existingEntitySectionDoctor);
        }
      }
    }, "f3ccae635b33a340a60f65dd3c316fd1");
    // The configuration's name and callback are applied before the helper factory is called; the
    // factory receives the finished configuration built from them.
    final a.a.b.a.c_2.b_2.a_2 _sqliteConfig = a.a.b.a.c_2.b_2.a(configuration.b);
    _sqliteConfig.a(configuration.c);
    _sqliteConfig.a(_openCallback);
    final a.a.b.a.c_2 _helper = configuration.a.a(_sqliteConfig.a());
    return _helper;
  }
}
