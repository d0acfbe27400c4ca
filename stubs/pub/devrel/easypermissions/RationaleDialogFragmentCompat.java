// Stand-in for pub.devrel.easypermissions.RationaleDialogFragmentCompat (easypermissions): a support
// dialog fragment that explains the request; its positive button asks for the permissions, its
// negative button reports them denied to the host's PermissionCallbacks.
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Arrays;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class RationaleDialogFragmentCompat extends DialogFragment {
    private String rationale, title, positive;
    private int theme, requestCode;
    private String[] perms;

    public static RationaleDialogFragmentCompat newInstance(String rationale, String rationaleTitle,
            String positiveBtnLabel, int theme, int requestCode, String... perms) {
        RationaleDialogFragmentCompat fragment = new RationaleDialogFragmentCompat();
        // Kept in plain fields, not fragment arguments as in the library, so a fragment recreated
        // by the system comes back with them unset.
        fragment.rationale = rationale;
        fragment.title = rationaleTitle;
        fragment.positive = positiveBtnLabel;
        fragment.theme = theme;
        fragment.requestCode = requestCode;
        fragment.perms = perms;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PermissionHelper<?> helper = getParentFragment() != null
                ? PermissionHelper.forFragment(getParentFragment()) : PermissionHelper.forActivity(getActivity());
        return create(helper, rationale, title, positive, theme, requestCode, perms);
    }

    public static Dialog create(PermissionHelper<?> helper, String rationale, String title, String positive, int theme,
            int requestCode, String[] perms) {
        AlertDialog.Builder builder = theme > 0
                ? new AlertDialog.Builder(helper.getContext(), theme) : new AlertDialog.Builder(helper.getContext());
        // The negative label is fixed to the platform Cancel text, while the library takes it from
        // the request.
        return builder.setTitle(title).setMessage(rationale).setCancelable(false)
                .setPositiveButton(positive, (d, w) -> helper.requestPermissions(requestCode, perms))
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (helper.getHost() instanceof EasyPermissions.PermissionCallbacks) {
                        ((EasyPermissions.PermissionCallbacks) helper.getHost())
                                .onPermissionsDenied(requestCode, Arrays.asList(perms));
                    }
                })
                .create();
    }
}
