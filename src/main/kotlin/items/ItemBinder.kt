package items

import adapters.ItemViews
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import viewhelpers.CreatorFactory

/** Shows each item of a list as a line of text. */
class ItemBinder(private val activity: Activity, private val index: Int) : ItemViews {
    override fun createHolder(parent: ViewGroup) = CreatorFactory(index).create(TextView(activity))
}
