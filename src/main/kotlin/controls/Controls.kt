/*
 * Binds the turn-on controls' views by id.
 */
package controls

import android.app.Activity
import rows.ViewRow

/**
 * A missing id fails at once, through requireView.
 */
class TurnOnButton(activity: Activity, id: Int, val index: Int) : ViewRow(activity, id)

class TurnOnSwitch(activity: Activity, id: Int, val index: Int) : ViewRow(activity, id)
