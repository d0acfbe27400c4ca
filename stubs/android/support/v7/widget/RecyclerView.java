// Stand-in for android.support.v7.widget.RecyclerView (recyclerview-v7), which no registry serves:
// holds one bound view holder per adapter item (no recycling), stacked vertically, kept in step
// with every adapter notification, spaced and drawn over by item decorations, and scrolled by
// dragging or by position.
package android.support.v7.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Children are measured and placed by this class itself, whatever the layout manager, and all at
 * once, where the support RecyclerView lets its layout manager lay out only the visible items.
 */
public class RecyclerView extends ViewGroup {
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final Rect offsets = new Rect();
    private final int touchSlop;
    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator animator;
    private int scroll, content, pending = -1;
    private boolean pendingSmooth, dragging;
    private float last;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            while (holders.size() > adapter.getItemCount()) drop(holders.size() - 1, false);
            onItemRangeChanged(0, holders.size());
            while (holders.size() < adapter.getItemCount()) insert(holders.size(), false);
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count && i < holders.size(); i++) {
                if (holders.get(i).viewType == adapter.getItemViewType(i)) {
                    bind(holders.get(i), i);
                } else {
                    drop(i, false);
                    insert(i, false);
                }
            }
            changed();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            for (int i = start; i < start + count; i++) insert(i, true);
            changed();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count; i++) drop(start, true);
            changed();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        while (!holders.isEmpty()) drop(0, false);
        this.adapter = adapter;
        scroll = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            observer.onChanged();
        }
        changed();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        if (layout != null) layout.recyclerView = this;
        changed();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        changed();
    }

    public void setItemAnimator(ItemAnimator animator) {
        this.animator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return animator;
    }

    public void scrollToPosition(int position) {
        pending = position;
        pendingSmooth = false;
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
        pendingSmooth = true;
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    private void insert(int position, boolean animate) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        holder.viewType = type;
        bind(holder, position);
        holders.add(position, holder);
        addView(holder.itemView, position);
        if (animate && animator != null) animator.animateAdd(holder);
    }

    private void drop(int position, boolean animate) {
        ViewHolder holder = holders.remove(position);
        removeViewAt(position);
        if (animate && animator != null) {
            addTransientView(holder.itemView, position);
            if (!animator.animateRemove(holder)) removeTransientView(holder.itemView);
        }
    }

    private void changed() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0, across = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = getChildAt(i);
            Rect insets = holders.get(i).insets;
            insets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                insets.left += offsets.left;
                insets.top += offsets.top;
                insets.right += offsets.right;
                insets.bottom += offsets.bottom;
            }
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int h = lp.leftMargin + lp.rightMargin + insets.left + insets.right;
            int v = lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            child.measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + h, lp.width),
                    getChildMeasureSpec(free, getPaddingTop() + getPaddingBottom() + v, lp.height));
            along += v + child.getMeasuredHeight();
            across = Math.max(across, h + child.getMeasuredWidth());
        }
        setMeasuredDimension(resolveSize(across + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(along + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int at = getPaddingTop();
        for (int i = 0; i < holders.size(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            Rect insets = holders.get(i).insets;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin + insets.left;
            int top = at + lp.topMargin + insets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            at = child.getBottom() + lp.bottomMargin + insets.bottom;
        }
        content = at + getPaddingBottom();
        int target = scroll;
        scroll = 0;
        if (pending >= 0 && pending < holders.size()) {
            Rect bounds = new Rect();
            layout.getDecoratedBoundsWithMargins(getChildAt(pending), bounds);
            int start = bounds.top - getPaddingTop();
            if (!pendingSmooth) target = start;
            else post(() -> {
                ValueAnimator animation = ValueAnimator.ofInt(scroll, clamp(start)).setDuration(250);
                animation.addUpdateListener(a -> offsetBy((Integer) a.getAnimatedValue() - scroll));
                animation.start();
            });
        }
        pending = -1;
        offsetBy(target);
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(offset, content - getHeight()));
    }

    // Moves the items by the given distance, within the content.
    private void offsetBy(int delta) {
        int next = clamp(scroll + delta);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).offsetTopAndBottom(scroll - next);
        scroll = next;
        invalidate();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return content;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float at = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            last = at;
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(at - last) > touchSlop
                && clamp(scroll + (int) (last - at)) != scroll) {
            dragging = true;
            last = at;
        }
        return dragging;
    }

    /**
     * Dragging moves the content only while the finger moves; there is no fling on release, unlike
     * the support class.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float at = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!dragging && Math.abs(at - last) > touchSlop) dragging = true;
            if (dragging) {
                offsetBy((int) (last - at));
                last = at;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            last = at;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this, state);
        super.dispatchDraw(canvas);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Plain MarginLayoutParams are used where the support class uses
        // RecyclerView.LayoutParams, which link each child to its holder.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (observers.contains(observer)) throw new IllegalStateException("Observer " + observer + " is already registered.");
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        /**
         * Only these four notifications exist; the support Adapter also has single-item and move
         * variants such as notifyItemChanged and notifyItemMoved.
         */
        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(positionStart, itemCount);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        final Rect insets = new Rect();
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    /**
     * Has no onDrawOver, so nothing here can draw above the items, unlike the support
     * ItemDecoration.
     */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    // Animates items coming in and going out; a removed item's view stays drawn until
    // dispatchRemoveFinished.
    public abstract static class ItemAnimator {
        private long addDuration = 120, removeDuration = 120;

        /**
         * Called at once for each added or removed item, with no runPendingAnimations pass and no
         * change, move or persistence calls, unlike the support ItemAnimator; a changed item is
         * rebound without animation.
         */
        public abstract boolean animateAdd(ViewHolder holder);

        public abstract boolean animateRemove(ViewHolder holder);

        /**
         * Only drops the held view; in the support library this call lives on SimpleItemAnimator
         * and also calls onRemoveFinished.
         */
        public final void dispatchRemoveFinished(ViewHolder holder) {
            if (holder.itemView.getParent() instanceof RecyclerView) {
                ((RecyclerView) holder.itemView.getParent()).removeTransientView(holder.itemView);
            }
        }

        public long getAddDuration() {
            return addDuration;
        }

        public void setAddDuration(long addDuration) {
            this.addDuration = addDuration;
        }

        public long getRemoveDuration() {
            return removeDuration;
        }

        public void setRemoveDuration(long removeDuration) {
            this.removeDuration = removeDuration;
        }
    }

    /**
     * Carries no data here; the support class's State reports the item count and layout details
     * such as isPreLayout.
     */
    public static class State {
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void getDecoratedBoundsWithMargins(View view, Rect outBounds) {
            int i = recyclerView == null ? -1 : recyclerView.indexOfChild(view);
            Rect insets = i < 0 || i >= recyclerView.holders.size() ? new Rect() : recyclerView.holders.get(i).insets;
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            outBounds.set(view.getLeft() - insets.left - lp.leftMargin, view.getTop() - insets.top - lp.topMargin,
                    view.getRight() + insets.right + lp.rightMargin, view.getBottom() + insets.bottom + lp.bottomMargin);
        }
    }
}
