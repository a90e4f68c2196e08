package adapters

import android.app.Activity
import android.view.View
import rows.ViewRow

/** Binds the view at id together with the sheet [sheet] that slides with it. */
class SlideRow(activity: Activity, id: Int, val sheet: View, val index: Int) : ViewRow(activity, id)
