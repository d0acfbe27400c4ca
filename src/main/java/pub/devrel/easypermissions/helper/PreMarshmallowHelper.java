/*
 * Fallback used below API 23, where permissions are not requested at runtime. It never reports a
 * rationale, and both request paths throw IllegalStateException. It still resolves a Context from
 * whichever host type it was built with.
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

class PreMarshmallowHelper<T> extends PermissionHelper<T> {

    public PreMarshmallowHelper(T host) {
        super(host);
    }

    @Override
    public boolean shouldShowRationale(String perm) {
        // Returns false for every permission, so requestPermissionsWithRationale falls through to
        // requestPermissions, which throws. Callers must not reach the request path on this
        // helper.
        return false;
    }

    @Override
    public void requestPermissions(int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public void showRationale(String rationale, String rationaleTitle, String rationalePositiveBtnLabel, int theme, int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context getContext() {
        // Checks run in order Activity, support Fragment, framework Fragment. Any other host type
        // throws.
        if (getHost() instanceof Activity) {
            return (Context) getHost();
        } else if (getHost() instanceof Fragment) {
            return ((Fragment) getHost()).getContext();
        } else if(getHost() instanceof android.app.Fragment) {
            return ((android.app.Fragment) getHost()).getActivity();
        } else {
            throw new IllegalStateException("Unknown host: " + getHost());
        }
    }
}
