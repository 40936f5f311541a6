package no.callelor.library.feltboks.model

import kotlinx.serialization.Serializable
import no.callelor.library.feltboks.model.state.ConnectionState
import no.callelor.library.feltboks.model.state.FeltboksStatus

/**
 * A FeltBoks (the machine's data box) and how to reach it: its Wi-Fi [ssid] and [password].
 */
@Serializable
data class Feltboks(
    val ssid: String,
    val password: String,
    val serialNum: String,
    val connectionState: ConnectionState,
    val alias: String,
    val isUpToDate: Boolean,
    val status: FeltboksStatus,
    val token: String?,
    val macAddress: String?,
    val lastUpdatedTime: Long,
)
