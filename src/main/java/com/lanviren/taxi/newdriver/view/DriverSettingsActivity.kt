/*
 * Shows the settings list under a toolbar whose title comes from resources. The rows are spaced by
 * a SpacingItemDecoration whose size is given in density-independent pixels and converted for the
 * device.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.lanviren.taxi.newdriver.R
import decoration.SpacingItemDecoration
import helpers.ActivityHelper
import settings.SettingsView

class DriverSettingsActivity : BaseActivity(), SettingsView {
//---------------------------------------------------------------------------------------------------------------- INSTANCE FIELDS

    private val presenterLazy by presenter(CreateSettingsPresenter)

    //------------------------------------------------------------------------------------------------------------------ LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setToolbarContentView(this, R.layout.activity_settings)

        toolbarHelper().setTitle(getString(R.string.settings_screen_title))
        val spacing = SpacingItemDecoration(this)

        // 24dp is converted to pixels for this screen's density and then truncated by toInt. For
        // example, density 2.0 gives 48 pixels and density 1.5 gives 36.
        spacing.spacing =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                resources.displayMetrics
            ).toInt()

        // The list is looked up directly by id rather than through a delegate, which works only
        // because the layout was set above.
        findViewById<RecyclerView>(R.id.recyclerview_content_recycler).addItemDecoration(spacing)
    }

}
