package viewhelpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Makes the view holder of a list's item view. */
class CreatorFactory(val index: Int) {
    fun create(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}
}
