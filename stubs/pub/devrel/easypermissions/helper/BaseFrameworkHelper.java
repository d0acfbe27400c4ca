// Stand-in for pub.devrel.easypermissions.helper.BaseFrameworkHelper (easypermissions): shows
// rationale dialogs through a framework FragmentManager.
package pub.devrel.easypermissions.helper;

import android.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragment;

public abstract class BaseFrameworkHelper<T> extends PermissionHelper<T> {
    private static final String TAG = "RationaleDialogFragment";

    public BaseFrameworkHelper(T host) {
        super(host);
    }

    @Override
    public void showRationale(String rationale, String rationaleTitle, String rationalePositiveBtnLabel, int theme,
            int requestCode, String... perms) {
        FragmentManager fm = getFragmentManager();
        if (fm.findFragmentByTag(TAG) instanceof RationaleDialogFragment) return;
        RationaleDialogFragment.newInstance(rationale, rationaleTitle, rationalePositiveBtnLabel, theme, requestCode, perms)
                .show(fm, TAG);
    }

    public abstract FragmentManager getFragmentManager();
}
