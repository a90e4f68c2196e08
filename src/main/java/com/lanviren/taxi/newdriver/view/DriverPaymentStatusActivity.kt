/*
 * Builds the payment status screen by setting its layout and wrapping its views in helpers: two
 * TextRows, a StatusIcon for an ImageView, an AvatarHelper for a UserAvatarView, an ImageRow, and
 * a StatusButton bound to the activity. No state is kept beyond these lateinit fields, which are
 * set only inside onCreate.
 */
package com.lanviren.taxi.newdriver.view

import activityutil.ActivityHelper
import android.os.Bundle
import android.widget.ImageView
import base.BaseActivity
import com.lanviren.taxi.driver.widget.UserAvatarView
import panels.AvatarHelper
import paymentstatus.StatusListener
import rows.ImageRow
import rows.TextRow
import viewhelpers.StatusButton
import viewhelpers.StatusIcon

open class DriverPaymentStatusActivity : BaseActivity(), StatusListener {
    lateinit var statusButtonHelper: ImageRow

    lateinit var statusBinder: StatusButton

    lateinit var statusIconHelper: StatusIcon

    lateinit var statusTitleRow: TextRow

    lateinit var statusMessageRow: TextRow

    lateinit var statusAvatar: AvatarHelper

    /**
     * There is no isFinishing check, so all six fields are set whenever super.onCreate returns
     * normally.
     */
    final override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        ActivityHelper.setContentLayout(this, 2131492992)
        statusMessageRow = TextRow(this, 2131296742, 0)
        val icon = findViewById<ImageView>(2131296738)
        statusIconHelper = StatusIcon(icon)
        statusTitleRow = TextRow(this, 2131296739, 0)
        val avatar = findViewById<UserAvatarView>(2131296740)
        statusAvatar = AvatarHelper(avatar)
        val row = ImageRow(this, 2131296741)
        statusButtonHelper = row
        statusBinder = StatusButton(this)
    }
}
