// Stand-in for pub.devrel.easypermissions.helper.BaseFrameworkHelper (easypermissions): shows
// rationale dialogs for plain activities and framework fragments.
package pub.devrel.easypermissions.helper;

import android.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public abstract class BaseFrameworkHelper<T> extends PermissionHelper<T> {
    public BaseFrameworkHelper(T host) {
        super(host);
    }

    @Override
    public void showRationale(String rationale, String rationaleTitle, String rationalePositiveBtnLabel, int theme,
            int requestCode, String... perms) {
        // Never calls getFragmentManager(), whereas easypermissions shows a framework
        // RationaleDialogFragment through that manager.
        RationaleDialogFragmentCompat.create(this, rationale, rationaleTitle, rationalePositiveBtnLabel, theme,
                requestCode, perms).show();
    }

    public abstract FragmentManager getFragmentManager();
}
