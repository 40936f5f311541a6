package no.callelor.common.model.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadState
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result
import no.callelor.common.model.SuccessResult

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

    /** The clients as a data-layer result: loading, the list (also while it is refreshed), or the failure. */
    fun clients(): Flow<Result<List<Client>>> = observeClients().map { state ->
        when (state) {
            is ModelResult.Success -> SuccessResult(state.data)
            is ModelResult.Updating -> SuccessResult(state.data)
            is ModelResult.Error -> ErrorResult(state.exception)
            is ModelResult.Empty -> SuccessResult(emptyList())
            is ModelResult.Loading -> LoadingResult
        }
    }
}
