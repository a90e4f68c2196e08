package visibility

import android.view.View

/** A view's visibility, as the map takes it. */
enum class Visibility(val value: Int) {
    VISIBLE(View.VISIBLE),
    INVISIBLE(View.INVISIBLE)
}
