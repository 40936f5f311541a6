/*
 * Holds every user setting in one immutable value; as a data class it gets equality and copy, so
 * callers change one field via copy, and only dateOfLastTrackUpload may be null.
 */
package no.callelor.feltlogger.datasources.flow

import java.util.Date

data class SettingsDto(
    val autoSyncMap: Boolean,
    val isSharePositionWithFriendsEnabled: Boolean,
    val smoothingForTrackingEnabled: Boolean,
    val smoothingLevel: Int,
    val locationRateLevel: Int,
    val isNoGoZones: Boolean,
    val isShowNoGoZonesLayer: Boolean,
    val noGoZonesAlertSound: Boolean,
    val noGoZonesAlertSnooze: Boolean,
    val dateOfLastTrackUpload: Date?,
    val developerMenu: Boolean,
    val deviceUsedByMultipleUsers: Boolean,
    val autoConnectEnabled: Boolean,
    val routeGoThroughKotlin: Boolean,
    val themeMode: ThemeMode
)
