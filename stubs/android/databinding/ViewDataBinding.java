// Stand-in for android.databinding.ViewDataBinding (data binding runtime), which no registry serves:
// finds a layout's views by tag, id and include, and runs the generated bindings before the next frame.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final Map<View, WeakReference<ViewDataBinding>> BOUND = new WeakHashMap<>();
    private final View root;
    /**
     * Rebinds go through a main-looper Handler, where the library on newer API levels waits on a
     * Choreographer frame.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs even if the root is detached, where the library waits for it to attach first.
     */
    private final Runnable rebind = () -> {
        synchronized (this) {
            pending = false;
        }
        executePendingBindings();
    };
    private boolean pending;
    private boolean executing;
    private ViewDataBinding container;

    /**
     * The component and localFieldCount are ignored here; the library keeps the component and
     * sizes its table of field observers from the count.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    // No property-change callbacks are ever registered in this app, so there is no one to tell.
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        // Keeps the link in a static weak map, where the library stores it in a view tag.
        BOUND.put(view, new WeakReference<>(this));
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.container = this;
        }
    }

    protected void requestRebind() {
        if (container != null) {
            container.requestRebind();
            return;
        }
        synchronized (this) {
            if (pending) {
                return;
            }
            pending = true;
        }
        handler.post(rebind);
    }

    public void executePendingBindings() {
        if (container != null) {
            container.executePendingBindings();
        } else {
            execute();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.execute();
    }

    private void execute() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    static ViewDataBinding getBinding(View view) {
        WeakReference<ViewDataBinding> ref = BOUND.get(view);
        return ref == null ? null : ref.get();
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    // Slot 0 is the root (tag "layout/<name>_0"), tag "binding_N" is slot N, other views go by id;
    // a tagged view's children whose tag names one of its includes become included bindings.
    private static void map(DataBindingComponent component, View view, Object[] bindings,
                            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof CharSequence ? view.getTag().toString() : "";
        int slot = -1;
        if (isRoot && tag.startsWith("layout/")) {
            slot = number(tag, tag.lastIndexOf('_') + 1);
        } else if (tag.startsWith("binding_")) {
            slot = number(tag, 8);
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = includes != null && slot >= 0 ? includes.layouts[slot] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = layouts == null ? -1 : include(child, layouts, includes.indexes[slot], bindings);
            if (k >= 0) {
                bindings[includes.indexes[slot][k]] = DataBindingUtil.bind(component, child, includes.layoutIds[slot][k]);
            } else {
                map(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int include(View child, String[] layouts, int[] indexes, Object[] bindings) {
        Object tag = child.getTag();
        if (tag instanceof CharSequence) {
            String s = tag.toString();
            for (int k = 0; k < layouts.length; k++) {
                if (s.equals("layout/" + layouts[k] + "_0") && bindings[indexes[k]] == null) {
                    return k;
                }
            }
        }
        return -1;
    }

    private static int number(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static final class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
