package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Makes a list's item views and binds an item into one. */
interface ItemViews {
    fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder.itemView as? TextView)?.text = item.toString()
    }
}

/** A list adapter over [items], whose views [binder] makes and binds. */
class ListAdapter(private val binder: ItemViews) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<Any>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = binder.createHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        binder.bind(holder, items[position])
}
