// Stand-in for recycler.animators.list.items.ListItemAnimator, whose library no registry serves:
// fades list items in when added and out when removed.
package recycler.animators.list.items;

import android.support.v7.widget.RecyclerView;

public class ListItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0f);
        holder.itemView.animate().alpha(1f).setDuration(getAddDuration()).start();
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().alpha(0f).setDuration(getRemoveDuration())
                .withEndAction(() -> dispatchRemoveFinished(holder)).start();
        return true;
    }
}
