/*
 * Supplies one entity and its reviews, both as LiveData from LocalDataSource and both keyed by the
 * same entityId. A nested Factory keeps the Application and the id so the provider can construct
 * the view model with them. The getters only return the streams set in the constructor.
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

public final class EntityViewModel extends AndroidViewModel {

    private final LiveData<Entity> entity;
    private final LiveData<List<Review>> reviews;

    public EntityViewModel(Application application, int entityId) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        // The entity comes from the same getEntityLive query that ESDViewModel uses. Reviews here
        // come from getEntityReviews, which takes only the entity id rather than an entity and
        // section pair.
        this.entity = LocalDataSource.INSTANCE.getEntityLive(entityId);
        this.reviews = LocalDataSource.INSTANCE.getEntityReviews(entityId);
    }
    /**
     * Needed because the constructor's int argument cannot be supplied by the inherited
     * no-argument factory.
     */
    public final static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        private final int entityId;

        public Factory(Application mApplication, int entityId) {
            Intrinsics.checkParameterIsNotNull(mApplication, "mApplication");
            this.application = mApplication;
            this.entityId = entityId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // Always returns an EntityViewModel for the stored id; modelClass is checked only for
            // null.
            return (T) (new EntityViewModel(application, entityId));
        }
    }

    public final LiveData<Entity> getEntity() {
        return this.entity;
    }

    public final LiveData<List<Review>> getReviews() {
        return this.reviews;
    }
}
