/*
 * Keeps LocalDataSource's in-memory entity cache in step with the database: each non-null emission
 * of the entity LiveData replaces the whole cache.
 */
package sd.nctr.niletakaful.data.local;

import android.arch.lifecycle.Observer;

import java.util.List;

import sd.nctr.niletakaful.data.model.Entity;

final class EntitiesCacheObserver implements Observer<List<? extends Entity>> {
    public static final EntitiesCacheObserver INSTANCE = new EntitiesCacheObserver();

    @Override
    public final void onChanged(List<? extends Entity> entities) {
        if (entities != null) {
            LocalDataSource.INSTANCE.putEntitiesCache(entities);
        }
    }
}
