package sd.nctr.niletakaful.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import sd.nctr.niletakaful.EntitySectionDoctorsActivity;
import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.binding.SectionHeaderBaseBinding;
import sd.nctr.niletakaful.binding.SectionItemBaseBinding;
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData;

/**
 * EntitySection adapter
 * items: list of entity sections data
 * sectionType: determines the type of entity section to be created
 */
public final class EntitySectionAdapter extends RecyclerView.Adapter<EntitySectionAdapter.EntitySectionViewHolder> {

    /**
     * Null until the first submitList call; getItemCount reports 0 while it is null.
     */
    private List<EntitySectionWithData> items;
    private final SectionType sectionType;

    public EntitySectionAdapter(SectionType type) {
        super();
        sectionType = type;
    }

    public final SectionType getSectionType() {
        return sectionType;
    }

    public enum SectionType {
        ENTITY,
        DOCTOR
    }

    /**
     * submits the new list of data for adapter to adjust when applicable
     * @param items the list of entity section data
     */
    public final void submitList(final List<EntitySectionWithData> items) {
        // Serializes submitList calls. The diff must be computed before this.items is replaced,
        // because the callback reads the old list through this.items. The field must be replaced
        // before dispatchUpdatesTo, so the notified RecyclerView reads the new list in
        // getItemCount and onBindViewHolder.
        synchronized (this) {
            // first check if the entity array already being displayed
            if (this.items != null) {
                // then check if it already contains any entity
                if (!this.items.isEmpty()) {
                    // then calculate the difference between it, and the new list of entities received
                    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                        // retrieve the lengths of both arrays
                        @Override
                        public int getNewListSize() {
                            // The unqualified items is the submitted parameter, so this is the new
                            // list. The old list is always reached through
                            // EntitySectionAdapter.this.items.
                            return items.size();
                        }

                        @Override
                        public int getOldListSize() {
                            return EntitySectionAdapter.this.items.size();
                        }

                        // Two rows count as the same item when both the entity name and the
                        // section name match. Objects.equals makes two null names equal, but
                        // getSection() itself must not be null.
                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            EntitySectionWithData old = EntitySectionAdapter.this.items.get(oldItemPosition);
                            EntitySectionWithData current = items.get(newItemPosition);

                            // check if the names of both entries and their sections match
                            return Objects.equals(old.getLocalizedEntityName(), current.getLocalizedEntityName())
                                    && Objects.equals(old.getSection().getName(), current.getSection().getName());
                        }

                        // Only called for pairs that areItemsTheSame accepted. The row is
                        // unchanged only when both the entity id and the section id match.
                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            // check if the entity IDs and the section IDs of the two entries match
                            return EntitySectionAdapter.this.items.get(oldItemPosition).getEntityId()
                                    == items.get(newItemPosition).getEntityId()
                                    && EntitySectionAdapter.this.items.get(oldItemPosition).getSection().getId()
                                    == items.get(newItemPosition).getSection().getId();
                        }
                    });

                    // then set the local instance of the entity array to the new values
                    this.items = items;

                    // then dispatch any relevant updates for the current entity array values
                    diff.dispatchUpdatesTo(this);
                } else {
                    // otherwise, just set the local entities array to the contents of the new array
                    this.items = items;

                    // and notify any views hooked up to changes to reflect the new data set entirely
                    this.notifyItemRangeInserted(0, items.size());
                }
            } else {
                // or, just set the local entities array to the contents of the new array
                this.items = items;

                // and notify any views hooked up to changes to reflect the new data set entirely
                this.notifyItemRangeInserted(0, items.size());
            }
        }
    }

    /**
     * EntitySection view holder class
     */
    public final class EntitySectionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each holder sets exactly one of these two bindings, depending on which constructor ran.
         * The other one stays null.
         */
        public SectionItemBaseBinding mBinding;

        public SectionHeaderBaseBinding mBindingMini;

        public EntitySectionViewHolder(SectionItemBaseBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public EntitySectionViewHolder(SectionHeaderBaseBinding binding) {
            super(binding.getRoot());
            mBindingMini = binding;
        }

        public final SectionItemBaseBinding getMBinding() {
            return mBinding;
        }

        public final SectionHeaderBaseBinding getMBindingMini() {
            return mBindingMini;
        }

        /**
         * binds the section with data to the binding properties, and notifies binding of the change
         * @param item the item to populate bindings with
         */
        public final void bind(EntitySectionWithData item) {

            // The branch taken here must match the constructor onCreateViewHolder used for the
            // same sectionType, or the unset binding is dereferenced. executePendingBindings
            // applies the new section immediately, so a recycled row does not keep the previous
            // item's values until the next frame.
            switch (getSectionType()) {
                case ENTITY:
                    mBinding.setSection(item);
                    mBinding.executePendingBindings();
                    break;

                case DOCTOR:
                    mBindingMini.setSection(item);
                    mBindingMini.executePendingBindings();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * on create, inflate the correct binding depending on the section type, and create a new view holder
     */
    @Override
    public EntitySectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // One sectionType covers the whole adapter, so viewType is ignored and every row uses the
        // same layout.
        switch (sectionType) {
            case ENTITY: {
                SectionItemBaseBinding binding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.entity_section_list_item,
                        parent,
                        false
                );

                return new EntitySectionViewHolder(binding);
            }

            case DOCTOR: {
                SectionHeaderBaseBinding bindingMini = DataBindingUtil.inflate(
                        inflater,
                        R.layout.entity_section_list_item_mini,
                        parent,
                        false
                );

                return new EntitySectionViewHolder(bindingMini);
            }

            default:
                // Not reached for the two current enum values. It is thrown only if a new
                // SectionType is added without its own branch here.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * on bind, set the click listener for the binding to start the appropriate activity
     */
    @Override
    public void onBindViewHolder(EntitySectionViewHolder holder, int position) {

        // Captured by the click listener below. The listener is set again on every bind, so a
        // recycled holder opens the row it now shows rather than an earlier one.
        final EntitySectionWithData current = items.get(position);

        holder.bind(current);

        switch (sectionType) {
            case ENTITY:
                // Both section types open the same activity with this row's entity id and section
                // id. Only the binding holding the clicked root differs.
                holder.getMBinding().getRoot().setOnClickListener(v -> {
                    Intent intent = EntitySectionDoctorsActivity.Companion.createIntent(
                            current.getEntityId(),
                            current.getSection().getId(),
                            v.getContext()
                    );
                    v.getContext().startActivity(intent);
                });
                break;

            case DOCTOR:
                holder.getMBindingMini().getRoot().setOnClickListener(v -> {
                    Intent intent = EntitySectionDoctorsActivity.Companion.createIntent(
                            current.getEntityId(),
                            current.getSection().getId(),
                            v.getContext()
                    );
                    v.getContext().startActivity(intent);
                });
                break;

            default:
                break;
        }
    }

    /**
     * returns the amount of entity sections to display
     */
    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
