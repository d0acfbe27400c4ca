/*
 * Shows reviews in a RecyclerView, each row with a name, date, rating, optional title, text and
 * round user icon. setReviews owns the list: the first call inserts every row, and later calls
 * diff the old list against the new one and dispatch only the changes. onBindViewHolder reads the
 * current list by position. Rows written by the signed-in user get an options menu whose delete
 * entry asks for confirmation before handing the review id to the activity.
 */
package sd.nctr.niletakaful.adapter

import android.app.AlertDialog
import android.content.DialogInterface
import android.support.v7.util.DiffUtil
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import sd.nctr.niletakaful.R
import sd.nctr.niletakaful.ReviewsActivity
import sd.nctr.niletakaful.data.local.TakafulPref
import sd.nctr.niletakaful.data.model.Review
import sd.nctr.niletakaful.util.GlideImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReviewAdapter(private val activity: ReviewsActivity) :
    RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    /**
     * Null until the first setReviews call, so getItemCount reports zero rows and setReviews
     * chooses a full insert over a diff.
     */
    private var reviews: List<Review>? = null

    /**
     * The diff callbacks read the old list, so it is swapped only after calculateDiff and before
     * dispatchUpdatesTo, so rebinds triggered by the dispatched changes see the new list.
     */
    @Synchronized
    fun setReviews(newReviews: List<Review>) {
        if (reviews == null) {
            reviews = newReviews
            notifyItemRangeInserted(0, newReviews.size)
        } else {
            // Example: old ids [1, 2, 3] and new ids [1, 3, 4] match 1 and 3 by id, so the diff
            // removes the row for 2 and inserts one for 4. Matched rows are rebound only if their
            // contents differ.
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                override fun getNewListSize(): Int {
                    return newReviews.size
                }

                override fun getOldListSize(): Int {
                    return reviews!!.size
                }

                // Rating and names are not compared, so a review whose only change is its rate or
                // name is not rebound by the diff.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldReview = reviews!![oldItemPosition]
                    val newReview = newReviews[newItemPosition]
                    return oldReview.id == newReview.id
                            && oldReview.date == newReview.date
                            && oldReview.title == newReview.title
                            && oldReview.content == newReview.content
                }

                // Rows are matched by review id alone.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return reviews!![oldItemPosition].id == newReviews[newItemPosition].id
                }
            })
            reviews = newReviews
            result.dispatchUpdatesTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.review_list_item, parent, false)

        return ReviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        // getItemCount is zero until setReviews runs, so the list is set whenever a row is bound
        // here.
        val review = reviews!![position]
        val timestamp = review.date
        // review.date is taken as epoch milliseconds and shown in the device's default time zone,
        // e.g. 0 becomes 01/01/1970 in UTC.
        val date = Date(timestamp)
        // Locale.US keeps the formatted date independent of the device locale.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val dateStr = sdf.format(date)

        holder.setReviewId(review.id)
        // The Arabic name is used whenever it is non-empty. An empty one falls back to name.
        val displayName = if (review.nameAr.isNotEmpty()) {
            review.nameAr
        } else {
            review.name
        }
        holder.getUserNameView().text = displayName
        holder.getDateView().text = dateStr
        holder.getContentView().text = review.content
        holder.getRatingBar().rating = review.rate.toFloat()
        val title = review.title
        // Visibility is set on both branches because a recycled holder may still carry the
        // previous row's state.
        if (title == null || title.isEmpty()) {
            holder.getTitleView().visibility = View.GONE
        } else {
            holder.getTitleView().visibility = View.VISIBLE
            holder.getTitleView().text = title
        }
        val userId = review.userId
        val context = holder.itemView.context
        // Requires a stored user, since the !! throws if getUser returns null.
        val me = TakafulPref.INSTANCE.getUser(context)!!
        // The options menu is only wired up for the current user's own reviews, and hidden on a
        // recycled holder that now shows another user's review.
        if (userId == me.id) {
            holder.getSettingsView().visibility = View.VISIBLE
            // The listener captures this bind's review. Rebinding replaces it, so delete always
            // targets the row currently shown.
            holder.getSettingsView().setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val popupMenu =
                        PopupMenu(view!!.context, holder.getSettingsView())
                    popupMenu.inflate(R.menu.review_options_menu)
                    popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                            if (menuItem.itemId == R.id.action_delete_review) {
                                // The review is deleted only from the positive button. The
                                // negative button just dismisses through the shared listener.
                                AlertDialog.Builder(view!!.context)
                                    .setTitle(R.string.delete_review)
                                    .setMessage(R.string.confirm_delete_review)
                                    .setPositiveButton(R.string.ok, object :
                                        DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int) {
                                            dialog!!.dismiss()
                                            activity.deleteReview(review.id)
                                        }

                                    })
                                    .setNegativeButton(R.string.cancel, DismissClickListener.instance)
                                    .create()
                                    .show()
                            }
                            // Returns false for every item, including delete.
                            return false
                        }
                    })
                    popupMenu.show()
                }

            })
        } else {
            holder.getSettingsView().visibility = View.GONE
        }

        // User icon
        val requestOptions = RequestOptions()
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(review.fullImageUrl))
            .placeholder(R.drawable.ic_account_circle_black_24dp)

        // The signature keys Glide's cache on the image URL, so a changed URL loads a fresh icon.
        // The placeholder shows until the load finishes.
        GlideImageLoader.with(activity)
            .load(review.fullImageUrl)
            .apply(requestOptions)
            .into(holder.getUserIconView())
    }

    override fun getItemCount(): Int {
        return reviews?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they follow the row rather than the review.
        return position.toLong()
    }

    /**
     * Looks up each child view once, when the holder is created. Each bind then reuses these
     * references.
     */
    class ReviewViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val userNameView: TextView = mView.findViewById(R.id.review_user_name)
        private val dateView: TextView = mView.findViewById(R.id.review_date)
        private val titleView: TextView = mView.findViewById(R.id.review_title)
        private val contentView: TextView = mView.findViewById(R.id.review_content)
        private val ratingBar: MaterialRatingBar = mView.findViewById(R.id.review_rating)
        private val userIconView: ImageView = mView.findViewById(R.id.userIcon)
        private val settingsView: ImageView = mView.findViewById(R.id.settings)

        fun getUserNameView(): TextView {
            return userNameView
        }

        fun getDateView(): TextView {
            return dateView
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun getContentView(): TextView {
            return contentView
        }

        fun getUserIconView(): ImageView {
            return userIconView
        }

        fun getRatingBar(): MaterialRatingBar {
            return ratingBar
        }

        fun setReviewId(newValId: Int) {
        }

        fun getSettingsView(): ImageView {
            return settingsView
        }
    }

    companion object
}
