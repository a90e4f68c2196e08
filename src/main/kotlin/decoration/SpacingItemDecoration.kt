/*
 * Adds spacing below every list item but the last.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [spacing] pixels between a list's items. */
class SpacingItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    var spacing = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With five items, positions 0 to 3 get spacing; position 4 and a removed view at -1 get
        // 0.
        outRect.set(0, 0, 0, if (position in 0 until state.itemCount - 1) spacing else 0)
    }
}
