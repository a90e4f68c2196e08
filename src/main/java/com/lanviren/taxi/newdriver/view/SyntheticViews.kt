/*
 * Exposes the views of the screens' layouts as extension properties named after their ids. Each
 * getter calls findViewById on every read, so nothing is cached and a caller that reads one often
 * pays a lookup each time. Most hang off Activity and search its whole window; toolbar and
 * textview_working_radius_smaller hang off View and search only the receiver's subtree.
 */
package com.lanviren.taxi.newdriver.view

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lanviren.taxi.newdriver.R

// The layouts' views under the names of their ids, as the screens use them.

val Activity.recyclerview_content_recycler: RecyclerView get() = findViewById(R.id.recyclerview_content_recycler)
/**
 * Typed as a plain View, so callers get only View members unless they cast.
 */
val Activity.view_content_empty: View get() = findViewById(R.id.view_content_empty)

/**
 * The subscription details screen's views; each read repeats the id lookup, so a caller can keep
 * the result in a local.
 */
val Activity.textview_subscription_title: TextView get() = findViewById(R.id.textview_subscription_title)
val Activity.textview_subscription_description: TextView get() = findViewById(R.id.textview_subscription_description)
val Activity.textview_subscription_valid_till: TextView get() = findViewById(R.id.textview_subscription_valid_till)
val Activity.textview_subscription_status: TextView get() = findViewById(R.id.textview_subscription_status)
val Activity.textview_subscription_details: TextView get() = findViewById(R.id.textview_subscription_details)
val Activity.button_subscription_renew: Button get() = findViewById(R.id.button_subscription_renew)
val Activity.footer_details_subscription_footer: View get() = findViewById(R.id.footer_details_subscription_footer)
val Activity.footer_details_subscription_summary: View get() = findViewById(R.id.footer_details_subscription_summary)
val Activity.header_details_subscription_header: View get() = findViewById(R.id.header_details_subscription_header)

/**
 * The toolbar getters differ in scope: this one searches the activity's window, while View.toolbar
 * below searches only under its receiver, as in toolbar_layout_toolbar.toolbar.
 */
val Activity.toolbar_layout_toolbar: View get() = findViewById(R.id.toolbar_layout_toolbar)
val View.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.layout_toolbar_app_bar_layout: AppBarLayout get() = findViewById(R.id.layout_toolbar_app_bar_layout)

/**
 * The working radius screen's note cards and scroll containers, which WorkingRadiusLimits keeps as
 * plain views.
 */
val Activity.cardview_working_radius_top_note: CardView get() = findViewById(R.id.cardview_working_radius_top_note)
val Activity.cardview_working_radius_bottom_note: CardView
    get() = findViewById(R.id.cardview_working_radius_bottom_note)
/**
 * Typed as a plain View, which is what MapPresenter takes.
 */
val Activity.mapview_working_radius_map: View get() = findViewById(R.id.mapview_working_radius_map)
val Activity.seek_working_radius_seekbar: SeekBar get() = findViewById(R.id.seek_working_radius_seekbar)
val Activity.scrollview_working_radius_top_note_container: ScrollView
    get() = findViewById(R.id.scrollview_working_radius_top_note_container)
val Activity.scrollview_working_radius_bottom_note_container: ScrollView
    get() = findViewById(R.id.scrollview_working_radius_bottom_note_container)
/**
 * A View extension, so it finds the text only under the view it is called on, such as one of the
 * note cards.
 */
val View.textview_working_radius_smaller: TextView get() = findViewById(R.id.textview_working_radius_smaller)
