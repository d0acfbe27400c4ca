package sd.nctr.niletakaful.data.local.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

// Recomputes the owning doctor list whenever the watched tables change.
class DoctorListObserver extends InvalidationTracker.Observer {
  final DoctorListLiveData owner;

  /**
   * Takes at least one table name, so an observer can never be created watching no tables.
   */
  DoctorListObserver(DoctorListLiveData owner, String firstTable, String... rest) {
    super(firstTable, rest);
    this.owner = owner;
  }

  @Override
  public void onInvalidated(Set<String> tables) {
    // Only marks the owner stale; the list is re-queried later, not inside this callback.
    owner.invalidate();
  }
}
