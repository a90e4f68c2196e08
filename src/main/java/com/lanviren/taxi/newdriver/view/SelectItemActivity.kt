/*
 * Hosts the item selection screen. onCreate sets activity_select_item under a toolbar, while the
 * screen's presenter and its recycler list are bound lazily through delegates.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import base.BaseActivity
import com.lanviren.taxi.newdriver.R
import helpers.ActivityHelper
import selection.SelectItemView

class SelectItemActivity : BaseActivity(), SelectItemView {

//---------------------------------------------------------------------------------------------------------------- INSTANCE FIELDS

    private val presenterLazy by presenter(CreateSelectItemPresenter)
    private val listLazy by found { recyclerview_content_recycler }

//------------------------------------------------------------------------------------------------------------------ LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setToolbarContentView(this, R.layout.activity_select_item)
    }

}
