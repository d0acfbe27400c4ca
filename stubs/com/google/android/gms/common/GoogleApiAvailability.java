// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base): the
// device service it asks about isn't here, so it always answers SUCCESS.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        if (errorCode == ConnectionResult.SUCCESS) return null;
        // Any other code gets a bare Dialog with no text or buttons, while the library builds one
        // that explains the error.
        Dialog dialog = new Dialog(activity);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
