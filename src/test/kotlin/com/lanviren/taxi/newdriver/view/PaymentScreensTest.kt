/*
 * Robolectric tests for the payment screen and the payment status screen. The first walks the
 * activity from setup through stop to destroy and checks that the receipt panel follows it: shown
 * and colored while started, gone after stop, emptied after destroy. The second checks that each
 * status helper holds the view found under its id, and that the binder uses the button helper
 * instance itself.
 */
package com.lanviren.taxi.newdriver.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.lanviren.taxi.newdriver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {
    @Test
    fun paymentShowsItsTitleAndTheReceiptOnlyWhileStarted() {
        val controller = Robolectric.buildActivity(DriverPaymentActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(activity.getString(2131820653), activity.toolbarHelper().title)
        // Reading value forces the lazy lookup, which must resolve to the same view as the id
        // lookup.
        assertSame(activity.findViewById(R.id.payment_amount), activity.amountLazy.value)
        val receipt = activity.findViewById<TextView>(2131296743)
        assertEquals(View.VISIBLE, receipt.visibility)
        // Background and text colors come from two color resources; the cast fails if the
        // background is not a plain ColorDrawable.
        assertEquals(activity.getColor(2131034319), (receipt.background as ColorDrawable).color)
        assertEquals(activity.getColor(2131034320), receipt.currentTextColor)
        controller.pause().stop()
        assertEquals(View.GONE, receipt.visibility)
        controller.destroy()
        // After destroy the panel must no longer hold a content view.
        assertNull(activity.receiptPanel.contentView)
    }

    @Test
    fun paymentStatusBindsEveryRowToItsView() {
        val activity = Robolectric.buildActivity(DriverPaymentStatusActivity::class.java).setup().get()
        assertSame(activity.findViewById(2131296742), activity.statusMessageRow.view)
        assertSame(activity.findViewById(2131296739), activity.statusTitleRow.view)
        assertSame(activity.findViewById(2131296738), activity.statusIconHelper.view)
        assertSame(activity.findViewById(2131296740), activity.statusAvatar.view)
        assertSame(activity.findViewById(2131296741), activity.statusButtonHelper.view)
        assertSame(activity.statusButtonHelper, activity.statusBinder.row)
    }
}
