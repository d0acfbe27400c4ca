package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.LiveData;

import java.util.List;

import sd.nctr.niletakaful.data.model.EntitySectionDoctor;
import sd.nctr.niletakaful.data.model.view.DoctorSchedule;

/**
 * DAO for EntitySectionDoctor rows. Its schedule query is filtered by both an entity and a section.
 */
public abstract class EntitySectionDoctorDao extends BaseDao<EntitySectionDoctor> {

    public abstract LiveData<List<DoctorSchedule>> getDoctorSchedules(int entityId, int sectionId);
}
