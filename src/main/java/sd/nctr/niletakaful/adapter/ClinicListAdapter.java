/*
 * Shows one entity's clinic sections as a flat list, with each row showing the section's localized
 * name and opening EntitySectionDoctorsActivity for that entity and section when tapped. When the
 * list is empty, the adapter reports one item of view type 0, so a single placeholder layout is
 * inflated instead of rows. getItemCount, getItemViewType and onCreateViewHolder must stay
 * consistent: type 1 at every position when sections exist, and type 0 for the lone slot
 * otherwise.
 */
package sd.nctr.niletakaful.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import sd.nctr.niletakaful.EntitySectionDoctorsActivity;
import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.data.model.Section;

public final class ClinicListAdapter extends RecyclerView.Adapter<ClinicListAdapter.ClinicViewHolder> {

    private final Context context;
    private ArrayList<Section> sections;
    private final int entityId;

    public ClinicListAdapter(Context context, ArrayList<Section> sections, int entityId) {
        super();
        this.context = context;
        this.sections = sections;
        this.entityId = entityId;
    }

    @Override
    public void onBindViewHolder(ClinicViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        // Only real rows are bound, because the placeholder row has no section to read and is left
        // as inflated.
        if (viewType == 1) {

            final Section section = sections.get(position);
            holder.setSectionId(section.getId());
            holder.getClinicName().setText(section.getLocalizedName());

            // The listener captures this row's section and the adapter's entityId, so each tap
            // opens the doctors screen for that pair, started through the adapter's context.
            holder.getMView().setOnClickListener(view -> {
                Intent intent = EntitySectionDoctorsActivity.Companion.createIntent(entityId, section.getId(), context);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position: 3 sections give
        // type 1 at positions 0 to 2, and no sections give type 0 at the single placeholder
        // position.
        return !sections.isEmpty() ? 1 : 0;
    }

    @Override
    public ClinicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clinic_list_item, parent, false);
            return new ClinicViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entity_placeholder, parent, false);
            return new ClinicViewHolder(view);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so that the placeholder is shown.
        if (sections.size() == 0) {
            return 1;
        }
        return sections.size();
    }

    public static final class ClinicViewHolder extends RecyclerView.ViewHolder {

        private View mView;
        private final TextView clinicName;

        public ClinicViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            clinicName = this.mView.findViewById(R.id.clinic_name);
        }

        public final View getMView() {
            return mView;
        }

        public final TextView getClinicName() {
            return clinicName;
        }

        // the section id is not used by the holder
        public final void setSectionId(int sectionId) {}
    }
}
