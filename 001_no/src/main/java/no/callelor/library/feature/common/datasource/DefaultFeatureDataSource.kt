/*
 * Connectivity is probed live from the network interfaces on each call, and isOnline and
 * isAvailable both come down to that probe; the token sits in a state flow, so hasSession and
 * accessTokenFlow see what setAccessToken last wrote.
 */
package no.callelor.library.feature.common.datasource

import java.net.NetworkInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Reads connectivity from the machine's network interfaces; keeps the session token it is given.
 */
class DefaultFeatureDataSource : FeatureDataSource {
    private val accessToken = MutableStateFlow<String?>(null)

    override fun isConnected(): Boolean = try {
        NetworkInterface.getNetworkInterfaces()?.asSequence().orEmpty()
            .any { it.isUp && !it.isLoopback && it.inetAddresses.hasMoreElements() }
    } catch (e: Exception) {
        // A failure while listing interfaces counts as not connected instead of propagating.
        false
    }

    override fun isOnline(): Boolean = isConnected()

    override fun isAvailable(): Boolean = isOnline()

    override fun hasSession(): Boolean = !accessToken.value.isNullOrEmpty()

    override fun accessTokenFlow(): Flow<String?> = accessToken.asStateFlow()

    override fun setAccessToken(token: String?) {
        accessToken.value = token
    }
}
