package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.LiveData;

import java.util.List;

import sd.nctr.niletakaful.data.model.Review;

/**
 * Review queries; most are filtered by user and by entity, section or doctor, and some also by type.
 */
public abstract class ReviewDao extends BaseDao<Review> {

    public abstract List<Review> getAllReviews();

    public abstract LiveData<List<Review>> getReviewsForEntityByType(int entityId, String reviewType);

    /**
     * Looks up by user and doctor only, without a type filter.
     */
    public abstract Review getReviewByPair(int userId, int doctorId);

    public abstract Review getReviewByKeys(int userId, int entityId, int sectionId, String reviewType);

    public abstract Review getReviewByIds(int userId, int entityId, String reviewType);

    public abstract LiveData<List<Review>> observeReviewsByDoctorId(int doctorId);

    public abstract LiveData<List<Review>> observeReviewsByEntityAndSection(int entityId, int sectionId);

    public abstract void deleteByEntityId(int entityId);

    public abstract void deleteByEntityAndSection(int entityId, int sectionId);

    public abstract void deleteByDoctorId(int doctorId);

    public abstract void removeReview(int id);
}
