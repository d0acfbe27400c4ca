/*
 * Shows the permission rationale as a support-library dialog for hosts that have a support
 * FragmentManager. Subclasses supply the manager and the request and rationale calls.
 * showRationale attaches a RationaleDialogFragmentCompat under a fixed tag and skips the show when
 * that tag already holds such a dialog.
 */
package pub.devrel.easypermissions.helper;

import android.support.v4.app.FragmentManager;
import android.util.Log;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public abstract class BaseSupportHelper<T> extends PermissionHelper<T> {

    public BaseSupportHelper(T host) {
        super(host);
    }

    @Override
    public void showRationale(String rationale, String rationaleTitle, String rationalePositiveBtnLabel, int theme, int requestCode, String... perms) {
        FragmentManager fm = getSupportFragmentManager();

        // Check if fragment is already showing
        if (fm.findFragmentByTag("RationaleDialogFragmentCompat") instanceof RationaleDialogFragmentCompat) {
            // A second call while the dialog is up does nothing, so repeated taps or rechecks
            // never stack dialogs.
            Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
            return;
        }

        // The tag here must equal the one looked up above, or the duplicate check never matches.
        RationaleDialogFragmentCompat
                .newInstance(rationale, rationaleTitle, rationalePositiveBtnLabel, theme, requestCode, perms)
                .show(fm, "RationaleDialogFragmentCompat");
    }

    /**
     * SupportFragmentHelper returns the child manager here, AppCompatActivityHelper the activity's
     * own manager.
     */
    public abstract FragmentManager getSupportFragmentManager();
}
