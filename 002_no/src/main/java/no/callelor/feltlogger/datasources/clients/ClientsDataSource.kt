/*
 * Turns organization clients from the gateway into Client values, with parsed and formatted names
 * and a client type chosen by provider, and caches them in a state flow. The init block starts one
 * background load on the app scope, and only a successful load moves the state from Loading to
 * Loaded. Until then, fetchClients asks the source directly and returns an empty list when that
 * fails. findClient is built on fetchClients, so it shares the same cache and fallback.
 */
package no.callelor.feltlogger.datasources.clients

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import no.callelor.common.ClientProvider
import no.callelor.common.Logger
import no.callelor.common.OrganizationClient
import no.callelor.common.model.LoadState
import no.callelor.common.model.Loaded
import no.callelor.common.model.Loading
import no.callelor.common.model.client.Client
import no.callelor.common.model.client.ClientListSource
import no.callelor.common.model.client.ClientType
import no.callelor.shared.util.text.names.NameFormatter
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.gateway.OrganizationClientsDataSource

class ClientsDataSource(
    private val clientRepository: OrganizationClientsDataSource,
    private val coroutineLoader: AppScope,
) : ClientListSource {

    internal val logTag = "ClientsDataSource"

    internal val clientsState = MutableStateFlow<LoadState<List<Client>>>(Loading)

    override fun observeClients(): StateFlow<LoadState<List<Client>>> = clientsState

    override suspend fun fetchClients(): List<Client> {
        // On a StateFlow, first returns the current value at once instead of waiting for Loaded.
        val currentValue = clientsState.first()
        return if (currentValue is Loaded) {
            currentValue.data
        } else try {
            // This result is not written to clientsState, so each call asks the source again until
            // the background load succeeds.
            fetchClientsFromSource()
        } catch (e: Exception) {
            Logger.d(logTag, "Failed to fetch SkogData clients", e)
            emptyList()
        }
    }

    /** Always asks the source, whatever the state holds; the fetcher stores the result itself. */
    internal suspend fun fetchClientsForOwner(): List<Client> = fetchClientsFromSource()

    private suspend fun fetchClientsFromSource(): List<Client> =
        clientRepository.getOrganizationClients().map { organizationClient: OrganizationClient ->
            Client(
                organizationClient.id,
                NameFormatter.format(NameFormatter.parse(organizationClient.name)),
                when (organizationClient.provider) {
                    // The when has no else branch, so every provider value needs a mapping here.
                    ClientProvider.CALLELOR -> ClientType.Callelor
                    ClientProvider.SKOGDATA -> ClientType.Skogdata
                },
            )
        }

    /**
     * Throws when no client has this id, and also when the fetch failed and returned an empty
     * list.
     */
    override suspend fun findClient(id: String): Client = fetchClients().first { it.id == id }

    init {
        // Loads the clients once in the background and publishes them
        coroutineLoader.launch {
            try {
                // On failure the state stays Loading, and nothing here retries the load.
                clientsState.value = Loaded(fetchClientsFromSource())
            } catch (e: Exception) {
                Logger.d(logTag, "Failed to fetch SkogData clients", e)
            }
        }
    }
}
