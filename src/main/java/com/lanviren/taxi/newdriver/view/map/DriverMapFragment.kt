package com.lanviren.taxi.newdriver.view.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.lanviren.taxi.newdriver.R
import mapstate.MapState

/**
 * The map. Its own view is a plain view standing in for the map renderer; the fragment keeps the
 * state it shows and the marker image.
 */
class DriverMapFragment : Fragment() {
    var mapState: MapState? = null
        private set

    var markerView: ImageView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context).apply { setBackgroundResource(R.color.map_placeholder) }

    fun showMapState(state: MapState) {
        mapState = state
        view?.invalidate()
    }

    fun bindMarkerView(imageView: ImageView) {
        markerView = imageView
    }
}
