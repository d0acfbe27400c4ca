// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker placed on a
// GoogleMap (no info window is drawn).
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public void showInfoWindow() {
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
