package progress

import android.view.View

/** A progress update: shows the progress view [target]. */
class ProgressRunnable(val index: Int, private val target: View, val view: View) : Runnable {
    override fun run() {
        target.visibility = View.VISIBLE
    }
}
