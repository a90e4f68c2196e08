package colors

import android.content.Context
import androidx.core.content.ContextCompat

object ColorHelper {
    /** The value of the colour resource [id]. */
    fun getColor(context: Context, id: Int) = ContextCompat.getColor(context, id)
}
