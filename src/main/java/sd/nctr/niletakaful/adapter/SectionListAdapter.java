/*
 * Shows one entity's sections grouped into cards, where each outer item is a list of sections
 * shown as a type title plus a nested vertical list driven by ClinicListAdapter. As in
 * ClinicListAdapter, an empty outer list yields one placeholder item of view type 0, and
 * onBindViewHolder fills only type 1 rows. The context and entityId are passed to every nested
 * adapter, so taps in the inner lists open the doctors screen for the right entity.
 */
package sd.nctr.niletakaful.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.data.model.Section;

public final class SectionListAdapter extends RecyclerView.Adapter<SectionListAdapter.SectionListViewHolder> {

    private final Context context;
    private ArrayList<ArrayList<Section>> sectionLists;
    private final int entityId;

    public SectionListAdapter(Context context, ArrayList<ArrayList<Section>> sectionLists, int entityId) {
        super();
        this.context = context;
        this.sectionLists = sectionLists;
        this.entityId = entityId;
    }

    @Override
    public void onBindViewHolder(SectionListViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        if (viewType == 1) {
            // The card title comes only from the first section's type, so each inner list must
            // hold at least one section or get(0) throws.
            ArrayList<Section> sectionTypeItems = sectionLists.get(position);

            TextView sectionTypeName = holder.getSectionTypeName();
            // Both holder views come from findViewById and are null-checked before use.
            if (sectionTypeName != null) {
                sectionTypeName.setText(sectionTypeItems.get(0).getSectionType().getLocalizedName());
            }

            // A new adapter and layout manager are set on every bind, replacing whatever a
            // recycled holder showed for its previous group.
            ClinicListAdapter clinicAdapter = new ClinicListAdapter(context, sectionTypeItems, entityId);
            RecyclerView sectionItemsList = holder.getSectionItemsList();
            if (sectionItemsList != null) {
                sectionItemsList.setLayoutManager(new LinearLayoutManager(context));
            }
            RecyclerView sectionItemsListForAdapter = holder.getSectionItemsList();
            if (sectionItemsListForAdapter != null) {
                sectionItemsListForAdapter.setAdapter(clinicAdapter);
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // As in ClinicListAdapter, the type depends only on whether any groups exist, not on
        // position.
        return !sectionLists.isEmpty() ? 1 : 0;
    }

    @Override
    public SectionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout_sections, parent, false);
            return new SectionListViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sections_placeholder, parent, false);
            return new SectionListViewHolder(view);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // An empty outer list still reports one item so that the sections placeholder is shown.
        if (sectionLists.size() == 0) {
            return 1;
        }
        return sectionLists.size();

    }

    public static final class SectionListViewHolder extends RecyclerView.ViewHolder {

        private final TextView sectionTypeName;
        private final RecyclerView sectionItemsList;

        public SectionListViewHolder(View itemView) {
            super(itemView);
            sectionTypeName = itemView.findViewById(R.id.section_type_name);
            sectionItemsList = itemView.findViewById(R.id.list_section_items);
        }

        public final TextView getSectionTypeName() {
            return sectionTypeName;
        }

        public final RecyclerView getSectionItemsList() {
            return sectionItemsList;
        }

    }

}
