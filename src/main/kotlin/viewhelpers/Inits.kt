/*
 * Supplies the initializers of screens' lazy view fields. Each subclass fixes a table of ids, and
 * the index passed in picks one entry. That view is looked up through requireView only when the
 * lazy field is first read. Indices follow table order, not the order of the screen's fields.
 */
package viewhelpers

import android.app.Activity
import android.view.View
import com.lanviren.taxi.newdriver.R
import rows.requireView

/** Finds the view of [index] among [ids] in the activity's layout: the initializer of a lazy field. */
open class ViewInit(private val activity: Activity, private val index: Int, private val ids: IntArray) : () -> View {
    /**
     * An index outside ids throws ArrayIndexOutOfBoundsException only at first read, and a missing
     * view throws IllegalStateException from requireView. For example, ProfileInit(activity, 1)
     * finds profile_name.
     */
    override fun invoke() = activity.requireView(ids[index])
}

class ProfileInit(activity: Activity, index: Int) :
    ViewInit(activity, index, intArrayOf(R.id.profile_rating, R.id.profile_name, R.id.profile_details))

/**
 * Index 0 is the message and index 3 the icon.
 */
class CompletedInit(activity: Activity, index: Int) : ViewInit(
    activity, index, intArrayOf(
        R.id.registration_completed_message, R.id.registration_completed_button,
        R.id.registration_completed_title, R.id.registration_completed_icon
    )
)

/**
 * Index 1 is the list and index 3 the header.
 */
class JobsInit(activity: Activity, index: Int) : ViewInit(
    activity, index,
    intArrayOf(R.id.recent_jobs_filter, R.id.recent_jobs_list, R.id.recent_jobs_empty, R.id.recent_jobs_header)
)

/**
 * Twelve ids at indices 0 to 11; for example, index 3 is recent_order_summary and index 11 is
 * recent_order_tax.
 */
class OrderInit(activity: Activity, index: Int) : ViewInit(
    activity, index, intArrayOf(
        R.id.recent_order_duration, R.id.recent_order_route, R.id.recent_order_distance,
        R.id.recent_order_summary, R.id.recent_order_tip, R.id.recent_order_date, R.id.recent_order_card,
        R.id.recent_order_rating, R.id.recent_order_note, R.id.recent_order_price, R.id.recent_order_name,
        R.id.recent_order_tax
    )
)

/**
 * Thirteen ids at indices 0 to 12; index 0 is payment_id.
 */
class PaymentLazy(activity: Activity, index: Int) : ViewInit(
    activity, index, intArrayOf(
        R.id.payment_id, R.id.payment_wallet, R.id.payment_card, R.id.payment_date, R.id.payment_distance,
        R.id.payment_duration, R.id.payment_amount, R.id.payment_fee, R.id.payment_discount, R.id.payment_route,
        R.id.payment_note, R.id.payment_tip, R.id.payment_tax
    )
)
