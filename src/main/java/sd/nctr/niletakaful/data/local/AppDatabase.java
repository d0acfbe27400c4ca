/*
 * Exposes the Room database through eight abstract getters, one per DAO. LocalDataSource builds
 * the single instance with Room.databaseBuilder and reaches every cached table through these
 * getters: entities, sections, entity sections and their doctors, reviews, users, categories and
 * doctors.
 */
package sd.nctr.niletakaful.data.local;

import android.arch.persistence.room.RoomDatabase;

import sd.nctr.niletakaful.data.local.dao.CategoryDao;
import sd.nctr.niletakaful.data.local.dao.DoctorDao;
import sd.nctr.niletakaful.data.local.dao.EntityDao;
import sd.nctr.niletakaful.data.local.dao.EntitySectionDao;
import sd.nctr.niletakaful.data.local.dao.EntitySectionDoctorDao;
import sd.nctr.niletakaful.data.local.dao.ReviewDao;
import sd.nctr.niletakaful.data.local.dao.SectionDao;
import sd.nctr.niletakaful.data.local.dao.UserDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract EntitySectionDao getEntitySectionDao();

    public abstract EntitySectionDoctorDao getEntitySectionDoctorDao();

    public abstract SectionDao getSectionDao();

    public abstract EntityDao getEntityDao();

    public abstract ReviewDao getReviewDao();

    public abstract UserDao getUserDao();

    public abstract CategoryDao getCategoryDao();

    public abstract DoctorDao getDoctorDao();

}
