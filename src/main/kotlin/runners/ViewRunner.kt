package runners

import android.view.View
import viewhelpers.CreatorFactory

/** The action run on the sliders' container once it is laid out; it keeps what it is given. */
class ViewRunner(val creator: CreatorFactory, val view: View, val index: Int) : Runnable {
    override fun run() {
        // Nothing more is known of this action.
    }
}
