/*
 * Sets the recent-order layout in onCreate and creates twelve values through LazyHelper.create,
 * each from an OrderInit with a distinct index.
 */
package com.lanviren.taxi.newdriver.view

import activityutil.ActivityHelper
import android.os.Bundle
import base.BaseActivity
import lazyhelper.LazyHelper
import recentorder.OrderListener
import viewhelpers.OrderInit

class DriverRecentOrderActivity : BaseActivity(), OrderListener {
    /**
     * The indices of the twelve fields together cover 0 through 11, and their order differs from
     * the field order, so match a field by its index rather than its position.
     */
    val orderDateLazy = LazyHelper.create(OrderInit(this, 5))

    val orderCardLazy = LazyHelper.create(OrderInit(this, 6))

    val orderNameLazy = LazyHelper.create(OrderInit(this, 10))

    val orderPriceLazy = LazyHelper.create(OrderInit(this, 9))

    val orderDistanceLazy = LazyHelper.create(OrderInit(this, 2))

    val orderDurationLazy = LazyHelper.create(OrderInit(this, 0))

    val orderRouteLazy = LazyHelper.create(OrderInit(this, 1))

    val orderNoteLazy = LazyHelper.create(OrderInit(this, 8))

    val orderRatingLazy = LazyHelper.create(OrderInit(this, 7))

    val orderLazy = LazyHelper.create(OrderInit(this, 3))

    val orderTaxLazy = LazyHelper.create(OrderInit(this, 11))

    val orderTipLazy = LazyHelper.create(OrderInit(this, 4))

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        // When the activity is finishing, setContentLayout is skipped.
        if (isFinishing) {
            return
        }
        ActivityHelper.setContentLayout(this, 2131492995)
    }
}
