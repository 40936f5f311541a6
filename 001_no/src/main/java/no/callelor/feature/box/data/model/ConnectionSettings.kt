package no.callelor.feature.box.data.model

/** The machine a FeltBoks serves, as its stored settings name it. */
enum class ConnectionType { Combi, Harvester, Forwarder }

/**
 * The stored settings of one FeltBoks: its alias, the network it opens (name and password) and
 * the machine it serves.
 */
data class ConnectionSettings(
    private val alias: String,
    private val ssid: String,
    private val password: String,
    private val connectionType: ConnectionType,
) {
    fun alias(): String = alias
    fun ssid(): String = ssid
    fun password(): String = password
    fun connectionType(): ConnectionType = connectionType
}

/**
 * Where the boxes being edited belong: the organisation number ([name]) they are saved to, null
 * while no organisation is picked.
 */
data class NetworkSettings(val name: String?)
