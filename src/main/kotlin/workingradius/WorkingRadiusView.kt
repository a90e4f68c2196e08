package workingradius

import map.MapReadyCallback

/** The working radius screen, as its presenter sees it. */
interface WorkingRadiusView {
    /** Calls [callback] back with the map once it is ready. */
    fun addReadyCallback(callback: MapReadyCallback)
}
