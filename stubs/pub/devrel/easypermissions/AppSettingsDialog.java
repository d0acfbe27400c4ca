// Stand-in for pub.devrel.easypermissions.AppSettingsDialog (easypermissions): a dialog whose
// positive button opens this app's system settings screen for result (DEFAULT_SETTINGS_REQ_CODE).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;
    private final Activity activity;
    private final String title, rationale, positive, negative;

    private AppSettingsDialog(Builder b) {
        activity = b.activity;
        title = b.title;
        rationale = b.rationale;
        positive = b.positive;
        negative = b.negative;
    }

    public void show() {
        // Shown directly, and the negative button only closes it with no activity result, while
        // the library's helper activity returns a result on either button.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(rationale).setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), DEFAULT_SETTINGS_REQ_CODE))
                .setNegativeButton(negative, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private String title, rationale, positive, negative;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(int resId) {
            title = activity.getString(resId);
            return this;
        }

        public Builder setRationale(int resId) {
            rationale = activity.getString(resId);
            return this;
        }

        public Builder setPositiveButton(int resId) {
            positive = activity.getString(resId);
            return this;
        }

        public Builder setNegativeButton(int resId) {
            negative = activity.getString(resId);
            return this;
        }

        public AppSettingsDialog build() {
            if (title == null) title = activity.getString(android.R.string.dialog_alert_title);
            // The library defaults to its own rationale text, not an empty one.
            if (rationale == null) rationale = "";
            if (positive == null) positive = activity.getString(android.R.string.ok);
            if (negative == null) negative = activity.getString(android.R.string.cancel);
            return new AppSettingsDialog(this);
        }
    }
}
