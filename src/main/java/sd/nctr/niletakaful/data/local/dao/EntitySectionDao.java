package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.LiveData;

import java.util.List;

import sd.nctr.niletakaful.data.model.EntitySection;
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

public abstract class EntitySectionDao extends BaseDao<EntitySection> {

    /**
     * Each emitted list reflects the sections one doctor works in together with their related data.
     */
    abstract public LiveData<List<EntitySectionWithData>> getSectionsWithDataByDoctorId(int doctorId);


    abstract public LiveData<List<EntitySectionWithData>> getAllSectionsWithData();


    /**
     * Sections are keyed by entity id and section id together; the rate and rater count are
     * replaced.
     */
    abstract public void updateSectionRate(int entityId,int sectionId,float rate,int usersRatedNo);
}
