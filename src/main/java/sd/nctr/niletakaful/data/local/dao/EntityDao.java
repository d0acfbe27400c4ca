/*
 * Declares the Entity queries on top of BaseDao<Entity>: both observed LiveData and synchronous
 * lookups by id or section id, plus an update of rate and rater count by id.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.LiveData;

import java.util.List;

import sd.nctr.niletakaful.data.model.Entity;

public abstract class EntityDao extends BaseDao<Entity> {

    public abstract LiveData<List<Entity>> getAllEntities();

    public abstract List<Entity> getAllEntitiesSync();

    public abstract Entity findEntityById(int eid);

    public abstract LiveData<Entity> observeEntityById(int eid);

    public abstract LiveData<List<Entity>> getEntitiesBySectionId(int sectionId);

    public abstract void updateRate(int id, float rate, int usersRatedNo);

}
