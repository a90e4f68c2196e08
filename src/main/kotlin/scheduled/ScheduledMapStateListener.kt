/*
 * A receiver of the MapState it binds; same shape as ontheway.MapStateListener.
 */
package scheduled

import mapstate.MapState

interface ScheduledMapStateListener {
    fun bindMapState(state: MapState)
}
