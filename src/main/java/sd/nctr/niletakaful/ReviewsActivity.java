/*
 * Shows the reviews of a doctor, an entity or one section of an entity, and lets the signed-in
 * user add, change or delete their own review. setupRecyclerView and initReviews must both run
 * first. initReviews stores the target ids and type, starts a remote fetch, builds the two dialogs
 * and feeds the list from the LiveData it is given. Each remote write that succeeds ends in
 * requestReviewsRate, whose shared reviewsCallback clears the loading state. The user's own stored
 * review, looked up in LocalDataSource by reviewType, decides whether the add form opens at once
 * or only after an update confirmation.
 */
package sd.nctr.niletakaful;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.greenrobot.eventbus.Subscribe;

import recycler.animators.list.items.ListItemAnimator;
import sd.nctr.niletakaful.adapter.DividerItemDecoration;
import sd.nctr.niletakaful.adapter.ReviewAdapter;
import sd.nctr.niletakaful.binding.RecyclerBaseBinding;
import sd.nctr.niletakaful.binding.ReviewBinding;
import sd.nctr.niletakaful.data.TakafulDataSource;
import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.remote.MessageEvent;
import sd.nctr.niletakaful.data.remote.OpResult;
import sd.nctr.niletakaful.data.remote.responses.ReviewsRate;
import sd.nctr.niletakaful.util.ValidationResult;
import sd.nctr.niletakaful.util.AppLocale;

@SuppressLint("Registered")
public class ReviewsActivity extends BaseActivity {

    /**
     * reviewType decides which of the three ids the lookup and the fetch read, but a submitted
     * review always carries all three.
     */
    private int doctorId;
    private int entityId;
    private int sectionId;
    /**
     * Each setupRecyclerView call replaces this adapter, and the LiveData observer in initReviews
     * fills whichever adapter is current at that moment.
     */
    protected ReviewAdapter reviewListAdapter;

    protected Review.ReviewType reviewType;
    protected RecyclerBaseBinding reviewsLayout;
    protected RecyclerView recyclerView;
    protected AlertDialog addReviewDialog;
    protected AlertDialog updateReviewConfirmationDialog;

    private ProgressDialog progressDialog;
    /**
     * One callback shared by every refetch from requestReviewsRate. It ignores the returned
     * ReviewsRate and only clears loading or reports the error.
     */
    private TakafulDataSource.OpResultCallback<ReviewsRate> reviewsCallback;

    /**
     * Deletes a review by its server id. On success the loading flag stays on until the refetch
     * started by requestReviewsRate clears it through reviewsCallback. With no network, no request
     * is made.
     */
    public final void deleteReview(int id) {
        reviewsLayout.setLoading(true);
        if (isNetworkConnected()) {
            getRemoteDataSource().removeReview(id, new TakafulDataSource
                    .OpResultCallbackNoData() {
                        @Override
                        public void onSuccess(OpResult opResult) {
                            requestReviewsRate();
                            // The count is read before the refetch lands, so the scroll targets
                            // the last row of the list as it stood then. The check on an empty
                            // list avoids scrolling to position -1.
                            if (recyclerView.getAdapter().getItemCount() > 0) {
                                recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                            }
                        }

                        @Override
                        public void onError(OpResult opResult) {
                            reviewsLayout.setLoading(false);
                            handleOpResult(opResult, recyclerView);
                        }
                    });
        } else {
            reviewsLayout.setLoading(false);
            Snackbar.make(reviewsLayout.getRoot(), R.string.no_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the signed-in user's stored review of the current target, or null when there is
     * none. It needs reviewType set by initReviews, since a switch on a null enum throws
     * NullPointerException.
     */
    private final Review loadCurrentReview() {
        switch (reviewType) {
            case ENTITY:
                return LocalDataSource.INSTANCE.getReview(
                        getUser().getId(),
                        entityId
                );
            case ENTITY_SECTION:
                return LocalDataSource.INSTANCE.getEntitySectionReview(
                        getUser().getId(),
                        entityId,
                        sectionId
                );
            case DOCTOR:
                return LocalDataSource.INSTANCE.getReviewOf(
                        getUser().getId(),
                        doctorId
                );
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * message is a string resource shown on success, and both add and update pass
     * R.string.review_submitted. Unlike the delete path, this clears loading at once, before the
     * refetch it starts completes.
     */
    public final TakafulDataSource.OpResultCallback<Review> createReviewCallback(final int message) {
        return new TakafulDataSource.OpResultCallback<Review>() {
            @Override
            public void onSuccess(OpResult opResult, Review item) {
                reviewsLayout.setLoading(false);
                requestReviewsRate();
                Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show();
                if (recyclerView.getAdapter().getItemCount() > 0) {
                    recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                }
            }

            @Override
            public void onError(OpResult opResult) {
                reviewsLayout.setLoading(false);
                handleOpResult(opResult, recyclerView);
            }
        };
    }

    /**
     * Adding, updating and removing a review post a runnable that does nothing; only the fetched
     * reviews change state.
     */
    @Subscribe
    public final void onEvent(final MessageEvent event, View view) {
        // Codes other than the four listed are ignored.
        switch (event.getCode()) {
            case MessageEvent.ADD_ENTITY_REVIEWS_COMPLETED:
            case MessageEvent.UPDATE_ENTITY_REVIEWS_COMPLETED:
            case MessageEvent.REMOVE_ENTITY_REVIEW_COMPLETED:
                runOnUiThread(NoOpRunnable.INSTANCE);
                return;
            case MessageEvent.GET_ENTITY_REVIEWS_COMPLETED:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reviewsLayout.setLoading(false);
                    }
                });
        }
    }

    /**
     * Fetches the target's reviews and rate; the store keeps both as the server gives them, so the
     * rate shown follows each review added, changed or deleted.
     */
    private void requestReviewsRate() {
        // Each type picks its own sync call and ids; all of them report to the same
        // reviewsCallback.
        switch (this.reviewType) {
            case DOCTOR:
                getRemoteDataSource().syncDoctorReviews(doctorId, reviewsCallback);
                break;
            case ENTITY:
                getRemoteDataSource().syncReviews(entityId, reviewsCallback);
                break;
            case ENTITY_SECTION:
                getRemoteDataSource().syncEntitySectionReviews(entityId, sectionId, reviewsCallback);
        }
    }

    protected final AlertDialog getAddReviewDialog() {
        return addReviewDialog;
    }

    protected final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    protected final ReviewAdapter getReviewListAdapter() {
        return reviewListAdapter;
    }

    protected final Review.ReviewType getReviewType() {
        return this.reviewType;
    }

    protected final RecyclerBaseBinding getReviewsLayout() {
        return this.reviewsLayout;
    }

    protected final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    protected final AlertDialog getUpdateReviewConfirmationDialog() {
        return updateReviewConfirmationDialog;
    }

    /**
     * With no stored review, the empty add form opens. With an existing review, the user is asked
     * first, and the confirmation's yes button fills the form before opening it.
     */
    protected final void showReviewDialog() {
        if (this.loadCurrentReview() == null) {
            this.addReviewDialog.show();
        } else {
            this.updateReviewConfirmationDialog.show();
        }
    }

    protected final void setProgressDialog(ProgressDialog dialog) {
        this.progressDialog = dialog;
    }

    /**
     * Must run before any review action, because the delete and submit callbacks scroll and report
     * through the recyclerView field, which only this method sets.
     */
    protected final void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        reviewListAdapter = new ReviewAdapter(this);
        this.recyclerView = recyclerView;
        RecyclerView list = this.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(reviewListAdapter);
        list.setItemAnimator(new ListItemAnimator());
        // getItemAnimator returns the ListItemAnimator just set, so both 400 ms durations apply to
        // it.
        RecyclerView.ItemAnimator itemAnimator = list.getItemAnimator();
        itemAnimator.setAddDuration(400L);
        itemAnimator = list.getItemAnimator();
        itemAnimator.setRemoveDuration(400L);
        // The divider takes its orientation from layoutManager, a default LinearLayoutManager and
        // so vertical. The list itself is given a separate manager of the same kind.
        list.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
    }

    @android.annotation.SuppressLint("InflateParams")
    protected final void initReviews(final int entityId, final int sectionId, final int doctorId, final Review.ReviewType reviewType, final RecyclerBaseBinding reviewsLayout, LiveData<List<Review>> liveReviews) {
        // Only the binding's list is read here; this.recyclerView is left to setupRecyclerView.
        final RecyclerView recyclerView = reviewsLayout.recyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        // These fields are assigned before requestReviewsRate runs because it reads reviewType,
        // the ids and reviewsCallback. Calling it earlier would throw on a null type or send the
        // default 0 ids.
        this.entityId = entityId;
        this.sectionId = sectionId;
        this.doctorId = doctorId;
        this.reviewType = reviewType;
        this.reviewsLayout = reviewsLayout;
        this.reviewsCallback = new TakafulDataSource.OpResultCallback<ReviewsRate>() {
            @Override
            public void onSuccess(OpResult opResult, ReviewsRate item) {
                getReviewsLayout().setLoading(false);
            }

            @Override
            public void onError(OpResult opResult) {
                getReviewsLayout().setLoading(false);
                handleOpResult(opResult, getRecyclerView());
            }
        };
        requestReviewsRate();

        // Inflated with no parent because the view becomes the dialog's content.
        final ReviewBinding reviewBinding = DataBindingUtil.inflate(
                this.getLayoutInflater(),
                R.layout.add_review,
                null, false);
        AlertDialog.Builder builder = (new AlertDialog.Builder(this)).setView(reviewBinding.getRoot()).setTitle(R.string.add_review);

        AlertDialog alertDialog = builder.create();
        this.addReviewDialog = alertDialog;
        alertDialog.setCanceledOnTouchOutside(true);
        EditText titleView = reviewBinding.titleInput;
        // SingleLineTextWatcher deletes each newline typed or pasted into the title, so the title
        // stays on one line.
        SingleLineTextWatcher singleLineWatcher = new SingleLineTextWatcher();
        titleView.addTextChangedListener(singleLineWatcher);
        RatingBar uiRatingRating = reviewBinding.ratingBar;
        // MinRatingClamp keeps the form's rating at 1 or above.
        uiRatingRating.setOnRatingBarChangeListener(MinRatingClamp.INSTANCE);
        reviewBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Without a network the dialog stays open with its input, and the snackbar shows
                // on the form itself.
                if (isNetworkConnected()) {
                    final Review currentReview = loadCurrentReview();
                    // With no stored review, the id is 0; an update reuses the stored id so the same
                    // review is replaced. The time is in milliseconds, as the review list shows it.
                    Review newReview = new Review(
                            currentReview != null ? currentReview.getId() : 0,
                            reviewBinding.titleInput.getText().toString(),
                            entityId,
                            sectionId,
                            doctorId,
                            getReviewType(),
                            reviewBinding.contentInput.getText().toString(),
                            getUser().getId(),
                            getUser().getName(),
                            getUser().getNameAr(),
                            null,
                            System.currentTimeMillis(),
                            reviewBinding.ratingBar.getRating(),
                            getUser().getImageUrl()
                    );
                    // A failed validation leaves the dialog open so the input can be corrected.
                    ValidationResult validation = validateReview(newReview, currentReview);
                    if (validation.getIsSuccess()) {
                        // The dialog is dismissed and loading is set before the request. The
                        // callback from createReviewCallback clears loading on success and on
                        // error.
                        getAddReviewDialog().dismiss();
                        getReviewsLayout().setLoading(true);
                        // The same stored review that supplied the id above decides between add
                        // and update.
                        if (currentReview == null) {
                            getRemoteDataSource().addReview(newReview, createReviewCallback(R.string.review_submitted));
                        } else {
                            getRemoteDataSource().updateReview(newReview, createReviewCallback(R.string.review_submitted));
                        }
                    } else {
                        Snackbar.make(
                                reviewBinding.getRoot(),
                                validation.getErrorStringRes(),
                                Snackbar.LENGTH_SHORT
                        ).show();
                    }

                } else {
                    Snackbar.make(
                            reviewBinding.getRoot(),
                            R.string.no_internet,
                            Snackbar.LENGTH_SHORT
                    ).show();
                }
            }
        });
        builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.update_review);
        builder.setMessage(R.string.update_review_alert);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The review is read again at click time and copied into the form, so submitting
                // it unchanged fails validateReview with required_review_change. A missing title
                // or content becomes empty text, and a missing review gives a rating of 0.
                Review review = loadCurrentReview();
                reviewBinding.titleInput.setText(review != null && review.getTitle() != null ? review.getTitle() : "");
                reviewBinding.contentInput.setText(review != null && review.getContent() != null ? review.getContent() : "");
                reviewBinding.ratingBar.setRating(review != null ? review.getRate() : 0.0F);
                getUpdateReviewConfirmationDialog().dismiss();
                getAddReviewDialog().show();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                getUpdateReviewConfirmationDialog().dismiss();
            }
        });
        alertDialog = builder.create();
        this.updateReviewConfirmationDialog = alertDialog;
        // Loading starts here and is cleared by the first usable LiveData emission, by the 2000 ms
        // fallback, or by reviewsCallback.
        this.reviewsLayout.setLoading(true);
        liveReviews.observe(this, new Observer<List<Review>>() {
            @Override
            public void onChanged(List<Review> reviews) {
                this.applyReviews(reviews);
            }

            public final void applyReviews(List<Review> reviews) {
                // The adapter is updated when the list is non-null and either holds items or the
                // adapter already shows some, so an emptied list still clears shown rows. For
                // example, an empty first emission on an empty adapter changes nothing and ends
                // loading only after 2000 ms, while 3 reviews are shown at once.
                if (reviews != null && (getReviewListAdapter().getItemCount() != 0 || !reviews.isEmpty())) {
                    getReviewListAdapter().setReviews(reviews);
                    getReviewsLayout().setLoading(false);
                } else {
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            getReviewsLayout().setLoading(false);
                        }
                    }, 2000L);
                }
            }
        });
    }

    /**
     * Fails with required_rating when the rate is below 1, as with 0.5. Otherwise it succeeds
     * unless an existing review has an equal title, content and rate, e.g. both "Good", "Fine",
     * 4.0, which fails with required_review_change. On success the error resource is 0.
     */
    private final ValidationResult validateReview(Review newReview, Review existingReview) {
        int errorRes = 0;
        boolean isValid = false;
        if (newReview.getRate() < 1.0F) {
            errorRes = R.string.required_rating;
        } else {
            isValid = true;
            // The review counts as unchanged only when all three match; a difference in any one of
            // them passes.
            if (existingReview != null && AppLocale.INSTANCE.equalsSafe(existingReview.getTitle(), newReview.getTitle())
                    && AppLocale.INSTANCE.equalsSafe(existingReview.getContent(), newReview.getContent())
                    && existingReview.getRate() == newReview.getRate()) {
                errorRes = R.string.required_review_change;
                isValid = false;
            }
        }
        return new ValidationResult(
                errorRes,
                isValid
        );
    }
}
