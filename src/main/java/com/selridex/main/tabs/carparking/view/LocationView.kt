/*
 * Shows a car park's address and a map with a single marker at its position. Taps on the map area
 * and on the directions button both run one action that the caller supplies. Coordinates from
 * setLocation and the map from the asynchronous callback in setupMap can arrive in either order.
 * Each path stores its part and calls updateMarker, which draws only once both are present.
 * setupMap is needed before the map can appear, and onDestroy releases the map view.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding3.ViewCarParkingLocationBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.southwesttrains.journeyplanner.R

class LocationView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    private val binding: ViewCarParkingLocationBinding = ViewCarParkingLocationBinding.inflate(LayoutInflater.from(context), this)

    private var latitude: Double? = null
    private var longitude: Double? = null
    private var map: GoogleMap? = null
    /**
     * Holds the marker currently shown, so it can be removed before a new one is added.
     */
    private var marker: Marker? = null

    /**
     * Removes the marker and everything else drawn on the map, but keeps the stored coordinates.
     */
    fun clearMap() {
        marker?.remove()
        map?.clear()
    }

    fun setLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude

        updateMarker()
    }

    fun setupMap(action: () -> Unit) {
        // Initialises the maps library before the map view is created.
        MapsInitializer.initialize(context)

        // An empty bundle means no saved map state is restored.
        binding.mapView.onCreate(Bundle())
        // Taps go to clickView instead, which runs the same action as the directions button.
        binding.mapView.isClickable = false
        binding.mapView.getMapAsync { map ->
            this.map = map
            map?.uiSettings?.isMapToolbarEnabled = false
            updateMarker()
        }
        binding.clickView.setOnClickListener {
            action()
        }
        binding.directionButton.setOnClickListener {
            action()
        }
    }

    private fun updateMarker() {
        // Returns until the map, latitude and longitude are all set, so whichever of them arrives
        // last draws the marker.
        val map = this.map ?: return
        val lat = this.latitude ?: return
        val lng = this.longitude ?: return

        marker?.remove()
        val options = MarkerOptions()
            .position(LatLng(lat, lng))
        val icon = getMarkerBitmapDescriptor()
        // Without the drawable, the marker keeps the map's default icon.
        if (icon != null) {
            options.icon(icon)
        }
        marker = map.addMarker(options)
        // Centres the camera on the marker at zoom level 16.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker!!.position, 16F))
    }

    private fun getMarkerBitmapDescriptor(): BitmapDescriptor? {
        val vectorDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_map_marker)
        return if (vectorDrawable != null) {
            // Sizes the drawable to its intrinsic size so it fills the bitmap exactly.
            vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
            val bm = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bm)
            vectorDrawable.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bm)
        } else null
    }

    /** Releases the map with the screen's view. */
    fun onDestroy() {
        binding.mapView.onDestroy()
    }

    fun setAddress(address: String) {
        binding.addressValue.text = address
    }
}
