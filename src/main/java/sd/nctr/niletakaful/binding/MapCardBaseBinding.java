/*
 * Base for the map card binding: keeps the card and its MapView as public fields set from the
 * constructor's arguments.
 */
package sd.nctr.niletakaful.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

abstract public class MapCardBaseBinding extends ViewDataBinding {

    public final CardView mapCardView;

    public final MapView mapView;

    /**
     * Takes a TextView too, though only the card and map view are kept.
     */
    protected MapCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CardView mapCard, MapView mapView, TextView textMapView) {
        super(bindingComponent, root, localFieldCount);
        this.mapCardView = mapCard;
        this.mapView = mapView;
    }
}
