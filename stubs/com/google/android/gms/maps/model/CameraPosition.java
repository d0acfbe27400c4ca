// Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps): where the camera looks.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;

    private CameraPosition(LatLng target) {
        this.target = target;
    }

    /**
     * Zoom is dropped here; play-services keeps it.
     */
    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target);
    }
}
