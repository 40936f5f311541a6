/*
 * Reads only the first value from the database's update stream and then returns. If that value is
 * Available, it starts an update check. Otherwise it sends an OpenUrl event through deviceInfo.
 */
package no.callelor.feltlogger.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import no.callelor.feltlogger.datasources.Available as UpdateAvailable
import no.callelor.feltlogger.features.destination.OpenUrl

class UpdateObserverLambda (private val viewModel: MainViewModel) {
    suspend operator fun invoke(wrapperScope: CoroutineScope) {
        val status = viewModel.database.observeUpdates().first()
        if (status is UpdateAvailable) {
            viewModel.database.triggerUpdateCheck()
        } else {
            viewModel.deviceInfo.send(OpenUrl("https://downloads.example/app/"))
        }

    }
}
