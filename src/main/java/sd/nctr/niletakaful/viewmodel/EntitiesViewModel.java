/*
 * Holds three app-wide LiveData lists from LocalDataSource with no id filter: all entities, entity
 * sections with their data, and doctor summaries. The constructor takes only the Application, so
 * the standard AndroidViewModel factory can build it and no nested Factory is needed.
 */
package sd.nctr.niletakaful.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.model.Entity;
import sd.nctr.niletakaful.data.model.view.DoctorMin;
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

public final class EntitiesViewModel extends AndroidViewModel {

    private final LiveData<List<Entity>> entities;
    private final LiveData<List<EntitySectionWithData>> entitySections;
    private final LiveData<List<DoctorMin>> doctors;

    /**
     * The three queries are independent of each other. Each field is assigned once here and then
     * returned unchanged by its getter.
     */
    public EntitiesViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.entities = LocalDataSource.INSTANCE.getEntitiesLive();
        this.entitySections = LocalDataSource.INSTANCE.getEntitySectionsWithData();
        this.doctors = LocalDataSource.INSTANCE.getDoctorSummaries();
    }

    public final LiveData<List<DoctorMin>> getDoctors() {
        return this.doctors;
    }

    public final LiveData<List<Entity>> getEntities() {
        return this.entities;
    }

    public final LiveData<List<EntitySectionWithData>> getEntitySections() {
        return this.entitySections;
    }
}
