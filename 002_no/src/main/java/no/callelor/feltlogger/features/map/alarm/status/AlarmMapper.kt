/*
 * Builds the map's tracking UI model from a tracking state, a warning level and an elevation
 * reading, and turns tracked locations into map line segments. resolveAlarm joins two private
 * helpers: describeAlarm turns GPS accuracy into a localized message, and resolveSeverity turns
 * the warning value into an active or inactive level. Most texts are fetched through the injected
 * DataSource, so the suspending methods must run inside a coroutine. The remaining methods return
 * ready texts for titles, status and stop reasons, and the companion builds a model that carries
 * only an elevation reading.
 */
package no.callelor.feltlogger.features.map.alarm.status

import commonresources.AlarmTitle
import commonresources.FOREST_FIRE_ALARM_MISSING_FORM_RED_DANGER
import resources.Res as CommonRes
import commonresources.TrackingStartRejectedWithContext
import kotlin.math.roundToInt
import loggerresources.AlarmLevel
import loggerresources.LocationAccuracy
import loggerresources.LocationAccuracyLimit
import loggerresources.LocationAccuracyNoFix
import loggerresources.LocationQualityExcellent
import loggerresources.LocationQualityGood
import loggerresources.LocationQualityWeak
import resources.Res
import loggerresources.TrackingContinuesOnOtherOrderWithContext
import loggerresources.WarningMessageOutliers
import loggerresources.WarningMessageSpeed
import no.callelor.common.model.location.ElevationReading
import no.callelor.common.model.geo.FixCoordinate
import no.callelor.common.model.geo.FixQualityLevel
import no.callelor.common.model.geo.NoFixCoordinate
import no.callelor.feature.map.model.MapPoint
import no.callelor.common.model.map.MapSegment
import no.callelor.common.model.source.DataSource
import no.callelor.feature.map.mapfeatures.level.ActiveLevel
import no.callelor.feature.map.mapfeatures.level.InactiveLevel
import no.callelor.feature.map.mapfeatures.level.Level
import no.callelor.feature.map.mapfeatures.message.LocalizedMessage
import no.callelor.feltlogger.tracking.AccurateState
import no.callelor.feltlogger.tracking.NotAccurate
import no.callelor.feltlogger.tracking.StopReason
import no.callelor.feltlogger.tracking.TrackLocation
import no.callelor.feltlogger.tracking.TrackingState
import no.callelor.feltlogger.tracking.WarningLevel
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel

class AlarmMapper(
    private val dataSource: DataSource,
) {
    /**
     * The accuracy part of the result is null when the tracking state is neither NotAccurate nor
     * AccurateState.
     */
    suspend fun resolveAlarm(
        trackingUiState: TrackingState,
        warningLevel: WarningLevel,
        elevationReading: ElevationReading,
    ): MapTrackingUiModel {
        val trackingAccuracyUi = describeAlarm(trackingUiState)
        val alarmLevel = resolveSeverity(warningLevel)
        return MapTrackingUiModel(
            trackingAccuracyUi = trackingAccuracyUi,
            noGoZoneWarningLevelUi = alarmLevel,
            locationHardware = elevationReading,
        )
    }

    private suspend fun resolveSeverity(warningLevel: WarningLevel): Level {
        // Opacity is capped at 1, so a value of 2.5 gives 1.0f and 0.4 gives 0.4f; negative values
        // never reach ActiveLevel.
        val alertOpacity = minOf(1.0, warningLevel.value).toFloat()
        // The missing-form key is replaced by its localized text; any other message is shown as is.
        val levelTitle =
            when (warningLevel.message) {
                missingFormKey -> dataSource.fetch(CommonRes.string.FOREST_FIRE_ALARM_MISSING_FORM_RED_DANGER)

                else -> warningLevel.message
            }
        // Branches are tried in order, so exactly 0.0 is inactive even though the second range
        // includes it; 0.5 gives ActiveLevel(0.5f, title), and NaN matches no range and falls to
        // else.
        return when (warningLevel.value) {
            in Double.NEGATIVE_INFINITY..0.0 -> InactiveLevel
            in 0.0..<1.0 -> ActiveLevel(alertOpacity, levelTitle)
            in 1.0..Double.POSITIVE_INFINITY -> ActiveLevel(alertOpacity, levelTitle)
            else -> InactiveLevel
        }
    }

    suspend fun localizeStatus(): String = dataSource.fetch(Res.string.TrackingContinuesOnOtherOrderWithContext)

    suspend fun localizeWarning(): String = dataSource.fetch(Res.string.AlarmLevel)

    suspend fun localizeTitle(): String = dataSource.fetch(CommonRes.string.AlarmTitle)

    /** Shown when leaving the map ends a tracking that is saved only when it ends. */
    fun defaultTrackingValue(): String = "Tracking stopped: the track is saved"

    /** Shown when the map moves to another order while the tracking of this order goes on. */
    suspend fun matchingTrackingValue(): String = localizeStatus()

    /**
     * Only the three listed stop reasons have a text; any other reason yields null.
     */
    suspend fun localizeReason(stopReason: StopReason): String? =
        when (stopReason) {
            StopReason.TooHighSpeed -> dataSource.fetch(Res.string.WarningMessageSpeed)
            StopReason.TooManyOutliers -> dataSource.fetch(Res.string.WarningMessageOutliers)
            StopReason.ForegroundServiceStartRejected ->
                dataSource.fetch(CommonRes.string.TrackingStartRejectedWithContext)

            else -> null
        }

    private suspend fun describeAlarm(trackingUiState: TrackingState): LocalizedMessage? =
        when (trackingUiState) {
            is NotAccurate -> {
                // Accuracy and limit are rounded to whole numbers before formatting, so 12.6 and
                // 10.0 fill the template as "13" and "10".
                val accuracy: Double = trackingUiState.currentAccuracy.accuracy
                val limit: Double = trackingUiState.accuracyLimit
                val template = dataSource.fetch(Res.string.LocationAccuracyLimit)
                // The warning stays visible because the accuracy is outside the allowed limit.
                LocalizedMessage(
                    hideWarning = false,
                    message = template.format(accuracy.roundToInt().toString(), limit.roundToInt().toString()),
                )
            }

            is AccurateState -> {
                when (val state = trackingUiState.currentAccuracy) {
                    is NoFixCoordinate -> {
                        val accuracy: Double = state.accuracy
                        val template = dataSource.fetch(Res.string.LocationAccuracyNoFix)
                        // With no fix, only the rounded accuracy is formatted and the warning is
                        // hidden.
                        LocalizedMessage(
                            hideWarning = true,
                            message = template.format(accuracy.roundToInt().toString()),
                        )
                    }

                    is FixCoordinate -> {
                        // The warning is hidden for Excellent and Good quality and shown only for
                        // Weak.
                        val hasWarning = state.quality != FixQualityLevel.Weak
                        val template = dataSource.fetch(Res.string.LocationAccuracy)
                        val quality =
                            when (state.quality) {
                                FixQualityLevel.Excellent -> dataSource.fetch(Res.string.LocationQualityExcellent)
                                FixQualityLevel.Good -> dataSource.fetch(Res.string.LocationQualityGood)
                                FixQualityLevel.Weak -> dataSource.fetch(Res.string.LocationQualityWeak)
                            }
                        // The fixed-position template takes the localized quality word as its only
                        // argument.
                        LocalizedMessage(
                            hideWarning = hasWarning,
                            message = template.format(quality),
                        )
                    }
                }
            }

            else -> null
        }

    /**
     * Converts each location in turn, keeping the input order, and an empty list gives an empty
     * list.
     */
    fun convertAll(trackingSegments: List<TrackLocation>): List<MapSegment> = trackingSegments.map { convert(it) }

    /**
     * Each segment pairs the filtered position with the raw unfiltered one, both given as
     * longitude first and then latitude.
     */
    fun convert(track: TrackLocation): MapSegment =
        MapSegment(
            pointInput = MapPoint(track.location.longitude, track.location.latitude),
            pointActual = MapPoint(track.locationUnfiltered.longitude, track.locationUnfiltered.latitude),
        )

    companion object {
        // All other constructor parameters keep their defaults, so no accuracy message or alarm
        // level is set.
        fun of(elevationReading: ElevationReading): MapTrackingUiModel =
            MapTrackingUiModel(locationHardware = elevationReading)

        // A warning message equal to this text is swapped for the localized forest-fire text in
        // resolveSeverity.
        private const val missingFormKey = "FOREST_FIRE_ALARM_MISSING_FORM_RED_DANGER"
    }
}
