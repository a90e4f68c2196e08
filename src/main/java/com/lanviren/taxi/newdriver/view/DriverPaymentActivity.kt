/*
 * Shows the payment receipt screen: onCreate sets the layout and toolbar title and gives
 * receiptPanel two colors and its content view, while the lifecycle methods switch
 * receiptPanel.isStarted and call refresh after each change. Thirteen PaymentLazy-backed values
 * are created through LazyHelper.create when the activity is constructed.
 */
package com.lanviren.taxi.newdriver.view

import activityutil.ActivityHelper
import android.os.Bundle
import android.view.View
import base.BaseActivity
import colors.ColorHelper
import lazyhelper.LazyHelper
import panels.ReceiptPanel
import payment.PaymentListener
import viewhelpers.PaymentLazy

class DriverPaymentActivity : BaseActivity(), PaymentListener {
    val receiptPanel = ReceiptPanel()

    /**
     * The thirteen lazy fields each get a distinct index, together covering 0 through 12, in an
     * order that does not follow the field order.
     */
    val amountLazy = LazyHelper.create(PaymentLazy(this, 6))

    val feeLazy = LazyHelper.create(PaymentLazy(this, 7))

    val taxLazy = LazyHelper.create(PaymentLazy(this, 12))

    val tipLazy = LazyHelper.create(PaymentLazy(this, 11))

    val discountLazy = LazyHelper.create(PaymentLazy(this, 8))

    val cardLazy = LazyHelper.create(PaymentLazy(this, 2))

    val walletLazy = LazyHelper.create(PaymentLazy(this, 1))

    val dateLazy = LazyHelper.create(PaymentLazy(this, 3))

    val idLazy = LazyHelper.create(PaymentLazy(this, 0))

    val distanceLazy = LazyHelper.create(PaymentLazy(this, 4))

    val durationLazy = LazyHelper.create(PaymentLazy(this, 5))

    val routeLazy = LazyHelper.create(PaymentLazy(this, 9))

    val noteLazy = LazyHelper.create(PaymentLazy(this, 10))

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        ActivityHelper.setContentLayout(this, 2131492990)
        val title = getString(2131820653)
        toolbarHelper().setTitle(title)
        val primaryColor = ColorHelper.getColor(this, 2131034319)
        val accentColor = ColorHelper.getColor(this, 2131034320)
        receiptPanel.primaryColor = primaryColor
        receiptPanel.accentColor = accentColor
        receiptPanel.contentView = findViewById<View>(2131296743)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isStarted is cleared and refresh runs while contentView is still set; contentView is
        // nulled last so the panel no longer holds the destroyed view.
        receiptPanel.isStarted = false
        receiptPanel.refresh()
        receiptPanel.contentView = null
    }

    override fun onStart() {
        super.onStart()
        receiptPanel.isStarted = true
        receiptPanel.refresh()
    }

    override fun onStop() {
        super.onStop()
        receiptPanel.isStarted = false
        receiptPanel.refresh()
    }
}
