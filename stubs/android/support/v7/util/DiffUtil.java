// Stand-in for android.support.v7.util.DiffUtil (recyclerview-v7): finds the unchanged items at
// the start and end of two lists and reports the rest as changed, removed or inserted.
package android.support.v7.util;

import android.support.v7.widget.RecyclerView;

/**
 * Only the matching head and tail are found: old a,b,c against new x,a,b,d sends changes at 0 to 2
 * and an insert at 3, where the support DiffUtil would match a and b.
 */
public class DiffUtil {
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }

    public static DiffResult calculateDiff(Callback cb) {
        int oldSize = cb.getOldListSize(), newSize = cb.getNewListSize();
        int head = 0, tail = 0;
        while (head < oldSize && head < newSize && same(cb, head, head)) head++;
        while (tail < oldSize - head && tail < newSize - head && same(cb, oldSize - 1 - tail, newSize - 1 - tail)) tail++;
        return new DiffResult(head, oldSize - head - tail, newSize - head - tail);
    }

    private static boolean same(Callback cb, int oldPosition, int newPosition) {
        return cb.areItemsTheSame(oldPosition, newPosition) && cb.areContentsTheSame(oldPosition, newPosition);
    }

    public static class DiffResult {
        private final int start, oldCount, newCount;

        DiffResult(int start, int oldCount, int newCount) {
            this.start = start;
            this.oldCount = oldCount;
            this.newCount = newCount;
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            int changed = Math.min(oldCount, newCount);
            if (changed > 0) adapter.notifyItemRangeChanged(start, changed);
            if (oldCount > changed) adapter.notifyItemRangeRemoved(start + changed, oldCount - changed);
            if (newCount > changed) adapter.notifyItemRangeInserted(start + changed, newCount - changed);
        }
    }
}
