package com.lanviren.taxi.newdriver.view

import base.BaseActivity
import channels.SelectChannelsView
import jobs.ScheduledJobsView
import map.MapPresenter
import selection.SelectItemView
import settings.SettingsView

/** A screen's presenter: it holds the screen's [view]. */
class ScreenPresenter<V>(val view: V)

/** Makes the presenter of a screen that is a [V]. */
open class ScreenPresenterCreator<V> : (BaseActivity) -> ScreenPresenter<V> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(activity: BaseActivity) = ScreenPresenter(activity as V)
}

object CreateSelectItemPresenter : ScreenPresenterCreator<SelectItemView>()

object CreateSelectChannelsPresenter : ScreenPresenterCreator<SelectChannelsView>()

object CreateSettingsPresenter : ScreenPresenterCreator<SettingsView>()

object CreateScheduledJobsPresenter : ScreenPresenterCreator<ScheduledJobsView>()

/** Makes the working radius screen's map presenter, over its map view. */
object DriverWorkingRadiusMapPresenterCreator : (BaseActivity) -> MapPresenter {
    override fun invoke(activity: BaseActivity) = MapPresenter(activity.mapview_working_radius_map)
}
