/*
 * Job state for when there is nothing to list: an icon, a message and a report button, beside the
 * shared alert and reload action.
 */
package no.callelor.feltlogger.features.job.action2

import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.design.system.icons.catalog.DesignIcon

data class NoDataState(
    override val calleLorAlertBoxUIModel: LauncherUpdateAlert?,
    val icon: DesignIcon,
    val message: String,
    val reportButton: ReportButton,
    override val reloadIntent: ReloadAction,
) : JobState(reloadIntent, calleLorAlertBoxUIModel) {

    /**
     * Hand-written toString with a NoData label; new fields are not picked up automatically.
     */
    override fun toString(): String =
        "NoData(calleLorAlertBoxUIModel=$calleLorAlertBoxUIModel, icon=$icon, message=$message, " +
            "reportButton=$reportButton, reloadIntent=$reloadIntent)"
}
