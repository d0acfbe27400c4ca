// Stand-in for android.support.v4.app.DialogFragment (support-fragment): a fragment that shows the
// dialog from onCreateDialog while it is started, and leaves its manager when the dialog closes.
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (manager != null) manager.remove(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            // Unlike the library, onCreateView's view never becomes the dialog's content.
            dialog = onCreateDialog(null);
            dialog.setOnDismissListener(d -> dismiss());
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
