/*
 * Displays subscription details under a toolbar. onCreate returns early if the activity is already
 * finishing; otherwise it sets the subscription layout and titles the toolbar. The title, price,
 * validity date, status, renew button, details text, header, footer and summary views are all
 * declared as lazy delegates, so none of them is looked up until first read.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import base.BaseActivity
import com.lanviren.taxi.newdriver.R
import helpers.ActivityHelper
import subscription.SubscriptionDetailsView

class DriverSubscriptionDetailsActivity : BaseActivity(), SubscriptionDetailsView {

    //------------------------------------------------------------------------------------------------------------------ INSTANCE

    private val titleLazy by found { textview_subscription_title }
    private val priceLazy by found { textview_subscription_description }
    private val dateLazy by found { textview_subscription_valid_till }
    private val statusLazy by found { textview_subscription_status }
    private val buttonLazy by found { button_subscription_renew }
    private val detailsLazy by found { textview_subscription_details }
    private val footerLazy by found { footer_details_subscription_footer }
    private val headerLazy by found { header_details_subscription_header }
    private val summaryLazy by found { footer_details_subscription_summary }

//------------------------------------------------------------------------------------------------------------------ LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check comes before the layout is set, so a finishing activity inflates nothing.
        if (isFinishing) return
        ActivityHelper.setToolbarContentView(this, R.layout.activity_subscription_details)

        // The title is set after the layout, because the layout is what supplies the toolbar.
        toolbarHelper().setTitle(getString(R.string.subscription_details_toolbar_title))
    }

}
