package no.callelor.common.model.clienttype

import kotlinx.coroutines.flow.Flow

/**
 * Whether the user has picked which kind of client list to work with: [ClientTypeSelected] once a
 * choice is made (the client list is then filtered), [ClientTypeNotSelected] before that or after
 * the choice is cleared.
 */
sealed interface ClientTypeEvent

data object ClientTypeSelected : ClientTypeEvent

data object ClientTypeNotSelected : ClientTypeEvent

/** Tells whether a client type is chosen, as it changes. */
interface ClientTypeSource {
    fun observe(): Flow<ClientTypeEvent>
}
