package listconfig

import adapters.ItemViews
import android.view.LayoutInflater
import android.view.ViewGroup
import viewhelpers.CreatorFactory

/** A list's items: each inflated from [itemLayoutId], its holder made by [creator]. */
class ListConfig(val itemLayoutId: Int, private val creator: CreatorFactory) : ItemViews {
    override fun createHolder(parent: ViewGroup) =
        creator.create(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false))
}
