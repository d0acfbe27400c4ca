package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.LiveData;

import java.util.List;

import sd.nctr.niletakaful.data.model.EntitySection;
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

public abstract class EntitySectionDao extends BaseDao<EntitySection> {

    /**
     * Each emitted list reflects the sections of one entity together with their related data.
     */
    abstract public LiveData<List<EntitySectionWithData>> getSectionsWithDataByEntityId(int eid);


    abstract public LiveData<List<EntitySectionWithData>> getAllSectionsWithData();


    /**
     * Sections are keyed by entity id and section id together; r and n replace the rate and rater
     * count.
     */
    abstract public void updateSectionRate(int eid,int sid,float r,int n);
}
