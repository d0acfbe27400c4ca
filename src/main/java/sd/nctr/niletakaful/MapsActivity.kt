/*
 * Shows one entity on a Google map. onCreate stores the entity id from the launching intent in
 * DetailsActivity.lastEntityId and requests the map asynchronously. onMapReady then filters the
 * locally stored entities by that id, adds a titled marker and centres the camera on it. When the
 * map is ready, the activity also enables the My Location button if fine-location permission is
 * already held, and it enables the My Location layer, asking for the permission through
 * EasyPermissions if needed. MessageEvents arriving over EventBus are passed, together with the
 * map fragment's view, to handleMessageEvent.
 */
package sd.nctr.niletakaful

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import sd.nctr.niletakaful.data.local.LocalDataSource
import sd.nctr.niletakaful.data.model.Entity
import sd.nctr.niletakaful.data.remote.MessageEvent

class MapsActivity : BaseActivity(), OnMapReadyCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Null until onMapReady assigns it, so the safe call in setMyLocationLayerEnabled does nothing
     * before the map is ready.
     */
    private var googleMap: GoogleMap? = null
    private var uiSettings: UiSettings? = null
    private var mapView: View? = null

    /**
     * Because of this annotation, EasyPermissions calls the method again once the RC_MY_LOCATION
     * request is granted, so the layer is enabled after the user accepts without any code in
     * onPermissionsGranted.
     */
    @AfterPermissionGranted(RC_MY_LOCATION)
    @SuppressLint("MissingPermission")
    private fun setMyLocationLayerEnabled() {
        // Check for ACCESS_FINE_LOCATION permission before enabling My Location layer
        // If permission hasn't been granted, request it
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            googleMap?.isMyLocationEnabled = true
        } else {
            // Request the missing permissions
            PermissionRequest.Builder(this, RC_MY_LOCATION, *permissions)
                    .setRationale(R.string.permission_rationale_my_location)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
                    .also(EasyPermissions::requestPermissions)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        uiSettings = googleMap.uiSettings
        // Shows only the entity whose id was set in onCreate from the launching intent.
        val entities: List<Entity> = LocalDataSource.INSTANCE.getAllEntities().filter { it.id == DetailsActivity.lastEntityId }

        // Only checks the permission and never requests it; any request happens in the next call.
        enableMyLocationButton()

        setMyLocationLayerEnabled()

        Log.e(TAG, "onMapReady: entities -> ${entities.size}")

        entities.forEach {
            val latLng = LatLng(it.lat, it.lng)

            val marker = googleMap.addMarker(MarkerOptions().apply {
                position(latLng)
                title(it.localizedName)
            })

            if (it.id == DetailsActivity.lastEntityId) {
                // Centres the selected entity at zoom 12 and opens its info window, so its
                // localizedName title shows without a tap.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
                marker.showInfoWindow()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady reads DetailsActivity.lastEntityId, which is assigned a few lines below.
        mapFragment.getMapAsync(this)
        mapView = mapFragment.view

        val intent: Intent = getIntent()
        // The entity id comes from the extra "1"; -1 when it is absent, which then matches no
        // entity.
        DetailsActivity.lastEntityId = intent.getIntExtra("1", -1)

        setTitle(R.string.map)
    }

    private fun enableMyLocationButton() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            uiSettings?.isMyLocationButtonEnabled = true
        }
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        // Events are ignored while the fragment has no view.
        mapView?.let { handleMessageEvent(event, it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    companion object {
        private const val RC_MY_LOCATION = 3
        private val TAG: String = MainActivity::class.java.simpleName
    }
}
