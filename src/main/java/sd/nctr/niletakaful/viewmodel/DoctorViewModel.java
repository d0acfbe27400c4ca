/*
 * Exposes three LiveData streams for one doctor id, all taken from the LocalDataSource singleton:
 * the doctor, their reviews and their entity sections. The nested Factory holds the Application
 * and the id and passes both to the constructor, because the inherited NewInstanceFactory can only
 * call a no-argument constructor. A screen gets the instance through that factory and then
 * observes the streams through the getters.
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
import sd.nctr.niletakaful.data.model.Doctor;
import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

public final class DoctorViewModel extends AndroidViewModel {

    private final LiveData<List<Review>> reviews;
    private final LiveData<Doctor> doctor;
    private final LiveData<List<EntitySectionWithData>> entitySections;

    /**
     * All three queries run once, here, with the same doctorId. The fields are final, so an
     * instance stays bound to one doctor, and showing another doctor needs a new instance.
     */
    public DoctorViewModel(Application application, int doctorId) {
        super(application);
        // A null application makes the Kotlin runtime throw here, before any query is made.
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.reviews = LocalDataSource.INSTANCE.getReviewsForDoctor(doctorId);
        this.doctor = LocalDataSource.INSTANCE.getDoctor(doctorId);
        this.entitySections = LocalDataSource.INSTANCE.getEntitySectionsForDoctor(doctorId);
    }

    /**
     * Keeps the constructor arguments so the provider can build the view model with them on
     * request.
     */
    public final static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        private final int doctorId;

        public Factory(Application mApplication, int doctorId) {
            Intrinsics.checkParameterIsNotNull(mApplication, "mApplication");
            this.application = mApplication;
            this.doctorId = doctorId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // modelClass is only null-checked. The result is always a new DoctorViewModel,
            // whatever class was asked for, cast to the caller's type.
            return (T) (new DoctorViewModel(application, doctorId));
        }
    }

    public final LiveData<Doctor> getDoctor() {
        return this.doctor;
    }

    public final LiveData<List<EntitySectionWithData>> getEntitySections() {
        return this.entitySections;
    }

    public final LiveData<List<Review>> getReviews() {
        return this.reviews;
    }
}
