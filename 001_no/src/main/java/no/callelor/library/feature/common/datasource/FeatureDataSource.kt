package no.callelor.library.feature.common.datasource

import kotlinx.coroutines.flow.Flow

/**
 * Whether the program can reach the network and has a signed-in session.
 */
interface FeatureDataSource {
    /** A network interface other than loopback is up. */
    fun isConnected(): Boolean

    fun isOnline(): Boolean

    /** Online, so work that needs the backend can start. */
    fun isAvailable(): Boolean

    fun hasSession(): Boolean

    /** The access token of the signed-in session, null while signed out. */
    fun accessTokenFlow(): Flow<String?>

    fun setAccessToken(token: String?)
}
