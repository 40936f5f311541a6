/*
 * Asks the storage service to start a sync and reports the boolean it answers.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoolMessage
import no.callelor.common.EmptyRequest

// Any failure of the remote call counts as "not triggered".
internal suspend fun SyncSettingsRepository.triggerSyncAction(): Boolean {
    return try {
        // The response's value field carries the service's own yes or no answer.
        service.storage.callRemote(
            methodName = "TriggerSync",
            request = EmptyRequest(),
            adapter = EmptyRequest.internalSerialize,
            responseAdapter = BoolMessage.internalSerialize,
        ).value
    } catch (_: Exception) {
        false
    }
}
