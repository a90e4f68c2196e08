/*
 * Base screen for turning the driver on, shown over a map. onCreate is final, so subclasses cannot
 * override it. After setting the map layout it builds two buttons, a status view and two switches,
 * each bound to an id in that layout. The controls are open lateinit properties, so subclasses may
 * override them, and reading one before onCreate throws UninitializedPropertyAccessException.
 * onBackPressed is final and empty, so back presses are ignored.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import base.BaseMapActivity
import com.lanviren.taxi.newdriver.R
import controls.TurnOnButton
import controls.TurnOnSwitch
import helpers.ActivityHelper
import status.TurnOnStatusView
import turnon.TurnOnView

open class TurnOnActivity : BaseMapActivity(), TurnOnView {

//-----------------------------------------------------------------------------------------------------------------------------------------------------
//
//    I. INSTANCE
//
//-----------------------------------------------------------------------------------------------------------------------------------------------------

    internal open lateinit var primaryButton: TurnOnButton
    internal open lateinit var statusView: TurnOnStatusView
    internal open lateinit var secondaryButton: TurnOnButton

    internal open lateinit var firstSwitch: TurnOnSwitch
    internal open lateinit var secondSwitch: TurnOnSwitch

//-----------------------------------------------------------------------------------------------------------------------------------------------------
//
//    II. LIFECYCLE
//
//-----------------------------------------------------------------------------------------------------------------------------------------------------

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setMapContentView(this, R.layout.activity_turn_on)

        // Each control is bound to an id in activity_turn_on, so it must be created after the
        // layout is set.
        primaryButton = TurnOnButton(this, R.id.button_turnon_primary, 0)
        statusView = TurnOnStatusView(this)
        secondaryButton = TurnOnButton(this, R.id.button_turnon_secondary, 0)
        firstSwitch = TurnOnSwitch(this, R.id.switch_turnon_one, 0)
        secondSwitch = TurnOnSwitch(this, R.id.switch_turnon_two, 0)
    }

    //------------------------------------------------------------------------------------------------------------------ BACK NAVIGATION

    final override fun onBackPressed() {
        //nothing
    }

}
