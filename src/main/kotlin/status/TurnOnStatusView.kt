package status

import android.app.Activity
import com.lanviren.taxi.newdriver.R
import rows.ViewRow

/** Binds the turn-on screen's status view. */
class TurnOnStatusView(activity: Activity) : ViewRow(activity, R.id.view_turnon_status)
