/*
 * Adds LiveData reads for a DoctorMin list and one Doctor by id, and an updateRating call taking a
 * doctor id, float rate and int count.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.LiveData;

import java.util.List;

import sd.nctr.niletakaful.data.model.Doctor;
import sd.nctr.niletakaful.data.model.view.DoctorMin;

public abstract class DoctorDao extends BaseDao<Doctor> {
    public abstract LiveData<List<DoctorMin>> getAllDoctorMins();

    public abstract LiveData<Doctor> getById(int id);

    public abstract void updateRating(int docId, float newRate, int newRateNo);
}
