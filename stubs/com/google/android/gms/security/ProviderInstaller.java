// Stand-in for com.google.android.gms.security.ProviderInstaller (play-services-basement): without
// the device service there is no provider to install, so the platform's own stays and it succeeds.
package com.google.android.gms.security;

import android.content.Context;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class ProviderInstaller {
    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
    }
}
