/*
 * Hosts the channel selection screen. After the base setup, and only if the activity is not
 * finishing, it sets activity_select_channels under a toolbar. Its presenter, list and empty view
 * are bound lazily through delegates.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import base.BaseActivity
import channels.SelectChannelsView
import com.lanviren.taxi.newdriver.R
import helpers.ActivityHelper

class DriverSelectChannelsActivity : BaseActivity(), SelectChannelsView {
//---------------------------------------------------------------------------------------------------------------- INSTANCE FIELDS

    private val presenterLazy by presenter(CreateSelectChannelsPresenter)
    private val listLazy by found { recyclerview_content_recycler }
    private val emptyViewLazy by found { view_content_empty }

//------------------------------------------------------------------------------------------------------------------ LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skip the layout when the base class has already finished the activity.
        if (isFinishing) return
        ActivityHelper.setToolbarContentView(this, R.layout.activity_select_channels)
    }
}
