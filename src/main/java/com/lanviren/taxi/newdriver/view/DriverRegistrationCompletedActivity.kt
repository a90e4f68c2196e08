/*
 * Sets the registration-completed layout in onCreate and creates four values through
 * LazyFactory.create from CompletedInit instances indexed 0 to 3.
 */
package com.lanviren.taxi.newdriver.view

import activityutil.ActivityHelper
import android.os.Bundle
import base.BaseActivity
import lazyutil.LazyFactory
import registration.CompletedListener
import viewhelpers.CompletedInit

class DriverRegistrationCompletedActivity : BaseActivity(), CompletedListener {
    val iconLazy = LazyFactory.create(CompletedInit(this, 3))

    val titleLazy = LazyFactory.create(CompletedInit(this, 2))

    val messageLazy = LazyFactory.create(CompletedInit(this, 0))

    val buttonLazy = LazyFactory.create(CompletedInit(this, 1))

    /**
     * There is no isFinishing check here, so the layout is set whenever super.onCreate returns
     * normally.
     */
    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        ActivityHelper.setContentLayout(this, 2131493144)
    }
}
