package no.callelor.common.model.client

import kotlinx.coroutines.flow.StateFlow
import no.callelor.common.model.LoadState

/** Where a client's jobs come from. */
enum class ClientType { Callelor, Skogdata }

/** A forestry client (an organisation) the user can work for. */
data class Client(
    val id: String,
    val name: String,
    val type: ClientType,
) {
    /** The client's organisation number, which is its id. */
    val orgNum: String get() = id
}

/** The clients of the signed-in organisation. */
interface ClientListSource {
    fun observeClients(): StateFlow<LoadState<List<Client>>>

    /** The clients, from memory when they are loaded, else from the service. */
    suspend fun fetchClients(): List<Client>

    suspend fun findClient(id: String): Client

    suspend fun getClients(): List<Client> = fetchClients()
    fun observe(): StateFlow<LoadState<List<Client>>> = observeClients()
}
