/*
 * Hides itself and shows a separate empty view whenever its adapter has no items, and reverses
 * that when items appear. setAdapter moves an EmptyStateObserver from the old adapter to the new
 * one, and that observer calls updateEmptyState on full changes, inserts and removals. A
 * userHidden flag, set by setStickyVisibility or setUserHidden, stops updateEmptyState from
 * toggling either view. setEmptyView only stores the view, so the empty state takes effect on the
 * next setAdapter or adapter change.
 */
package sd.nctr.niletakaful.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    private final EmptyStateObserver adapterObserver;
    private boolean userHidden;

    public EmptyRecyclerView(Context context) {
        super(context);
        adapterObserver = new EmptyStateObserver(this);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapterObserver = new EmptyStateObserver(this);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adapterObserver = new EmptyStateObserver(this);
    }

    // Hiding marks the list as user-hidden so data changes do not show it again.
    public final void setStickyVisibility(int visibility) {
        // Any value other than VISIBLE, GONE or INVISIBLE is ignored; INVISIBLE is turned into
        // GONE.
        switch (visibility) {
            case VISIBLE: {
                userHidden = false;
                setVisibility(VISIBLE);
                break;
            }
            case GONE:
            case INVISIBLE: {
                userHidden = true;
                setVisibility(GONE);
                break;
            }
        }

    }

    public final void setUserHidden(boolean userHidden) {
        // Only the flag changes; the current visibility stays as it is until setStickyVisibility
        // or another call changes it.
        this.userHidden = userHidden;
    }

    public final boolean getUserHidden() {
        return this.userHidden;
    }

    @Override
    public void setAdapter(Adapter<?> adapter) {
        final Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering first means changes in the old adapter no longer toggle this view.
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Evaluated immediately so a newly set empty adapter shows the empty view right away.
        updateEmptyState();
    }

    public final void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    // Shows the empty view instead of the list while the adapter has no items.
    public final void updateEmptyState() {
        if (emptyView != null && getAdapter() != null && !userHidden) {
            // Zero items make the empty view VISIBLE and the list GONE; any other count does the
            // opposite.
            final boolean showEmptyView = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
            setVisibility(showEmptyView ? View.GONE : View.VISIBLE);

        }
    }

    public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
        final EmptyRecyclerView emptyRecyclerView;

        EmptyStateObserver(EmptyRecyclerView emptyRecyclerView) {
            this.emptyRecyclerView = emptyRecyclerView;
        }

        @Override
        public void onChanged() {
            emptyRecyclerView.updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            emptyRecyclerView.updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            emptyRecyclerView.updateEmptyState();
        }
    }
}
