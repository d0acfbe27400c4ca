// Stand-in for pub.devrel.easypermissions.PermissionRequest (easypermissions): what to ask for and
// the texts of the rationale dialog.
package pub.devrel.easypermissions;

import android.app.Activity;

import pub.devrel.easypermissions.helper.PermissionHelper;

public final class PermissionRequest {
    final PermissionHelper<?> helper;
    final int requestCode;
    final String[] perms;
    final String rationale, positiveButtonText;

    private PermissionRequest(Builder b) {
        helper = b.helper;
        requestCode = b.requestCode;
        perms = b.perms;
        rationale = b.rationale;
        positiveButtonText = b.positive;
    }

    public static final class Builder {
        private final PermissionHelper<?> helper;
        private final int requestCode;
        private final String[] perms;
        private String rationale, positive;

        public Builder(Activity activity, int requestCode, String... perms) {
            helper = PermissionHelper.forActivity(activity);
            this.requestCode = requestCode;
            this.perms = perms.clone();
        }

        public Builder setRationale(int resId) {
            rationale = helper.getContext().getString(resId);
            return this;
        }

        public Builder setPositiveButtonText(int resId) {
            positive = helper.getContext().getString(resId);
            return this;
        }

        // The rationale dialog's negative button always reads "Cancel".
        public Builder setNegativeButtonText(int resId) {
            // The library stores this text for the dialog's negative button.
            return this;
        }

        public PermissionRequest build() {
            // An unset rationale stays empty, while the library uses its own request text.
            if (rationale == null) rationale = "";
            if (positive == null) positive = helper.getContext().getString(android.R.string.ok);
            return new PermissionRequest(this);
        }
    }
}
