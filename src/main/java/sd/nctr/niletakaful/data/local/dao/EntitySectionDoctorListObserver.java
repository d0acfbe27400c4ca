package sd.nctr.niletakaful.data.local.dao;

import a.a.b.b.d_2;

import java.util.Set;

/**
 * Table observer that asks its owning live data to recompute on any change to the watched tables.
 */
class EntitySectionDoctorListObserver extends d_2.d_3 {
      final EntitySectionDoctorListLiveData owner;

      EntitySectionDoctorListObserver(EntitySectionDoctorListLiveData liveData, String tableName, String... tableNames) {
        super(tableName, tableNames);
        owner = liveData;
      }

      @Override
      public void a(Set<String> tables) {
        // The changed table set is ignored; any change triggers a full reload.
        owner.c();
      }
    }
