// Stand-in for com.google.android.gms.maps.MapsInitializer (play-services-maps): the map renderer
// isn't here, so there is nothing to set up.
package com.google.android.gms.maps;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    public static int initialize(Context context) {
        // Always SUCCESS here, whatever the device.
        return ConnectionResult.SUCCESS;
    }
}
