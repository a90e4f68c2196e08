/*
 * A receiver of the MapState it is asked to bind.
 */
package ontheway

import mapstate.MapState

interface MapStateListener {
    fun bindMapState(state: MapState)
}
