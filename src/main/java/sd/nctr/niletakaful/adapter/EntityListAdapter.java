/*
 * Lists place records with name, address, phone, rating, review count, distance and a category
 * icon, and opens DetailsActivity for the tapped one using the context given to the constructor.
 * setEntities keeps a private ArrayList copy: the first call reports one insert, later calls diff
 * the held copy against the new list by id and by the fields that are displayed, store a fresh
 * copy and then dispatch the updates. getItemCount is 0 while nothing or an empty list is held, so
 * rows exist only for a non-empty list and always use the item layout. onBindViewHolder fills the
 * views and formats the distance per locale.
 */
package sd.nctr.niletakaful.adapter;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import kotlin.jvm.internal.Intrinsics;
import sd.nctr.niletakaful.DetailsActivity;
import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.data.model.Entity;
import sd.nctr.niletakaful.util.AppLocale;

public final class EntityListAdapter extends RecyclerView.Adapter<EntityListAdapter.EntityViewHolder> {
    private final Context context;
    private List<Entity> entities;

    /**
     * Inner, not static, so the click listener it gets in onBindViewHolder can reach the adapter's
     * context.
     */
    public final class EntityViewHolder extends RecyclerView.ViewHolder {
        private TextView addressView;
        private TextView distanceView;
        /**
         * Set on each bind and read at click time, so a recycled row opens the entity it currently
         * shows.
         */
        private int entityId;
        private View itemView;
        private ImageView iconView;
        private final TextView nameView;
        private TextView phoneView;
        private MaterialRatingBar ratingView;
        private TextView reviewsCountView;

        public final View getItemView() {
            return this.itemView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getAddressView() {
            return this.addressView;
        }

        public final TextView getDistanceView() {
            return this.distanceView;
        }

        public final TextView getPhoneView() {
            return this.phoneView;
        }

        public final MaterialRatingBar getRatingView() {
            return this.ratingView;
        }

        public final TextView getReviewsCountView() {
            return this.reviewsCountView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final int getEntityId() {
            return this.entityId;
        }

        public final void setEntityId(int i) {
            this.entityId = i;
        }

        public EntityViewHolder(View mView) {
            super(mView);
            this.itemView = mView;
            this.nameView = mView.findViewById(R.id.name);
            this.addressView = this.itemView.findViewById(R.id.address);
            this.phoneView = this.itemView.findViewById(R.id.phone);
            this.distanceView = this.itemView.findViewById(R.id.distance);
            this.ratingView = this.itemView.findViewById(R.id.rating);
            this.reviewsCountView = this.itemView.findViewById(R.id.num_of_reviews);
            this.iconView = this.itemView.findViewById(R.id.entityIcon);
        }
    }

    public EntityListAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    // Keeps its own copy of the list; later updates are diffed against it.
    public final synchronized void setEntities(List<Entity> value) {
        Intrinsics.checkParameterIsNotNull(value, "entities");
        // Null only before the first call; after that even an empty list is held, so every later
        // call goes through the diff.
        if (this.entities == null) {
            List<Entity> arrayList = new ArrayList<>();
            arrayList.addAll(value);
            this.entities = arrayList;
            // First call with 3 entities reports positions 0 to 2 as inserted.
            notifyItemRangeInserted(0, value.size());
        } else {
            // The callback reads the old side from this.entities, so the held copy must stay
            // unchanged until the diff has been calculated.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getNewListSize() {
                    return value.size();
                }

                @Override
                public int getOldListSize() {
                    List<Entity> list = entities;
                    if (list != null) {
                        return list.size();
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    List<Entity> list = entities;
                    if (list != null) {
                        Entity oldEntity = list.get(oldItemPosition);
                        Entity newEntity = value.get(newItemPosition);
                        // Any difference in id, names, category, rate, review count, address
                        // details, first phone or distance causes a rebind; other fields do not.
                        return oldEntity.getId() == newEntity.getId()
                                && Intrinsics.areEqual((Object) oldEntity.getName(), (Object) newEntity.getName())
                                && Intrinsics.areEqual((Object) oldEntity.getNameAr(), (Object) newEntity.getNameAr())
                                && oldEntity.getCategory().getId() == newEntity.getCategory().getId()
                                && oldEntity.getRate() == newEntity.getRate()
                                && oldEntity.getUsersRatedNo() == newEntity.getUsersRatedNo()
                                && Intrinsics.areEqual((Object) oldEntity.getLocalizedName(), (Object) newEntity.getLocalizedName())
                                && Intrinsics.areEqual((Object) oldEntity.getAddress().getLocalizedAddress(), (Object) newEntity.getAddress().getLocalizedAddress())
                                && Intrinsics.areEqual((Object) oldEntity.getPhone1(), (Object) newEntity.getPhone1())
                                && oldEntity.getDistance() == newEntity.getDistance();
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    List<Entity> list = entities;
                    if (list != null) {
                        // Rows are matched by id, so an entity whose fields changed keeps its row
                        // and is only rebound.
                        return list.get(oldItemPosition).getId() == value.get(newItemPosition).getId();
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(diff, "DiffUtil.calculateDiff(o\u2026        }\n\n            })");
            List<Entity> arrayList2 = new ArrayList<>();
            arrayList2.addAll(value);
            // A new ArrayList copy, so later structural changes to the caller's list do not alter
            // what the adapter holds.
            this.entities = arrayList2;
            // Dispatched after the copy is stored so rebinding reads the new data.
            diff.dispatchUpdatesTo((RecyclerView.Adapter) this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        List<Entity> list = this.entities;
        if (list != null) {
            // Throws if no list is held; RecyclerView asks only for positions below getItemCount,
            // which is 0 in that case.
            return !list.isEmpty() ? 1 : 0;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        EntityViewHolder entityViewHolder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entity_placeholder, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026aceholder, parent, false)");
            entityViewHolder = new EntityViewHolder(view);
        } else if (viewType == 1) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.entity_list_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view2, "LayoutInflater.from(pare\u2026list_item, parent, false)");
            entityViewHolder = new EntityViewHolder(view2);
        }
        if (entityViewHolder != null) {
            return entityViewHolder;
        }
        // A view type other than 0 or 1 leaves no holder and ends in a NullPointerException.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onBindViewHolder(final EntityViewHolder holder, int position) {
        String distS;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (getItemViewType(position) == 1) {
            List<Entity> list = this.entities;
            if (list != null) {
                Entity entity = (Entity) list.get(position);
                int category = entity.getCategory().getId();
                float rating = 0.0f;
                // Any exception from reading the rate leaves the rating bar at 0.
                try {
                    rating = entity.getRate();
                } catch (Exception e) {
                }
                holder.setEntityId(entity.getId());
                holder.getNameView().setText(entity.getLocalizedName());
                holder.getAddressView().setText(entity.getAddress().getLocalizedAddress());
                holder.getPhoneView().setText(entity.getPhone1());
                holder.getRatingView().setRating(rating);
                holder.getReviewsCountView().setText(String.valueOf(entity.getUsersRatedNo()));
                float distValue = entity.getDistance();
                // At 1000 or more the value is shown in kilometres, otherwise in metres: 2500
                // becomes 2.50 km and 350 becomes 350.00 meter. Locale.US keeps a dot as the
                // decimal separator in the Arabic labels too.
                if (distValue >= ((float) 1000)) {
                    float distKm = distValue / ((float) 1000);
                    if (AppLocale.INSTANCE.isArabic()) {
                        distS = String.format(Locale.US, "المسافة: %.2f كم", distKm);
                    } else {
                        distS = String.format(Locale.US, "distance: %.2f km", distKm);
                    }
                } else if (AppLocale.INSTANCE.isArabic()) {
                    distS = String.format(Locale.US, "المسافة: %.2f متر", distValue);
                } else {
                    distS = String.format(Locale.US, "distance: %.2f meter", distValue);
                }
                // A distance of exactly 0 hides the text with INVISIBLE, which keeps its space in
                // the row layout.
                if (entity.getDistance() != 0.0f) {
                    holder.getDistanceView().setVisibility(View.VISIBLE);
                    holder.getDistanceView().setText(distS);
                } else {
                    holder.getDistanceView().setVisibility(View.INVISIBLE);
                }
                // Category id 1 shows the hospital icon, 2 the pharmacy icon and any other id the
                // default icon.
                if (category == 1) {
                    holder.getIconView().setImageResource(R.drawable.ic_category_hospital);
                } else if (category != 2) {
                    holder.getIconView().setImageResource(R.drawable.ic_category_default);
                } else {
                    holder.getIconView().setImageResource(R.drawable.ic_category_pharmacy);
                }
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Reads the holder's entity id when the click happens rather than
                        // capturing the entity at bind time.
                        context.startActivity(DetailsActivity.Companion.createIntent(holder.getEntityId(), context));
                    }
                });
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        List<Entity> list = this.entities;
        // Both a missing list and an empty list give 0 rows.
        if (list == null || !(!list.isEmpty())) {
            return 0;
        }
        if (list != null) {
            return list.size();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when items shift.
        return (long) position;
    }
}
