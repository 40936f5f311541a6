/*
 * Status event pairing a session id with an IdentifyCallback instance.
 */
package no.callelor.feltlogger.datasources.go.events

import no.callelor.common.IdentifyCallback

data class MapIdentify(
    val sessionId: String,
    val pbIdentifyCallBack: IdentifyCallback,
) : StatusEvent()
