/*
 * Backs a screen for one entity and section pair. It exposes three LiveData streams from
 * LocalDataSource: the entity, the reviews for that pair and the doctor schedules for that pair.
 * The nested Factory stores the Application and both ids and hands them to the constructor, which
 * the inherited no-argument factory cannot do. The entity query uses only entityId, while the
 * other two queries use both ids.
 */
package sd.nctr.niletakaful.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.model.Entity;
import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.model.view.DoctorSchedule;

public final class ESDViewModel extends AndroidViewModel {

    private final LiveData<List<DoctorSchedule>> schedules;
    private final LiveData<Entity> entity;
    private final LiveData<List<Review>> reviews;

    /**
     * The parameters are two plain ints, so swapping entityId and sectionId at the call site still
     * compiles but silently queries a different pair.
     */
    public ESDViewModel(Application application, int entityId, int sectionId) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Nothing is loaded first; these LiveData only show what LocalDataSource already holds.
        this.entity = LocalDataSource.INSTANCE.getEntityLive(entityId);
        this.reviews = LocalDataSource.INSTANCE.getReviewsForPair(entityId, sectionId);
        // Reviews and schedules both take entityId first, then sectionId, in that order.
        this.schedules = LocalDataSource.INSTANCE.getDoctorSchedules(entityId, sectionId);
    }

    /**
     * Holds the Application and both ids until the provider asks for an instance. Use one factory
     * per pair, since the ids are fixed at construction.
     */
    public final static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        private final int entityId;
        private final int sectionId;

        public Factory(Application mApplication, int entityId, int sectionId) {
            Intrinsics.checkParameterIsNotNull(mApplication, "mApplication");
            this.application = mApplication;
            this.entityId = entityId;
            this.sectionId = sectionId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // Ignores modelClass beyond the null check and always builds an ESDViewModel from the
            // stored ids.
            return (T) (new ESDViewModel(application, entityId, sectionId));
        }
    }

    /**
     * Each getter returns the single LiveData made in the constructor, so repeated calls give the
     * same stream.
     */
    public final LiveData<List<DoctorSchedule>> getSchedules() {
        return this.schedules;
    }

    public final LiveData<Entity> getEntity() {
        return this.entity;
    }

    public final LiveData<List<Review>> getReviews() {
        return this.reviews;
    }
}
