package com.lanviren.taxi.newdriver.view

import android.app.Activity
import android.view.View
import android.view.WindowInsets

/** The working radius screen's window-insets listener: the content view applies the insets as usual. */
class WorkingRadiusInsetsListener(val activity: Activity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets = view.onApplyWindowInsets(insets)
}
