package viewutil

import android.view.View
import android.view.ViewTreeObserver

object ViewHelper {
    /** Runs [action] once, on the view's next pre-draw, when its size is known. */
    fun addPreDrawAction(view: View, action: Runnable) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                action.run()
                return true
            }
        })
    }
}
