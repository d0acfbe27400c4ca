// Stand-in for com.google.android.gms.maps.MapView (play-services-maps): an empty frame in place of
// the renderer; it hands over its GoogleMap on the main thread and turns a click into a map click.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (map.onMapClickListener == null) return handled;
        // Reports the camera target as the clicked point, where play-services reports the spot
        // that was tapped.
        map.onMapClickListener.onMapClick(map.getCameraPosition().target);
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
