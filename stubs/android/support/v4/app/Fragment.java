// Stand-in for android.support.v4.app.Fragment (support-fragment), which no registry serves: a
// piece of a FragmentActivity that follows the host's lifecycle through its FragmentManager.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, STARTED = 2;

    FragmentManager manager;
    int id;
    String tag;
    int state = INITIALIZING;
    private FragmentManager children;
    private View view;

    public Fragment() {
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public final FragmentActivity getActivity() {
        return state == INITIALIZING || manager == null ? null : manager.host();
    }

    public Context getContext() {
        return getActivity();
    }

    public final Fragment getParentFragment() {
        return manager == null ? null : manager.parent;
    }

    public final FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(null, this);
            children.state = state;
        }
        return children;
    }

    public View getView() {
        return view;
    }

    public final boolean isVisible() {
        return state != INITIALIZING && view != null && view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE;
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        if (getActivity() == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        getActivity().requestPermissions(permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return getActivity() != null && getActivity().shouldShowRequestPermissionRationale(permission);
    }

    // Creates the view of a fragment inflated from a <fragment> tag.
    final View createView(LayoutInflater inflater, ViewGroup container) {
        // savedInstanceState is always null, and a fragment from a tag inflated before the
        // activity reaches CREATED is still INITIALIZING, so getActivity() gives null in
        // onCreateView; the library attaches and creates it first.
        view = onCreateView(inflater, container, null);
        return view;
    }

    // Walks this fragment (and its children) one lifecycle step at a time to the target state.
    final void moveTo(int target) {
        while (state < target) {
            // Only onAttach and onStart run on the way up; the library's Fragment also runs
            // onCreate, onActivityCreated and onResume.
            if (++state == CREATED) onAttach(manager.host());
            else onStart();
            if (children != null) children.moveTo(state);
        }
        while (state > target) {
            if (children != null) children.moveTo(state - 1);
            if (state == STARTED) {
                onStop();
            } else {
                onDestroy();
                onDetach();
            }
            state--;
        }
    }
}
