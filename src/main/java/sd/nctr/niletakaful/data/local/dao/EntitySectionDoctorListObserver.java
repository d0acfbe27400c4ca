/*
 * Forwards invalidation of the watched tables to the owning EntitySectionDoctorListLiveData so it
 * recomputes its list, holding that live data strongly while the tracker holds this observer
 * weakly.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class EntitySectionDoctorListObserver extends InvalidationTracker.Observer {
      final EntitySectionDoctorListLiveData owner;

      EntitySectionDoctorListObserver(EntitySectionDoctorListLiveData liveData, String tableName, String... tableNames) {
        super(tableName, tableNames);
        owner = liveData;
      }

      @Override
      public void onInvalidated(Set<String> tables) {
        owner.invalidate();
      }
    }
