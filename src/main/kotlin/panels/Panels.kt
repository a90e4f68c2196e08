package panels

import android.view.View
import android.widget.TextView
import com.lanviren.taxi.driver.widget.UserAvatarView

/** Keeps a user's avatar view. */
class AvatarHelper(val view: UserAvatarView)

/** The receipt: shown in its two colours while the screen is started, hidden otherwise. */
class ReceiptPanel {
    var primaryColor = 0

    var accentColor = 0

    var contentView: View? = null

    var isStarted = false

    /** Applies the started state and the colours to the content view. */
    fun refresh() {
        val view = contentView ?: return
        view.visibility = if (isStarted) View.VISIBLE else View.GONE
        if (isStarted) {
            view.setBackgroundColor(primaryColor)
            (view as? TextView)?.setTextColor(accentColor)
        }
    }
}
