/*
 * Wraps one Room database plus in-memory maps, giving the app synchronous reads, LiveData queries
 * and bulk replace writes for entities, sections, doctors, users, categories and reviews. init
 * must run before anything else: it builds the database once and registers an observer that
 * refills the entity cache whenever the entity query emits. getEntity reads that cache before the
 * database. insertEntitiesWithDistance and insertEntities share a second map so each entity's
 * distance carries over between lists. saveReviews clears a single target's stored reviews,
 * deletes one group of reviews when the table holds more than 500, then inserts.
 */
package sd.nctr.niletakaful.data.local;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.model.Category;
import sd.nctr.niletakaful.data.model.Doctor;
import sd.nctr.niletakaful.data.model.Entity;
import sd.nctr.niletakaful.data.model.EntitySection;
import sd.nctr.niletakaful.data.model.EntitySectionDoctor;
import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.model.Section;
import sd.nctr.niletakaful.data.model.User;
import sd.nctr.niletakaful.data.model.view.DoctorMin;
import sd.nctr.niletakaful.data.model.view.DoctorSchedule;
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

/**
 * only DB for cache data.
 */
@SuppressLint("UseSparseArrays")
public final class LocalDataSource {

    /**
     * Single shared instance. The constructor is private and all state sits in static fields, so
     * every caller shares one database and one set of maps.
     */
    public static final LocalDataSource INSTANCE = new LocalDataSource();

    /**
     * Null until init runs. Methods that dereference it before init throw NullPointerException.
     */
    private static AppDatabase mDb;
    /**
     * Maps entity id to entity and is refilled wholesale by putEntitiesCache. Iteration order
     * follows the list the observer delivered.
     */
    private static final LinkedHashMap<Integer, Entity> mEntitiesCache    = new LinkedHashMap<>();
    /**
     * Maps entity id to the entity from the last list written. insertEntities reads it to copy
     * each entity's distance onto the next list.
     */
    private static final LinkedHashMap<Integer, Entity> mEntitiesWithDistanceCache    = new LinkedHashMap<>();
    private static final LinkedHashMap<Integer, Category> mCategoriesCache = new LinkedHashMap<>();
    /**
     * Review row count above which saveReviews deletes one group of stored reviews before
     * inserting the new batch.
     */
    private static final int MAX_NUM_OF_REVIEWS = 500;

    private LocalDataSource() {}

    /**
     * Only the first call does any work, because it is guarded by the mDb null check. It builds
     * from the application context, so the database never holds a shorter-lived context such as an
     * Activity.
     */
    public final void init(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        if (mDb == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, "TakafulDb");

            // Synchronous DAO calls throughout this class would otherwise make Room throw when
            // they run on the UI thread.
            builder.allowMainThreadQueries();
            // When no migration covers a schema version change, Room recreates the tables instead
            // of failing, so cached rows are lost.
            builder.fallbackToDestructiveMigration();

            // After the build, the entity observer is attached with observeForever and never
            // removed. The cache therefore follows the table for the life of the process, with no
            // lifecycle owner involved.
            mDb = builder.build();

            //noinspection ConstantConditions
            mDb.getEntityDao().getAllEntities().observeForever(EntitiesCacheObserver.INSTANCE);
        }
    }

    /**
     * Replaces the whole cache; an empty list leaves it empty, and a repeated id keeps the last
     * entity with that id. The entity observer calls it on every database change.
     */
    final void putEntitiesCache(List<? extends Entity> entities) {
        mEntitiesCache.clear();
        for (Entity entity: entities) {
            mEntitiesCache.put(entity.getId(), entity);
        }
    }

    /**
     * Uses the cache first and falls back to a synchronous query for ids not cached yet, for
     * example before the observer's first delivery. If neither source has the id, the check below
     * throws IllegalStateException rather than returning null.
     */
    public final Entity getEntity(int id) {
        Entity tmp = mEntitiesCache.get(id);
        if (tmp == null) {
            //noinspection ConstantConditions
            tmp = mDb.getEntityDao().findEntityById(id);
        }

        Intrinsics.checkExpressionValueIsNotNull(tmp, "mEntitiesCache[id] ?: mD\u2026tyDao().getEntityById(id)");
        return tmp;
    }

    /**
     * Synchronous query that bypasses mEntitiesCache.
     */
    public final List<Entity> getAllEntities() {
        //noinspection ConstantConditions
        return mDb.getEntityDao().getAllEntitiesSync();
    }

    /**
     * @return list of categories that are cached as [mCategoriesCache] or from DB.
     */
    public final List<Category> getCategories() {
        List<Category> categories;
        // Uses the category map when it holds anything. Otherwise it reads the category table.
        if (!mCategoriesCache.isEmpty()) {
            // Copies the values, so changes to the returned list do not reach the map.
            categories = new ArrayList<>(mCategoriesCache.values());
        } else {
            //noinspection ConstantConditions
            categories = mDb.getCategoryDao().getAll();
        }

        return categories;
    }

    public final LiveData<List<Entity>> getEntitiesLive() {
        AppDatabase db = mDb;
        // Throws NullPointerException when init has not run. The getters below that copy mDb into
        // a local repeat this check; the others fail on mDb directly.
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getEntityDao().getAllEntities();
    }

    public final Section getSection(int sectionId) {
        //noinspection ConstantConditions
        return mDb.getSectionDao().getSectionById(sectionId);
    }

    public final LiveData<Entity> getEntityLive(int entityId) {
        //noinspection ConstantConditions
        return mDb.getEntityDao().observeEntityById(entityId);
    }

    public final LiveData<List<EntitySectionWithData>> getEntitySectionsWithData() {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getEntitySectionDao().getAllSectionsWithData();
    }

    public final LiveData<List<EntitySectionWithData>> getEntitySectionsForDoctor(int doctorId) {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getEntitySectionDao().getSectionsWithDataByDoctorId(doctorId);
    }

    public final LiveData<List<Entity>> getEntitiesForSection(int sectionId) {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getEntityDao().getEntitiesBySectionId(sectionId);
    }

    /**
     * Groups the entity's sections by their section type and keeps first-seen order. For
     * example, type ids 1, 2, 1 give [[s1, s3], [s2]].
     */
    public final ArrayList<ArrayList<Section>> groupSections(int entityId) {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        List<Section> dbSections = db.getSectionDao().getSectionsForEntity(entityId);
        ArrayList<Section> sections = new ArrayList<>(dbSections);
        ArrayList<ArrayList<Section>> sectionsLists = new ArrayList<>();
        //on each new section, try to find a matching group
        //if no group was found, create one.
        for (Section newSection: sections) {
            boolean indexFound = false;
            // Scans every existing group for each section, so the cost grows with sections times
            // distinct types.
            for (int i = 0, size = sectionsLists.size(); i < size; i++) {
                // check if this group's first item's section type is the same as the new item's
                // if so add section
                ArrayList<Section> sectionsList = sectionsLists.get(i);
                // Each group starts with one section, so none is empty. The guard only protects
                // the get(0) below.
                if (!(sectionsList.size() > 0)) {
                    continue;
                }
                // Comparing against the first member is enough because every member of a group
                // shares its type id.
                Section firstSection = sectionsList.get(0);

                // Section type ids are compared as ints.
                if (firstSection.getSectionType().getSectionTypeId() == newSection.getSectionType().getSectionTypeId()) {
                    indexFound = true;
                    sectionsList.add(newSection);
                    break;
                }
            }

            // No group matched, so a new group is appended at the end. Appending is what keeps
            // groups in first-seen order.
            if (!indexFound) {
                ArrayList<Section> main = new ArrayList<>();
                main.add(newSection);
                sectionsLists.add(main);
            }
        }

        return sectionsLists;
    }

    /**
     * Keys the distance cache by entity id, so insertEntities copies each entity's own distance
     * whatever the new list's order.
     */
    public final void insertEntitiesWithDistance(List<Entity> entitiesWithDistance) {
        Intrinsics.checkParameterIsNotNull(entitiesWithDistance, "entitiesWithDistance");
        // Clearing first means ids missing from this list have no stored distance, so a later
        // insertEntities gives them 0.
        mEntitiesWithDistanceCache.clear();
        for (Entity entity: entitiesWithDistance) {
            mEntitiesWithDistanceCache.put(entity.getId(), entity);
        }

        //noinspection ConstantConditions
        mDb.getEntityDao().replaceAll(entitiesWithDistance);
    }

    /**
     * Mutates the caller's Entity objects in place by setting each one's distance from the stored
     * copy with the same id. Example: the map holds id 7 with distance 2.5; an incoming id 7 gets
     * 2.5 and an incoming id 9 gets 0.
     */
    public final void insertEntities(List<Entity> entities) {
        Intrinsics.checkParameterIsNotNull(entities, "entities");
        ArrayList<Entity> newEntities = new ArrayList<>(entities.size());
        for (Entity item : entities) {
            // Distance is matched by id. Entities with no earlier entry get 0.
            Entity oldEntityCopy = mEntitiesWithDistanceCache.get(item.getId());
            if (oldEntityCopy != null)
                item.setDistance(oldEntityCopy.getDistance());
            else
                item.setDistance(0f);

            newEntities.add(item);
        }
        // Rebuilds the cache so later calls match the entities in this list.
        mEntitiesWithDistanceCache.clear();
        // Each stored entity now carries the copied distance, so a run of insertEntities calls
        // keeps the distances last set by insertEntitiesWithDistance. The database write then
        // receives these same mutated objects.
        for (Entity item: newEntities) {
            mEntitiesWithDistanceCache.put(item.getId(), item);
        }

        //noinspection ConstantConditions
        mDb.getEntityDao().replaceAll(entities);
    }

    public final void updateEntityRating(int entityId, float rate, int usersRatedNo) {
        //noinspection ConstantConditions
        mDb.getEntityDao().updateRate(entityId, rate, usersRatedNo);
    }

    /**
     * Passes the type as its enum name, which is the form RoomTypeConverters stores, so only
     * ENTITY-type reviews for this user and entity can match.
     */
    public final Review getReview(int userId, int entityId) {
        //noinspection ConstantConditions
        return mDb.getReviewDao().getReviewByIds(
                userId, entityId, Review.ReviewType.ENTITY.name());
    }

    public final LiveData<List<Review>> getReviewsForPair(int entityId, int sectionId) {
        //noinspection ConstantConditions
        return mDb.getReviewDao().observeReviewsByEntityAndSection(
                entityId, sectionId);
    }

    public final LiveData<List<Review>> getReviewsForDoctor(int doctorId) {
        //noinspection ConstantConditions
        return mDb.getReviewDao().observeReviewsByDoctorId(doctorId);
    }

    public final LiveData<List<User>> getUsersLive() {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getUserDao().observeAllUsers();
    }

    /**
     * Copies the DAO result into an ArrayList to fit the declared return type.
     */
    public final ArrayList<User> getUsers() {
        List<User> coUsers;
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        coUsers = db.getUserDao().getAllUsers();
        return new ArrayList<>(coUsers);
    }

    public final void insertUsers(List<User> coUsers) {
        Intrinsics.checkParameterIsNotNull(coUsers, "coUsers");
        //noinspection ConstantConditions
        mDb.getUserDao().replaceAll(coUsers);
    }

    /**
     * Returns null before init has run.
     */
    public final AppDatabase getDatabase() {
        return mDb;
    }

    public final void insertReviews(List<Review> review) {
        Intrinsics.checkParameterIsNotNull(review, "review");
        //noinspection ConstantConditions
        mDb.getReviewDao().insertAll(review);
    }

    public final LiveData<Doctor> getDoctor(int doctorId) {
        //noinspection ConstantConditions
        return mDb.getDoctorDao().getById(doctorId);
    }

    public final LiveData<List<DoctorMin>> getDoctorSummaries() {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getDoctorDao().getAllDoctorMins();
    }

    public final void insertDoctors(List<Doctor> doctors) {
        Intrinsics.checkParameterIsNotNull(doctors, "doctors");
        //noinspection ConstantConditions
        mDb.getDoctorDao().replaceAll(doctors);
    }

    public final void insertCategories(List<Category> category) {
        Intrinsics.checkParameterIsNotNull(category, "categories");
        //noinspection ConstantConditions
        mDb.getCategoryDao().replaceAll(category);
    }

    public final void insertSections(ArrayList<Section> sections) {
        Intrinsics.checkParameterIsNotNull(sections, "sections");
        //noinspection ConstantConditions
        mDb.getSectionDao().replaceAll(sections);
    }

    public final void insertEntitySections(ArrayList<EntitySection> entitySections) {
        Intrinsics.checkParameterIsNotNull(entitySections, "entitySections");
        //noinspection ConstantConditions
        mDb.getEntitySectionDao().replaceAll(entitySections);
    }

    public final void insertEntitySectionDoctors(ArrayList<EntitySectionDoctor> entitySectionDoctors) {
        Intrinsics.checkParameterIsNotNull(entitySectionDoctors, "entitySectionDoctors");
        //noinspection ConstantConditions
        mDb.getEntitySectionDoctorDao().replaceAll(entitySectionDoctors);
    }

    public final LiveData<List<DoctorSchedule>> getDoctorSchedules(int entityId, int sectionId) {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getEntitySectionDoctorDao().getDoctorSchedules(entityId, sectionId);
    }

    /**
     * A null type replaces the whole review table with the batch. With a type, stored reviews for
     * the target are deleted first, but only when every incoming review shares one target, so the
     * batch replaces that target's reviews instead of adding to them. A mixed or empty batch
     * deletes nothing before the cap check and the insert.
     */
    public final void saveReviews(List<Review> reviews, Review.ReviewType reviewType) {
        Intrinsics.checkParameterIsNotNull(reviews, "reviews");
        if (reviewType == null) {
            //noinspection ConstantConditions
            mDb.getReviewDao().replaceAll(reviews);

        } else {
            List<Integer> doctorIds;
            switch(reviewType) {
                case DOCTOR: {
                    // Pre-sized to the review count, since the default of 10 applies only to
                    // iterables that are not collections.
                    ArrayList<Integer> collectedDoctorIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviews, 10));
                    for (Review item: reviews) {
                        collectedDoctorIds.add(item.getDoctorId());
                    }
                    doctorIds = CollectionsKt.distinct(collectedDoctorIds);
                    // Example: doctor ids 4, 4, 4 reduce to [4] and clear doctor 4's reviews. Ids
                    // 4 and 5 reduce to two ids and clear nothing.
                    if (doctorIds.size() == 1) {
                        //noinspection ConstantConditions
                        mDb.getReviewDao().deleteByDoctorId(doctorIds.get(0));
                    }
                    break;
                }
                case ENTITY: {
                    ArrayList<Integer> collectedEntityIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviews, 10));
                    for (Review item: reviews) {
                        collectedEntityIds.add(item.getEntityId());
                    }
                    List<Integer> entityIds = CollectionsKt.distinct(collectedEntityIds);
                    if (entityIds.size() == 1) {
                        //noinspection ConstantConditions
                        mDb.getReviewDao().deleteByEntityId(entityIds.get(0));
                    }
                    break;
                }
                case ENTITY_SECTION: {
                    ArrayList<Integer> collectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviews, 10));
                    for (Review item: reviews) {
                        collectedIds.add(item.getEntityId());
                    }
                    List<Integer> entityIds = CollectionsKt.distinct(collectedIds);
                    collectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reviews, 10));
                    for (Review item: reviews) {
                        collectedIds.add(item.getSectionId());
                    }
                    List<Integer> sectionIds = CollectionsKt.distinct(collectedIds);
                    // Requires one entity and one section. A batch spanning two sections of the
                    // same entity deletes nothing.
                    if (entityIds.size() == 1 && sectionIds.size() == 1) {
                        //noinspection ConstantConditions
                        mDb.getReviewDao().deleteByEntityAndSection(entityIds.get(0), sectionIds.get(0));
                    }
                    break;
                }
            }
            //noinspection ConstantConditions
            List<Review> allReviews = mDb.getReviewDao().getAllReviews();
            // The count is taken after the target delete but before insertAll, so the table can
            // end above the cap. Only the group of the first row the DAO returns is removed,
            // whether that group is an entity, an entity section or a doctor; this may drop many
            // rows or just one.
            if (allReviews.size() > MAX_NUM_OF_REVIEWS) {
                // The size check above ensures the list is non-empty, so first does not throw
                // here.
                Review itemToDelete = CollectionsKt.first(allReviews);
                switch (itemToDelete.getType()) {
                    case ENTITY:
                        //noinspection ConstantConditions
                        mDb.getReviewDao().deleteByEntityId(itemToDelete.getEntityId());
                        break;
                    case ENTITY_SECTION:
                        //noinspection ConstantConditions
                        mDb.getReviewDao().deleteByEntityAndSection(itemToDelete.getEntityId(),
                                itemToDelete.getSectionId());
                        break;
                    case DOCTOR:
                        //noinspection ConstantConditions
                        mDb.getReviewDao().deleteByDoctorId(itemToDelete.getDoctorId());
                        break;
                }
            }
            //noinspection ConstantConditions
            mDb.getReviewDao().insertAll(reviews);
        }
    }

    public final void updateDoctorRating(int doctorId, float rate, int usersRatedNo) {
        //noinspection ConstantConditions
        mDb.getDoctorDao().updateRating(doctorId, rate, usersRatedNo);
    }

    public final void deleteAllUsers() {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        db.getUserDao().deleteAll();
    }

    public final Review getReviewOf(int userId, int doctorId) {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getReviewDao().getReviewByPair(userId, doctorId);
    }

    public final void updateEntitySectionRating(int entityId, int sectionId, float rate, int usersRatedNo) {
        //noinspection ConstantConditions
        mDb.getEntitySectionDao().updateSectionRate(entityId, sectionId, rate, usersRatedNo);
    }

    public final void updateReview(Review review) {
        Intrinsics.checkParameterIsNotNull(review, "review");
        //noinspection ConstantConditions
        mDb.getReviewDao().update(review);
    }

    /**
     * Passes ENTITY_SECTION as its enum name, matching how RoomTypeConverters stores review types.
     */
    public final Review getEntitySectionReview(int userId, int entityId, int sectionId) {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getReviewDao().getReviewByKeys(userId, entityId, sectionId, Review.ReviewType.ENTITY_SECTION.name());
    }

    public final void deleteReviewById(int reviewId) {
        //noinspection ConstantConditions
        mDb.getReviewDao().removeReview(reviewId);
    }

    public final void insertReview(Review review) {
        Intrinsics.checkParameterIsNotNull(review, "review");
        //noinspection ConstantConditions
        mDb.getReviewDao().insert(review);
    }

    /**
     * Filters by the ENTITY type name, so other review types stored for this entity id do not
     * appear.
     */
    public final LiveData<List<Review>> getEntityReviews(int entityId) {
        AppDatabase db = mDb;
        if (db == null) {
            Intrinsics.throwNpe();
        }

        //noinspection ConstantConditions
        return db.getReviewDao().getReviewsForEntityByType(entityId, Review.ReviewType.ENTITY.name());
    }
}
