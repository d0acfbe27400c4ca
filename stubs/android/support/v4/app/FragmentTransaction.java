// Stand-in for android.support.v4.app.FragmentTransaction (support-fragment): fragments to add,
// applied at once when committed.
package android.support.v4.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> tags = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        fragments.add(fragment);
        tags.add(tag);
        return this;
    }

    public int commit() {
        // Applied at once; the library's commit runs the transaction later on the main thread.
        for (int i = 0; i < fragments.size(); i++) manager.add(fragments.get(i), 0, tags.get(i));
        fragments.clear();
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
