package pub.devrel.easypermissions.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Permission helper for a support Fragment on API 23+. The request goes through the fragment, so
 * its own onRequestPermissionsResult receives the result.
 */
class SupportFragmentHelper extends BaseSupportHelper<Fragment> {

    public SupportFragmentHelper(Fragment host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, String... perms) {
        getHost().requestPermissions(perms, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String perm) {
        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // The child manager makes the fragment the dialog's parent, so the follow-up request and
        // its result go through the fragment.
        return getHost().getChildFragmentManager();
    }

    @Override
    public Context getContext() {
        // Null while the fragment is not attached to an activity.
        return getHost().getActivity();
    }
}
