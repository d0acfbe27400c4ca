/*
 * Adapts an AppCompatActivity for permission handling: requests and rationale checks go through
 * ActivityCompat, and the activity's support FragmentManager is what
 * BaseSupportHelper.showRationale uses to host the rationale dialog. PermissionHelper.forActivity
 * picks it on API 23 and up for any AppCompatActivity, ahead of the plain ActivityHelper.
 */
package pub.devrel.easypermissions.helper;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

class AppCompatActivityHelper extends BaseSupportHelper<AppCompatActivity> {

    public AppCompatActivityHelper(AppCompatActivity host) {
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
    public FragmentManager getSupportFragmentManager() {
        return getHost().getSupportFragmentManager();
    }

    @Override
    public Context getContext() {
        return getHost();
    }
}
