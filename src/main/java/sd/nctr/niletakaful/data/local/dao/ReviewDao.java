package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.LiveData;

import java.util.List;

import sd.nctr.niletakaful.data.model.Review;

/**
 * Review queries; most are filtered by entity and doctor, and some also by language.
 */
public abstract class ReviewDao extends BaseDao<Review> {

    public abstract List<Review> getAllReviews();

    public abstract LiveData<List<Review>> getReviewsForEntityByLang(int entityId, String lang);

    /**
     * Looks up by entity and doctor only, without a language filter.
     */
    public abstract Review getReviewByPair(int entityId, int doctorId);

    public abstract Review getReviewByKeys(int id, int entityId, int doctorId, String lang);

    public abstract Review getReviewByIds(int entityId, int doctorId, String lang);

    public abstract LiveData<List<Review>> observeReviewsByEntityId(int entityId);

    public abstract LiveData<List<Review>> observeReviewsByEntityAndSection(int entityId, int sectionId);

    public abstract void deleteById(int id);

    public abstract void deleteByEntityAndSection(int entityId, int sectionId);

    public abstract void deleteByEntityId(int entityId);

    public abstract void deleteBySectionId(int sectionId);
}
