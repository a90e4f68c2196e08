package rows

import android.app.Activity
import android.view.View
import android.widget.ImageView
import viewhelpers.ToggleListener
import viewhelpers.ViewListener

/** The view at [id] in the activity's layout; a missing view fails at once. */
fun Activity.requireView(id: Int): View =
    checkNotNull(findViewById(id)) { "No view ${resources.getResourceName(id)} in the layout" }

/** A view binder: keeps the view of the layout that it binds. */
open class ViewRow(val view: View) {
    constructor(activity: Activity, id: Int) : this(activity.requireView(id))
}

class TextRow(activity: Activity, id: Int, val index: Int) : ViewRow(activity, id)

class ImageRow(activity: Activity, id: Int) : ViewRow(activity, id)

class MenuRow(activity: Activity, id: Int, val index: Int) : ViewRow(activity, id)

class IconRow(imageView: ImageView) : ViewRow(imageView) {
    constructor(activity: Activity, id: Int) : this(activity.requireView(id) as ImageView)
}

class ActivityRow(activity: Activity, id: Int) : ViewRow(activity, id)

/** Binds a view together with the listener and the callback that the screen hands it. */
class ActionBinder(activity: Activity, id: Int) : ViewRow(activity, id) {
    var listener: ViewListener? = null

    var callback: ToggleListener? = null
}
