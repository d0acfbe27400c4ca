/*
 * Adapts a plain framework Activity for permission handling: requests and rationale checks go
 * through ActivityCompat with the activity, the activity's own framework FragmentManager is
 * supplied, and the activity itself serves as the Context. PermissionHelper.forActivity picks it
 * on API 23 and up when the activity is not an AppCompatActivity.
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

class ActivityHelper extends BaseFrameworkHelper<Activity> {

    public ActivityHelper(Activity host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, String... perms) {
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return getHost().getFragmentManager();
    }

    @Override
    public Context getContext() {
        return getHost();
    }
}
