/*
 * Builds the snooze alert model by loading each display string from a data source and pairing it
 * with the intent that its option sends.
 */
package no.callelor.feltlogger.features.map.nogozonessnoozealert.model

import resources.Res as CommonRes
import commonresources.cancel
import resources.Res as CoreRes
import coreresources.finish
import no.callelor.common.model.source.DataSource
import resources.Res
import resources.noGoZonesSnooze
import resources.noGoZonesSnooze10min
import resources.noGoZonesSnooze30min
import resources.noGoZonesSnoozeUntilTomorrow

class SnoozeAlertLoader(private val repository: DataSource) {
    suspend fun loadOptions(): NoGoZonesSnoozeAlertUiModel {
        val title = repository.load(Res.string.noGoZonesSnooze)
        // Builds five options in a fixed order: three snooze durations, then cancel, then finish.
        // Each string is loaded one after another, so a slow load delays the whole model and an
        // exception from any load stops it.
        val options = listOf(
            Option(repository.load(Res.string.noGoZonesSnooze10min), Snooze(SnoozeDuration.Snooze10min)),
            Option(repository.load(Res.string.noGoZonesSnooze30min), Snooze(SnoozeDuration.Snooze30min)),
            Option(repository.load(Res.string.noGoZonesSnoozeUntilTomorrow), Snooze(SnoozeDuration.SnoozeUntilTomorrow)),
            Option(repository.load(CommonRes.string.cancel), SnoozeCancel),
            Option(repository.load(CoreRes.string.finish), Finish),
        )
        return NoGoZonesSnoozeAlertUiModel(title = title, options = options)
    }
}
