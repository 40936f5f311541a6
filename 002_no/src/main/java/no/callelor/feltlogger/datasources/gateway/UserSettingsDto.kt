package no.callelor.feltlogger.datasources.gateway

import kotlinx.serialization.Serializable

/**
 * The user's settings as the sync service keeps them: the unit system the values are shown in and
 * the hours the user's time zone lies from UTC.
 */
@Serializable
data class UserSettingsDto(
    val unitSystem: String,
    val timeZoneOffsetHours: Int,
)
