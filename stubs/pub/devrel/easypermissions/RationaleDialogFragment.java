// Stand-in for pub.devrel.easypermissions.RationaleDialogFragment (easypermissions): the framework
// twin of RationaleDialogFragmentCompat, for plain activities and framework fragments.
package pub.devrel.easypermissions;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class RationaleDialogFragment extends DialogFragment {
    private String rationale, title, positive;
    private int theme, requestCode;
    private String[] perms;

    public static RationaleDialogFragment newInstance(String rationale, String rationaleTitle,
            String positiveBtnLabel, int theme, int requestCode, String... perms) {
        RationaleDialogFragment fragment = new RationaleDialogFragment();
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
        return RationaleDialogFragmentCompat.create(helper, rationale, title, positive, theme, requestCode, perms);
    }
}
