package viewhelpers

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity
import rows.ImageRow
import rows.ViewRow

//---- ROWS

class TapRow(activity: Activity, val owner: Any, id: Int, val index: Int) : ViewRow(activity, id)

class PriceRow(activity: Activity, id: Int) : ViewRow(activity, id)

class ScheduleHelper(activity: Activity, id: Int, val index: Int) : ViewRow(activity, id)

class EtaPanel(activity: Activity, view: View) : ViewRow(view)

class StatusIcon(imageView: ImageView) : ViewRow(imageView)

/** Binds the view at [id] together with the [label] view that the screen found for it. */
open class LabelRow(activity: Activity, val owner: Any, id: Int, val label: View, val index: Int) :
    ViewRow(activity, id)

class LabelHelper(activity: Activity, owner: Any, id: Int, label: View, index: Int) :
    LabelRow(activity, owner, id, label, index)

class PanelHelper(activity: Activity, owner: Any, id: Int, label: View, index: Int) :
    LabelRow(activity, owner, id, label, index)

/** A label row, or, made from the screen alone, a text helper that binds no view yet. */
class TextHelper(val activity: Activity, val owner: Any) {
    var row: LabelRow? = null
        private set

    constructor(activity: Activity, owner: Any, id: Int, label: View, index: Int) : this(activity, owner) {
        row = LabelRow(activity, owner, id, label, index)
    }
}

//---- SCREEN AND SLIDER HELPERS

/** Keeps the screen and what it works on: the screen itself or a slider. */
class TouchHelper(val activity: Activity, val target: Any)

/** Keeps the screen and whose slide state it follows: the screen itself or a slider. */
class SlideStateHelper(val activity: Activity, val target: Any)

/** Made after the other rows of the payment status screen: binds its button row. */
class StatusButton(activity: DriverPaymentStatusActivity) {
    val row: ImageRow = activity.statusButtonHelper
}
