/*
 * Picks and drives a host-specific permission strategy. The static factories choose
 * PreMarshmallowHelper below API 23, and otherwise a subclass matched to the host type.
 * requestPermissionsWithRationale is the main entry: it asks the subclass whether any permission
 * needs a rationale and then either shows the rationale dialog or requests directly.
 * hasDeniedPermission and isPermissionDenied infer denial from the same rationale check.
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public abstract class PermissionHelper<T> {

    private T host;

    public PermissionHelper(T host) {
        this.host = host;
    }

    /**
     * The API check comes first, so below API 23 even an AppCompatActivity gets
     * PreMarshmallowHelper.
     */
    public static PermissionHelper<? extends Activity> forActivity(Activity act) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new PreMarshmallowHelper<>(act);
        } else if (act instanceof AppCompatActivity) {
            return new AppCompatActivityHelper((AppCompatActivity) act);
        } else {
            return new ActivityHelper(act);
        }
    }

    public T getHost() {
        return host;
    }

    public static PermissionHelper<Fragment> forFragment(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new PreMarshmallowHelper<>(fragment);
        } else {
            return new SupportFragmentHelper(fragment);
        }
    }

    public static PermissionHelper<android.app.Fragment> forFragment(android.app.Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new PreMarshmallowHelper<>(fragment);
        } else {
            return new FrameworkFragmentHelper(fragment);
        }
    }

    public abstract boolean shouldShowRationale(String perm);

    public abstract void requestPermissions(int requestCode, String... perms);

    public abstract void showRationale(String rationale, String rationaleTitle, String rationalePositiveBtnLabel, int theme, int requestCode, String... perms);

    public abstract Context getContext();

    /**
     * Stops at the first permission that needs a rationale. An empty array gives false.
     */
    private boolean anyShouldShowRationale(String... perms) {
        for (String perm : perms) {
            if (shouldShowRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    public void requestPermissionsWithRationale(String rationale,
                                                String rationaleTitle,
                                                String rationalePositiveBtnLabel,
                                                int theme,
                                                int requestCode,
                                                String... perms) {
        // With perms {CAMERA, SMS}, if only SMS needs a rationale, the dialog is shown for both
        // permissions and the same requestCode, and no request is made yet.
        if (anyShouldShowRationale(perms)) {
            showRationale(rationale, rationaleTitle, rationalePositiveBtnLabel, theme, requestCode, perms);
        } else {
            requestPermissions(requestCode, perms);
        }
    }

    /**
     * True as soon as one permission counts as denied. An empty list gives false.
     */
    public boolean hasDeniedPermission(List<String> perms) {
        for (String perm : perms) {
            if (isPermissionDenied(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any permission with no rationale to show counts as denied. On PreMarshmallowHelper this
     * holds for every permission.
     */
    public boolean isPermissionDenied(String perm) {
        return !shouldShowRationale(perm);
    }
}
