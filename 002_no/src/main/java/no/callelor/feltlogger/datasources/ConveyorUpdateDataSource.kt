/*
 * Asks the Conveyor SoftwareUpdateController whether a newer release exists and reports the answer
 * as an UpdateStatus flow. It also lets callers start the controller's own update UI. Each check
 * runs when the flow is collected, and every negative or failed path ends as NoUpdate.
 */
package no.callelor.feltlogger.datasources

import dev.hydraulic.conveyor.control.SoftwareUpdateController
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import no.callelor.common.Logger

class ConveyorUpdateDataSource : AppConfigurationDataSource {
    private val controller = SoftwareUpdateController.getInstance()
    private val tag = "ConveyorDataSource"

    /**
     * Each branch below emits once and then ends, so a collector gets a single status per
     * collection.
     */
    override fun observeUpdates(): Flow<UpdateStatus> = flow {
        try {
            val state = controller.canTriggerUpdateCheckUI()
            Logger.debug(tag, "Update state: $state")
            // Only AVAILABLE goes on to compare versions. Any other availability value
            // short-circuits to NoUpdate without asking the repository.
            val isAvailable = state == SoftwareUpdateController.Availability.AVAILABLE
            if (!isAvailable) {
                emit(NoUpdate)
                return@flow
            }

            val newVersion = controller.getCurrentVersionFromRepository()
            val currentVersion = controller.getCurrentVersion()

            Logger.debug(tag, "Current version: $currentVersion")
            Logger.debug(tag, "Latest version: $newVersion")

            // Both versions are needed for the comparison, so a missing value on either side
            // counts as no update.
            if (currentVersion == null || newVersion == null) {
                emit(NoUpdate)
                return@flow
            }

            // Uses the version type's ordering. An equal or older repository version also yields
            // NoUpdate.
            if (newVersion > currentVersion) {
                emit(Available(newVersion.version))
            } else {
                emit(NoUpdate)
            }
        } catch (e: Exception) {
            // The exception itself is not logged. The failure is turned into NoUpdate, so
            // collectors never see an error from this flow.
            Logger.error(tag, "Failed to check for update")
            emit(NoUpdate)
        }
    }.flowOn(ag.d())

    /**
     * Suspends the caller until the controller's update-check UI call returns.
     */
    override suspend fun triggerUpdateCheck() {
        withContext(ag.d()) {
            controller.triggerUpdateCheckUI()
        }
    }
}
