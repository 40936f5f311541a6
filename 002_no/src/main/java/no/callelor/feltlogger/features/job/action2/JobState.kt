/*
 * Sealed base for job states, holding a reload action and an optional alert.
 */
package no.callelor.feltlogger.features.job.action2

import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert

sealed class JobState(
    open val reloadIntent: ReloadAction,
    open val calleLorAlertBoxUIModel: LauncherUpdateAlert?,
)
