package no.callelor.library.feltboks.model.state

import kotlinx.serialization.Serializable

/** Whether the program is connected to a FeltBoks. */
@Serializable
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}

/** What the program last heard from a FeltBoks. */
@Serializable
enum class FeltboksStatus {
    UNKNOWN,
    OK,
    ERROR,
}
