// Stand-in for android.support.v4.app.FragmentManager (support-fragment): the fragments of an
// activity (or of a parent fragment), moved along with their host's state.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    final Fragment parent;
    int state;
    private final ArrayList<Fragment> added = new ArrayList<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    FragmentActivity host() {
        return parent == null ? activity : parent.getActivity();
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).id == id) return added.get(i);
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) return added.get(i);
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    void add(Fragment fragment, int id, String tag) {
        if (fragment.manager != null) throw new IllegalStateException("Fragment already added: " + fragment);
        fragment.manager = this;
        fragment.id = id;
        fragment.tag = tag;
        added.add(fragment);
        fragment.moveTo(state);
    }

    void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.moveTo(Fragment.INITIALIZING);
            fragment.manager = null;
        }
    }

    void moveTo(int target) {
        state = target;
        for (Fragment fragment : new ArrayList<>(added)) fragment.moveTo(target);
    }
}
