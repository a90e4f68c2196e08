package lists

import adapters.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import listconfig.ListConfig

/** Puts [layoutManager] and an adapter over [config]'s items on [recycler]. */
class ListHelper(recycler: RecyclerView, config: ListConfig, layoutManager: RecyclerView.LayoutManager) {
    val adapter = ListAdapter(config)

    init {
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
    }
}
