/*
 * Sets the driver profile layout in onCreate and creates three values through LazyFactory.create,
 * each from a ProfileInit with a distinct index 0, 1 or 2.
 */
package com.lanviren.taxi.newdriver.view

import activityutil.ActivityHelper
import android.os.Bundle
import base.BaseActivity
import lazyutil.LazyFactory
import profile.ProfileListener
import viewhelpers.ProfileInit

class DriverProfileActivity : BaseActivity(), ProfileListener {
    val nameLazy = LazyFactory.create(ProfileInit(this, 1))

    val ratingLazy = LazyFactory.create(ProfileInit(this, 0))

    val profileLazy = LazyFactory.create(ProfileInit(this, 2))

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        ActivityHelper.setContentLayout(this, 2131492993)
    }
}
