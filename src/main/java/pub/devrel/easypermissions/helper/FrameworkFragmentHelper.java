/*
 * Adapts a framework Fragment for permission handling, so that requests and rationale checks go
 * through the fragment and results come back to it. The rationale dialog is hosted in the
 * fragment's child manager, and the Context is the fragment's Activity.
 */
package pub.devrel.easypermissions.helper;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

class FrameworkFragmentHelper extends BaseFrameworkHelper<Fragment> {

    public FrameworkFragmentHelper(Fragment host) {
        super(host);
    }

    /**
     * NewApi is suppressed because these Fragment methods need API 23, and forFragment creates
     * this helper only from that level up.
     */
    @SuppressLint("NewApi")
    @Override
    public void requestPermissions(int requestCode, String... perms) {
        getHost().requestPermissions(perms, requestCode);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean shouldShowRationale(String perm) {
        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return getHost().getChildFragmentManager();
    }

    @Override
    public Context getContext() {
        return getHost().getActivity();
    }
}
