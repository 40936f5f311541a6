/*
 * Loads the owner's clients into the shared clientsState flow, publishing LoadingResult first and
 * then either SuccessResult with the list or ErrorResult with the exception that stopped the
 * fetch.
 */
package no.callelor.feltlogger.datasources.clients

import kotlinx.coroutines.flow.first
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.SuccessResult

internal class ClientFetcher(
    private val clientsDataSource: ClientsDataSource,
) {
    suspend operator fun invoke() {
        // Only a SuccessResult counts as having clients, so a LoadingResult or an earlier
        // ErrorResult leads to another fetch.
        val hasClients = clientsDataSource.clientsState.first() is SuccessResult

        if (!hasClients) {
            try {
                clientsDataSource.clientsState.emit(LoadingResult)
                val clients = clientsDataSource.fetchClientsForOwner()
                clientsDataSource.clientsState.emit(SuccessResult(clients))
                Logger.info(clientsDataSource.logTag, "Successfully fetched ${clients.size} clients")
            } catch (e: Exception) {
                Logger.warn(clientsDataSource.logTag, "Failed to get clients", e)
                // Keeping the error in the state lets observers see the failure instead of waiting
                // on the LoadingResult emitted above.
                clientsDataSource.clientsState.emit(ErrorResult(e))
            }
        }
    }
}
