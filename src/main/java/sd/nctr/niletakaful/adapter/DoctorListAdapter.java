/*
 * Shows doctors in a RecyclerView, one data-bound row each, with a round photo loaded through
 * Glide, and opens DoctorActivity for the tapped doctor. setDoctors is the only way the list
 * changes. The first non-empty list is announced as one insert; later lists are diffed against the
 * held list by DoctorDiffCallback, which reads the adapter's current field as the old side.
 * onBindViewHolder hands each doctor to DoctorViewHolder.bind, loads or clears its image, and
 * attaches a fresh DoctorClickListener.
 */
package sd.nctr.niletakaful.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;
import sd.nctr.niletakaful.DoctorActivity;
import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.binding.DoctorItemBaseBinding;
import sd.nctr.niletakaful.data.model.view.DoctorMin;
import sd.nctr.niletakaful.util.GlideImageLoader;

public final class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder> {
    private List<DoctorMin> doctors;

    /**
     * Inner, not static, because the old side of the diff is the enclosing adapter's doctors field
     * at call time; only the new list is stored here.
     */
    private final class DoctorDiffCallback extends DiffUtil.Callback {
        private final List<DoctorMin> doctors;

        @Override
        public int getNewListSize() {
            return this.doctors.size();
        }

        @Override
        public int getOldListSize() {
            // Throws when the adapter holds no list, but setDoctors only builds this callback
            // after checking the field is non-null.
            List oldDoctors = DoctorListAdapter.this.doctors;
            if (oldDoctors != null) {
                return oldDoctors.size();
            }
            Intrinsics.throwNpe();
            throw null;
        }

        public DoctorDiffCallback(List<DoctorMin> doctors) {
            Intrinsics.checkParameterIsNotNull(doctors, "doctors");
            this.doctors = doctors;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            List oldDoctors = DoctorListAdapter.this.doctors;
            if (oldDoctors != null) {
                DoctorMin oldDoctor = (DoctorMin) oldDoctors.get(oldItemPosition);
                DoctorMin newDoctor = (DoctorMin) this.doctors.get(newItemPosition);
                // Only the localized name and field count as content, so a change in any other
                // field, such as the image URL, does not rebind the row.
                if (!Intrinsics.areEqual((Object) oldDoctor.getLocalizedName(), (Object) newDoctor.getLocalizedName()) || !Intrinsics.areEqual((Object) oldDoctor.getLocalizedField(), (Object) newDoctor.getLocalizedField())) {
                    return false;
                }
                return true;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            List oldDoctors = DoctorListAdapter.this.doctors;
            if (oldDoctors != null) {
                // Identity is the numeric id, so a doctor that moved or was edited keeps its row
                // and is reported as moved or changed rather than removed and inserted.
                return ((DoctorMin) oldDoctors.get(oldItemPosition)).getId() == ((DoctorMin) this.doctors.get(newItemPosition)).getId();
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public static final class DoctorViewHolder extends RecyclerView.ViewHolder {
        private final DoctorItemBaseBinding binding;

        public final DoctorItemBaseBinding getBinding() {
            return this.binding;
        }

        public DoctorViewHolder(DoctorItemBaseBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
        }

        public final void bind(DoctorMin doctor) {
            Intrinsics.checkParameterIsNotNull(doctor, "doctor");
            this.binding.setDoctor(doctor);
            // Applies the binding at once rather than on the next frame, so the row shows this
            // doctor's values before it is laid out.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Holds the doctor bound at click-listener creation and opens DoctorActivity with that
     * doctor's id, using the tapped view's context.
     */
    static final class DoctorClickListener implements View.OnClickListener {
        private final DoctorMin doctor;

        public DoctorClickListener(DoctorMin doctor) {
            this.doctor = doctor;
        }

        @Override
        public void onClick(View it) {
            DoctorActivity.Companion companion = DoctorActivity.Companion;
            int id = this.doctor.getId();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            Context context = it.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
            it.getContext().startActivity(companion.createIntent(id, context));
        }
    }

    // Diffs against the current list only when it already holds items.
    public final synchronized void setDoctors(List<DoctorMin> doctors) {
        Intrinsics.checkParameterIsNotNull(doctors, "doctors");
        if (this.doctors != null && !this.doctors.isEmpty()) {
            // The diff must be calculated before the field is replaced, because the callback reads
            // the old list from this.doctors.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DoctorDiffCallback(doctors));
            Intrinsics.checkExpressionValueIsNotNull(diff, "DiffUtil.calculateDiff(o\u2026         }\n            })");
            this.doctors = doctors;
            // Dispatched after the new list is stored, so any rebind that the updates trigger
            // reads positions from the new list.
            diff.dispatchUpdatesTo(this);
        } else {
            this.doctors = doctors;
            // Used when no list or an empty one is held: going from nothing to 4 doctors reports
            // one insert covering positions 0 to 3.
            notifyItemRangeInserted(0, doctors.size());
        }
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        DoctorItemBaseBinding binding = (DoctorItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.doctor_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return new DoctorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List list = this.doctors;
        if (list != null) {
            DoctorMin doctor = (DoctorMin) list.get(position);
            holder.bind(doctor);
            CharSequence imageUrl = doctor.getImageUrl();
            if (imageUrl == null || imageUrl.length() == 0) {
                View view = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                // With no image URL the pending Glide request on this view is cleared, so a
                // recycled row does not keep the previous doctor's photo.
                GlideImageLoader.with(view.getContext()).clear(holder.getBinding().doctorImage);
            } else {
                RequestOptions requestOptions = new RequestOptions().circleCrop().placeholder(R.drawable.ic_account_circle_black_48dp);
                View view2 = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
                GlideImageLoader.with(view2.getContext()).load(doctor.getFullImageUrl()).apply(requestOptions).into(holder.getBinding().doctorImage);
            }
            // Replaced on every bind, so a recycled row opens the doctor it now shows.
            holder.getBinding().getRoot().setOnClickListener(new DoctorClickListener(doctor));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public int getItemCount() {
        List list = this.doctors;
        if (list == null) {
            // Reports no rows until setDoctors has been called.
            return 0;
        }
        if (list != null) {
            return list.size();
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
